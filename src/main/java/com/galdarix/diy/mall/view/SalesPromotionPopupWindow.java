/*
 * A full-width popup with a bottom-sheet animation that lists promotions horizontally and dims the
 * owning activity. The constructor inflates pop_sales_promotion and binds its views. It then reads
 * the screen width and sets up the window, the recycler and the close button in that order,
 * because initWindow needs the size that measureScreen stores. Any dismissal, whether by the close
 * button or by an outside touch, restores the activity's full alpha through the dismiss listener.
 */
package com.galdarix.diy.mall.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.view.holder.GroupPurchaseHolder;
import com.galdarix.diy.view.DividerItemDecoration;

public class SalesPromotionPopupWindow extends PopupWindow {
    @BindView(R.id.sales_recycler_view)
    RecyclerView salesRecyclerView;
    @BindView(R.id.close_image_button)
    ImageButton closeImageButton;
    @BindView(R.id.sales_amount_tv)
    TextView salesAmountTv;

    private View rootView;
    /**
     * The activity whose window is dimmed and whose resources and theme supply the colors and
     * sizes.
     */
    private FragmentActivity activity;
    private int popupWidth;
    private int popupHeight;
    private LayoutInflater inflater;


    public SalesPromotionPopupWindow(FragmentActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.pop_sales_promotion, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        measureScreen();
        initWindow();
        initRecyclerView();
        initListeners();
    }

    private void initListeners() {
        closeImageButton.setOnClickListener(v -> dismiss());
    }

    private void initWindow() {
        setWidth(popupWidth);
        setHeight(popupHeight);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.bottom_sheet_anim_style);
        // The activity is dimmed to 0.2 alpha when the popup is built; the dismiss listener below
        // sets it back to 1.
        setWindowAlpha(0.2f);
        // Restore the activity's brightness once the popup is gone
        setOnDismissListener(() -> setWindowAlpha(1f));
        // Dismiss on touches outside the popup
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /**
     * Sets the activity window's alpha and toggles FLAG_DIM_BEHIND to match: exactly 1f clears the
     * flag, and any other value, such as 0.2f, adds it. setAttributes comes last because changes
     * to the fetched params take effect only when they are written back.
     */
    final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private void measureScreen() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The width is the full display width in pixels; the height wraps the content.
        popupWidth = dm.widthPixels;
        popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void initRecyclerView() {
        // Promotions scroll horizontally, in non-reversed order.
        LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        salesRecyclerView.setLayoutManager(llm);
        int color = ResourcesCompat.getColor(activity.getResources(), android.R.color.transparent, activity.getTheme());
        int size = activity.getResources().getDimensionPixelSize(R.dimen.sales_promotion_divider_size);
        // Items are separated by a decoration in a transparent color, sized by
        // sales_promotion_divider_size.
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(0, color, size);
        salesRecyclerView.addItemDecoration(decoration);
        PromotionAdapter adapter = new PromotionAdapter();
        salesRecyclerView.setAdapter(adapter);
    }

    /**
     * Serves a fixed three items. onBindViewHolder fills nothing, so each row shows the
     * GroupPurchaseHolder layout as created.
     */
    public class PromotionAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupPurchaseHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
