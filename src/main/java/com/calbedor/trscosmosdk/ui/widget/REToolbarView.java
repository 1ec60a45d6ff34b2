package com.calbedor.trscosmosdk.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.calbedor.trscosmosdk.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Tool bar under a RichEditor. Its one tool, the image button (id retoolbar_image), asks the host
 * first through OnPreClickListener (which opens the gallery; the uploaded image is inserted by the
 * host later), then gives the focus back to the editor.
 */
public class REToolbarView extends LinearLayout implements View.OnClickListener {

    private RichEditor richEditor;
    private OnPreClickListener preClickListener;

    public REToolbarView(Context context) {
        super(context);
        init(context);
    }

    public REToolbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public REToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageButton imageButton = new ImageButton(context);
        imageButton.setId(R.id.retoolbar_image);
        imageButton.setImageResource(android.R.drawable.ic_menu_gallery);
        imageButton.setContentDescription("image");
        imageButton.setOnClickListener(this);
        addView(imageButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRichEditor(RichEditor richEditor) {
        this.richEditor = richEditor;
    }

    public void setOnPreClickListener(OnPreClickListener listener) {
        this.preClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (preClickListener != null && preClickListener.onPreClick(v)) {
            return;
        }
        if (richEditor != null) {
            richEditor.focusEditor();
        }
    }

    public interface OnPreClickListener {
        /**
         * @return true when the click is handled and the tool bar should do nothing more
         */
        boolean onPreClick(View v);
    }
}
