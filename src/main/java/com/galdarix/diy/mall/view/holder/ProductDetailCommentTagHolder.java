/*
 * Holder for the filter row above product comments, which offers all comments or only those with
 * pictures, each labelled with its count. The constructor sets the labels, disables any filter
 * whose count is zero, and then listens for selection changes. Each change restyles the labels and
 * posts a Message to the bus for ProductDetailActivity.
 */
package com.galdarix.diy.mall.view.holder;

import android.os.Message;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;

public class ProductDetailCommentTagHolder extends BaseHolder implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_flag)
    RadioGroup rgFlag;
    @BindView(R.id.rbtn_all)
    RadioButton rbtnAll;
    @BindView(R.id.rbtn_has_pic)
    RadioButton rbtnHasPic;

    private int allCount;
    private int hasPicCount;

    public ProductDetailCommentTagHolder(ViewGroup parent, int allCount, int hasPicCount) {
        super(parent, R.layout.item_detail_comment_tag);
        this.allCount = allCount;
        this.hasPicCount = hasPicCount;

        updateLabels(true);
        rbtnAll.setEnabled(allCount > 0);
        rbtnHasPic.setEnabled(hasPicCount > 0);

        // Attached last, so the label setup and enabling in the constructor post no event.
        rgFlag.setOnCheckedChangeListener(this);
    }

    private void updateLabels(boolean isChecked) {
        // The two labels always take opposite formats. For example, true with counts 12 and 3
        // renders the all-comments label with the checked format and 12, and the picture label
        // with the normal format and 3.
        rbtnAll.setText(Html.fromHtml(itemView.getContext().getString(
                isChecked ? R.string.flag_format_checked_with_num : R.string.flag_format_normal_with_num,
                getString(R.string.all_comment), allCount)));
        rbtnHasPic.setText(Html.fromHtml(itemView.getContext().getString(
                isChecked ? R.string.flag_format_normal_with_num : R.string.flag_format_checked_with_num,
                getString(R.string.has_pic), hasPicCount)));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int commentType = checkedId == R.id.rbtn_1 ? 1 : 2;
        updateLabels(commentType == 1);
        // obtain reuses a pooled Message; what is fixed at 30 and arg1 carries the chosen comment
        // type.
        Message message = Message.obtain();
        message.what = 30;
        message.arg1 = commentType;
        EventBus.getInstance().post(new BusEvent(message, ProductDetailActivity.class));
    }
}
