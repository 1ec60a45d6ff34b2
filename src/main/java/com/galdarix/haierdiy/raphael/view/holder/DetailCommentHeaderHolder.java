/*
 * Shows the header row above the comment list, which only displays the comment count.
 * setCommentNum formats the number into the comment_type string and can be called again to refresh
 * it.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.haierdiy.raphael.R;

public class DetailCommentHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    public DetailCommentHeaderHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_comment_header, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void setCommentNum(int num) {
        tvCommentNum.setText(itemView.getResources().getString(R.string.comment_type, num));
    }
}
