/*
 * Binds EditDesignerActivity's view fields from the given root view and wires the three clickable
 * views to backClicked, btnRightClicked and ricDesignerClicked through DebouncingOnClickListener.
 * The clickable views are kept in fields so unbind can remove their listeners. unbind then nulls
 * every bound field and the target, and a second unbind throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class EditDesignerActivity_ViewBinding<T extends EditDesignerActivity> implements Unbinder {
  protected T target;

  private View ibtnLeftView;

  private View btnRightView;

  private View ricDesignerView;

  @UiThread
  public EditDesignerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The clickable view is fetched once, so the same View both fills the field and receives the
    // listener; the description string names the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = butterknife.internal.Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // The overridden a forwards to backClicked; the save button and the avatar repeat this pattern
    // with their own handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'btnRightClicked'");
    target.btnRight = butterknife.internal.Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRightClicked();
      }
    });
    // Views without click handlers are assigned in one step from source and get no stored View
    // reference, since unbind has no listener to remove from them.
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ric_designer, "field 'ricDesigner' and method 'ricDesignerClicked'");
    target.ricDesigner = butterknife.internal.Utils.castView(view, R.id.ric_designer, "field 'ricDesigner'", RoundImageView.class);
    ricDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ricDesignerClicked();
      }
    });
    target.etDesignerName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_designer_name, "field 'etDesignerName'", EditText.class);
    target.etPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etTerritory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_territory, "field 'etTerritory'", TextView.class);
    target.etInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.ricDesigner = null;
    target.etDesignerName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etTerritory = null;
    target.etInfo = null;

    // Listeners are cleared before the view references are dropped, because each anonymous
    // listener holds the activity through target.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ricDesignerView.setOnClickListener(null);
    ricDesignerView = null;

    this.target = null;
  }
}
