/*
 * Binds ShoppingCartProductHolder to its inflated row. The constructor finds each view by id,
 * casts it into the holder's field and, for the four clickable views, installs debouncing click
 * listeners that call the holder's handler methods. unbind undoes this once: it nulls every field,
 * removes and drops the four listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.view.AmountView;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;

public class ShoppingCartProductHolder_ViewBinding<T extends ShoppingCartProductHolder> implements Unbinder {

    /**
     * The holder being bound; null after unbind, which is how a cleared binding is recognised.
     */
    protected T target;
    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View rlItemCenterView;

    private View cbProductView;

    private View btnCollectView;

    private View btnDeleteView;

    @UiThread
    public ShoppingCartProductHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each clickable lookup, so each result is saved to its own field
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_item_center, "field 'rlItemCenter' and method 'gotoGoodsDetailActivity'");
        target.rlItemCenter = Utils.castView(view, R.id.rl_item_center, "field 'rlItemCenter'", RelativeLayout.class);
        this.rlItemCenterView = view;
        // The debouncing listener ignores further clicks until the main thread has run its posted
        // reset, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoGoodsDetailActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_product, "field 'cbProduct' and method 'productCbClicked'");
        target.cbProduct = Utils.castView(view, R.id.cb_product, "field 'cbProduct'", CheckBox.class);
        this.cbProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.productCbClicked();
            }
        });
        // Views without a click handler are found and cast in one call.
        target.rivProduct = Utils.findRequiredViewAsType(source, R.id.riv_product, "field 'rivProduct'", RoundImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.avAmount = Utils.findRequiredViewAsType(source, R.id.av_amount, "field 'avAmount'", AmountView.class);
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'collectClicked'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", Button.class);
        this.btnCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.collectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'deleteClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        this.btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.deleteClicked();
            }
        });
        target.tvGiveaway = Utils.findRequiredViewAsType(source, R.id.tv_giveaway, "field 'tvGiveaway'", TextView.class);
        target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollview_layout, "field 'scrollViewLayout'", ScrollViewLayout.class);
        target.tvNotShelve = Utils.findRequiredViewAsType(source, R.id.tv_not_shelve, "field 'tvNotShelve'", TextView.class);
        target.tvBackground = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tvBackground'", TextView.class);
        target.ivCanNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_can_not_check, "field 'ivCanNotCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null at its end, so this check rejects any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the holder's view fields are null, so any holder method that uses them would
        // fail.
        target.rlItemCenter = null;
        target.cbProduct = null;
        target.rivProduct = null;
        target.tvProductName = null;
        target.tvSpec = null;
        target.tvMoney = null;
        target.avAmount = null;
        target.btnCollect = null;
        target.btnDelete = null;
        target.tvGiveaway = null;
        target.scrollViewLayout = null;
        target.tvNotShelve = null;
        target.tvBackground = null;
        target.ivCanNotCheck = null;

        // The anonymous listeners reach target, so removing them breaks the path from the views
        // back to the holder.
        rlItemCenterView.setOnClickListener(null);
        rlItemCenterView = null;
        cbProductView.setOnClickListener(null);
        cbProductView = null;
        btnCollectView.setOnClickListener(null);
        btnCollectView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;

        // Cleared last, so the guard at the top rejects any later call.
        this.target = null;
    }
}
