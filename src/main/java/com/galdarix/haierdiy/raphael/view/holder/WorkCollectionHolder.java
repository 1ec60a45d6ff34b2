/*
 * A RecyclerView row for one collected work, with an edit mode that shows a selection checkbox and
 * a delete button inside a ScrollViewLayout. bind stores the work and must come before any click,
 * because every click handler reads it. It also resets the layout for the current mode and loads
 * the cover with Glide. User actions are posted on the event bus for WorkCollectionListFragment:
 * open and close post the ScrollViewLayout, delete posts the work id as a String, and the checkbox
 * posts the new selected state. Only the row click acts directly, by starting WorkDetailActivity.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.collection.WorkCollectionListFragment;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;
import com.galdarix.haierdiy.raphael.view.RoundFrameLayout;

public class WorkCollectionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_root)    RelativeLayout rlRoot;
    @BindView(R.id.cb_work)    CheckBox cbWork;
    @BindView(R.id.rfl)        RoundFrameLayout rfl;
    @BindView(R.id.iv_work)    ImageView ivWork;
    @BindView(R.id.tv_work_title)      TextView tvWorkTitle;
    @BindView(R.id.tv_designer_name)   TextView tvDesignerName;
    @BindView(R.id.tv_read_num)        TextView tvReadNum;
    @BindView(R.id.tv_vote_num)        TextView tvVoteNum;
    @BindView(R.id.tv_classification)  TextView tvClassification;
    @BindView(R.id.btn_delete)         Button btnDelete;
    @BindView(R.id.scrollview_layout)  ScrollViewLayout scrollViewLayout;

    private Work work;
    private Context context;
    private int leftMargin;
    private int topMargin;
    private int imageSize;

    public WorkCollectionHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collection_work_view, parent, false));
        context = parent.getContext();
        ButterKnife.bind(this, itemView);
        // Open and close post identical events carrying the layout, so nothing in the event itself
        // tells the two apart.
        scrollViewLayout.setOnLayoutListener(new ScrollViewLayout.OnLayoutListener() {
            @Override
            public void onClose(ScrollViewLayout scrollViewLayout) {
                BusEvent<ScrollViewLayout> event = new BusEvent<>(scrollViewLayout,
                        WorkCollectionListFragment.class);
                EventBus.getInstance().post(event);
            }

            @Override
            public void onOpen(ScrollViewLayout scrollViewLayout) {
                BusEvent<ScrollViewLayout> event = new BusEvent<>(scrollViewLayout,
                        WorkCollectionListFragment.class);
                EventBus.getInstance().post(event);
            }
        });
    }

    /**
     * Sizes and margins are recomputed on every bind because a recycled holder may switch between
     * edit and normal mode; this reads work.isSelected, so work must already be set.
     */
    private void applyLayout(boolean isEdit) {
        imageSize = context.getResources().getDimensionPixelSize(
                R.dimen.collection_riv_size_1);
        topMargin = context.getResources().getDimensionPixelSize(
                R.dimen.collection_riv_margin_top_1);

        cbWork.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        cbWork.setChecked(work.isSelected());
        // Edit mode uses collection_riv_margin_left and normal mode uses
        // product_detail_comment_margin_left; the same top margin goes above and below the cover
        // frame.
        leftMargin = context.getResources().getDimensionPixelSize(isEdit ?
                R.dimen.collection_riv_margin_left :
                R.dimen.product_detail_comment_margin_left);
        RelativeLayout.LayoutParams rflLp = new RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rflLp.setMargins(leftMargin, topMargin, 0, topMargin);
        // The image gets a square imageSize on each side, while the round frame around it wraps
        // its content.
        FrameLayout.LayoutParams ivWorkLp = new FrameLayout.LayoutParams(imageSize, imageSize);
        rfl.setLayoutParams(rflLp);
        ivWork.setLayoutParams(ivWorkLp);
    }

    public void bind(Work work, boolean isEdit) {
        this.work = work;
        applyLayout(isEdit);
        // A new listener is made on each bind for the current mode; while isEdit is true it
        // consumes every touch, so scrollViewLayout gets no touch handling of its own.
        scrollViewLayout.setOnTouchListener(WorkCollectionTouchListener.create(isEdit));
        // The cover path goes through RegexUtil.toAbsoluteUrl before loading; the placeholder
        // shows while loading and the error drawable if the load fails.
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(work.getCover()))
                .asBitmap()
                .placeholder(R.drawable.ic_square_default)
                .error(R.drawable.ic_square_error)
                .into(ivWork);
        tvWorkTitle.setText(work.getTitle());
        tvDesignerName.setText(work.getNickname());
        // Counts go through String.valueOf so that setText receives text rather than treating the
        // int as a string resource id.
        tvReadNum.setText(String.valueOf(work.getBrowseNum()));
        tvVoteNum.setText(String.valueOf(work.getVoteNum()));
        tvClassification.setText(work.getTypeName());
    }

    @OnClick(R.id.rl_root)
    void itemClicked() {
        // Requires a prior bind, since the id comes from the stored work.
        Intent intent = WorkDetailActivity.newIntent(itemView.getContext(), work.getId());
        itemView.getContext().startActivity(intent);
    }

    @OnClick(R.id.btn_delete)
    void btnDeleteClicked() {
        // Posts the work id as a String payload addressed to WorkCollectionListFragment.
        BusEvent<String> event = new BusEvent<>(String.valueOf(work.getId()),
                WorkCollectionListFragment.class);
        EventBus.getInstance().post(event);
    }

    @OnClick(R.id.cb_work)
    void cbWorkClicked() {
        // The CheckBox has already toggled itself before this runs, so its state is reset from the
        // model. Traced: an unselected work becomes checked and selected, and the post carries
        // true.
        cbWork.setChecked(!work.isSelected());
        work.setSelected(!work.isSelected());
        BusEvent<Boolean> event = new BusEvent<>(work.isSelected(),
                WorkCollectionListFragment.class);
        EventBus.getInstance().post(event);

    }
}
