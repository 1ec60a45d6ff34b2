/*
 * Binds UserInfoActivity's views by id into its fields and wires its click handlers. The
 * constructor looks up each required view and casts it to the field's type. It attaches debounced
 * listeners that call backClicked, llPhotoClicked, llNickNameClicked, llSexClicked and
 * llBirthdayClicked on the activity. unbind undoes this by nulling the fields and detaching the
 * listeners, and it can run only once.
 */
package com.galdarix.diy.haierdiy.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.view.RoundImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here as well as in the target's field, so unbind can still detach
   * its listener after the target fields are nulled.
   */
  private View ibtnLeftView;

  private View llPhotoView;

  private View llNickNameView;

  private View llSexView;

  private View llBirthdayView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View viewIbtnLeft;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    viewIbtnLeft = butterknife.internal.Utils.findRequiredView(view, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    // castView throws if the found view is not an ImageButton, so the layout and field type must
    // match.
    target.ibtnLeft = butterknife.internal.Utils.castView(viewIbtnLeft, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = viewIbtnLeft;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
    // backClicked once rather than twice.
    viewIbtnLeft.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    // Display-only views get a single typed lookup with no listener and no saved reference, since
    // unbind only needs to null the field.
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View viewLlPhoto;
    viewLlPhoto = butterknife.internal.Utils.findRequiredView(view, R.id.ll_photo, "field 'llPhoto' and method 'llPhotoClicked'");
    target.llPhoto = butterknife.internal.Utils.castView(viewLlPhoto, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = viewLlPhoto;
    viewLlPhoto.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llPhotoClicked();
      }
    });
    target.tvUserName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // rivPhoto must be a RoundImageView in the layout, or findRequiredViewAsType throws.
    target.rivPhoto = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.riv_photo, "field 'rivPhoto'", RoundImageView.class);
    View viewLlNickName;
    viewLlNickName = butterknife.internal.Utils.findRequiredView(view, R.id.ll_nick_name, "field 'llNickName' and method 'llNickNameClicked'");
    target.llNickName = butterknife.internal.Utils.castView(viewLlNickName, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    llNickNameView = viewLlNickName;
    viewLlNickName.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llNickNameClicked();
      }
    });
    target.tvNickName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    View viewLlSex;
    viewLlSex = butterknife.internal.Utils.findRequiredView(view, R.id.ll_sex, "field 'llSex' and method 'llSexClicked'");
    target.llSex = butterknife.internal.Utils.castView(viewLlSex, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = viewLlSex;
    viewLlSex.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llSexClicked();
      }
    });
    target.tvSex = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    View viewLlBirthday;
    viewLlBirthday = butterknife.internal.Utils.findRequiredView(view, R.id.ll_birthday, "field 'llBirthday' and method 'llBirthdayClicked'");
    target.llBirthday = butterknife.internal.Utils.castView(viewLlBirthday, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = viewLlBirthday;
    viewLlBirthday.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llBirthdayClicked();
      }
    });
    target.tvBirthday = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets the check and the nulling below work on one reference.
    T target = this.target;
    // A second call finds target already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.llPhoto = null;
    target.tvUserName = null;
    target.rivPhoto = null;
    target.llNickName = null;
    target.tvNickName = null;
    target.llSex = null;
    target.tvSex = null;
    target.llBirthday = null;
    target.tvBirthday = null;

    // Removing the listeners breaks the link from each view back to the anonymous listener, which
    // holds the target.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
