/*
 * Wraps a call to TenantHomeFragment.showErrorMessage as a Runnable. The fragment, message and
 * flag are captured when create is called, so whatever runs it later uses those same values.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

final class ShowErrorRunnable implements Runnable {
  private final TenantHomeFragment fragment;

  private final String message;

  private final boolean flag;

  private ShowErrorRunnable(TenantHomeFragment fragment, String message, boolean flag) {
    this.fragment = fragment;
    this.message = message;
    this.flag = flag;
  }

  public static Runnable create(TenantHomeFragment fragment, String message, boolean flag) {
    return new ShowErrorRunnable(fragment, message, flag);
  }

  @Override
  public void run() {
    TenantHomeFragment.showErrorMessage(fragment, message, flag
    );
  }
}
