/*
 * Row on the product detail list with a topic input box and a post button. Posting trims the text
 * and sends either a prompt string or a new ProductTopic through the app's EventBus, both
 * addressed to ProductDetailActivity.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;

public class GoodDetailPostTopicHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.btn_post_topic)
	Button btnPostTopic;

	@BindView(R.id.et_topic)
	EditText etTopic;

	public GoodDetailPostTopicHolder(ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_detail_post_topic, parent, false));
		ButterKnife.bind(this, itemView);
	}

	public void setTopicText(String topic) {
		etTopic.setText(topic);
	}

	@OnClick(R.id.btn_post_topic)
	void postTopic() {
		// For example, "  nice  " becomes "nice", and input made only of spaces becomes empty,
		// which takes the prompt branch.
		String topic = etTopic.getText().toString().trim();
		if (TextUtils.isEmpty(topic)) {
			BusEvent event = new BusEvent<>("内容为空，说点什么吧", ProductDetailActivity.class);
			EventBus.getInstance().post(event);
		} else {
			ProductTopic model = new ProductTopic();
			model.setContent(topic);
			// The box is cleared only on this branch, so an empty attempt leaves it unchanged and
			// a posted topic is not sent twice.
			etTopic.setText(null);
			BusEvent event = new BusEvent<>(model, ProductDetailActivity.class);
			EventBus.getInstance().post(event);
		}
	}

}
