/*
 * Shows one of the user's posts. bind stores the Posts item and fills in the subject, the date
 * text and a bold status label. The status label and the click handler both read the value from
 * getIsTop. reviewStatusText maps that value to a string resource, and a tap opens the topic
 * detail only when the value is 0.
 */
package com.galdarix.haierdiy.hive.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.haierdiy.hive.R;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.haierdiy.hive.data.model.Posts;

public class MyPostHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.my_post_label) TextView postTitle;
    @BindView(R.id.my_post_tv_time) TextView postTime;
    @BindView(R.id.my_post_status) TextView postStatus;
    @BindView(R.id.rl_root) LinearLayout rlRoot;

    private Posts post;

    public MyPostHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_post_content, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Maps -3, -2, -1 and 0 to the deny, wait, delete and already-reviewed strings. Any other
     * value, for example 1, falls back to review_default.
     */
    private int reviewStatusText(int status) {
        int resId = R.string.review_default;
        switch (status) {
            case -3:
                resId = R.string.review_deny;
                break;
            case -2:
                resId = R.string.review_wait;
                break;
            case -1:
                resId = R.string.review_delete;
                break;
            case 0:
                resId = R.string.review_already;
                break;
            default:
                break;
        }
        return resId;
    }

    public void bind(Posts post) {
        this.post = post;
        postTitle.setText(post.getSubject());
        // The date string is shown exactly as the model returns it, with no DateUtils formatting.
        postTime.setText(post.getDateLine());
        postStatus.setText(reviewStatusText(post.getIsTop()));
        // Fake bold is set on the TextView's own paint, so it stays on when the holder is recycled
        // for another row.
        postStatus.getPaint().setFakeBoldText(true);
    }

    @OnClick(R.id.rl_root) void rlRootClicked() {
        // Only a value of 0, shown as review_already, opens the topic; any other status ignores
        // the tap.
        if (post.getIsTop() == 0) {
            Context context = itemView.getContext();
            DesignCenterApi.getInstance().getCosmoTopic().toTopicDetailActivity(context, post.getTid());
        }
    }
}
