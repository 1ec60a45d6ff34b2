/*
 * Binds ten view fields of TestMainFragment and wires btn_goto_second and btn_view_image to
 * gotoSecond and imageButtonClick through debounced listeners. unbind nulls those fields, removes
 * both listeners and clears target, so a second unbind throws.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.view.LinePageIndicator;

public class TestMainFragment_ViewBinding<T extends TestMainFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only to detach listeners in unbind; the fragment has no fields for these two buttons.
     */
    private View viewBtnGotoSecond;
    private View viewBtnViewImage;

    @UiThread
    public TestMainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class. A failure leaves
        // every later field unset and every later listener unattached.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'tvInfo1'", TextView.class);
        target.gvProductCategory = Utils.findRequiredViewAsType(source, R.id.grid_category, "field 'gvProductCategory'", GridView.class);
        target.linePageIndicator = Utils.findRequiredViewAsType(source, R.id.lvpi, "field 'linePageIndicator'", LinePageIndicator.class);
        target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerViewPager'", ViewPager.class);
        target.bannerLinePageIndicator = Utils.findRequiredViewAsType(source, R.id.banner_lpi, "field 'bannerLinePageIndicator'", LinePageIndicator.class);
        target.btnPop2 = Utils.findRequiredViewAsType(source, R.id.btn_pop2, "field 'btnPop2'", Button.class);
        target.btnPop3 = Utils.findRequiredViewAsType(source, R.id.btn_pop3, "field 'btnPop3'", Button.class);
        // btnMenu is read from the id R.id.menu, not from an id matching the field name.
        target.btnMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'btnMenu'", Button.class);
        // Handler-only binding, so a plain View is enough and no cast is made.
        View view = Utils.findRequiredView(source, R.id.btn_goto_second, "method 'gotoSecond'");
        viewBtnGotoSecond = view;
        // The listener holds the final target, and the debouncing base class drops rapid repeat
        // clicks, so a double tap opens NotLoggedActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSecond();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_view_image, "method 'imageButtonClick'");
        viewBtnViewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second call instead of dereferencing the private view fields already set to
        // null.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.textView = null;
        target.viewPager = null;
        target.tvInfo1 = null;
        target.gvProductCategory = null;
        target.linePageIndicator = null;
        target.bannerViewPager = null;
        target.bannerLinePageIndicator = null;
        target.btnPop2 = null;
        target.btnPop3 = null;
        target.btnMenu = null;

        // Removing the listeners breaks the path from each button back to the fragment held by the
        // anonymous listener.
        viewBtnGotoSecond.setOnClickListener(null);
        viewBtnGotoSecond = null;
        viewBtnViewImage.setOnClickListener(null);
        viewBtnViewImage = null;

        // Cleared last; this marks the binding as released for the check above.
        this.target = null;
    }
}
