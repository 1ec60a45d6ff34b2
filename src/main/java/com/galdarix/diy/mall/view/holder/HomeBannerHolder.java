/*
 * Shows a paged banner carousel at the top of the mall home list, with a line indicator and
 * automatic scrolling. The constructor sizes the pager from the screen width and attaches a
 * BannerPagerAdapter. setBanners then replaces the data, stops the auto scroller and chooses
 * between looping and single-page display. The adapter pads a list of two or more banners with one
 * extra page at each end and maps every page back to a real banner through toRealPosition; taps on
 * a page go through openBanner.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.mall.view.BannerAutoScroller;
import com.galdarix.diy.util.ViewUtils;
import com.galdarix.diy.view.LinePageIndicator;
import com.galdarix.diy.view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_vp)
    ViewPager bannerViewPager;

    @BindView(R.id.banner_lpi)
    LinePageIndicator bannerIndicator;

    /**
     * 轮播条目开始 索引下标
     */
    private int startPosition = 1;

    /**
     * 轮播自动滑动帮助工具
     */
    private BannerAutoScroller autoScroller;

    private BannerPagerAdapter adapter;

    public HomeBannerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.air_item_mall_home_banner, parent, false));

        ButterKnife.bind(this, itemView);

        WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Keeps a 302:720 height-to-width ratio, and multiplying before dividing avoids integer
        // truncation of the ratio. For example, a 1080 px wide display gives 302 * 1080 / 720 =
        // 453 px.
        int height = 302 * wm.getDefaultDisplay().getWidth() / 720;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , height);
        bannerViewPager.setLayoutParams(params);

        autoScroller = new BannerAutoScroller();

        adapter = new BannerPagerAdapter();
        bannerViewPager.setAdapter(adapter);
    }

    public void setBanners(List<BannerInfo> banners) {

        // Clears the existing pages before the data swap. Because getItemPosition returns
        // POSITION_NONE, every page is then rebuilt for the new list.
        bannerViewPager.removeAllViews();
        adapter.setBanners(banners);

        if (autoScroller != null) {
            autoScroller.stop();
        }
        // With two or more banners the pager starts at page 1, the first real banner, since page 0
        // is the padding copy of the last one. A single banner or an empty list shows page 0 with
        // no indicator and no auto scrolling.
        if (banners.size() > 1) {
            bannerViewPager.setCurrentItem(startPosition);
            bannerIndicator.setViewPager(bannerViewPager);
            autoScroller.start(bannerViewPager, true);
            bannerIndicator.setVisibility(View.VISIBLE);
        } else {
            bannerViewPager.setCurrentItem(0);
            bannerIndicator.setVisibility(View.GONE);
        }

    }

    public static class BannerPagerAdapter extends PagerAdapter {

        List<BannerInfo> banners;

        public int getRealCount() {
            return banners == null ? 0 : banners.size();
        }

        /**
         * With two or more banners, maps a padded page to a list index: for three banners, pages 0
         * to 4 map to 2, 0, 1, 2, 0. With fewer than two banners there is no padding, and the page
         * is returned unchanged.
         */
        public int toRealPosition(int position) {
            return getRealCount() > 1 ? position == 0 ? getRealCount() - 1 :
                    position == (getRealCount() + 1) ? 0 : position - 1 : position;
        }

        public void setBanners(List<BannerInfo> bannerInfos) {
            banners = new ArrayList<>();
            banners = bannerInfos;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            int size = getRealCount();
            // Adds the two padding pages only when there is something to loop, so three banners
            // give five pages and one banner gives one.
            return size > 1 ? size + 2 : size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);


            Glide.with(container.getContext())
                    .load(banners.get(toRealPosition(position))
                            .getPic())
                    .placeholder(R.drawable.ic_default_rectangle)
                    .error(R.drawable.ic_default_rectangle)
                    .dontAnimate()
                    .into(imageView);
            // The lambda captures the padded page position, and openBanner converts it with
            // toRealPosition against the list current at click time.
            imageView.setOnClickListener(v -> openBanner(position, v));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof ImageView) {
                ViewUtils.clearImage((ImageView) object);
            }
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page
            // instead of keeping stale images.
            return POSITION_NONE;
        }

        // Product banners open the product page, banners without a content type open their url
        void openBanner(int position, View view) {
            Context context = view.getContext();
            BannerInfo info = banners.get(toRealPosition(position));
            // A banner with an empty url does nothing, even when it is a product. A non-empty
            // content type other than "product" also does nothing.
            if (!TextUtils.isEmpty(info.getUrl())) {
                if (!TextUtils.isEmpty(info.getContentType())) {
                    if (info.getContentType().equals("product")) {
                        context.startActivity(ProductDetailActivity.createIntent(context, info.getContentId(), 0L));
                    }
                } else {
                    context.startActivity(WebViewActivity.createIntent(context, info.getUrl()));
                }
            }
        }

    }


}
