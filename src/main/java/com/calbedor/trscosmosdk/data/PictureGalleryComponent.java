package com.calbedor.trscosmosdk.data;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.d.b;
import com.calbedor.trscosmosdk.component.GalleryComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureGalleryComponent implements GalleryComponent {
    @Override
    public List<File> obtainResult(Intent data) {
        List<b> selectList = com.luck.picture.lib.c_2.a(data);
        List<File> selectFiles = new ArrayList<>(selectList.size());
        for (b media:selectList) {
            String path;
            if (media.k()) {
                path = media.c();
            } else {
                path = media.b();
            }
            selectFiles.add(new File(path));
        }
        return selectFiles;
    }

    @Override
    public void toGallery(Activity activity, boolean multiple, int selectMax, String hasDeleteForumSids, int requestCode) {
        com.luck.picture.lib.c_2.a(activity)
                .a(com.luck.picture.lib.b.b.b())
                .h(3)
                .c(selectMax)
                .b(multiple ? 2 : 1)
                .j(true)
                .l(true)
                .m(requestCode);
    }

    @Override
    public void toGallery(Fragment fragment, boolean multiple, int selectMax, String hasDeleteForumSids, int requestCode) {
        com.luck.picture.lib.c_2.a(fragment)
                .a(com.luck.picture.lib.b.b.b())
                .h(3)
                .c(selectMax)
                .b(multiple ? 2 : 1)
                .j(true)
                .l(true)
                .m(requestCode);
    }
}
