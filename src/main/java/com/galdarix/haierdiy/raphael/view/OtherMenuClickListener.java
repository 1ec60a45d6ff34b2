package com.galdarix.haierdiy.raphael.view;

import android.view.View;

/**
 * Opens the popup for the remaining options, anchored to the clicked view.
 */
final class OtherMenuClickListener implements View.OnClickListener {
    private final EditorOtherPopupMenu menu;

    private OtherMenuClickListener(EditorOtherPopupMenu menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(EditorOtherPopupMenu menu) {
        return new OtherMenuClickListener(menu);
    }

    @Override
    public void onClick(final View view) {
        menu.initView(view);
    }
}
