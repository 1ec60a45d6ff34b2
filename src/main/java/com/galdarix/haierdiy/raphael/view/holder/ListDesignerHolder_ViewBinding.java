/*
 * Connects `ListDesignerHolder` to its inflated row. Seven views are found by id, cast and
 * assigned to the holder's fields. Each of them except the field-type text view also gets a
 * debouncing click listener that calls the matching holder method. `unbind` nulls all eight fields
 * and detaches all seven listeners. It may run only once.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.view.SquareImageView;

public class ListDesignerHolder_ViewBinding<T extends ListDesignerHolder> implements Unbinder {
    protected T target;

    /**
     * Every view that gets a listener is kept in its own field, so `unbind` can remove exactly
     * those listeners.
     */
    private View iv1View;

    private View iv2View;

    private View iv3View;

    private View iv4View;

    private View designerImageView;

    private View designerNameView;

    private View followView;

    @UiThread
    public ListDesignerHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each clickable view follows the same steps: required lookup, cast into the holder field,
        // keep it, then set the listener.
        view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'iv1Clicked'");
        target.iv_1 = Utils.castView(view, R.id.iv_1, "field 'iv_1'", SquareImageView.class);
        iv1View = view;
        iv1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv_2' and method 'iv2Clicked'");
        target.iv_2 = Utils.castView(view, R.id.iv_2, "field 'iv_2'", SquareImageView.class);
        iv2View = view;
        iv2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv_3' and method 'iv3Clicked'");
        target.iv_3 = Utils.castView(view, R.id.iv_3, "field 'iv_3'", SquareImageView.class);
        iv3View = view;
        iv3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv3Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv_4' and method 'iv4Clicked'");
        target.iv_4 = Utils.castView(view, R.id.iv_4, "field 'iv_4'", SquareImageView.class);
        iv4View = view;
        iv4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv4Clicked();
            }
        });
        // The avatar and the name both send taps to `gotoDesignerPage`, so either one opens the
        // designer screen.
        view = Utils.findRequiredView(source, R.id.ric_designer, "field 'roundImageView' and method 'gotoDesignerPage'");
        target.roundImageView = Utils.castView(view, R.id.ric_designer, "field 'roundImageView'", RoundImageView.class);
        designerImageView = view;
        designerImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoDesignerPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_designer_name, "field 'tvDesignerName' and method 'gotoDesignerPage'");
        target.tvDesignerName = Utils.castView(view, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
        designerNameView = view;
        designerNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoDesignerPage();
            }
        });
        // The type text has no click handler, so it is only looked up and cast.
        target.tvDesignerType = Utils.findRequiredViewAsType(source, R.id.tv_designer_type, "field 'tvDesignerType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'followBtnClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
        followView = view;
        // The follow button's taps reach `followBtnClicked`, which posts the bus event and does
        // not change the button itself.
        followView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.followBtnClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second `unbind` call is rejected once `target` has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All eight holder fields are nulled, so the holder no longer refers to the row's views.
        target.iv_1 = null;
        target.iv_2 = null;
        target.iv_3 = null;
        target.iv_4 = null;
        target.roundImageView = null;
        target.tvDesignerName = null;
        target.tvDesignerType = null;
        target.btnFollow = null;

        // Each of the seven listeners is removed before its view reference is dropped, so none of
        // them can call back into the holder afterwards.
        iv1View.setOnClickListener(null);
        iv1View = null;

        iv2View.setOnClickListener(null);
        iv2View = null;

        iv3View.setOnClickListener(null);
        iv3View = null;

        iv4View.setOnClickListener(null);
        iv4View = null;

        designerImageView.setOnClickListener(null);
        designerImageView = null;

        designerNameView.setOnClickListener(null);
        designerNameView = null;

        followView.setOnClickListener(null);
        followView = null;


        this.target = null;
    }
}
