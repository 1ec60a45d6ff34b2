/*
 * Single image button row, used either as a like button (type 0) or as a vote button (type 1).
 * updateState picks the drawable for the type and state, and makes the button clickable only in
 * state 0. A click posts REQUEST_CODE on the EventBus, to DetailOriginalityActivity for type 0 and
 * to WorkDetailActivity for any other type.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

/**
 * 描述：喜欢按钮和投票按钮在这里处理
 */

public class DetailBtnHolder extends RecyclerView.ViewHolder {

    public static final int REQUEST_CODE = 100;
    @BindView(R.id.iv_btn)
    ImageView ivBtn;

    private int status;
    private int type;

    public DetailBtnHolder(ViewGroup parent, int type) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_btn, parent, false));
        this.type = type;
        ButterKnife.bind(this, itemView);
    }

    public void updateState(int state) {
        status = state;
        if (type == 0) {
            ivBtn.setImageResource(state == 0 ? R.drawable.ic_like_btn : R.drawable.ic_like_already);
        }
        if (type == 1) {
            ivBtn.setImageResource(state == 0 ? R.drawable.ic_vote_btn : R.drawable.ic_vote_already);
        }
        // Example: type 1 with state 2 shows ic_vote_already and blocks taps. A type other than 0
        // or 1 keeps its current drawable but still follows this clickable rule.
        ivBtn.setClickable(state == 0);
    }

    @OnClick(R.id.iv_btn)
    void btnClicked() {
        BusEvent event = new BusEvent(REQUEST_CODE, type == 0 ? DetailOriginalityActivity.class : WorkDetailActivity.class);
        EventBus.getInstance().post(event);
    }
}
