package com.galdarix.diy.base;

import rx.Observable;
import rx.Subscription;

/**
 * The view side of a presenter: it holds the presenter, keeps the subscriptions the presenter
 * starts, schedules its observables and shows its messages.
 */
public interface BaseMVPView<P> {

    /**
     * Views that keep their own presenter type override this one; the call is handed on to the
     * overload that views written against the base type override.
     */
    default void setPresenter(P presenter) {
        setPresenter((BaseMVPPresenter) presenter);
    }

    default void setPresenter(BaseMVPPresenter presenter) {
    }

    void manageSubscription(Subscription subscription);

    <T> Observable<T> observableOnScheduler(Observable<T> observable);

    void handleMessage(String message, boolean isError);

    void handleMessage(Throwable throwable);
}
