/*
 * Looks up each view of a ProductCommentHolder in its inflated row by id and stores it in the
 * holder's fields. It also routes post-button clicks to postComment through a
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and the click listener,
 * and it may be called only once.
 */
package com.galdarix.diy.mall.ui.orderextra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class OrderCommentActivity$ProductCommentHolder_ViewBinding<T extends OrderCommentActivity.ProductCommentHolder>
        implements Unbinder {
    protected T target;

    private View btnPostView;

    /**
     * Runs on the UI thread, on a row view that is already inflated.
     */
    @UiThread
    public OrderCommentActivity$ProductCommentHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has a different type.
        target.rivProduct = Utils.findRequiredViewAsType(source, R.id.riv_product, "field \'rivProduct\'", RoundImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field \'tvProductName\'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field \'tvSpec\'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field \'tvMoney\'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field \'tvComment\'", TextView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field \'etComment\'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field \'recyclerView\'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.btn_post, "field \'btnPost\' and method \'postComment\'");
        target.btnPost = Utils.castView(view, R.id.btn_post, "field \'btnPost\'", Button.class);
        // The button is kept here so unbind can remove its listener.
        this.btnPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.postComment();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails, because the first one clears target at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rivProduct = null;
        target.tvProductName = null;
        target.tvSpec = null;
        target.tvMoney = null;
        target.tvComment = null;
        target.etComment = null;
        target.recyclerView = null;
        target.btnPost = null;

        // Removing the listener stops later clicks from reaching a holder whose fields are now
        // null.
        this.btnPostView.setOnClickListener(null);
        this.btnPostView = null;

        this.target = null;
    }
}
