/*
 * Drives the product detail tab strip, a RadioGroup of four tabs separated by three Space views.
 * updateTabs hides tabs that have no content and shows a space only before a tab that follows a
 * visible one. It then picks the initial tab, posts it, and starts listening for later changes.
 * Every checked change, initial or made by the user, goes out as a Message with what set to
 * MSG_CHECKED and the button id in arg1, wrapped in a BusEvent addressed to ProductDetailActivity.
 * checkTab lets callers select a tab by id afterwards.
 */
package com.galdarix.diy.mall.view;

import android.content.res.Resources;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.GrowthStory;
import com.galdarix.diy.mall.data.model.ProductSpecification;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;

import java.util.List;

public class ProductDetailTitleBar implements RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.rbtn_history)
    RadioButton rbtnHistory;
    @BindView(R.id.rbtn_detail)
    RadioButton rbtnDetail;
    @BindView(R.id.rbtn_comment)
    RadioButton rbtnComment;
    @BindView(R.id.rbtn_topic)
    RadioButton rbtnTopic;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.space_1)
    Space space1;
    @BindView(R.id.space_2)
    Space space2;
    @BindView(R.id.space_3)
    Space space3;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private Resources resources;

    /**
     * The view must contain every bound id; its resources supply the tab labels.
     */
    public ProductDetailTitleBar(View view){
        ButterKnife.bind(this, view);
        resources = view.getResources();
    }

    // Checks the first visible button whose id matches checkId
    private void checkFirstMatch(int checkId, RadioButton... radioButtons){
        for(int i = 0;i < radioButtons.length;i++){
            RadioButton rBtn = radioButtons[i];
            // Hidden tabs are skipped, so asking for the id of a gone tab checks nothing.
            if(rBtn.getVisibility() == View.VISIBLE && rBtn.getId() == checkId){
                rBtn.setChecked(true);
                break;
            }
        }
    }
    /**
     * Checks the tab with the given id if it is visible.
     * @param index id of the tab button
     */
    public void checkTab(@IdRes int index){
        checkFirstMatch(index, rbtnHistory, rbtnDetail, rbtnComment, rbtnTopic);
    }
    /**
     * Shows only the tabs that have content and selects the first visible one.
     */
    public void updateTabs(List<GrowthStory> growthStoryList, String detailPic, List<ProductSpecification> specifications,
            boolean hasProductComments, boolean hasProductTopics){
        // Counts the tabs shown so far; spaces only go between visible tabs
        int firstVisibleTab = 0;
        // Stays rbtn_history when the history tab is shown, and also when no tab has content at
        // all.
        int checkId = R.id.rbtn_history;
        StringBuilder sb = new StringBuilder();
        if(growthStoryList != null && growthStoryList.size() > 0){
            sb.append(resources.getString(R.string.history));
        }
        if(!TextUtils.isEmpty(detailPic)){
            // Joins the two labels with "+" only when both a growth story and a detail picture are
            // present.
            if(sb.length() > 0){
                sb.append("+");
            }
            sb.append(resources.getString(R.string.product_introduction_pic));
        }
        if(sb.length() > 0){
            rbtnHistory.setText(sb.toString());
            firstVisibleTab ++;
        }else {
            rbtnHistory.setVisibility(View.GONE);
        }
        if(specifications != null && specifications.size() != 0){
            // Only the first visible tab is checked and its id posted. For example, with no
            // history and no specifications but with comments, the comment tab is chosen.
            if(firstVisibleTab == 0){
                checkId = R.id.rbtn_detail;
                rbtnDetail.setChecked(true);
            }
            // A space is shown only when a visible tab comes before it. For example, hidden
            // history with a shown detail tab leaves space1 gone.
            space1.setVisibility(firstVisibleTab > 0? View.VISIBLE:View.GONE);
            firstVisibleTab ++;
        }else {
            rbtnDetail.setVisibility(View.GONE);
        }
        if(!hasProductComments){
            rbtnComment.setVisibility(View.GONE);
        }else{
            if(firstVisibleTab == 0){
                checkId = R.id.rbtn_comment;
                rbtnComment.setChecked(true);
            }
            space2.setVisibility(firstVisibleTab > 0? View.VISIBLE:View.GONE);
            firstVisibleTab ++;
        }
        if(!hasProductTopics){
            rbtnTopic.setVisibility(View.GONE);
        }else{
            if(firstVisibleTab == 0){
                checkId = R.id.rbtn_topic;
                rbtnTopic.setChecked(true);
            }
            space3.setVisibility(firstVisibleTab > 0? View.VISIBLE:View.GONE);
        }
        // The initial selection is posted by a direct call, and the listener is attached only
        // afterwards, so on a first call the setChecked calls above post nothing.
        onCheckedChanged(rgType, checkId);
        rgType.setOnCheckedChangeListener(this);
    }

    /**
     * The Message what code that tab-change events posted to ProductDetailActivity carry.
     */
    public static final int MSG_CHECKED = 100;

    /**
     * Posts the checked tab id to ProductDetailActivity through the event bus.
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId){
        Message msg = Message.obtain();
        msg.what = MSG_CHECKED;
        msg.arg1 = checkedId;
        BusEvent event = new BusEvent(msg, ProductDetailActivity.class);
        EventBus.getInstance().post(event);
    }
}
