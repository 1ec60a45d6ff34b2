/*
 * Shows the title block of a detail screen: title, classification, read, like and comment counts,
 * and a collect button. The type given at construction picks the like icon and later decides where
 * events and navigation go. bind fills the text and saves the collected state and classification,
 * which the two click handlers read, so it must run before any tap.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.list.RaphaelListActivity;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

public class DetailTitleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.btn_collect)
    Button btnCollect;

    /**
     * Selects the like icon here, the event's target class in collectBtnClicked and the list mode
     * in gotoClassificationPage.
     */
    private int type;
    private boolean collected;
    private long classificationId;
    private String classificationName;

    public DetailTitleHolder(ViewGroup parent, int type) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_title, parent, false));
        ButterKnife.bind(this, itemView);
        this.type = type;
        Drawable drawable = null;
        // Type 0 gets the like icon and type 1 the vote icon; any other type passes null, which
        // clears the left drawable.
        if(type == 0) {
            drawable = parent.getContext().getResources().getDrawable(
                    R.drawable.ic_like_gray);
        } else if(type == 1) {
            drawable = parent.getContext().getResources().getDrawable(
                    R.drawable.ic_vote_gray);
        }
        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void bind(String title, String classification, int readNum, int likeNum,
                     int commentNum, boolean collected, long classificationId, boolean hasCollect) {
        tvTitle.setText(title);
        tvClassification.setText(itemView.getResources().
                getString(R.string.classification_type, classification));
        tvReadNum.setText(String.valueOf(readNum));
        tvLikeNum.setText(String.valueOf(likeNum));
        tvCommentNum.setText(String.valueOf(commentNum));
        // When hasCollect is true the button is removed entirely; otherwise its label reflects
        // collected.
        if(hasCollect) {
            btnCollect.setVisibility(View.GONE);
        } else {
            btnCollect.setVisibility(View.VISIBLE);
            btnCollect.setText(itemView.getResources()
                    .getString(collected ? R.string.already_collected : R.string.collect));
        }
        this.collected = collected;
        this.classificationId = classificationId;
        this.classificationName = classification;
    }

    @OnClick(R.id.btn_collect)
    void collectBtnClicked() {
        // Posts the collected state as it was bound, unchanged; the holder's label changes only on
        // the next bind. Type 0 targets DetailOriginalityActivity and any other type targets
        // WorkDetailActivity.
        BusEvent event = new BusEvent(collected , this.type == 0 ?
                DetailOriginalityActivity.class : WorkDetailActivity.class);
        EventBus.getInstance().post(event);
    }

    @OnClick(R.id.tv_classification)
    void gotoClassificationPage() {
        Context context = itemView.getContext();
        // The list mode is 0 for type 1 and 1 for every other type, so type 0 opens mode 1; the
        // saved classification id and name are passed along.
        context.startActivity(RaphaelListActivity.createIntent(context,
                this.type == 1 ? 0 : 1,
                classificationId, classificationName));
    }
}
