/*
 * Square, full-width image pager with a line indicator for product pictures. The constructor
 * inflates the layout, binds fields directly with Butter Knife, sizes the pager to the screen
 * width on both sides and attaches a BannerPagerAdapter. setBanners hands the URL list and a
 * fallback URL to that adapter. The adapter shows one page per image, plus one page that loads the
 * fallback URL when it is non-empty.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.util.ViewUtils;
import com.galdarix.diy.view.LinePageIndicator;

import java.util.List;

public class ProductImagesHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_view_pager)
    ViewPager bannerViewPager;
    @BindView(R.id.banner_indicator)
    LinePageIndicator bannerIndicator;

    private int startPage = 1;
    private BannerPagerAdapter bannerAdapter;

    public ProductImagesHolder(ViewGroup parent) {
        this(parent, R.layout.item_mall_home_banner);
    }

    public ProductImagesHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        ButterKnife.bind(this, itemView);
        // 保持1:1的比例
        final int width = itemView.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = bannerViewPager.getLayoutParams();
        // widthPixels is the full display width, so a width of 1080 gives a 1080 by 1080 pager
        // whatever the parent's padding.
        layoutParams.width = width;
        layoutParams.height = width;
        bannerViewPager.setLayoutParams(layoutParams);
        bannerAdapter = new BannerPagerAdapter();
        bannerViewPager.setAdapter(bannerAdapter);
        bannerIndicator.setViewPager(bannerViewPager);
    }

    public void setBanners(List<String> images, String fallbackUrl) {
        bannerAdapter.setData(images, fallbackUrl);
    }

    public static class BannerPagerAdapter extends PagerAdapter {
        List<String> images;
        private String fallbackUrl;

        public int getRealCount() {
            return this.images == null ? 0 : this.images.size();
        }

        public int toRealPosition(int position) {
            // Maps a position in a list padded with one extra page at each end back to an image
            // index. With 3 images, 0 gives 2, 4 gives 0, and 1 to 3 give 0 to 2. With one image
            // or none, the position is returned unchanged.
            return getRealCount() > 1 ? position == 0 ? getRealCount() - 1 : position == (getRealCount() + 1) ? 0 : position - 1 : position;
        }

        public void setData(List<String> images, String fallbackUrl) {
            // A null list is ignored, so the previous images and fallback stay and no refresh
            // happens.
            if (images != null) {
                this.images = images;
                this.fallbackUrl = fallbackUrl;
                notifyDataSetChanged();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof ImageView) {
                ViewUtils.clearImage((ImageView) object);
            }
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // For example, 3 images with a non-empty fallback give 4 pages, and 3 images with an
            // empty fallback give 3.
            return getRealCount() + (TextUtils.isEmpty(fallbackUrl) ? 0 : 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 创建View
            ImageView view = new ImageView(container.getContext());
            // The page takes the container's measured size, and FIT_XY stretches the bitmap to
            // fill it.
            view.setLayoutParams(new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view);
            // 加载图片的地址
            String imgUrl = position < images.size() ? images.get(position) : fallbackUrl;
            // 加载图片
            Glide.with(container.getContext())
                    .load(RegexUtil.toAbsoluteUrl(imgUrl))
                    .asBitmap()
                    .placeholder(R.drawable.ic_default_square)
                    .error(R.drawable.ic_default_square)
                    .into(view);
            // The view itself is the page key. That is why isViewFromObject compares by identity
            // and destroyItem casts the key back to a View.
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
