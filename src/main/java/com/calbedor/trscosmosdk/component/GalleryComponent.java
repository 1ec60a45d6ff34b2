package com.calbedor.trscosmosdk.component;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;

import java.io.File;
import java.util.List;

/**
 * Picks images from the camera or gallery and returns them as files.
 */
@Keep
public interface GalleryComponent extends Component {

    /**
     *
     * @param activity 当前Activity
     * @param enableCamera 是否可以拍照
     * @param maxNum 最大可选择数量
     * @param pickList 需要选择
     * @param reqCode 请求码
     */
    void toGallery(Activity activity, boolean enableCamera, int maxNum, String pickList, int reqCode);
    /**
     * Same as the Activity form, with the result delivered to the Fragment.
     */
    void toGallery(Fragment fragment, boolean enableCamera, int maxNum, String pickList, int reqCode);

    /**
     * 图片选择结果。请在合适的生命周期方法里调用此方法
     */
    List<File> obtainResult(Intent data);
}
