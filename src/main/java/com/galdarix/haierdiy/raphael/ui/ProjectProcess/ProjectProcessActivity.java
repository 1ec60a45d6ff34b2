/*
 * Shows the progress of one project. onCreate reads the project id and status id from the launch
 * Intent, injects the presenter and asks it for the project. The presenter answers through
 * showProjectProcessInfo, which parses the "$.data" node. bindProjectDetail then turns status and
 * abort status into the title icon, text blocks, button row visibility and the works list. The two
 * buttons open a stop-agreement dialog, whose confirm calls the presenter, or the arbitration
 * screen. A BusEvent carrying the agree-stop code switches the page to its arbitration state, and
 * errors arrive through handleMessage on the UI thread.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.CommonDialog;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.ProjectDetailData;
import com.galdarix.haierdiy.raphael.data.model.ProjectStageData;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration.ApplyArbitrationActivity;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.view.SpanSpacingItemDecoration;
import com.galdarix.haierdiy.raphael.view.holder.DesignerPlanHolder;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProjectProcessActivity extends BaseActivity implements ProjectProcessActivityContract.ContainerView {

    /**
     * These extra keys are shared by newIntent and onCreate; both must use the same constants, or
     * the reads fall back to -1.
     */
    private static final String KEY_PROJECT_ID = "project_id";
    private static final String KEY_PROJECT_STATUS_ID = "PROJECT_STATUS_ID";
    /**
     * This code is carried by the shared refresh BusEvent and checked again in the subscriber;
     * only events with this Integer code trigger showArbitrationState.
     */
    static final int AGREE_STOP_REQUEST_CODE = 1003;


    /**
     * Title icons are indexed by project status minus 5: status 5 uses the first entry, status 9
     * the last, and any status below 5 also uses the first.
     */
    private static final int[] STATUS_ICONS = {
            R.drawable.ic_project_status_4,
            R.drawable.ic_project_status_5,
            R.drawable.ic_project_status_6,
            R.drawable.ic_project_status_7,
            R.drawable.ic_project_status_8
    };

    /**
     * Set by the component's inject call in onCreate and null before that, so no presenter call
     * may come earlier.
     */
    @Inject
    ProjectProcessPresenter presenter;
    @BindView(R.id.ibtn_left)
    ImageView ibtnLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_right)
    Button btnRight;

    @BindView(R.id.tv_project_title)
    TextView projectTitle;

    @BindView(R.id.tv_project_cost_budget)
    TextView costBudget;

    @BindView(R.id.tv_project_finish_time)
    TextView finishTime;

    @BindView(R.id.tv_works_title)
    TextView worksTitle;

    @BindView(R.id.tv_submit_plan_notification)
    TextView submitPlanNotification;

    @BindView(R.id.ll_button_content)
    LinearLayout buttonContent;

    @BindView(R.id.tv_project_abort_type)
    TextView abortType;

    @BindView(R.id.tv_project_abort_reason)
    TextView abortReason;

    @BindView(R.id.tv_project_status_description)
    TextView statusDescription;

    @BindView(R.id.tv_project_abort_notification)
    TextView abortNotification;

    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView; bindProjectDetail calls setWorks on it, so setup must run
     * before the first data load.
     */
    private WorksAdapter worksAdapter;
    /**
     * The status id passed by the launcher, -1 when absent; this value, not the status in the
     * response, decides whether works are gathered.
     */
    private int projectStatusId;
    /**
     * Project id from the Intent, -1 if missing; used for loading, for the stop request and for
     * opening the arbitration screen.
     */
    long projectId;

    /**
     * Return an Intent to start this Activity.
     */
    public static Intent newIntent(Context context, long projectId, int projectStatusId) {
        // The extras go in as a long and an int, matching the getLongExtra and getIntExtra reads
        // in onCreate.
        Intent intent = new Intent(context, ProjectProcessActivity.class);
        intent.putExtra(KEY_PROJECT_ID, projectId);
        intent.putExtra(KEY_PROJECT_STATUS_ID, projectStatusId);
        return intent;
    }

    /*
     * 加载项目信息
     */
    private void loadProjectInfo(long projectId) {
        // No value comes back here; the result arrives later through showProjectProcessInfo or
        // handleMessage.
        presenter.getProjectProcessInfo(projectId);
    }

    private void bindProjectDetail(ProjectDetailData projectDetailData) {
        // For example, status 7 gives index 2 and so the third icon, while status 3 gives index 0.
        int drawbleId = STATUS_ICONS[projectDetailData.getStatus() >= 5 ? projectDetailData.getStatus() - 5 : 0];
        // The name is HTML-escaped so any markup in it shows as text. An img tag whose src is the
        // drawable resource id is then appended for the ImageGetter below.
        String source = TextUtils.htmlEncode(String.valueOf(projectDetailData.getName()))
                + String.format("<img src = '%1s'", drawbleId);
        projectTitle.setText(Html.fromHtml(source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The src string is the resource id written by the format call above, so it parses
                // back to the same int.
                int id = Integer.valueOf(source);
                Drawable d = getResources().getDrawable(id);
                // Horizontal bounds run from 14 to the intrinsic width and vertical bounds from 0
                // to the intrinsic height.
                d.setBounds(14, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        }, null));
        // The cost is the design cost followed by the localized unit string; the response must
        // carry a project apply object for this line.
        costBudget.setText(projectDetailData.getProjectApply().getDesignCost()
                + getResources().getString(R.string.project_detail_cost_unit));
        finishTime.setText(DateUtils.formatDateTime(projectDetailData.getFinishTime()));
        List<ProjectStageData> projectStageDatas = projectDetailData.getProjectStageList();
        List<Work> works = new ArrayList<>();
        // Works are collected only when the launcher's status id is 6 or more and the response has
        // stages. Each stage adds its latest works, so stages with 2 and 3 works give a list of 5
        // in stage order.
        if (projectStageDatas != null && projectStageDatas.size() != 0 && projectStatusId >= 6) {
            for (int i = 0; i < projectStageDatas.size(); i++) {
                works.addAll(projectStageDatas.get(i).getLatestWorksList());
            }
        }
        // Each branch sets its own mix of visibilities; views a branch leaves alone keep whatever
        // state the layout or an earlier bind gave them.
        switch (projectDetailData.getStatus()) {
            // For status 9 the abort status picks the text. Values 3, 4 and 2 hide the button row;
            // 1 shows the tenant's reason and description and shows the buttons; any other value
            // sets only a generic description.
            case 9://已中止
                statusDescription.setVisibility(View.VISIBLE);
                if (projectDetailData.getAbortStatus() == 3) { //同意中止
                    statusDescription.setVisibility(View.VISIBLE);
                    statusDescription.setText(getResources().getString(R.string.agree_stop_project_description));
                    buttonContent.setVisibility(View.GONE);
                } else if (projectDetailData.getAbortStatus() == 4) { //仲裁中
                    statusDescription.setVisibility(View.VISIBLE);
                    statusDescription.setText(getResources().getString(R.string.update_arbitration_text));
                    // These are the same texts as in showArbitrationState, so a reload during
                    // arbitration looks the same as the state set by the bus event.
                    abortNotification.setVisibility(View.VISIBLE);
                    abortNotification.setText(getResources().getString(R.string.project_arbitration_notification));
                    buttonContent.setVisibility(View.GONE);
                } else if (projectDetailData.getAbortStatus() == 2) { //设计师未提交策划方案
                    statusDescription.setVisibility(View.VISIBLE);
                    statusDescription.setText(getResources().getString(R.string.designer_not_submit_work_description));
                    buttonContent.setVisibility(View.GONE);
                } else if (projectDetailData.getAbortStatus() == 1) { //租户已终止
                    abortType.setVisibility(View.VISIBLE);
                    abortType.setText(getResources().getString(R.string.project_tenant_stop_description));
                    abortReason.setVisibility(View.VISIBLE);
                    // This branch needs getProjectAbort to be present for both the reason and the
                    // description.
                    abortReason.setText(projectDetailData.getProjectAbort().getReasonExplain());
                    statusDescription.setVisibility(View.VISIBLE);
                    statusDescription.setText(projectDetailData.getProjectAbort().getDescription());
                    abortNotification.setVisibility(View.VISIBLE);
                    abortNotification.setText(getResources().getString(R.string.project_tenant_stop_notification));
                    // Only this branch makes the agree-stop and arbitration buttons visible.
                    buttonContent.setVisibility(View.VISIBLE);
                } else { //其他原因终止
                    statusDescription.setVisibility(View.VISIBLE);
                    statusDescription.setText(getResources().getString(R.string.project_stop_description));
                }
                submitPlanNotification.setVisibility(View.GONE);
                break;
            case 5:  //待提供策划方案
                abortReason.setVisibility(View.GONE);
                abortNotification.setVisibility(View.GONE);
                // With no works gathered, the page explains that no plan is in yet and adds a note
                // coloured by inline font tags; with works, these views keep their previous state.
                if (works == null || works.size() == 0) {
                    abortType.setVisibility(View.VISIBLE);
                    abortType.setText(getResources().getString(R.string.project_no_works_description));
                    String descriptionText = "<font color='#4bc17f'>注：</font><font color='#333333'>"
                            + getResources().getString(R.string.projection_process_no_works_description) + "</font>";
                    statusDescription.setVisibility(View.VISIBLE);
                    statusDescription.setText(Html.fromHtml(descriptionText));
                }
                submitPlanNotification.setVisibility(View.VISIBLE);
                break;

            // Status 6 always shows the waiting-for-review text and note, whatever the works list
            // holds.
            case 6://待审核
                abortType.setVisibility(View.VISIBLE);
                abortReason.setVisibility(View.GONE);
                abortNotification.setVisibility(View.GONE);
                abortType.setText(getResources().getString(R.string.project_wait_checked_description));
                String descriptionText = "<font color='#4bc17f'>注：</font><font color='#333333'>"
                        + getResources().getString(R.string.project_wait_checked_notification) + "</font>";
                statusDescription.setVisibility(View.VISIBLE);
                statusDescription.setText(Html.fromHtml(descriptionText));
                submitPlanNotification.setVisibility(View.VISIBLE);
                break;

            // Statuses 7 and 8 share this branch and show only the evaluation description.
            case 7:
            case 8://待评价
                abortType.setVisibility(View.GONE);
                abortReason.setVisibility(View.GONE);
                abortNotification.setVisibility(View.GONE);
                statusDescription.setVisibility(View.VISIBLE);
                statusDescription.setText(getResources().getString(R.string.project_wait_evaluated_description));
                submitPlanNotification.setVisibility(View.GONE);
                break;

            // Any other status only hides the submit-plan note.
            default:
                submitPlanNotification.setVisibility(View.GONE);
                break;
        }
        // works is never null here, so the check comes down to emptiness. An empty list hides the
        // title and the list, and the adapter keeps its old items.
        if (works == null || works.size() == 0) {
            worksTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            worksTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            worksAdapter.setWorks(works);
        }
    }

    /**
     * Built on the first stop click and reused afterwards.
     */
    CommonDialog agreeStopDialog;

    /**
     * A single event shared by all instances, aimed at this class with the agree-stop code;
     * posting it switches this page to its arbitration state.
     */
    private static BusEvent refreshEvent;

    /**
     * Returns the same event on every call and creates it on first use, under both the method lock
     * and the class lock.
     */
    public synchronized static BusEvent getRefreshEvent() {
        if (refreshEvent == null) {
            synchronized (ProjectProcessActivity.class) {
                if (refreshEvent == null) {
                    refreshEvent = new BusEvent<>(AGREE_STOP_REQUEST_CODE, ProjectProcessActivity.class);
                }
            }
        }
        return refreshEvent;
    }

    private void setupRecyclerView() {
        // Item spacing uses the mall_divider_size_12 dimension, truncated to whole pixels.
        int dividerSize = (int) getResources().getDimension(R.dimen.mall_divider_size_12);
        SpanSpacingItemDecoration spacingDecoration = new SpanSpacingItemDecoration(dividerSize);
        recyclerView.addItemDecoration(spacingDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Load-more is off, so the adapter only shows the works it is given.
        worksAdapter = new WorksAdapter(recyclerView, false);
        recyclerView.setAdapter(worksAdapter);
        // Pull-to-refresh needs no action on this page
        ptrFrameLayout.setRecyclerViewAndRefreshDelegate(recyclerView, frame -> {
        });
        ptrFrameLayout.setEnabled(true);
    }

    /**
     * The event that tells this screen, over the bus, that the arbitration was updated.
     */
    public static BusEvent<Integer> createBusEvent() {
        return new BusEvent<>(AGREE_STOP_REQUEST_CODE, ProjectProcessActivity.class);
    }

    /**
     * 捕获刷新页面事件
     */
    private void subscribeRefreshEvent() {
        // Listens on the app-wide bus for BusEvents aimed at this class. The subscription is
        // passed to manageSubscription so the base activity tracks it.
        Subscription subscription = EventBus.getInstance().toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    // Codes are checked as Integer because a BusEvent code can be any type; events
                    // for this class with another code are ignored.
                    if (event.getData() instanceof Integer
                            && ((Integer) event.getData()).intValue() == AGREE_STOP_REQUEST_CODE) {
                        showArbitrationState();
                    }
                });
        manageSubscription(subscription);
    }

    /**
     * Puts the page into the arbitration state without reloading: it hides abort type, reason,
     * plan note and the button row, and shows the arbitration description and notice.
     */
    final void showArbitrationState() {
        abortType.setVisibility(View.GONE);
        abortReason.setVisibility(View.GONE);
        submitPlanNotification.setVisibility(View.GONE);
        statusDescription.setVisibility(View.VISIBLE);
        statusDescription.setText(getResources().getString(R.string.update_arbitration_text));
        abortNotification.setVisibility(View.VISIBLE);
        abortNotification.setText(getResources().getString(R.string.project_arbitration_notification));
        buttonContent.setVisibility(View.GONE);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_designer_agree_stop_project)
    void agreeStopProjectClicked() {
        showAgreeStopDialog();
    }

    @OnClick(R.id.btn_apply_arbitration)
    void applyArbitrationClicked() {
        // Opens the arbitration form for the current project id with startActivity, so this page
        // receives no result from it.
        startActivity(ApplyArbitrationActivity.createIntent(ProjectProcessActivity.this, projectId));
    }

    private void showAgreeStopDialog() {
        if (agreeStopDialog == null) {
            // The positive button carries the cancel text and only dismisses. The negative button
            // carries the ok text and, after dismissing, calls designerAgreeStop for this project.
            agreeStopDialog = new CommonDialog.Builder(this)
                    .setMessage(R.string.agree_stop_project_dialog_text)
                    .setPositiveText(R.string.check_network_dialog_button_cancel)
                    .setPositiveListener(view -> agreeStopDialog.dismiss())
                    .setNegativeText(R.string.check_network_dialog_button_ok)
                    .setNegativeListener(view -> {
                        agreeStopDialog.dismiss();
                        presenter.designerAgreeStop(projectId);
                    })
                    .create();
        }
        // Repeated clicks while the dialog is already open do not show it a second time.
        if (!agreeStopDialog.isShowing()) {
            agreeStopDialog.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_process);
        // Views are bound before injection and before any view is touched below.
        ButterKnife.bind(this);
        // Builds the component from this activity's module and the shared DataManager component,
        // then injects the presenter field; this must finish before loadProjectInfo.
        ProjectProcessComponentImpl.builder()
                .module(new ProjectProcessModule(this))
                .dataManager(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build()
                .inject(this);
        // Missing extras default to -1, and that value is passed on as the project id.
        projectId = getIntent().getLongExtra(KEY_PROJECT_ID, -1);
        projectStatusId = getIntent().getIntExtra(KEY_PROJECT_STATUS_ID, -1);

        tvTitle.setText(getResources().getString(R.string.project_process_title));
        btnRight.setVisibility(View.INVISIBLE);
        // The loading view stays until showProjectProcessInfo, handleMessage or
        // showDesignerAgreeStopResult hides it.
        showLoading();
        // The adapter must exist before the request, because binding a result writes to it; the
        // bus subscription follows, then the load.
        setupRecyclerView();
        subscribeRefreshEvent();
        loadProjectInfo(projectId);
    }

    @Override
    protected void initToolbar() {
        // Clears the toolbar insets before inflating the back-button title layout into it.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void handleMessage(String message, boolean isError) {
        // Callbacks may come from another thread, so hiding the loader and showing the message are
        // posted to the UI thread; isError gives a long toast, otherwise a short one.
        runOnUiThread(() -> {
            hideLoading();
            showMessage(message, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        });
    }

    @Override
    public void handleMessage(Throwable th) {
        // Turns the throwable into display text through ErrorMessages and shows it with message
        // type 0.
        handleMessage(ErrorMessages.getErrorMessage(this, th), false);
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        // Results are delivered on Android's main thread so presenter callbacks can touch views.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The presenter arrives by injection, so this setter keeps nothing.
     */
    @Override
    public void setPresenter(ProjectProcessActivityContract.Presenter presenter) {

    }

    @Override
    public void showProjectProcessInfo(JsonPathReader json) {
        hideLoading();
        // Reads the "$.data" node into a ProjectDetailData; the anonymous TypeRef passes the full
        // target type to the reader.
        ProjectDetailData projectData = json.read("$.data",
                new TypeRef<ProjectDetailData>() {
                });
        bindProjectDetail(projectData);
    }

    @Override
    public void showDesignerAgreeStopResult(JsonPathReader json) {
        hideLoading();
        abortType.setVisibility(View.GONE);
        abortReason.setVisibility(View.GONE);
        abortNotification.setVisibility(View.GONE);
        statusDescription.setVisibility(View.VISIBLE);
        statusDescription.setText(getResources().getString(R.string.agree_stop_project_description));
        buttonContent.setVisibility(View.GONE);
        String message = getResources().getString(R.string.agree_stop_project_description);
        showToast(message);
    }

    /**
     * Adapter over its own copy of the works; every row is a DesignerPlanHolder with view type 0.
     */
    private class WorksAdapter extends LoadMoreRVAdapter {
        private List<Work> works = new ArrayList<>();

        public WorksAdapter(RecyclerView recyclerView, boolean loadMoreEnabled) {
            super(recyclerView, loadMoreEnabled);
        }

        public NotProguard getItem(int position) {
            return works.get(position);
        }

        /**
         * A null or empty list is ignored and the old items stay; otherwise the list is replaced
         * and the whole view refreshed.
         */
        public void setWorks(List<Work> workList) {
            if (workList != null && workList.size() != 0) {
                works.clear();
                works.addAll(workList);
                this.notifyDataSetChanged();
            }
        }

        @Override
        public int getContentItemCount() {
            // The list is created with the adapter and only ever cleared, so in practice this
            // returns its size.
            return works != null ? works.size() : 0;
        }

        @Override
        public int getContentItemType(int i) {
            return 0;
        }

        @Override
        public void loadMore() {
            if (getFooterState() == 0) {
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type check guards the cast, although onCreateContentViewHolder always creates a
            // DesignerPlanHolder.
            if (holder instanceof DesignerPlanHolder) {
                DesignerPlanHolder designerPlanHolder = (DesignerPlanHolder) holder;
                designerPlanHolder.setWork(works.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new DesignerPlanHolder(parent);
        }
    }
}
