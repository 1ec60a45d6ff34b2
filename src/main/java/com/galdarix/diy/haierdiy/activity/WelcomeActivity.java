/*
 * Shows a swipeable intro built from the drawable array welcome_pics, with a circle indicator
 * bound to the pager. The TypedArray is opened in onCreate, read by the adapter for the page count
 * and image ids, and recycled in onDestroy. The last page uses its own layout with a start button.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class WelcomeActivity extends BaseActivity {
    private ViewPager pager;
    private CirclePageIndicator indicator;
    private TypedArray pics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        pics = getResources().obtainTypedArray(R.array.welcome_pics);
        pager = ((ViewPager) findViewById(R.id.view_pager));
        indicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
        pager.setAdapter(new GuidePagerAdapter());
        indicator.setViewPager(pager);
        initPages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the TypedArray obtained in onCreate; the adapter must not read pics after this.
        if (pics != null) {
            pics.recycle();
        }
    }

    /**
     * Reads pics on every call, so the page count always equals the array length.
     */
    class GuidePagerAdapter extends PagerAdapter {
        private GuidePagerAdapter() {}

        @Override
        public int getCount() {
            return pics.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int layoutId = R.layout.view_welcome;
            // With four pictures, position 3 is the last page and gets the layout with the start
            // button.
            if (position == getCount() - 1) layoutId = R.layout.view_welcome_last;
            View itemView = LayoutInflater.from(WelcomeActivity.this).inflate(layoutId, container, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image_view);
            // Falls back to wel1 when the array entry is not a resource reference.
            imageView.setImageResource(pics.getResourceId(position, R.drawable.wel1));
            if (position == getCount() - 1) {
                // Here this is the adapter, not the activity, so the listener is built with the
                // adapter.
                itemView.findViewById(R.id.image_btn).setOnClickListener(new GuideStartClickListener(this));
            }
            // The view is added to the container and also returned as the key, which is why
            // isViewFromObject can match by equals.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }
}
