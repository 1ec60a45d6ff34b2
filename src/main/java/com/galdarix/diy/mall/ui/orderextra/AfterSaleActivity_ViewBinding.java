/*
 * Connects AfterSaleActivity's widget fields to the layout and routes clicks on the back button,
 * service-time field and post button to backClicked, selectServiceTime and postRequest. The three
 * clickable views are kept in fields so unbind can detach their listeners; the other views are
 * only looked up and cast. After unbind every field is null, and calling it again throws.
 */
package com.galdarix.diy.mall.ui.orderextra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class AfterSaleActivity_ViewBinding<T extends AfterSaleActivity>
  implements Unbinder
{
  protected T target;
  private View ibtnLeftView;
  private View tvServiceTimeView;
  private View btnPostView;

  @UiThread
  public AfterSaleActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    // findRequiredView followed by castView is used where a view also needs a listener, so the
    // plain View can be stored for unbind.
    View leftView = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(leftView, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    this.ibtnLeftView = leftView;
    // The debouncing listener drops further clicks until it is re-enabled on the main thread, then
    // forwards through doClick.
    leftView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.backClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The service-time field is bound as a TextView and acts as a button that opens the picker.
    View serviceTimeView = Utils.findRequiredView(source, R.id.et_service_time, "field 'tvServiceTime' and method 'selectServiceTime'");
    target.tvServiceTime = Utils.castView(serviceTimeView, R.id.et_service_time, "field 'tvServiceTime'", TextView.class);
    this.tvServiceTimeView = serviceTimeView;
    serviceTimeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.selectServiceTime();
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // The post button's clicks reach postRequest, which does its own validation before sending.
    View postView = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'postRequest'");
    target.btnPost = Utils.castView(postView, R.id.btn_post, "field 'btnPost'", Button.class);
    this.btnPostView = postView;
    postView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.postRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvAmount = null;
    target.recyclerView = null;
    target.tvServiceTime = null;
    target.etReason = null;
    target.btnPost = null;
    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    this.ibtnLeftView.setOnClickListener(null);
    this.ibtnLeftView = null;
    this.tvServiceTimeView.setOnClickListener(null);
    this.tvServiceTimeView = null;
    this.btnPostView.setOnClickListener(null);
    this.btnPostView = null;
    // Nulling target last makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
