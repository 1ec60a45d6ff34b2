/*
 * Presenter for the tenant home screen. It loads adverts and banners for a shop key and pushes the
 * results to its ContainerView. Each request is passed through the view's observableOnScheduler
 * and subscribed with a success action and an error action. Those actions reach back through the
 * package-private view field. The resulting Subscription goes to the view's manageSubscription.
 * The nested classes are NotProguard data holders for list, pic and header items.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import android.support.annotation.NonNull;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.model.Adver;
import com.galdarix.haierdiy.raphael.data.model.BannerInfo;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.data.model.Work;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import rx.Subscription;

public class TenantHomeFragmentPresenter implements TenantHomeFragmentContract.Presenter {
    private static final String TAG = TenantHomeFragmentPresenter.class.getSimpleName();

    private DataManager dataManager;
    /**
     * Package-private so the action classes in this package can call the view directly. It is
     * assigned only in the constructor here.
     */
    TenantHomeFragmentContract.ContainerView view;


    @Inject
    public TenantHomeFragmentPresenter(DataManager dataManager,
                                       TenantHomeFragmentContract.ContainerView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    /**
     * The members injector calls this right after construction to register the presenter with the
     * view. Creating the presenter with new alone skips that registration.
     */
    @Inject
    void attachToView() {
        view.setPresenter(this);
    }

    /**
     * A Work with an extra size int, which defaults to 0 until setSize is called.
     */
    public static class RecommendWork extends Work implements NotProguard {
        private int size;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * These ArrayList subclasses give concrete, non-generic list types for Adver, BannerInfo and
     * Designer. The copy constructor wraps an existing collection; passing null throws from
     * ArrayList's own constructor.
     */
    public static class PicList extends ArrayList<Adver> implements NotProguard {

        public PicList() {

        }

        public PicList(@NonNull Collection<? extends Adver> collection) {
            super(collection);
        }
    }

    public static class BannersList extends ArrayList<BannerInfo> implements NotProguard {

        public BannersList() {

        }

        public BannersList(@NonNull Collection<? extends BannerInfo> collection) {
            super(collection);
        }
    }

    public static class DesignerList extends ArrayList<Designer> implements NotProguard {

        public DesignerList() {

        }

        public DesignerList(@NonNull Collection<? extends Designer> collection) {
            super(collection);
        }
    }

    /**
     * An Originality with an extra size int, built the same way as RecommendWork.
     */
    public static class RecommendCreation extends Originality implements NotProguard {

        private int size;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * An Adver with an extra adverType int, which defaults to 0.
     */
    public static class RecommendPic extends Adver implements NotProguard {

        private int adverType;

        public int getAdverType() {
            return adverType;
        }

        public void setAdverType(int adverType) {
            this.adverType = adverType;
        }
    }

    /**
     * Pairs an adverType with a title. The no-arg constructor leaves adverType at 0 and title
     * null.
     */
    public static class TitleHeader implements NotProguard {

        private int adverType;
        private String title;

        public TitleHeader() {

        }

        public TitleHeader(int adverType, String title) {
            this.adverType = adverType;
            this.title = title;
        }

        public int getAdverType() {
            return adverType;
        }

        public String getTitle() {
            return title;
        }

        public void setAdverType(int adverType) {
            this.adverType = adverType;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * start and stop do nothing. The presenter keeps no subscriptions of its own and passes each
     * one to the view instead.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getAdversByTenantPage(String shopKey) {
        // The adverts come from getAdvers; the result is parsed
        // by AdversAction as a JsonPathReader, so whatever this returns must emit one.
        Subscription subscription = view.observableOnScheduler(
                dataManager.getAdvers(shopKey))
                .subscribe(AdversAction.create(this), AdverErrorAction.create(this));
        // The presenter keeps no reference to the subscription. The view's manageSubscription is
        // the only place this code hands it.
        view.manageSubscription(subscription);
    }

    /**
     * Same pattern as the advert request, using getTenantBanners. The emitted value must be a
     * List, because BannersAction casts it.
     */
    @Override
    public void getTenantBannerByKey(String shopKey) {
        // Success goes to BannersAction, which shows the list. Any error reaches
        // BannerErrorAction, which passes the Throwable to view.handleMessage.
        Subscription subscription =
                view.observableOnScheduler(dataManager.getTenantBanners(shopKey))
                        .subscribe(BannersAction.create(this), BannerErrorAction.create(this));
        view.manageSubscription(subscription);
    }
}
