/*
 * Plain view that only holds an optional OnInterceptListener, with a getter and a setter. Nothing
 * in this class calls the listener, so other code must fetch it and call onIntercept itself,
 * passing the left, top, right and bottom edges of a rectangle.
 */
package com.calbedor.trscosmosdk.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class DelegateView extends View {

    private OnInterceptListener onInterceptListener;

    public DelegateView(Context context) {
        super(context);
    }

    public DelegateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DelegateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnInterceptListener getOnInterceptListener() {
        return onInterceptListener;
    }

    public void setOnInterceptListener(OnInterceptListener onInterceptListener) {
        this.onInterceptListener = onInterceptListener;
    }

    public interface OnInterceptListener {
        void onIntercept(int left, int top, int right, int bottom);
    }
}
