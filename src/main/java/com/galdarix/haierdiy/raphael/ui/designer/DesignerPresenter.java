/*
 * Fetches data for the designer screen and reports back to the view it was built with. Each method
 * asks DataManager for a stream and lets the view wrap it with observableOnScheduler. It then
 * attaches one handler for the value and one for a Throwable, and passes the resulting
 * Subscription to manageSubscription. Profile and works responses are JSON readers, turned into
 * model objects before they reach the view, and errors from all three requests end in
 * containerView.handleMessage.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.model.Work;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class DesignerPresenter implements DesignerActivityContract.Presenter {

    private static final String TAG = DesignerPresenter.class.getSimpleName();

    private DataManager dataManager;

    /**
     * Anonymous TypeRef subclass that keeps the List<Work> element type at runtime, so JsonPath
     * can build Work objects.
     */
    com.jayway.jsonpath.TypeRef<List<Work>> listTypeRef =
            new com.jayway.jsonpath.TypeRef<List<Work>>() {};

    /**
     * Package-visible because ShowDesignerInfoAction and ShowErrorAction call it.
     */
    DesignerActivityContract.ContainerView containerView;

    @Inject
    public DesignerPresenter(DataManager dataManager, DesignerActivityContract.ContainerView containerView) {
        this.dataManager = dataManager;
        this.containerView = containerView;
    }

    @Inject
    void attachToView() {
        // Runs after constructor injection because of @Inject on the method.
        containerView.setPresenter(this);
    }

    @Override
    public void followDesigner(long designerId) {
        // The fetched value is ignored; any success is reported as a followed designer, and the
        // view updates its cached profile.
        Subscription subscription = containerView.observableOnScheduler(
                this.dataManager.attentionDesigner(designerId)
        ).subscribe(
                new Action1() {
                    @Override
                    public void call(Object result) {
                        // null tells the view that the designer is now followed
                        containerView.showDesignerInfo(null);
                    }
                },
                new Action1() {
                    @Override
                    public void call(Object throwable) {
                        containerView.handleMessage((Throwable) throwable);
                    }
                }
        );

        containerView.manageSubscription(subscription);
    }

    @Override
    public void getDesignerInfo(long designerId) {
        // The reader is turned into a DesignerInfo by DesignerInfoMapper before
        // ShowDesignerInfoAction hands it to the view.
        Subscription subscription = containerView.observableOnScheduler(
                this.dataManager.getDesignerInfo(designerId).map(
                        DesignerInfoMapper.instance()
                )
        ).subscribe(
                ShowDesignerInfoAction.create(this),
                ShowErrorAction.create(this)
        );

        containerView.manageSubscription( subscription);
    }

    @Override
    public void getWorks(long designerId, int page, int pageSize) {
        // page and pageSize go to getWorkPageByDesigner as given; the view's adapter compares the
        // returned size with the 10 it asks for.
        Subscription subscription = containerView.observableOnScheduler(
                this.dataManager.getWorkPageByDesigner(designerId, page, pageSize)
                        .map(new Func1() {
                            @Override
                            public Object call(Object reader) {
                                // Whatever this read returns goes to showWorks unchecked;
                                // appendWorks treats null as the end of the list.
                                return ((JsonPathReader) reader).readList("$.data.result", listTypeRef);
                            }
                        })
        ).subscribe(
                new Action1() {
                    @Override
                    public void call(Object works) {
                        containerView.showWorks((List<Work>) works);
                    }
                },
                new Action1() {
                    @Override
                    public void call(Object throwable) {
                        containerView.handleMessage((Throwable) throwable);
                    }
                }
        );

        containerView.manageSubscription( subscription);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


}
