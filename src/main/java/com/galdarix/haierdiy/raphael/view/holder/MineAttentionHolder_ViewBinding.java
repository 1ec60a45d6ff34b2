/*
 * Connects MineAttentionHolder to its inflated row: ButterKnife.bind(holder, itemView) constructs
 * this class with the holder as target and the row as source. The constructor looks up each
 * annotated view by id and casts it into the matching holder field. For the row, the delete button
 * and the check box it also installs a click listener that calls the matching holder method. The
 * three clickable views are kept so unbind can detach their listeners, after which unbind clears
 * every field and the target.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;

public class MineAttentionHolder_ViewBinding<T extends MineAttentionHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener later; the same holds for the two fields below.
   */
  private View checkBoxView;

  private View btnDeleteView;

  private View rlRootView;

  @UiThread
  public MineAttentionHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the id is missing from
    // the layout, so a mismatched id shows up at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'rlRootClicked'");
    target.rlRoot = butterknife.internal.Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // processed on the main thread, which keeps a double tap from opening the designer screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRootClicked();
      }
    });
    target.ricDesigner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ric_designer, "field 'ricDesigner'", RoundImageView.class);
    target.tvDesignerName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
    target.tvTerritory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_territory, "field 'tvTerritory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnDeleteClicked'");
    target.btnDelete = butterknife.internal.Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteClicked();
      }
    });
    target.scrollViewLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollview_layout, "field 'scrollViewLayout'", ScrollViewLayout.class);
    view = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'checkBoxClicked'");
    target.checkBox = butterknife.internal.Utils.castView(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkBoxClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRoot = null;
    target.ricDesigner = null;
    target.tvDesignerName = null;
    target.tvTerritory = null;
    target.btnDelete = null;
    target.scrollViewLayout = null;
    target.checkBox = null;

    // The listeners are detached through the kept view references, because the holder fields were
    // nulled just above. Removing them also drops the listeners' references to the holder.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;

    this.target = null;
  }
}
