/*
 * Hosts one of two paged project lists, picked by the int extra from createIntent: 0 shows
 * MyProjectFragment and 1 shows ProjectPoolFragment. The fragment asks the activity for a page.
 * The activity records the page number in pageIndex and forwards the request to the injected
 * presenter. The presenter replies through showProjectsAboutDesigner or showProjectPoolData with a
 * JSON reader, and the activity passes the parsed items and the recorded page back to the
 * fragment. Messages and errors go through handleMessage, and bus events aimed at this class that
 * carry a Long reload page 1.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.data.model.ProjectIntroduction;
import com.galdarix.haierdiy.raphael.data.model.ProjectPoolInfo;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyProjectActivity extends BaseActivity implements MyProjectActivityContract.ContainerView {

    /**
     * Values of the EXTRA_INDEX extra. pageType is compared against them in setupFragment,
     * refreshCurrentFragment and the bus handler.
     */
    private final static int TAB_MY_PROJECT = 0;
    private final static int TAB_PROJECT_POOL = 1;
    private final static String EXTRA_INDEX = "INDEX";

    /**
     * Set by inject in onCreate. Both load methods forward to it.
     */
    @Inject
    ProjectPresenter presenter;

    @BindView(R.id.ibtn_left)
    ImageView ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;

    /**
     * Page of the latest request. It goes back to the fragment with the reply, so showProjects can
     * tell a first page (replace the list) from a later one (append).
     */
    int pageIndex = 1;
    /**
     * Read once in onCreate from EXTRA_INDEX, with -1 when the extra is absent.
     */
    int pageType;
    private FragmentManager fragmentManager;
    /**
     * The fragment placed by setupFragment. Its concrete class follows pageType, so every cast of
     * it elsewhere must match the tab.
     */
    private BaseFragment currentFragment;

    /**
     * Pass 0 for the designer's own projects or 1 for the project pool. For example,
     * createIntent(context, 1) opens the pool with the pool title.
     */
    public static Intent createIntent(Context context, int pageIndex) {
        Intent intent = new Intent(context, MyProjectActivity.class);
        intent.putExtra(EXTRA_INDEX, pageIndex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_project);//R.layout.activity_project
        // Binding must happen before btnRight and tvTitle are used below.
        ButterKnife.bind(this);

        // Injection takes the view from ProjectActivityModule built on this activity and the data
        // manager from the shared component. It runs before setupFragment, so loads started by the
        // fragment find the presenter set.
        MyProjectActivityComponentImpl.builder().module(new ProjectActivityModule(this))
                .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build().inject(this);

        // INVISIBLE hides the right button but keeps its space in the toolbar layout.
        btnRight.setVisibility(View.INVISIBLE);

        pageType = getIntent().getIntExtra(EXTRA_INDEX, -1);
        // The loading indicator stays until showProjectPoolData, showProjectsAboutDesigner or
        // handleMessage calls hideLoading.
        showLoading();

        setupFragment();

        // Registered through manageSubscription, so the bus subscription is handed to the base
        // activity's subscription list.
        subscribeEvents();

    }

    private void subscribeEvents(){
        // Keeps only bus events whose target matches this activity's runtime class.
        manageSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                .filter(new Func1<BusEvent, Boolean>() {
                    @Override
                    public Boolean call(BusEvent busEvent) {
                        return busEvent.matchesTarget(MyProjectActivity.this.getClass());
                    }
                }).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                BusEvent event = (BusEvent)o;
                // Only a Long payload triggers a reload, and its value is not read. The reload
                // uses user id 0, page 1 and size 10, the same arguments as a pull-to-refresh.
                if(event.getData() instanceof Long){
                    pageIndex = 1;
                    switch (pageType) {
                        case TAB_MY_PROJECT:
                            loadProjectsAboutDesigner(0, pageIndex,10);
                            break;
                        case TAB_PROJECT_POOL:
                            loadProjectPoolData(0, pageIndex,10);
                            break;
                    }
                }
            }
        }));
    }

    // Runs on the UI thread for handleMessage: hides loading, stops refreshing and shows the message.
    static void onMessageHandled(MyProjectActivity activity, String message, boolean isLong) {
        activity.hideLoading();
        // Ends any pull-to-refresh spinner, so a failed or messaged request does not leave it
        // running.
        activity.refreshCurrentFragment();
        // isLong chooses between the long and short toast durations.
        activity.showMessage(message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    private void setupFragment(){
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Default title when pageType matches neither case.
        int title = R.string.my_project_title;

        switch (pageType) {
            case TAB_MY_PROJECT:
                currentFragment = MyProjectFragment.newInstance();
                title = R.string.my_project_title;
                break;
            case TAB_PROJECT_POOL:
                currentFragment = ProjectPoolFragment.newInstance();
                title = R.string.project_pool_title;
                break;
        }

        // replace drops any fragment already in frame_layout. commit runs asynchronously, so the
        // fragment's views and its first load come after onCreate returns.
        fragmentTransaction.replace(R.id.frame_layout, currentFragment);
        fragmentTransaction.commit();

        tvTitle.setText(title);

    }

    /**
     * Picks the cast from pageType. For any other value it does nothing.
     */
    final void refreshCurrentFragment() {
        switch (pageType) {
            case TAB_MY_PROJECT:
                ((MyProjectFragment) currentFragment).stopRefreshing();
                break;
            case TAB_PROJECT_POOL:
                ((ProjectPoolFragment) currentFragment).stopRefreshing();
                break;

        }
    }

    @Override
    protected void setupToolbar() {
        // Clears the toolbar's start and end insets so the custom layout inflated into it spans
        // the full width.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);//R.layout.layout_title_back_btn_toolbar
        setSupportActionBar(toolbar);
    }

    /**
     * Records pageNum before the request so the reply can be paged correctly. Only one request
     * per activity should be in flight at a time, or the replies can be filed under the wrong
     * page.
     */
    public void loadProjectPoolData(int userId,int pageNum,int pageSize){
        pageIndex = pageNum;
        presenter.getProjectPoolData(userId, pageNum, pageSize);
    }

    /**
     * Records pageNum the same way as loadProjectPoolData. userId stays a long here.
     */
    public void loadProjectsAboutDesigner(long userId,int pageNum,int pageSize){
        pageIndex = pageNum;
        presenter.getProjectAboutDesigner(userId, pageNum, pageSize);
    }

    public void bindPresenter(MyProjectActivityContract.Presenter presenter) {

    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        // The toolbar's back image acts like the system back key.
        onBackPressed();
    }

    @Override
    public void handleMessage(String message, boolean isLong) {
        // Posting through runOnUiThread lets this be called from any thread while the widget work
        // runs on the main thread.
        runOnUiThread(ActivityCallbackRunnable.create(this, message, isLong));
    }

    @Override
    public void handleMessage(Throwable throwable) {
        // ErrorMessages turns the throwable into readable text, shown as a short toast.
        handleMessage(ErrorMessages.getErrorMessage(this, throwable), false);
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> tObservable) {
        // Moves delivery of observable results to the Android main thread, so the show methods can
        // touch views.
        return tObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void setPresenter(BaseMVPPresenter baseMVPPresenter) {
        // A presenter that is not a MyProjectActivityContract.Presenter fails here with
        // ClassCastException.
        bindPresenter((MyProjectActivityContract.Presenter) baseMVPPresenter);
    }

    @Override
    public void showProjectPoolData(JsonPathReader json) {
        hideLoading();
        // Reads the array at "$.data.items" as a typed list through TypeRef and pairs it with
        // pageIndex from the last load.
        List<ProjectPoolInfo> listData = json.read("$.data.items", new TypeRef<List<ProjectPoolInfo>>(){});
        ((ProjectPoolFragment)currentFragment).showProjects(listData, pageIndex);
    }

    @Override
    public void showProjectsAboutDesigner(JsonPathReader json) {
        hideLoading();
        // Same parsing path as the pool reply, typed as ProjectIntroduction for MyProjectFragment.
        List<ProjectIntroduction> listData = json.read("$.data.items", new TypeRef<List<ProjectIntroduction>>(){});
        ((MyProjectFragment)currentFragment).showProjects(listData, pageIndex);
    }
}
