/*
 * Home-page banner carousel: a ViewPager sized to a 720:400 ratio of the screen width, a line
 * indicator and an auto scroller. When there are several banners, the adapter pads the list with a
 * copy of the last banner in front and a copy of the first banner at the end, so pages 1 to n are
 * the real banners and pages 0 and n+1 are wrap-around copies. toRealPosition maps pager pages
 * back to list indexes for both image loading and clicks. bindBanners resets the pager, passes the
 * list to the adapter and stops scrolling, then restarts scrolling and shows the indicator only
 * when there are two or more banners.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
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

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.ViewUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.LinePageIndicator;
import com.galdarix.diy.view.WebViewActivity;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.BannerInfo;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;
import com.galdarix.haierdiy.raphael.view.BannerAutoScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Banner.
 */
public class HomeBannerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.banner_vp)
    ViewPager bannerViewPager;
    @BindView(R.id.banner_lpi)
    LinePageIndicator bannerIndicator;

    /**
     * Page 1 is the first real banner in the padded page list; page 0 is the copy of the last
     * banner.
     */
    private int startPosition = 1;
    private BannerPagerAdapter adapter;
    private BannerAutoScroller autoScroller;

    public HomeBannerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false));
        ButterKnife.bind(this, itemView);
        //banner宽高比例为720:400
        int screenWidth = ((WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Integer math, truncated: a 1080-pixel screen gives 1080 * 400 / 720 = 600 pixels.
        int height = screenWidth * 400 / 720;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        bannerViewPager.setLayoutParams(params);
        //初始化滚动器
        autoScroller = new BannerAutoScroller();
        adapter = new BannerPagerAdapter();
        bannerViewPager.setAdapter(adapter);
    }

    public void bindBanners(List<BannerInfo> banners) {
        // Removes the page views of the previous bind before the adapter's page count changes.
        bannerViewPager.removeAllViews();
        //adapter设置banner集合并notifyDataSetChanged
        adapter.setBanners(banners);
        // Stopped on every bind so an earlier list does not keep advancing while the pages are
        // being rebuilt.
        if (autoScroller != null) {
            autoScroller.stop();
        }
        // banners must not be null here; the adapter counts a null list as empty, but size() would
        // throw.
        if (banners.size() > 1) {
            //轮播图多余一张,设置初始位置、设置indicator、开启滚动器并显示indicator
            bannerViewPager.setCurrentItem(startPosition);
            bannerIndicator.setViewPager(bannerViewPager);
            autoScroller.attachToPager(bannerViewPager, true);
            bannerIndicator.setVisibility(View.VISIBLE);
        } else {
            //轮播图只有一张,直接显示,没有任何轮播效果
            bannerViewPager.setCurrentItem(0);
            bannerIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Pager adapter that turns each page into a full-size, center-cropped ImageView and maps
     * padded page numbers onto the real banner list.
     */
    public static class BannerPagerAdapter extends PagerAdapter {
        List<BannerInfo> banners;

        public int getRealCount() {
            // A null list counts as zero banners.
            return banners == null ? 0 : banners.size();
        }

        public int toRealPosition(int position) {
            //没有Banner或者只有一个Banner时,直接返回当前position即可,有多个Banner时需要根据Position计算真实的Banner位置
            return getRealCount() > 1 ? (position == 0 ? getRealCount() - 1 : (position == getRealCount() + 1 ? 0 : position - 1)) : position;
        }

        /**
         * 保存Banner数据的集合.
         */
        public void setBanners(List<BannerInfo> banners) {
            this.banners = new ArrayList<>();
            // The caller's list is kept by reference; notifyDataSetChanged makes the pager query
            // getCount and the page positions again.
            this.banners = banners;
            //刷新数据
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Image pages have their image cleared through ViewUtils before removal; any other
            // object is only removed.
            if (object instanceof ImageView) {
                ViewUtils.clearImage((ImageView) object);
            }
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // For example, 3 banners give 5 pages, 1 banner gives 1 page and 0 banners give 0
            // pages.
            int realCount = getRealCount();
            //如果有多个Banner,则需要当前集合前后各追加一个
            return realCount > 1 ? realCount + 2 : realCount;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page after
            // notifyDataSetChanged, so a new list never leaves stale images on screen.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //初始化Banner并设置图片
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            container.addView(imageView);
            Glide.with(container.getContext())
                    .load(RegexUtil.toAbsoluteUrl(banners.get(toRealPosition(position)).getAppCover()))
                    .placeholder(R.drawable.ic_rectangle_default)
                    .error(R.drawable.ic_rectangle_error)
                    .centerCrop()
                    .into(imageView);

            //点击Banner时根据内容类型跳转到对应页面
            imageView.setOnClickListener(v -> {
                Context context = v.getContext();
                BannerInfo info = banners.get(toRealPosition(position));
                if (!TextUtils.isEmpty(info.getUrl())) {
                    if (!TextUtils.isEmpty(info.getContentType())) {
                        switch (info.getContentType()) {
                            case "works":
                                context.startActivity(WorkDetailActivity.newIntent(context, info.getContentId()));
                                break;
                            case "creationist":
                                context.startActivity(DetailOriginalityActivity.newIntent(context, info.getContentId()));
                                break;
                            case "designer":
                                context.startActivity(DesignerActivity.newIntent(context, info.getContentId()));
                                break;
                            default:
                                break;
                        }
                    } else {
                        context.startActivity(WebViewActivity.createIntent(context, RegexUtil.toAbsoluteUrl(info.getUrl())));
                    }
                }
            });

            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
