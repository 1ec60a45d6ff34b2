// Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;

/** The settings of one pick, ending with forResult. */
public class PictureSelectionModel {

    /** selectionMode: one picture / several pictures. */
    private static final int SINGLE = 1;
    private static final int MULTIPLE = 2;

    private final PictureSelector selector;
    private final int mimeType;
    private int imageSpanCount = 4;
    private int maxSelectNum = 9;
    private int selectionMode = MULTIPLE;
    private boolean previewImage = true;
    private boolean camera = true;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enabled) {
        previewImage = enabled;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enabled) {
        camera = enabled;
        return this;
    }

    /** Opens the system picture picker; the result comes back to onActivityResult with this code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == MULTIPLE && maxSelectNum > 1);
        try {
            if (selector.fragment != null) {
                selector.fragment.startActivityForResult(intent, requestCode);
            } else if (selector.activity != null) {
                selector.activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            // No picker on this device: nothing is picked and no result comes back.
        }
    }
}
