/*
 * Fills the work fragment's view fields from the layout by id and attaches debounced click
 * listeners that call tvChooseAllClicked and btnDeleteClicked. unbind nulls the same fields,
 * detaches both listeners and drops the target, and a repeated call throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.haierdiy.raphael.R;

public class WorkCollectionListFragment_ViewBinding<T extends WorkCollectionListFragment> implements Unbinder {
	protected T target;

	private View chooseAllView;
	private View deleteView;

	@UiThread
	public WorkCollectionListFragment_ViewBinding(final T target, View source) {
		this.target = target;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.tvNoCollection = Utils.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tvNoCollection'", TextView.class);
		target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
		// The text names the field and the method, for the error raised when the id is missing
		// from the layout.
		View view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'tvChooseAll' and method 'tvChooseAllClicked'");
		target.tvChooseAll = Utils.castView(view, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
		// Held separately so unbind can detach the listener after the fragment field is cleared.
		chooseAllView = view;
		chooseAllView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tvChooseAllClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnDeleteClicked'");
		target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
		deleteView = view;
		deleteView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btnDeleteClicked();
			}
		});
		target.ptrfl = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.recyclerView = null;
		target.tvNoCollection = null;
		target.bottomBar = null;
		target.tvChooseAll = null;
		target.btnDelete = null;
		target.ptrfl = null;

		chooseAllView.setOnClickListener(null);
		chooseAllView = null;
		deleteView.setOnClickListener(null);
		deleteView = null;

		// Nulling the target last makes the check at the start of unbind reject a second call.
		this.target = null;
	}
}
