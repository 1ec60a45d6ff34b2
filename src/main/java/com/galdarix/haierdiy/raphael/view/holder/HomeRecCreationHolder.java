/*
 * Shows one original-work card in the home feed, with the author's avatar and name, the title, the
 * category, and the read and like counts, and opens that work's detail page when the card root is
 * tapped. bindData keeps the item it shows, and the click handler reads that item's id, so
 * bindData must run before any tap.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.utils.ImageLoader;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;

/**
 * holder展示原创.
 */
public class HomeRecCreationHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ric_creator)
    RoundImageView ricCreator;
    @BindView(R.id.tv_creator_name)
    TextView tvCreatorName;
    @BindView(R.id.tv_creation_title)
    TextView tvCreationTitle;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    /**
     * Taken from the parent at construction; used for loading the avatar and for starting the
     * detail page.
     */
    private Context context;
    /**
     * Replaced on each bind, so a tap on a recycled holder opens the item bound last.
     */
    private Originality originality;
    private int displayType;

    public HomeRecCreationHolder(ViewGroup parent, int displayType) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_creation, parent, false));
        ButterKnife.bind(this, itemView);
        //holder区分数据类型
        this.displayType = displayType;
        this.context = parent.getContext();
    }

    public void bindData(Originality originality) {
        this.originality = originality;
        //设置创作者名称
        tvCreatorName.setText(originality.getNickname());
        //设置创作作品的标题
        tvCreationTitle.setText(originality.getTitle());
        //设置分类
        tvClassification.setText(originality.getTypeName());
        //设置创作页的浏览数
        tvReadNum.setText(String.valueOf(originality.getBrowseNum()));
        //设置创作页的点赞数
        tvLikeNum.setText(String.valueOf(originality.getLikeNum()));
        //设置创作页的创作者头像
        ImageLoader.load(
                context,
                RegexUtil.toAbsoluteUrl(originality.getHeadImg()),
                R.drawable.ic_default_user,
                ricCreator);
    }

    @OnClick(R.id.ll_root)
    void gotoCreationDetail() {
        // The intent is built with the item view's context and started with the stored one; the
        // item was inflated from the same parent's context.
        Intent intent = DetailOriginalityActivity.newIntent(itemView.getContext(), originality.getId());
        context.startActivity(intent);
    }
}
