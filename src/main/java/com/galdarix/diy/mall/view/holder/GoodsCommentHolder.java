/*
 * Shows one product review in a list row: the reviewer's avatar, name and comment text, the date
 * part of the review time and of the order time, and a grid of the review's images, three per row.
 * bind fills the row from a ProductComment and, when there are images, installs a fresh
 * ImageAdapter. Each image cell is a CommentImageHolder; tapping it opens
 * ProductCommentImageActivity with the review text, its image list and the tapped cell's position.
 * The review last passed to bind is kept in a field, so image cells created later can read it.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdarix.diy.mall.ui.goodsdetail.ProductCommentImageActivity;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ProductComment;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;

import java.util.List;

public class GoodsCommentHolder extends RecyclerView.ViewHolder {
    private static final String TAG = GoodsCommentHolder.class.getSimpleName();
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Review from the latest bind call. ImageAdapter reads it whenever it creates a cell, so each
     * cell holds the review that was current when the cell was made.
     */
    private ProductComment comment;

    public GoodsCommentHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_comment, parent, false));
        ButterKnife.bind(this, itemView);
        // Avatar size in pixels, converted from 33dp. At a display density of 3.0 this gives 99.
        // It sizes the Glide load for the header image, and the field has no initializer, so this
        // value is kept.
        itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33,
                itemView.getResources().getDisplayMetrics());
        initRecyclerView();
    }

    private int itemSize;

    private void initRecyclerView() {
        final Context context = itemView.getContext();
        // The image grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void bind(ProductComment productComment) {
        List<String> cover = productComment.getCover();
        // Visibility is set first and checked again at the end to decide whether to install an
        // adapter. A null or empty image list hides the grid, and any earlier adapter stays on the
        // hidden view.
        recyclerView.setVisibility(cover == null || cover.size() == 0 ? View.GONE : View.VISIBLE);
        this.comment = productComment;
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(productComment.getHeadImg()))
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .override(itemSize, itemSize)
                .into(ivUserHeader);

        String _time = productComment.getCreateTime();
        // Keeps the text before the first space, so a value of the form "D T" becomes "D". A value
        // with no space is kept whole.
        String[] padding = _time.split(" ");
        _time = padding.length > 0 ? padding[0] : _time;
        tvTime.setText(_time);
        tvUserName.setText(productComment.getNickname());
        tvComment.setText(productComment.getContent());
        // A null or empty order time hides the purchase line instead of showing an empty label.
        // Otherwise only its date part is put into the buy_time string.
        if (TextUtils.isEmpty(productComment.getOrderCreateTime())) {
            tvBuyTime.setVisibility(View.GONE);
        } else {
            tvBuyTime.setVisibility(View.VISIBLE);
            String orderTime = productComment.getOrderCreateTime();
            padding = orderTime.split(" ");
            orderTime = padding.length > 0 ? padding[0] : orderTime;
            tvBuyTime.setText(itemView.getResources().getString(R.string.buy_time, orderTime));
        }
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setAdapter(new ImageAdapter(cover));
        }
    }

    /**
     * Supplies image URLs to the grid. A null list counts as zero items.
     */
    class ImageAdapter extends RecyclerView.Adapter {
        private List<String> images;

        public ImageAdapter(List<String> images) {
            this.images = images;
        }

        public CommentImageHolder createImageHolder(ViewGroup parent, int viewType) {
            // Reads the outer holder's comment at creation time, not the list given to this
            // adapter.
            return new CommentImageHolder(parent, comment);
        }

        public void bindImageHolder(CommentImageHolder holder, int position) {
            holder.loadImage(images.get(position));
        }

        @Override
        public int getItemCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindImageHolder((CommentImageHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createImageHolder(parent, viewType);
        }

    }

    class CommentImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.style_riv)
        RoundImageView styleRiv;

        public CommentImageHolder(ViewGroup parent, final ProductComment comment) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_style, parent, false));
            ButterKnife.bind(this, itemView);
            styleRiv.setBorderColor(AndroidUtils.getColor(parent.getContext(), R.color.border_gray));
            // getAdapterPosition is read when the tap happens, so the activity gets the cell's
            // current index within the review's image list.
            styleRiv.setOnClickListener(view ->
                    itemView.getContext().startActivity(ProductCommentImageActivity.newIntent(itemView.getContext(),
                            comment.getContent(), comment.getCover(), getAdapterPosition())));
        }

        public void loadImage(String url) {
            // Loads the URL as given, while the avatar first goes through RegexUtil.toAbsoluteUrl.
            // The image is decoded as a bitmap.
            Glide
                    .with(itemView.getContext())
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.ic_default_square)
                    .error(R.drawable.ic_default_square)
                    .into(styleRiv);
        }

    }

}
