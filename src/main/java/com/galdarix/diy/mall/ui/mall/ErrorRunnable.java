/*
 * Defers a call to MallFragment.showError: create captures the fragment and the error, and run
 * passes that same error to showError whenever the runnable is executed.
 */
package com.galdarix.diy.mall.ui.mall;

final class ErrorRunnable implements Runnable {

  private final MallFragment fragment;
  private final Throwable throwable;

  private ErrorRunnable(MallFragment fragment, Throwable throwable) {
    this.fragment = fragment;
    this.throwable = throwable;
  }

  public static Runnable create(MallFragment fragment, Throwable throwable) {
    return new ErrorRunnable(fragment, throwable);
  }

  @Override
  public void run() {
    fragment.showError(throwable);
  }
}
