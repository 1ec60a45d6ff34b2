/*
 * Binds the publish screen's layout to the activity's fields and click handlers. The constructor
 * looks up sixteen views by id in the source view, stores them in the target, and puts debounced
 * click listeners on seven of them that call the activity's methods. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.view.richeditor.RichEditor;

public class PublishOriginalityActivity_ViewBinding<T extends PublishOriginalityActivity> implements
        Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well, so unbind can remove its listener after the target's
   * fields are cleared.
   */
  private View ibtnLeftView;

  private View btnRightView;

  private View etTypeView;

  private View btnPicView;

  private View btnFontView;

  private View btnAlignmentView;

  private View btnOtherView;

  @UiThread
  public PublishOriginalityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // missing from the layout. castView throws the same way when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    this.ibtnLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a fast double tap calls backClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout01, "field 'rootView'", CoordinatorLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A tap on the right button starts publishing through publishOriginality, and debouncing keeps
    // a double tap from sending it twice.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'publishOriginality'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    this.btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishOriginality();
      }
    });
    // The type field is bound as a click target, so a tap opens the type screen through
    // showOriginalityTypeActivity.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'etType' and method 'showOriginalityTypeActivity'");
    target.etType = Utils.castView(view, R.id.et_type, "field 'etType'", EditText.class);
    this.etTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOriginalityTypeActivity();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // The rich editor sits in the layout under id et_content; findRequiredViewAsType looks it up
    // and casts it in one step.
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'richEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.ibtn_pic, "field 'btnPic' and method 'showPicSelectDialog'");
    target.btnPic = Utils.castView(view, R.id.ibtn_pic, "field 'btnPic'", ImageButton.class);
    this.btnPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicSelectDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_font, "field 'btnFont' and method 'showFontPop'");
    target.btnFont = Utils.castView(view, R.id.ibtn_font, "field 'btnFont'", ImageButton.class);
    this.btnFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFontPop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_alignment, "field 'btnAlignment' and method 'showAlignmentPop'");
    target.btnAlignment = Utils.castView(view, R.id.ibtn_alignment, "field 'btnAlignment'", ImageButton.class);
    this.btnAlignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAlignmentPop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_other, "field 'btnOther' and method 'showOtherPop'");
    target.btnOther = Utils.castView(view, R.id.ibtn_other, "field 'btnOther'", ImageButton.class);
    this.btnOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOtherPop();
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The id ll_all must resolve to a ScrollView, or the cast throws IllegalStateException.
    target.slAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'slAll'", ScrollView.class);
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_editor, "field 'llEditor'", LinearLayout.class);
    target.gvType = Utils.findRequiredViewAsType(source, R.id.grid_view_type, "field 'gvType'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read once into a local copy so it can be checked before use.
    T target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding the view tree after unbinding.
    target.ibtnLeft = null;
    target.rootView = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.etType = null;
    target.etTitle = null;
    target.llType = null;
    target.richEditor = null;
    target.btnPic = null;
    target.btnFont = null;
    target.btnAlignment = null;
    target.btnOther = null;
    target.llRoot = null;
    target.slAll = null;
    target.llEditor = null;
    target.gvType = null;

    // Removing the listeners detaches the anonymous click classes, which capture target, from the
    // views.
    this.ibtnLeftView.setOnClickListener(null);
    this.ibtnLeftView = null;
    this.btnRightView.setOnClickListener(null);
    this.btnRightView = null;
    this.etTypeView.setOnClickListener(null);
    this.etTypeView = null;
    this.btnPicView.setOnClickListener(null);
    this.btnPicView = null;
    this.btnFontView.setOnClickListener(null);
    this.btnFontView = null;
    this.btnAlignmentView.setOnClickListener(null);
    this.btnAlignmentView = null;
    this.btnOtherView.setOnClickListener(null);
    this.btnOtherView = null;

    // Cleared last; from this point on, unbind throws.
    this.target = null;
  }
}
