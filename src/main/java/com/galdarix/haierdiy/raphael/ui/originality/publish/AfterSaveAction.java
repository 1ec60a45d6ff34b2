/*
 * Success callback of the save request: the presenter subscribes it to
 * dataManager.saveCreationist, and it passes the emitted value to the view's afterSaveCreationist.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import rx.functions.Action1;

/**
 * Anonymous action inside
 *
 * @see PublishOriginalityPresenter#saveCreationistContent(String, String, long)
 */
final class AfterSaveAction implements Action1 {

  private final PublishOriginalityPresenter presenter;

  private AfterSaveAction(PublishOriginalityPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(PublishOriginalityPresenter presenter) {
    return new AfterSaveAction(presenter);
  }

  @Override
  public void call(Object location) {
    // The item is cast to String, so any other emitted type throws ClassCastException.
    presenter.view.afterSaveCreationist((String) location);
  }
}
