/*
 * Presenter that fetches the personal page's lists through DataManager and routes each result to
 * the ContainerView. Every request wraps a DataManager observable with view.observableOnScheduler,
 * subscribes one success action and one error action, and hands the Subscription to
 * view.manageSubscription. After construction, attachView runs through the members injector so the
 * view holds a reference to this presenter.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import javax.inject.Inject;

import com.galdarix.haierdiy.raphael.data.DataManager;

import rx.Subscription;

public class MineActivityPresenter implements MineActivityContract.Presenter {

    private static final String TAG = MineActivityPresenter.class.getSimpleName();

    /**
     * Package-private so the Rx action classes in this package can call the view directly.
     */
    MineActivityContract.ContainerView view;

    private DataManager dataManager;

    @Inject
    public MineActivityPresenter(DataManager dataManager, MineActivityContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    /**
     * Dagger calls this injected method after the constructor, so setPresenter receives a fully
     * built presenter.
     */
    @Inject
    void attachView() {
        view.setPresenter(this);
    }

    /**
     * Both start and stop are empty.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getDesignerAttentionForPersonal(int pageIndex, int pageSize) {
        // Results go to generateAttentionInfo through AttentionInfoAction. On failure, the
        // Throwable itself goes to handleMessage.
        Subscription personalAttentionInfo = view.observableOnScheduler(dataManager.getDesignerAttentions(pageIndex, pageSize))
                .subscribe(
                        AttentionInfoAction.create(this),
                        PresenterErrorAction.create(this)
                );
        view.manageSubscription(personalAttentionInfo);
    }

    @Override
    public void getWorksListForPersonal(int status, int pageIndex, int pageSize) {
        // The status value is passed to the data layer unchanged. Results go to
        // generateMineWorksInfo, and failures pass the Throwable to handleMessage.
        Subscription personalWorksInfo = view.observableOnScheduler(dataManager.getPersonalWorks(status, pageIndex, pageSize))
                .subscribe(
                        WorksInfoAction.create(this),
                        WorksErrorAction.create(this)
                );
        view.manageSubscription(personalWorksInfo);
    }

    @Override
    public void getOriginalityListForPersonal(int status, int pageIndex, int pageSize) {
        // Same pattern as the works list, except results go to generateMineOriginalityInfo.
        Subscription personalOriginalityInfo = view.observableOnScheduler(dataManager.getPersonalCreationists(status, pageIndex, pageSize))
                .subscribe(
                        OriginalityInfoAction.create(this),
                        OriginalityErrorAction.create(this)
                );
        view.manageSubscription(personalOriginalityInfo);
    }

    /**
     * The ids string is passed unchanged to deleteDesignerAttentions. Success reloads the first page, and
     * failure shows a fixed message with false.
     */
    @Override
    public void batchDelDesignerAttention(String ids) {
        Subscription attentionProduct = view
                .observableOnScheduler(dataManager.deleteDesignerAttentions(ids)).subscribe(
                        DeleteSuccessAction.create(this),
                        DeleteErrorAction.create(this));
        view.manageSubscription(attentionProduct);
    }

    // Reloads the attention list after a successful deletion.
    final void loadPage(int pageIndex) {
        // The page size is fixed at 10 here, unlike getDesignerAttentionForPersonal, which takes
        // it from the caller. A failure shows DeleteRefreshErrorAction's fixed message rather than
        // the raw error.
        Subscription personalAttentionInfo = view.observableOnScheduler(dataManager.getDesignerAttentions(pageIndex, 10))
                .subscribe(
                        AttentionSuccessAction.create(this),
                        DeleteRefreshErrorAction.create(this)
                );
        view.manageSubscription(personalAttentionInfo);
    }
}
