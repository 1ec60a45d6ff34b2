/*
 * Presenter for the collection list: each request wraps a MallDataRepository observable with the
 * view's scheduler helper, routes success or error back to the view, and hands the subscription to
 * the view to manage. CollectionInfo is the row model, pairing a Product with its
 * CollectionProduct record.
 */
package com.galdarix.diy.mall.ui.collection;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.CollectionProduct;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.util.JsonPathReader;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class CollectionPresenter implements CollectionContract.Presenter {

    private MallDataRepository dataManager;
    CollectionContract.ContainerView containerView;

    @Inject
    public CollectionPresenter(MallDataRepository dataManager, CollectionContract.ContainerView containerView) {
        this.dataManager = dataManager;
        this.containerView = containerView;
    }

    /**
     * As an injected method, Dagger calls it after construction, registering this presenter with
     * the view.
     */
    @Inject
    void bindToView() {
        containerView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getProductCollect(int page, int pageSize) {
        // Page results go to the view unparsed; the view reads rows out of the JsonPathReader
        // itself. Errors go to handleMessage(Throwable).
        Subscription getSubscription = containerView.observableOnScheduler(dataManager.loadCollectedProducts(page, pageSize))
            .subscribe(new Action1<JsonPathReader>() {
                @Override
                public void call(JsonPathReader reader) {
                    containerView.showCollection(reader);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    containerView.handleMessage(error);
                }
            });
        // Given to the view rather than kept here, so the presenter holds no subscription state of
        // its own.
        containerView.manageSubscription(getSubscription);
    }

    @Override
    public void stop() {

    }

    @Override
    public void cancelCollectProducts(String ids) {
        // The ids string is passed to cancelCollectProducts unchanged, e.g. "5,9" for two rows. On
        // success the view first reloads its list through showCancel, then receives the returned
        // message.
        Subscription cancelSubscription = containerView.observableOnScheduler(dataManager.cancelCollectProducts(ids))
            .subscribe(new Action1<String>() {
                @Override
                public void call(String message) {
                    containerView.showCancel();
                    containerView.handleMessage(message, false);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    containerView.handleMessage(error);
                }
            });
        containerView.manageSubscription(cancelSubscription);
    }

    /**
     * Row model read by the activity; the select flag its selection logic uses lives on
     * productCollect.
     */
    static public class CollectionInfo implements NotProguard {
        public Product product;
        public CollectionProduct productCollect;

        public CollectionInfo(Product product, CollectionProduct collectionProduct) {
            super();
            this.product = product;
            this.productCollect = collectionProduct;
        }

        public CollectionProduct getCollectionProduct() {
            return productCollect;
        }

        public void setCollectionProduct(CollectionProduct collectionProduct) {
            this.productCollect = collectionProduct;
        }

        public Product getProduct() {
            return product;
        }

        public void setProduct(Product product) {
            this.product = product;
        }


    }

}
