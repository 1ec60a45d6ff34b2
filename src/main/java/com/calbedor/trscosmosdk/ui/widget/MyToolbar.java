/*
 * Toolbar that shows its title centred in its own single-line, end-ellipsized TextView instead of
 * the base title. The constructor adds that view, copies the base title text appearance by reading
 * a private superclass field through reflection, and moves over any title the base constructor
 * already set. After that, both setTitle overrides route every title into the centred view and
 * leave the base toolbar with an empty title.
 */
package com.calbedor.trscosmosdk.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v7.appcompat.R;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 *  标题居中显示的工具栏
 */
public class MyToolbar extends Toolbar {

    private TextView titleView = null;

    /**
     * Style resource copied from the base class; it stays 0 when the reflective read fails.
     */
    private int titleTextAppearance;

    public MyToolbar(Context context) {
        // Passes no attributes, and unlike the two-argument constructor it does not zero the
        // content insets.
        this(context, null, R.attr.toolbarStyle);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        // Delegating here gives the full constructor's title setup, then the content insets are
        // cleared to zero.
        this(context, attrs, R.attr.toolbarStyle);
        setContentInsetsAbsolute(0, 0);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        titleView = new TextView(getContext());
        titleView.setMinimumWidth(0);
        titleView.setMinHeight(0);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Toolbar.LayoutParams with CENTER gravity places the view in the middle of the toolbar,
        // independent of the navigation icon or menu.
        layoutParams.gravity = Gravity.CENTER;
        titleView.setLayoutParams(layoutParams);

        addView(titleView);

        // 应用 Toolbar 标题样式
        try {
            // Looks up the field on the direct superclass of the runtime class; any failure only
            // prints a stack trace and leaves the appearance at 0.
            Field field = getClass().getSuperclass().getDeclaredField("mTitleTextAppearance");
            field.setAccessible(true);
            titleTextAppearance = (int)field.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // A value of 0 means no appearance was found, so the TextView keeps its default style.
        if (titleTextAppearance > 0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                titleView.setTextAppearance(titleTextAppearance);
            }else {
                titleView.setTextAppearance(getContext(), titleTextAppearance);
            }
        }
        // Move any title set by the base constructor into the centred title view.
        if (!TextUtils.isEmpty(getTitle())) {
            setTitle(getTitle());
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        // The resource string is resolved and then sent through the CharSequence overload, so it
        // also lands in the centred view.
        setTitle(getContext().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            // Called by the base constructor before the title view exists.
            super.setTitle(title);
            return;
        }
        // The base title is set empty so the text does not appear twice.
        super.setTitle("");
        titleView.setText(title);
    }

}
