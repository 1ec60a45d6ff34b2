/*
 * Shows a small popup of four alignment icons centred above an anchor view, and posts the tapped
 * icon's drawable id to the publish screen over the event bus. The constructor sizes the window,
 * inflates the layout and binds it, then works out the screen position once. After that, show()
 * only places the window at that position. The anchor must already be laid out when the menu is
 * built, because its on-screen location and measured width are read only at that time.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.originality.publish.PublishOriginalityActivity;

import java.util.List;

public class EditorAlignmentPopupMenu extends PopupWindow {
    private static final String className = EditorAlignmentPopupMenu.class.getSimpleName();

    // Sends the tapped icon to the publish screen and closes the menu
    private View.OnClickListener clickListener = clicked -> {
        // The tag is the drawable id that initView stored on the view, so the unboxing cast always
        // sees an Integer.
        BusEvent event = new BusEvent<>((Integer) clicked.getTag(), PublishOriginalityActivity.class);
        EventBus.getInstance().post(event);
        dismiss();
    };
    private View anchor;
    private int alignLeft;
    private int alignTop;

    /**
     * The order must match the ids in the imageViews binding: entry i is given to the i-th image
     * view.
     */
    private int[] alignIcons = {
            R.drawable.ic_align_left,
            R.drawable.ic_align_center,
            R.drawable.ic_align_right,
            R.drawable.ic_align_full,
    };

    @BindViews({
            R.id.iv_align_left,
            R.id.iv_align_center,
            R.id.iv_align_right,
            R.id.iv_align_full
    })
    List<ImageView> imageViews;

    public EditorAlignmentPopupMenu(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AndroidUtils.getColor(anchor.getContext(), android.R.color.transparent)));
        initView(anchor);
    }

    private void initView(View anchor) {
        Context context = anchor.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_editor_alignment, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // The loop is bounded by alignIcons, so the bound list needs at least four views; the
        // binding supplies exactly four.
        for (int i = 0; i < alignIcons.length; i++) {
            ImageView iv = imageViews.get(i);
            iv.setTag(alignIcons[i]);
            iv.setOnClickListener(clickListener);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Places the window 38dp above the anchor's top edge on screen.
        alignTop = location[1] - AndroidUtils.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_DIP, 38.0F);
        // A measure spec of 0 is UNSPECIFIED, so the content is measured at its natural size and
        // its width can be centred.
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        int center = anchor.getMeasuredWidth() / 2;
        // Centres the popup over the anchor: an anchor at x=300 that is 48px wide, with a 200px
        // popup, gives 300 + 24 - 100 = 224.
        alignLeft = location[0] + center - measuredWidth / 2;
    }

    public void show() {
        showAtLocation(anchor, Gravity.NO_GRAVITY, alignLeft, alignTop);
    }

}
