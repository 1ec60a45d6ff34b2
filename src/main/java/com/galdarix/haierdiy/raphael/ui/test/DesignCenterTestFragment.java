/*
 * A test screen that builds its own Dagger component in onCreate, receives a presenter, and asks
 * it for data on every resume. The presenter hands itself back through setPresenter while it is
 * being constructed. Messages are posted to the UI thread through FragmentMessageRunnable and
 * shown as toasts. Rx subscriptions are gathered so they can be released when the view is
 * destroyed.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.ui.personal.MineActivity;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class DesignCenterTestFragment extends BaseFragment implements TestConstract.View {
    private static final String TAG = DesignCenterTestFragment.class.getSimpleName();

    /**
     * Set by component.inject in onCreate, so it is usable from onCreate onward, including in
     * onResume.
     */
    @Inject
    TestPresenter         presenter;
    @BindView(R.id.text_view)
    TextView              textView;
    @BindView(R.id.btn_image)
    Button                btnImage;
    /**
     * Created lazily by addSubscription and released in onDestroyView, so it is null whenever
     * nothing has been added since the last view teardown.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public DesignCenterTestFragment() { }

    // Lets FragmentMessageRunnable reach the inherited message display
    static void deliverMessage(DesignCenterTestFragment fragment, String message, boolean isError) {
        // An error gets a long toast; any other message gets a short one.
        fragment.showMessage(message, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void bindPresenter(TestConstract.Presenter presenter) { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 注入
        TestComponent component = TestComponentImpl.builder()
                .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .module(new TestModule(this))
                .build();
        // The injector creates a new presenter, whose attachView calls setPresenter on this
        // fragment before injection returns. Injection runs before super.onCreate, so the
        // presenter is already set when the base class sets up.
        component.inject(this);

        super.onCreate(savedInstanceState);
    }

    public void addSubscription(Subscription subscription) {
        // A call made after onDestroyView finds null here and starts a fresh collection, so later
        // subscriptions are still tracked.
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (subscriptions != null) {
            // Clearing unsubscribes everything held. Dropping the reference lets the next
            // addSubscription start a new collection.
            subscriptions.clear();
            subscriptions = null;
        }
        super.onDestroyView();
    }

    @Override
    public void handleMessage(String message, boolean isError) {
        // The message is posted to the UI thread, so handleMessage can be called from a background
        // thread.
        getActivity().runOnUiThread(FragmentMessageRunnable.create(this, message, isError));
    }

    @Override
    public void handleMessage(Throwable throwable) {
        // The throwable becomes readable text through ErrorMessages and is passed with isError
        // false, so it shows as a short toast.
        handleMessage(ErrorMessages.getErrorMessage(getContext(), throwable), false);
    }

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        // The cast throws ClassCastException if the presenter does not implement
        // TestConstract.Presenter.
        bindPresenter((TestConstract.Presenter) presenter);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        // Leaves the subscription thread alone and moves only the delivery of results onto the
        // Android main thread.
        return observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        this.addSubscription(subscription);
    }

    @OnClick(value={ R.id.btn_image })
    void insertLocalImage() {
        startActivity(MineActivity.newIntent(getContext(), 1));
    }

    @BindView(R.id.time_1) Button time_1;
    @BindView(R.id.time_2) Button time_2;
    @BindView(R.id.time_3) Button time_3;
    @BindView(R.id.time_4) Button time_4;
    @OnClick(value={ R.id.btn_publish })
    void gotoPublishOriginality() {

    }

    @Override
    public void showTestData(String data) {
        String content = "<u>0123456</u>";
        textView.setText(Html.fromHtml(content));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once. Returning from MineActivity therefore requests the data
        // again.
        presenter.getTestData();
    }
}
