/*
 * Base for the app's activities. setContentView finds the toolbar and runs the two toolbar hooks,
 * subscriptions passed to addSubscription are cleared in onDestroy, and one lazily built progress
 * dialog plus toasts give feedback to the user.
 */
package com.galdarix.diy.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.galdarix.diy.R;
import com.galdarix.diy.view.CommonDialog;
import com.galdarix.diy.view.ProgressDialog;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's activities: finds the layout's toolbar (id toolbar) and lets the subclass set
 * it up, keeps the subscriptions it starts until it is destroyed, and shows loading and toasts.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null when the layout has no view with id toolbar, and in that case neither hook runs.
     */
    protected Toolbar toolbar;

    /**
     * clear() in onDestroy unsubscribes everything it holds, and the container stays usable
     * afterwards.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private ProgressDialog loadingDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The lookup happens after super has inflated the layout, and only in this int-resource
        // overload; the other setContentView overloads leave toolbar unset.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // initToolbar always runs before setupToolbar. Both are empty here and are meant for
            // subclasses to override.
            initToolbar();
            setupToolbar();
        }
    }

    protected void initToolbar() {
    }

    protected void setupToolbar() {
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Works on the io scheduler and delivers on the main thread.
     */
    public <T> Observable<T> applySchedulers(Observable<T> observable) {
        // The caller still has to subscribe and pass the Subscription to addSubscription for it to
        // be cleared in onDestroy.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        // One dialog is built on first use and reused. It is shown only when not already showing,
        // so repeated calls do not stack windows.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever built or it is already hidden, so it can be called
        // freely.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public void showMessage(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    public void showWarning(String message) {
        showMessage(message, Toast.LENGTH_LONG);
    }

    public void showWarning(String message, int duration) {
        showMessage(message, duration);
    }

    public CommonDialog createConfirmDialog(String message, View.OnClickListener positiveListener) {
        return new CommonDialog.Builder(this)
                .setMessage(message)
                .setPositiveListener(positiveListener)
                .create();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before the activity goes away, and the subscriptions are
        // cleared so that no result is delivered to the destroyed activity.
        hideLoading();
        subscriptions.clear();
        super.onDestroy();
    }
}
