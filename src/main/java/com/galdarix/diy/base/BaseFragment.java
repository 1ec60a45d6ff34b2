package com.galdarix.diy.base;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: the title and right-button icon that the hosting activity shows
 * for it, the ButterKnife unbinder, and the subscriptions it keeps until its view is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    protected String title;

    protected int iconRes;

    protected Unbinder unbinder;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public String getTitle() {
        return title;
    }

    public int getRightButtonIcon() {
        return iconRes;
    }

    /**
     * Added to the fragment's tag, so that two fragments of one class can stand side by side.
     */
    public String getTagSuffix() {
        return null;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
