/*
 * List row that shows a message in place of content when there is nothing to list; callers set the
 * text through setEmptyText.
 */
package com.galdarix.diy.mall.view.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.mall.R;

public class ContentEmptyHolder extends BaseHolder {

	@BindView(R.id.tv_no_comment)
	TextView tvNoComment;

	public ContentEmptyHolder(ViewGroup parent) {
		super(parent, R.layout.item_content_empty);
	}

	public void setEmptyText(String emptyText) {
		tvNoComment.setText(emptyText);
	}

}
