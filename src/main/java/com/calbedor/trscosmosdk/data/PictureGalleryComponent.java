/*
 * Opens the PictureSelector image gallery from an activity or a support fragment and turns the
 * selection returned in the result Intent into files. Both toGallery variants configure the picker
 * identically and deliver the result to the caller's onActivityResult under requestCode. The
 * caller then passes that Intent to obtainResult.
 */
package com.calbedor.trscosmosdk.data;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calbedor.trscosmosdk.component.GalleryComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureGalleryComponent implements GalleryComponent {
    @Override
    public List<File> obtainResult(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        List<File> selectFiles = new ArrayList<>(selectList.size());
        for (LocalMedia media:selectList) {
            String path;
            // A compressed item is represented by its compressed copy rather than by its original
            // path.
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            selectFiles.add(new File(path));
        }
        return selectFiles;
    }

    @Override
    public void toGallery(Activity activity, boolean multiple, int selectMax, String hasDeleteForumSids, int requestCode) {
        // The picker shows images only, in a three-column grid with preview and a camera entry. It
        // caps the selection at selectMax and chooses the selection mode from multiple.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .maxSelectNum(selectMax)
                .selectionMode(multiple ? 2 : 1)
                .previewImage(true)
                .isCamera(true)
                .forResult(requestCode);
    }

    @Override
    public void toGallery(Fragment fragment, boolean multiple, int selectMax, String hasDeleteForumSids, int requestCode) {
        // Same configuration as the activity variant, so the result arrives in the fragment's
        // onActivityResult.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .maxSelectNum(selectMax)
                .selectionMode(multiple ? 2 : 1)
                .previewImage(true)
                .isCamera(true)
                .forResult(requestCode);
    }
}
