/*
 * Pluggable image loader: puts the image at a URL into a target View with a scale type, using a
 * Context or a framework Fragment.
 */
package com.calbedor.trscosmosdk.component;

import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.ImageView;

@Keep
public interface ImageLoadComponent extends Component {

    void load(Context context, String url, ImageView.ScaleType scaleType, View target);

    void load(Fragment fragment, String url, ImageView.ScaleType scaleType, View target);

}
