/*
 * Loads an image URL into a CosmoImageView through Glide. Relative paths are resolved against a
 * base URL, and circle cropping and a placeholder are applied from the view's own settings. One
 * entry point is bound to a fragment and one to any context. Both skip the load when the host
 * activity is finishing or the view is not a CosmoImageView.
 */
package com.calbedor.trscosmosdk.data;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.ui.util.CircleCropTransformation;
import com.calbedor.trscosmosdk.ui.widget.CosmoImageView;

public class GlideImageLoader implements ImageLoadComponent {
    private String baseUrl;

    public GlideImageLoader(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Walks the ContextWrapper chain through base contexts until it meets an Activity; it returns
     * null for a null context or for a chain with no Activity in it.
     */
    private Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }

        if (context instanceof Activity) {
            return ((Activity) context);
        }

        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return ((Activity) ctx);
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }

        return null;
    }

    @Override
    public void load(Fragment fragment, String url, ImageView.ScaleType scaleType, View view) {
        if (fragment.getActivity().isFinishing() || !(view instanceof CosmoImageView)) {
            return;
        }

        CosmoImageView iv = (CosmoImageView) view;
        // A null or empty url gives an empty Uri, and one starting with "http" is used trimmed;
        // anything else is appended to baseUrl, so base "B" and url " img/a.png " become
        // "Bimg/a.png".
        Uri uri = TextUtils.isEmpty(url) ? Uri.parse("") : url.startsWith("http") ? Uri.parse(url.trim()) : Uri.parse(baseUrl + url.trim());

        DrawableTypeRequest<Uri> builder = Glide.with(fragment).load(uri);
        if (iv.isRoundAsCircle()) {
            builder.transform(new CircleCropTransformation(fragment.getActivity()));
        }

        if (iv.getPlaceholderRes() > 0) {
            builder.placeholder(iv.getPlaceholderRes());
        }

        builder.into(iv);
    }

    @Override
    public void load(Context context, String url, ImageView.ScaleType scaleType, View view) {
        Activity activity = findActivity(context);
        // A context with no Activity behind it still loads; only a finishing activity, a null
        // context or a view of another type stops the load.
        if (context == null || (activity != null && activity.isFinishing()) || !(view instanceof CosmoImageView)) {
            return;
        }

        CosmoImageView iv = (CosmoImageView) view;
        Uri uri = null;
        if (TextUtils.isEmpty(url)) {
            uri = Uri.parse("");
        } else {
            uri = url.startsWith("http") ? Uri.parse(url.trim()) : Uri.parse(baseUrl + url.trim());
        }

        DrawableTypeRequest<Uri> builder = Glide.with(context).load(uri);

        if (iv.isRoundAsCircle()) {
            builder.transform(new CircleCropTransformation(context));
        }

        if (iv.getPlaceholderRes() > 0) {
            builder.placeholder(iv.getPlaceholderRes());
        }

        builder.into(iv);
    }
}
