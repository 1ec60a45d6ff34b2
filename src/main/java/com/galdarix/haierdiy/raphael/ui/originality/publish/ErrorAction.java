/*
 * Failure callback of the save request: it receives the error from the saveCreationist
 * subscription and passes it to the view's handleMessage.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Action1;

/**
 * Anonymous action inside
 *
 * @see PublishOriginalityPresenter#saveCreationistContent(String, String, long)
 */
final class ErrorAction implements Action1 {

  private final PublishOriginalityPresenter presenter;

  private ErrorAction(PublishOriginalityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(PublishOriginalityPresenter presenter) {
    return new ErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    // The cast assumes the item is a Throwable, which holds when this is used as an error
    // callback.
    presenter.view.handleMessage((Throwable) throwable);
  }
}
