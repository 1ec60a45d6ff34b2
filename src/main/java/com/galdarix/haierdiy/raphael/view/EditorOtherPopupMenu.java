/*
 * Shows a popup with two entries, hyperlink and rule line, centred above an anchor view, and posts
 * the tapped entry's drawable id to the publish screen over the event bus. Each entry's row layout
 * gets its id as a tag and a shared click listener. The screen position is computed once, in the
 * constructor, from the anchor's location and the popup's natural width, so the anchor must
 * already be laid out.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.originality.publish.PublishOriginalityActivity;

import java.util.List;

public class EditorOtherPopupMenu extends PopupWindow {

    private static final String className = EditorOtherPopupMenu.class.getSimpleName();

    /**
     * Entry i is given to the i-th view in the bound list, so this order must match ll_hyperlink,
     * then ll_rule_line.
     */
    private int[] icons = {
            R.drawable.ic_hyperlink,
            R.drawable.ic_rule,
    };

    // Sends the tapped item to the publish screen and closes the menu
    private View.OnClickListener clickListener = clicked -> {
        // The tag is the drawable id stored in initView, so receivers can tell the entries apart
        // by that id.
        BusEvent event = new BusEvent<>((Integer) clicked.getTag(), PublishOriginalityActivity.class);
        EventBus.getInstance().post(event);
        dismiss();
    };
    private View anchor;
    private int alignLeft;
    private int alignTop;


    @BindViews({
            R.id.ll_hyperlink,
            R.id.ll_rule_line
    })
    List<LinearLayout> views;

    public EditorOtherPopupMenu(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AndroidUtils.getColor(anchor.getContext(), android.R.color.transparent)));
        initView(anchor);
    }

    private void initView(View anchor) {
        Context context = anchor.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_editor_others, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // The loop is bounded by the icons array, so the bound list needs at least two views; the
        // binding supplies exactly two.
        for (int i = 0; i < icons.length; i++) {
            LinearLayout ll = views.get(i);
            ll.setTag(icons[i]);
            ll.setOnClickListener(clickListener);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The window's top sits 38dp above the anchor's top on screen.
        alignTop = location[1] - AndroidUtils.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_DIP, 38.0F);
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        int center = anchor.getMeasuredWidth() / 2;
        // Centres the popup on the anchor: for an anchor at x=40 that is 48px wide, with a 160px
        // popup, this gives 40 + 24 - 80 = -16.
        alignLeft = location[0] + center - measuredWidth / 2;
    }

    public void show() {
        showAtLocation(anchor, Gravity.NO_GRAVITY, alignLeft, alignTop);
    }
}
