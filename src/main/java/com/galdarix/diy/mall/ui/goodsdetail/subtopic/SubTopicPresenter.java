/*
 * Links MallDataRepository to the sub-topic view. getProductTopic passes loadChildTopics through
 * the view's scheduler wrapper, flat-maps the result with DetailMapper, and subscribes with
 * ListSuccessAction and ErrorAction. submitProductTopic passes replyProductTopic through the same
 * wrapper, subscribes with MessageAction and ErrorHandler, and gives the Subscription to the view.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.util.JsonPathReader;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SubTopicPresenter implements SubTopicContract.Presenter {

  private MallDataRepository dataManager;

  SubTopicContract.ContainerView view;

  @Inject
  public SubTopicPresenter(MallDataRepository dataManager, SubTopicContract.ContainerView view) {
    this.dataManager = dataManager;
    this.view = view;
  }

  static Observable readTopics(SubTopicPresenter presenter, JsonPathReader reader) {
    return Observable.create(DetailSubscribe.create(presenter, reader));
  }

  static void emitTopics(SubTopicPresenter presenter, JsonPathReader reader, rx.Subscriber subscriber) {
    // Reads the list at JSON path $.data.result and emits it as a single onNext.
    subscriber.onNext(reader.read("$.data.result", new ProductTopicListTypeRef(presenter)));
  }

  static void onTopicSubmitted(SubTopicPresenter presenter, String result) {
    // Null topics with isReply set to true tell the view to reset to page 1 and reload rather than
    // append.
    presenter.view.showTopic(null, true);
  }

  static void onSubmitError(SubTopicPresenter presenter, Throwable throwable) {
    presenter.view.handleMessage(throwable);
  }

  static void showTopics(SubTopicPresenter presenter, List topics) {
    presenter.view.showTopic(topics, false);
  }

  static void onLoadError(SubTopicPresenter presenter, Throwable throwable) {
    presenter.view.handleMessage(throwable);
  }

  /**
   * Method injection runs after construction and registers this presenter with the view through
   * setPresenter.
   */
  @Inject
  void attach() {
    view.setPresenter(this);
  }

  @Override
  public void getProductTopic(long productId, long id, int pageNumber, int pageSize) {
    // The scheduler wrapper is applied to the raw repository call, before the flatMap.
    Subscription subscription = view
      .observableOnScheduler(dataManager.loadChildTopics(productId, id, pageNumber, pageSize))
      .flatMap(DetailMapper.create(this))
      .subscribe(ListSuccessAction.create(this), ErrorAction.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }

  @Override
  public void submitProductTopic(long productId, long productTopicId, String content) {
    Subscription subscription = view
      .observableOnScheduler(dataManager.replyProductTopic(productId, productTopicId, content))
      .subscribe(MessageAction.create(this), ErrorHandler.create(this));
    view.manageSubscription(subscription);
  }
}
