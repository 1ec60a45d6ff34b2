package com.galdarix.haierdiy.raphael.view;

import android.view.View;

/**
 * Opens the font popup anchored to the clicked view.
 */
final class FontMenuClickListener implements View.OnClickListener {
    private final EditorFontPopupMenu menu;

    private FontMenuClickListener(EditorFontPopupMenu menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(EditorFontPopupMenu menu) {
        return new FontMenuClickListener(menu);
    }

    @Override
    public void onClick(final View view) {
        menu.initView(view);
    }
}
