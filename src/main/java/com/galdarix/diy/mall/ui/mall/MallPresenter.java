/*
 * Presenter for the mall screen that turns repository observables into view updates. Each request
 * method gets an Observable from MallDataRepository, lets the view apply its schedulers via
 * observableOnScheduler, subscribes a matching success and error consumer, and hands the
 * Subscription to view.manageSubscription. The consumers reach back through the package-private
 * view field, so it must stay set after construction. start runs a temp image cleanup when the
 * week changes.
 */
package com.galdarix.diy.mall.ui.mall;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.JsonPathReader;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class MallPresenter implements MallFragmentContract.Presenter {
  private static final String TAG = MallPresenter.class.getSimpleName();
  private MallDataRepository repository;
  /**
   * Package-private so the consumer classes in this package can call the view.
   */
  MallFragmentContract.ContainerView view;

  @Inject
  public MallPresenter(MallDataRepository repository, MallFragmentContract.ContainerView view) {
    this.repository = repository;
    this.view = view;
  }

  static void logError(Throwable throwable) {
    DebugLog.formatLocation(throwable.getMessage());
  }

  @Inject
  void attach() {
    view.setPresenter(this);
  }

  @Override
  public void requestAdverGroup(long key) {
    Observable requestGroups = repository.getAdverGroups(key);
    Subscription subscription =
        view.observableOnScheduler(requestGroups)
            .subscribe(AdverGroupConsumer.create(this), AdverGroupErrorConsumer.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void requestBannerByKey(String key) {
    Observable requestGroups = repository.getBanners(key);
    Subscription subscription =
        view.observableOnScheduler(requestGroups)
            .subscribe(BannerConsumer.create(this), BannerErrorConsumer.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void requestGroupDataByGroupId(long groupid) {
    Observable<JsonPathReader> update = repository.loadGroupData(groupid);
    Subscription subscription =
        view.observableOnScheduler(update)
            .subscribe(GroupPlateConsumer.create(this), GroupPlateErrorConsumer.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void requestGroupProductsByGroupId(long groupid, int pageNo) {
    // Page size is fixed at 10; pageNo is passed through unchanged.
    Observable<JsonPathReader> fetch =
        repository.loadGroupProducts(groupid, pageNo, 10);
    Subscription subscription =
        view.observableOnScheduler(fetch)
            .subscribe(
                GroupProductionsDataConsumer.create(this),
                GroupProductionsErrorConsumer.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void requestRecommendation(long groupId) {
    // The recommendation request goes through loadRecommendations and its result is shown as group
    // plate data.
    Observable<JsonPathReader> recommendations = repository.loadRecommendations(groupId);
    Subscription subscription =
        view.observableOnScheduler(recommendations)
            .subscribe(RecommendationConsumer.create(this), RecommendationErrorConsumer.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void start() {
    // Runs the weekly cleanup once the stored week differs from the current one
    int last_week = AppInitializer.getInt("last_week");
    int curr_week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
    // Example: stored week 12 and current week 13 give true, so WeekChangeFunc clears the temp dir
    // on an io thread, then LastWeekConsumer stores 13 on the main thread; equal weeks emit false
    // and only store the week. If the cleanup throws, ErrorLogger runs instead and the old week
    // stays, so the next start tries again.
    Subscription subscription =
        Observable.just(last_week != curr_week)
            .observeOn(Schedulers.io())
            .map(WeekChangeFunc.getInstance())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LastWeekConsumer.create(curr_week), ErrorLogger.getInstance());

    view.manageSubscription(subscription);
  }

  @Override
  public void stop() {}
}
