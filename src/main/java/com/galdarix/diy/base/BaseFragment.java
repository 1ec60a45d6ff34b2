package com.galdarix.diy.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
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

    /**
     * The layout the base inflates as the fragment's view, with its views bound by ButterKnife;
     * 0 for fragments that build their view in their own onCreateView.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void showToast(String message) {
        showMessage(message, Toast.LENGTH_SHORT);
    }

    /**
     * duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public void showMessage(String message, int duration) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, duration).show();
        }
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
