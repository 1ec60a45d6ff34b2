/*
 * Hosts one personal-centre tab (attention, works, originality or direct messages), chosen by an
 * int extra, and acts as the view for MineActivityPresenter. onCreate binds the views, injects the
 * presenter, shows the fragment for the tab and subscribes to bus events. loadPageData records the
 * page and asks the presenter for it. The presenter's JSON replies come back through the generate
 * methods, which pass the parsed list and the stored page to the current fragment. Messages and
 * errors are posted to the UI thread.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.directmessage.list.MineDirectMessageFragment;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MineActivity extends BaseActivity implements MineActivityContract.ContainerView {
    /**
     * Intent extra key for the tab index. onCreate reads it with a default of 0, so a missing
     * extra opens the attention tab.
     */
    private static final String EXTRA_INDEX = "INDEX";

    /**
     * index should be one of the TAB_ constants below.
     */
    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, MineActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        return intent;
    }

    /**
     * Shows the event payload in the title when it is a string.
     */
    static void showEventTitle(MineActivity activity, BusEvent event) {
        // Other payload types are ignored, and the title keeps its current text.
        if (event.getData() instanceof String) {
            String type = (String) event.getData();
            activity.tvTitle.setText(activity.getString(R.string.message_type, type));
        }
    }

    /**
     * Stops the current fragment's refresh, hides loading, then shows the message, with success
     * as a long toast and failure as a short one.
     */
    static void onMessageHandled(MineActivity activity, String message, boolean success) {
        activity.refreshCurrentFragment();
        activity.hideLoading();
        activity.showMessage(message, success ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    static void onErrorHandled(MineActivity activity, Throwable error) {
        // The error is turned into display text with ErrorUtil and reported through handleMessage
        // as a failure.
        activity.handleMessage(ErrorMessages.getErrorMessage(activity, error), false);
    }

    /**
     * Accepts only the events addressed to this activity.
     */
    static Boolean isEventForActivity(MineActivity activity, BusEvent event) {
        return event.matchesTarget(activity.getClass());
    }

    /**
     * Tab indices; the switches below use them to pick the fragment, the title and what the right
     * button does.
     */
    public static final int TAB_ATTENTION = 0;
    public static final int TAB_WORKS = 1;
    public static final int TAB_ORIGINALITY = 2;
    public static final int TAB_DIRECT_MESSAGE = 3;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Inject
    MineActivityPresenter presenter;

    /**
     * tabIndex is set once in onCreate. page starts at 1 and is reset to 1 by deleteAttention.
     */
    private int tabIndex;
    /**
     * Toggled by the right button; only the attention fragment receives the value.
     */
    private boolean editMode = false;
    private FragmentManager fragmentManager;
    private BaseFragment currentFragment;
    private int page = 1;

    @Override
    protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * 设置页码重新加载数据
     */
    public void loadPageData(int page, int type) {
        // The page is stored before the request, so the generate methods can hand the same number
        // to the fragment when the reply arrives.
        this.page = page;
        switch (tabIndex) {
            case TAB_ATTENTION:
                // Page size is fixed at 10 for every tab. The direct-message tab has no case here
                // and loads nothing.
                presenter.getDesignerAttentionForPersonal(page, 10);
                break;
            case TAB_WORKS:
                // For works, the type argument is not used and 99 is always sent.
                presenter.getWorksListForPersonal(99, page, 10);
                break;
            case TAB_ORIGINALITY:
                presenter.getOriginalityListForPersonal(type, page, 10);
                break;
        }
    }

    /**
     * Creates the fragment for the current tab, passes it to a transaction that targets the frame
     * layout, sets the title and configures the right button. Every tab except direct messages
     * shows a loading indicator first.
     */
    private void showCurrentFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Default title if tabIndex matches no case.
        int titleResId = R.string.my_attention;
        switch (tabIndex) {
            case TAB_ATTENTION:
                showLoading();
                currentFragment = new MineAttentionFragment();
                titleResId = R.string.my_attention;
                btnRight.setVisibility(View.VISIBLE);
                break;
            case TAB_WORKS:
                showLoading();
                currentFragment = new MineWorksFragment();
                titleResId = R.string.my_works;
                btnRight.setVisibility(View.GONE);
                break;
            case TAB_ORIGINALITY:
                showLoading();
                currentFragment = new MineOriginalityFragment();
                titleResId = R.string.my_originality;
                btnRight.setVisibility(View.GONE);
                break;
            case TAB_DIRECT_MESSAGE:
                currentFragment = new MineDirectMessageFragment();
                titleResId = R.string.my_direct_message;
                btnRight.setVisibility(View.VISIBLE);
                // Only the direct-message tab relabels the button; onCreate has already set the
                // edit label before this runs.
                btnRight.setText(R.string.set_read_all);
                break;
        }

        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();
        tvTitle.setText(titleResId);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_right)
    void btnRightClicked() {
        // Edit mode flips on every tap. The label is set from it after the switch, except on the
        // direct-message tab, which has no edit mode and keeps its all-read label.
        editMode = !editMode;

        switch (tabIndex) {
            case TAB_ATTENTION:
                ((MineAttentionFragment) currentFragment).setEditMode(editMode);
                break;

            case TAB_DIRECT_MESSAGE:
                ((MineDirectMessageFragment) currentFragment).showSetAllReadDialog();
                return;
        }

        btnRight.setText(editMode ? R.string.complete : R.string.edit);
    }

    private void subscribeEvents() {
        // Listens on the default event bus for BusEvent objects through two helpers built with
        // this activity. The subscription goes to manageSubscription, so the base activity holds
        // it.
        manageSubscription(EventBus.getInstance()
                .toObservable(BusEvent.class)
                .filter(MineActivityDataFunc.create(this))
                .subscribe(MineActivityDataAction.create(this))
        );
    }

    /**
     * Calls stopRefreshing on the current list fragment; the direct-message tab has no case.
     */
    final void refreshCurrentFragment() {
        switch (tabIndex) {
            case TAB_ATTENTION:
                ((MineAttentionFragment) currentFragment).stopRefreshing();
                break;
            case TAB_WORKS:
                final MineWorksFragment fragment = (MineWorksFragment) currentFragment;
                fragment.stopRefreshing();
                break;
            case TAB_ORIGINALITY:
                ((MineOriginalityFragment) currentFragment).stopRefreshing();
                break;
        }
    }

    public void deleteAttention(String designerIds) {
        // Page is reset to 1 before deleting, so the next results the generate methods deliver
        // carry page 1. Outside the attention tab nothing is sent.
        page = 1;
        switch (tabIndex) {
            case TAB_ATTENTION:
                presenter.batchDelDesignerAttention(designerIds);
                break;
        }
    }

    @Override
    public void handleMessage(String message, boolean success) {
        // Callers may be on any thread; the runnable is posted to the UI thread.
        runOnUiThread(MineActivityMessageRunnable.create(this, message, success));
    }

    @Override
    public void handleMessage(Throwable error) {
        runOnUiThread(MineActivityErrorRunnable.create(this, error));
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> source) {
        return applySchedulers(source);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);

        // Injection runs before showCurrentFragment and the event subscription, so presenter is
        // set before any page load can reach it.
        MineActivityComponentImpl
                .builder()
                .setModule(new MineActivityModule(this))
                .setDataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build()
                .inject(this);

        // Read before showCurrentFragment, which switches on it.
        tabIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);
        btnRight.setText(R.string.edit);

        showCurrentFragment();
        // Events are subscribed only after the title view is bound and the fragment exists.
        subscribeEvents();
    }

    /**
     * Left empty because the presenter arrives through field injection.
     */
    @Override
    public void setPresenter(MineActivityContract.Presenter presenter) {
    }

    @Override
    public void generateAttentionInfo(JsonPathReader reader) {
        hideLoading();
        // Each generate method reads the list under $.data.result; the anonymous TypeRef keeps the
        // generic element type for JsonPath.
        List<Designer> designers = reader.read("$.data.result", new TypeRef<List<Designer>>() {
        });
        // The cast assumes the reply belongs to the current tab's request.
        MineAttentionFragment fragment = (MineAttentionFragment) currentFragment;
        fragment.showDesigners(designers, page);
    }

    @Override
    public void generateMineWorksInfo(JsonPathReader reader) {
        hideLoading();
        List<Work> works = reader.read("$.data.result", new TypeRef<List<Work>>() {
        });
        MineWorksFragment fragment = (MineWorksFragment) currentFragment;
        fragment.showWorks(works, page);
    }

    @Override
    public void generateMineOriginalityInfo(JsonPathReader reader) {
        hideLoading();
        List<Originality> originalities = reader.read("$.data.result", new TypeRef<List<Originality>>() {
        });
        ((MineOriginalityFragment) currentFragment).showOriginalities(originalities, page);
    }
}
