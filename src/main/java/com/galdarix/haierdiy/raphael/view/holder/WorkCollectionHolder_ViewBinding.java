/*
 * Binds WorkCollectionHolder's view fields and routes clicks on the root, the checkbox and the
 * delete button to itemClicked, cbWorkClicked and btnDeleteClicked. Each clickable view is looked
 * up once, cast into its field and given a DebouncingOnClickListener. The view is also kept in a
 * private field so that unbind can remove that listener. unbind clears all eleven holder fields,
 * detaches the three listeners and then nulls target, so a second call throws.
 */
package com.galdarix.haierdiy.raphael.view.holder;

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

import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.view.RoundFrameLayout;

public class WorkCollectionHolder_ViewBinding<T extends WorkCollectionHolder>
        implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the click listeners after the holder's own fields are already
   * null.
   */
  private View rlRootView;
  private View cbWorkView;
  private View btnDeleteView;

  @UiThread
  public WorkCollectionHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // RelativeLayout; the quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'itemClicked'");
    target.rlRoot = butterknife.internal.Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    // The debouncing listener passes one click through and ignores more until it re-enables
    // itself, so a quick double tap calls itemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClicked();
      }
    });

    // The click listener fires after the CheckBox has changed its own checked state, which
    // cbWorkClicked then overrides from the model.
    view = Utils.findRequiredView(source, R.id.cb_work, "field 'cbWork' and method 'cbWorkClicked'");
    target.cbWork = butterknife.internal.Utils.castView(view, R.id.cb_work, "field 'cbWork'", CheckBox.class);
    cbWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbWorkClicked();
      }
    });

    target.rfl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rfl, "field 'rfl'", RoundFrameLayout.class);
    target.ivWork = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
    target.tvWorkTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    target.tvDesignerName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
    target.tvReadNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvVoteNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.tvClassification = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);

    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnDeleteClicked'");
    target.btnDelete = butterknife.internal.Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDeleteClicked();
      }
    });

    target.scrollViewLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollview_layout, "field 'scrollViewLayout'", ScrollViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRoot = null;
    target.cbWork = null;
    target.rfl = null;
    target.ivWork = null;
    target.tvWorkTitle = null;
    target.tvDesignerName = null;
    target.tvReadNum = null;
    target.tvVoteNum = null;
    target.tvClassification = null;
    target.btnDelete = null;
    target.scrollViewLayout = null;

    // Removing the listeners drops the anonymous classes' reference to target; after this, clicks
    // on these views do nothing.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    cbWorkView.setOnClickListener(null);
    cbWorkView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    this.target = null;
  }
}
