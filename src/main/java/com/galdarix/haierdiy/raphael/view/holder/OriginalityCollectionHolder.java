/*
 * Shows one collected originality entry as a swipeable list row and reports user actions to
 * OriginalityCollectionListFragment through the shared EventBus. bind stores the model, lays out
 * the avatar and the checkbox for normal or edit mode, and fills the texts. The click handlers
 * then read that stored model, so bind must run before any tap. Events carry the ScrollViewLayout
 * on swipe open or close, a Boolean on selection change, and the id as a String on removal.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.ui.collection.OriginalityCollectionListFragment;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;
import com.galdarix.haierdiy.raphael.utils.ImageLoader;

public class OriginalityCollectionHolder extends RecyclerView.ViewHolder {


	@BindView(R.id.rl_root) RelativeLayout rlRoot;
	@BindView(R.id.cb_originality) CheckBox cbOriginality;
	@BindView(R.id.ric_originality) RoundImageView ricOriginality;
	@BindView(R.id.tv_user_name) TextView tvUserName;
	@BindView(R.id.tv_info) TextView tvInfo;
	@BindView(R.id.tv_read_num) TextView tvReadNum;
	@BindView(R.id.tv_like_num) TextView tvLikeNum;
	@BindView(R.id.tv_classification) TextView tvClassification;
	@BindView(R.id.btn_delete) Button btnDelete;
	@BindView(R.id.scrollview_layout) ScrollViewLayout scrollViewLayout;
	private int rivSize;
	private int marginLeft;
	private int marginTop;
	private Context context;
	private Originality originality;

	public OriginalityCollectionHolder(ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_collection_originality_view, parent, false));
		context = parent.getContext();
		ButterKnife.bind(this, itemView);
		scrollViewLayout.setOnLayoutListener(new ScrollViewLayout.OnLayoutListener() {
			@Override
			public void onClose(ScrollViewLayout scrollViewLayout) {
				// Open and close post identical events holding the swiped layout itself.
				BusEvent busEvent = new BusEvent<>(scrollViewLayout, OriginalityCollectionListFragment.class);
				EventBus.getInstance().post(busEvent);
			}

			@Override
			public void onOpen(ScrollViewLayout scrollViewLayout) {
				BusEvent busEvent = new BusEvent<>(scrollViewLayout, OriginalityCollectionListFragment.class);
				EventBus.getInstance().post(busEvent);
			}
		});
	}

	/**
	 * 重新布局
	 *
	 * @param isInEdit 是否是删除状态
	 */
	private void applyLayout(boolean isInEdit) {
		rivSize = context.getResources().getDimensionPixelSize(R.dimen.collection_riv_size_1);
		marginTop = context.getResources().getDimensionPixelSize(R.dimen.collection_riv_margin_top_1);
		cbOriginality.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
		// This reads the model's selection, so bind must assign originality first. A recycled row
		// therefore shows this item's checked state, not the previous one's.
		cbOriginality.setChecked(originality.isSelected());
		marginLeft =
				isInEdit ? context.getResources().getDimensionPixelSize(R.dimen.collection_riv_margin_left) :
						context.getResources().getDimensionPixelSize(R.dimen.product_detail_comment_margin_left);
		// New RelativeLayout params replace those from the layout file, so any positioning rules
		// on the avatar are dropped and only the size and margins remain.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rivSize, rivSize);
		lp.setMargins(marginLeft, marginTop, 0, marginTop);
		ricOriginality.setLayoutParams(lp);
	}

	public void bind(Originality originality, boolean isInEdit) {
		this.originality = originality;

		// The touch listener set next returns isInEdit, so in edit mode every touch on the swipe
		// layout is consumed and swiping is blocked. Each bind replaces the listener with one that
		// captures the new flag.
		applyLayout(isInEdit);
		// 删除状态下拦截触摸事件
		scrollViewLayout.setOnTouchListener((v, event) -> isInEdit);

		ImageLoader.load(itemView.getContext(), RegexUtil.toAbsoluteUrl(originality.getHeadImg()),
				R.drawable.ic_default_user, ricOriginality);
		tvInfo.setText(originality.getTitle());
		tvUserName.setText(originality.getNickname());
		// The counts go through String.valueOf because passing an int to setText would be treated
		// as a string resource id.
		tvReadNum.setText(String.valueOf(originality.getBrowseNum()));
		tvLikeNum.setText(String.valueOf(originality.getLikeNum()));
		tvClassification.setText(originality.getTypeName());
	}

	@OnClick(R.id.rl_root) void itemClicked() {
		Intent i = DetailOriginalityActivity.newIntent(itemView.getContext(),originality.getId());
		itemView.getContext().startActivity(i);
	}

	@OnClick(R.id.cb_originality) void cbWorkClicked() {
		// The checkbox is set to the opposite of the old selection before the model is flipped, so
		// both end on the same new value. Example: selected false gives checked true, then
		// selected true, and the event carries true.
		cbOriginality.setChecked(!originality.isSelected());
		originality.setSelected(!originality.isSelected());
		BusEvent busEvent = new BusEvent<>(originality.isSelected(), OriginalityCollectionListFragment.class);
		EventBus.getInstance().post(busEvent);
	}


	@OnClick(R.id.btn_delete) void btnDeleteClicked() {
		//取消收藏
		BusEvent busEvent =
				new BusEvent<>(String.valueOf(originality.getId()), OriginalityCollectionListFragment.class);
		EventBus.getInstance().post(busEvent);
	}

}
