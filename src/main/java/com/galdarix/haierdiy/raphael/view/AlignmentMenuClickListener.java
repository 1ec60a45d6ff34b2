package com.galdarix.haierdiy.raphael.view;

import android.view.View;

/**
 * Opens the alignment popup anchored to the clicked view.
 */
final class AlignmentMenuClickListener implements View.OnClickListener {
    private final EditorAlignmentPopupMenu menu;

    private AlignmentMenuClickListener(EditorAlignmentPopupMenu menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(EditorAlignmentPopupMenu menu) {
        return new AlignmentMenuClickListener(menu);
    }

    @Override
    public void onClick(final View view) {
        menu.initView(view);
    }
}
