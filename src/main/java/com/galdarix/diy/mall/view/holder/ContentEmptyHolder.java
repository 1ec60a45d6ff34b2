package com.galdarix.diy.mall.view.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.R2;

/**
 * Single message row for a list with no content; the caller supplies the text through
 * setEmptyText.
 */
public class ContentEmptyHolder extends BaseHolder {

	@BindView(R2.id.tv_no_comment)
	TextView tvNoComment;

	public ContentEmptyHolder(ViewGroup parent) {
		super(parent, R.layout.item_content_empty);
	}

	public void setEmptyText(String emptyText) {
		tvNoComment.setText(emptyText);
	}

}
