package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.haierdiy.raphael.R;

public class MineDirectMessageFragment_ViewBinding<T extends MineDirectMessageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MineDirectMessageFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvNoContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.recyclerView = null;
        target.tvNoContent = null;

        this.target = null;
    }

}
