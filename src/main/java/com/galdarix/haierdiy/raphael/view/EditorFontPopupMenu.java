/*
 * Shows a full-width strip of eleven text-style icons, in a horizontal RecyclerView, above an
 * anchor view. A triangle marker in the strip is moved so that it points at the anchor's centre.
 * Each item view carries its drawable id as a tag. Tapping an item posts that id to the publish
 * screen over the event bus and closes the menu. The position is computed once, in the
 * constructor, from the anchor's current screen location, so the anchor must already be laid out.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.originality.publish.PublishOriginalityActivity;

public class EditorFontPopupMenu extends PopupWindow {
    private static final String className = EditorFontPopupMenu.class.getSimpleName();

    // Sends the tapped icon to the publish screen and closes the menu
    private View.OnClickListener clickListener = clicked -> {
        // The tag comes from IconViewHolder.setIcon, so it always holds the id of the icon that
        // row is showing now.
        BusEvent event = new BusEvent<>((Integer) clicked.getTag(), PublishOriginalityActivity.class);
        EventBus.getInstance().post(event);
        dismiss();
    };
    private View anchor;
    private int popupY;

    /**
     * The adapter's item count and positions come straight from this array, so adding an entry
     * adds a row.
     */
    private int[] fontIcons = {
            R.drawable.ic_bold,
            R.drawable.ic_italic,
            R.drawable.ic_strik_through,
            R.drawable.ic_ref,
            R.drawable.ic_f1,
            R.drawable.ic_f2,
            R.drawable.ic_f3,
            R.drawable.ic_f4,
            R.drawable.ic_f5,
            R.drawable.ic_f6,
            R.drawable.ic_f7,
    };

    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public EditorFontPopupMenu(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
        // The width is MATCH_PARENT and show() uses x=0, so only the triangle's padding follows
        // the anchor horizontally.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(AndroidUtils.getColor(anchor.getContext(), android.R.color.transparent)));
        initView(anchor);
    }

    private void initView(View anchor) {
        Context context = anchor.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_editor_font, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // The anchor's measured width, halved below, gives the horizontal centre of the icon.
        int iconSize = anchor.getMeasuredWidth();
        popupY = location[1] - AndroidUtils.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_DIP, 38.0F);
        // Shift the triangle so that it points at the anchor's center
        int paddingLeft = location[0] + iconSize / 2 - AndroidUtils.dimensionToPixels(context, TypedValue.COMPLEX_UNIT_DIP, 5.0F);
        // Example: for an anchor at x=120 that is 48px wide, at a density where 5dp is 10px, the
        // padding is 120 + 24 - 10 = 134.
        ivTriangle.setPadding(paddingLeft, 0, 0, 0);

        // A non-reversed horizontal layout shows the icons left to right in array order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new FontAdapter());
    }

    public void show() {
        // Shows the window at the left screen edge; the vertical offset is 38dp above the anchor's
        // top.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, popupY);
    }

    /**
     * Each holder inflates item_icon and casts its root to ImageView, so that layout's root has to
     * be an ImageView.
     */
    private static class IconViewHolder extends RecyclerView.ViewHolder {

        IconViewHolder(ViewGroup parent, View.OnClickListener clickListener) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false));
            itemView.setOnClickListener(clickListener);
        }

        /**
         * The tag is set again on every bind, so a recycled holder always reports the icon it
         * currently shows.
         */
        void setIcon(@DrawableRes int drawableId) {
            itemView.setTag(drawableId);
            ((ImageView) itemView).setImageResource(drawableId);
        }
    }

    private class FontAdapter extends RecyclerView.Adapter<IconViewHolder> {

        @Override
        public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IconViewHolder(parent, clickListener);
        }

        @Override
        public void onBindViewHolder(IconViewHolder holder, int position) {
            // Position maps straight to an array index; it stays in range because getItemCount
            // returns the array length.
            holder.setIcon(fontIcons[position]);
        }

        @Override
        public int getItemCount() {
            return fontIcons.length;
        }
    }
}
