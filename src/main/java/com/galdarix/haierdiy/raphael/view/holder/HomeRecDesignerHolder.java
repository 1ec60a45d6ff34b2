/*
 * Home-page row of recommended designers, shown as a horizontal list inside one outer feed item.
 * The constructor gives the inner RecyclerView padding, an item decoration and a horizontal
 * LinearLayoutManager, and attaches a DesignerAdapter. bindDesigners then hands the adapter each
 * new list and refreshes it. Every inner card is a PicItemHolder that shows one designer's avatar,
 * name and level, and opens that designer's page on tap.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;

import java.util.List;

/**
 * 首页推荐设计师列表.
 */
public class HomeRecDesignerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DesignerAdapter adapter;
    /**
     * Still null when the constructor builds the adapter, so the row starts with zero cards until
     * bindDesigners runs.
     */
    private List<Designer> designers;

    public HomeRecDesignerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_view_h, parent, false));
        ButterKnife.bind(this, itemView);
        //对recyclerView设置水平布局
        int itemPadding = itemView.getResources().getDimensionPixelSize(R.dimen.mall_divider_size_5);
        // The same pixel size is used for the row's side padding and for the decoration between
        // cards.
        recyclerView.setPadding(itemPadding, 0, itemPadding, 0);
        recyclerView.addItemDecoration(new DividerItemDecoration(parent.getContext(), LinearLayoutManager.HORIZONTAL, itemPadding));
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        //初始化adapter
        adapter = new DesignerAdapter(designers);
        recyclerView.setAdapter(adapter);
    }

    public void bindDesigners(List<Designer> designers) {
        this.designers = designers;
        //设置数据
        adapter.setDesigners(designers);
    }

    /**
     * One designer card; gotoDesignerActivity reads the designer stored by bindData, so bindData
     * must run before any tap.
     */
    class PicItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_designer)
        ImageView ivDesigner;
        @BindView(R.id.tv_designer_name)
        TextView tvDesignerName;
        @BindView(R.id.tv_designer_name_bg)
        TextView tvDesignerNameBg;
        @BindView(R.id.tv_classification)
        TextView tvClassification;

        private Designer designer;

        public PicItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Designer designer) {
            //加载设计师头像
            this.designer = designer;
            // asBitmap decodes the avatar as a still bitmap, so an animated image shows only one
            // frame.
            Glide.with(ivDesigner.getContext())
                    .load(RegexUtil.toAbsoluteUrl(designer.getHeadImg()))
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_rectangle_default)
                    .error(R.drawable.ic_rectangle_error)
                    .into(ivDesigner);
            //设置设计师名称
            tvDesignerName.setText(designer.getNickname());
            // The same name goes into both text views; the row's layout decides how the two are
            // used.
            tvDesignerNameBg.setText(designer.getNickname());
            //设置资质
            tvClassification.setText(itemView.getResources().getString(R.string.designer_level_type, designer.getLevel()));
        }

        @OnClick(R.id.ll_root)
        void gotoDesignerActivity() {
            //跳转到设计师名片页
            Intent intent = DesignerActivity.newIntent(itemView.getContext(), designer.getId());
            itemView.getContext().startActivity(intent);
        }
    }

    /**
     * Adapter with a single view type: each row is a PicItemHolder built from item_home_designer.
     */
    public class DesignerAdapter extends RecyclerView.Adapter {
        private List<Designer> designers;

        public DesignerAdapter(List<Designer> designers) {
            this.designers = designers;
        }

        public void setDesigners(List<Designer> designers) {
            // The list is kept by reference; notifyDataSetChanged rebinds every visible card.
            this.designers = designers;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, which covers the time before the first bindDesigners
            // call.
            return designers == null ? 0 : designers.size();
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever returns PicItemHolder, so this check always passes.
            if (holder instanceof PicItemHolder) {
                PicItemHolder picItemHolder = (PicItemHolder) holder;
                picItemHolder.bindData(designers.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_designer, parent, false);
            PicItemHolder picItemHolder = new PicItemHolder(view);
            return picItemHolder;
        }
    }

}
