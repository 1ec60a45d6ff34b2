/*
 * Draws three rows of star icons for a designer's rating, one row each for the hand-over, finish
 * quality and communication scores. setEvaluated empties the three LinearLayouts and refills each
 * one through addStar, which builds one ImageView per star, full or half. Each score is first cut
 * to an int. It then gives one full star per 20 points, plus a half star when the leftover is 10
 * or more.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.DesignerEvaluated;

/**
 * 描述：设计师评价星级 holder，每 20 分一颗星，余数不少于 10 再加半颗星
 */

public class DesignerEvaluatedHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_handover_stars)
    LinearLayout handOverStars;
    @BindView(R.id.ll_quality_stars)
    LinearLayout qualityStars;
    @BindView(R.id.ll_communication_stars)
    LinearLayout communicationStars;

    public DesignerEvaluatedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_designer_evaluated, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Appends one ImageView to target, vertically centred with a 6 px left margin, showing the
     * half-star drawable when isHalf is true and the full star otherwise.
     */
    private void addStar(LinearLayout target, boolean isHalf) {
        ImageView imageView = new ImageView(itemView.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(6, 0, 0, 0);
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(itemView.getResources().getDrawable(isHalf ? R.drawable.ic_semi_star : R.drawable.ic_evluated_star));
        target.addView(imageView);
    }

    public void setEvaluated(DesignerEvaluated evaluated) {
        if (evaluated != null) {
            // Clearing first keeps stars from an earlier binding of this recycled row from piling
            // up on the new ones.
            handOverStars.removeAllViews();
            qualityStars.removeAllViews();
            communicationStars.removeAllViews();
            // Example: a score of 75.0 gives 75 / 20 = 3 full stars, and 75 % 20 = 15 is at least
            // 10, so one half star follows. A score of 69 gives 3 full stars and no half. A score
            // under 10, or a negative one, draws nothing.
            int handOverCount = (int) evaluated.getHandOverRate() / 20;
            boolean isHalf = (int) evaluated.getHandOverRate() % 20 >= 10 ? true : false;
            if (handOverCount > 0) {
                for (int i = 0; i < handOverCount; i++) {
                    addStar(handOverStars, false);
                }
            }
            if (isHalf) {
                addStar(handOverStars, isHalf);
            }
            int qualityCount = (int) evaluated.getFinishQuality() / 20;
            boolean isQualityHalf = (int) evaluated.getFinishQuality() % 20 >= 10 ? true : false;
            if (qualityCount > 0) {
                for (int j = 0; j < qualityCount; j++) {
                    addStar(qualityStars, false);
                }
            }
            if (isQualityHalf) {
                addStar(qualityStars, true);
            }
            int communicationCount = (int) evaluated.getCommunicationAbility() / 20;
            boolean isCommunHalf = (int) evaluated.getCommunicationAbility() % 20 >= 10 ? true : false;
            if (communicationCount > 0) {
                for (int k = 0; k < communicationCount; k++) {
                    addStar(communicationStars, false);
                }
            }
            if (isCommunHalf) {
                addStar(communicationStars, true);
            }
        }
    }
}
