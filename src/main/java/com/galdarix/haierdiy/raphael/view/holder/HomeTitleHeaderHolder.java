/*
 * Shows a section header in a list: a round icon chosen from the header's advert type, and its
 * title text. `bindTitleHeader` picks one of three drawables and sets both views.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentPresenter;

public class HomeTitleHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ric_icon)
    RoundImageView ricIcon;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    public HomeTitleHeaderHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_title_header, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindTitleHeader(TenantHomeFragmentPresenter.TitleHeader th) {
        // The default is the first icon, so an unlisted type such as 5 still shows it.
        int drawableId = R.drawable.ic_rec_creationist;
        // 1 创客 2 作品 3设计师
        switch (th.getAdverType()) {
            case 1:
                drawableId = R.drawable.ic_rec_creationist;
                break;
            case 2:
                drawableId = R.drawable.ic_rec_works;
                break;
            case 3:
                drawableId = R.drawable.ic_rec_designer;
                break;
        }
        // The drawable is resolved from the row's own resources each time the header is bound.
        ricIcon.setImageDrawable(itemView.getResources().getDrawable(drawableId));
        tvHeadTitle.setText(th.getTitle());
    }
}
