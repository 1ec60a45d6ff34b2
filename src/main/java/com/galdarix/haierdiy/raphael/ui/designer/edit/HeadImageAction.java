/*
 * Handles a successful avatar upload: it reads the URL at $.data.url from the response, stores it
 * in the activity's designerInfo and reloads the avatar view, so a later save sends the new image.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class HeadImageAction implements Action1<JsonPathReader> {
    private final EditDesignerActivity activity;

    private HeadImageAction(EditDesignerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(EditDesignerActivity activity) {
        return new HeadImageAction(activity);
    }

    @Override
    public void call(JsonPathReader jsonPathReader) {
        String headImg = jsonPathReader.readString("$.data.url");
        activity.designerInfo.setHeadImg(headImg);
        activity.loadHeadImage();
    }
}
