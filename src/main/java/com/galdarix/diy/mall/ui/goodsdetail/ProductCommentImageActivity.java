/*
 * Shows a comment's text above a swipeable pager of its images, titled with the current page and
 * the total. newIntent packs text, image URLs and a start index into extras. onCreate reads them,
 * binds the views and sets the pager to the start index, and each page change rewrites the title.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;

import java.util.List;

public class ProductCommentImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "ProductCommentImageActi";

    /**
     * Extra keys shared by newIntent, which writes them, and onCreate and initViewPager, which
     * read them.
     */
    private static final String EXTRA_CONTENT = "CONTENT";
    private static final String EXTRA_IMAGES = "IMAGES";
    private static final String EXTRA_INDEX = "INDEX";

    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;

    private List<String> imageUrls;

    public static Intent newIntent(Context context,
                                   String content, List<String> images, int index) {
        Intent intent = new Intent(context, ProductCommentImageActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        // putStringArrayListExtra needs an ArrayList, so the list is converted first.
        intent.putStringArrayListExtra(EXTRA_IMAGES, DateUtils.toArrayList(images));
        // Zero-based index of the image to open on; initViewPager reads it with 0 as default.
        intent.putExtra(EXTRA_INDEX, index);
        return intent;
    }

    @Override
    protected void initToolbar() {
        // Zeroing the insets lets the inflated back-button title layout span the whole toolbar;
        // toolbar is inherited.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_comment_image);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String content = intent.getStringExtra(EXTRA_CONTENT);
        textView.setText(content);
        imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGES);

        // Starts at "1/n"; when the start index differs, the pager's page-change callback corrects
        // it.
        updateTitle(0);
        ibtnLeft.setVisibility(View.VISIBLE);

        initViewPager();

    }

    private void updateTitle(int index) {
        // Index is zero-based, so page 2 of 5 images shows "3/5".
        tvTitle.setText((index + 1) + "/" + imageUrls.size());
    }

    private void initViewPager() {
        // The listener is added before setCurrentItem, so jumping to the start index is reported
        // and the title follows.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new ImagePagerAdapter(imageUrls));
        int start = getIntent().getIntExtra(EXTRA_INDEX, 0);
        viewPager.setCurrentItem(start);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds a new full-size ImageView for each page and removes it in destroyItem; no views are
     * reused.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private List<String> imageUrls;

        public ImagePagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Null-safe, giving an empty pager when the extra was missing.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_CENTER shows the whole image scaled inside the page without cropping.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            container.addView(imageView);

            // Stored URLs may be relative; RegexUtil.toAbsoluteUrl turns them into full addresses
            // before loading.
            Glide.with(container.getContext())
                    .load(RegexUtil.toAbsoluteUrl(imageUrls.get(position)))
                    .asBitmap().error(R.drawable.ic_default_square).into(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }
    }
}
