/*
 * Shows one project's detail as a two-column grid. The launching intent carries the project id and
 * three status flags; onCreate binds views, injects the presenter and requests the detail, and
 * pull-to-refresh repeats that request through ProjectDetailRefreshDelegate. The presenter answers
 * on the main thread through showProjectDetailInfo, which rebuilds the adapter's item list from a
 * JsonPathReader, or through handleMessage on failure. The same flags decide the right button's
 * label, its click action and which notification row ends the list, so those three checks must
 * stay in step. Cancelling an application closes the screen and posts a bus event addressed to
 * MyProjectActivity.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.DesignerEvaluated;
import com.galdarix.haierdiy.raphael.data.model.ProjectDetailData;
import com.galdarix.haierdiy.raphael.data.model.ProjectDetailNotification;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.ProjectProcess.ProjectProcessActivity;
import com.galdarix.haierdiy.raphael.ui.projects.MyProjectActivity;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.view.GridSpacingItemDecoration;
import com.galdarix.haierdiy.raphael.view.holder.ApplyNotificationHolder;
import com.galdarix.haierdiy.raphael.view.holder.DesignerEvaluatedHolder;
import com.galdarix.haierdiy.raphael.view.holder.DesignerWorkHolder;
import com.galdarix.haierdiy.raphael.view.holder.ProjectInfoHolder;
import com.galdarix.user.center.R;

import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProjectDetailActivity extends BaseActivity implements ProjectDetailActivityContract.ContainerView {
    /**
     * Extra keys written by start and read back in onCreate; both sides must use these same
     * constants.
     */
    private static final String EXTRA_PROJECT_ID = "PROJECT_ID";
    private static final String EXTRA_PROJECT_STATUS_ID = "PROJECT_STATUS_ID";
    private static final String EXTRA_APPLY_STATUS_ID = "APPLY_STATUS_ID";
    private static final String EXTRA_WIN_BIDDER_ID = "WIN_BIDDER_ID";

    /**
     * Package-visible so ProjectDetailRefreshDelegate can re-request the same project on
     * pull-to-refresh.
     */
    long projectId;
    /**
     * All three ids fall back to -1 when the extra is missing, which matches none of the checks on
     * 1, 3, 5 or 6, so the right button is hidden and no notification row is added.
     */
    private int projectStatusId;
    private int applyStatusId;
    private int winBidderId;


    @BindView(R.id.CoordinatorLayout01)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;

    @BindView(R.id.ibtn_left)
    ImageView ibtnLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_right)
    Button btnRight;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Created in setupRecyclerView, which onCreate calls before the first detail request, so
     * showProjectDetailInfo always finds it set.
     */
    private ProjectDetailAdapter adapter;

    /**
     * Filled during onCreate by the Dagger component; the refresh delegate reads this field
     * directly.
     */
    @Inject
    ProjectDetailPresenter presenter;

    public void bindPresenter(ProjectDetailActivityContract.Presenter presenter) {

    }

    /**
     * Holds a mixed list of models in display order and maps each one to a view type by its
     * runtime class; LoadMoreRVAdapter asks for the content count, types and holders through the
     * getContent and onContent methods.
     */
    private class ProjectDetailAdapter extends LoadMoreRVAdapter {

        private static final int TYPE_PROJECT_INFO = 0;
        private static final int TYPE_DESIGNER_WORK = 1;
        private static final int TYPE_DESIGNER_EVALUATED = 2;
        private static final int TYPE_APPLY_NOTIFICATION = 3;


        /**
         * showProjectDetailInfo appends in this order: project info, then works, then the
         * evaluation, then at most one notification row.
         */
        private List<NotProguard> items = new ArrayList<>();

        public ProjectDetailAdapter(RecyclerView recyclerView, boolean loadMoreEnabled) {
            super(recyclerView, loadMoreEnabled);
        }

        public void addApplyNotification(int notificationType) {
            // Negative types are dropped; the activity passes only 1, 2 or 3.
            if (notificationType >= 0) {
                items.add(new ProjectDetailNotification(notificationType));
                notifyDataSetChanged();
            }
        }

        public void addDesignerEvaluated(DesignerEvaluated evaluated) {
            if (evaluated != null) {
                items.add(evaluated);
                notifyDataSetChanged();
            }
        }

        public void setProjectInfo(ProjectDetailData model) {
            if (model != null) {
                // Clearing here is what lets a refresh rebuild the list instead of appending
                // duplicates, so this must run before the other add methods; a null model leaves
                // the old list untouched.
                items.clear();
                items.add(model);
                notifyDataSetChanged();
            }
        }

        public void addWorks(List<Work> workList) {
            if (workList != null) {
                items.addAll(workList);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getContentItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getContentItemType(int position) {
            // Any position past the list, and any model other than the three checked classes, such
            // as ProjectDetailNotification, falls through to the notification type.
            if (position < items.size()) {
                NotProguard item = items.get(position);
                if (item instanceof ProjectDetailData) {
                    return TYPE_PROJECT_INFO;
                } else if (item instanceof DesignerEvaluated) {
                    return TYPE_DESIGNER_EVALUATED;
                } else if (item instanceof Work) {
                    return TYPE_DESIGNER_WORK;
                }

            }
            return TYPE_APPLY_NOTIFICATION;
        }

        @Override
        public void loadMore() {
            if (getFooterState() == 0) {
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // Span sizes apply only to a grid; setupRecyclerView uses two columns, so works sit
            // two per row while every other type spans both columns.
            if (lm instanceof GridLayoutManager) {
                ((GridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int span = 1;
                        int type = getItemViewType(position);
                        switch (type) {
                            case TYPE_DESIGNER_WORK:
                                span = 1;
                                break;
                            default:
                                span = 2;
                                break;
                        }
                        return span;
                    }
                });
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each cast holds because onCreateContentViewHolder built the holder from
            // getContentItemType for the same position, so the holder class matches the model
            // stored there.
            if(holder instanceof DesignerWorkHolder) {
                ((DesignerWorkHolder) holder).setWork((Work) items.get(position));
            } else if (holder instanceof ProjectInfoHolder) {
                ((ProjectInfoHolder) holder).bind((ProjectDetailData) items.get(position));
            } else if (holder instanceof DesignerEvaluatedHolder) {
                ((DesignerEvaluatedHolder) holder).setEvaluated((DesignerEvaluated) items.get(position));
            } else if (holder instanceof ApplyNotificationHolder) {
                ((ApplyNotificationHolder) holder).setNotification((ProjectDetailNotification) items.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // Unknown view types give a null holder; getContentItemType only yields the four
            // listed values.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_PROJECT_INFO:
                    holder = new ProjectInfoHolder(parent);
                    break;
                case TYPE_APPLY_NOTIFICATION:
                    holder = new ApplyNotificationHolder(parent);
                    break;
                case TYPE_DESIGNER_EVALUATED:
                    holder = new DesignerEvaluatedHolder(parent);
                    break;
                case TYPE_DESIGNER_WORK:
                    holder = new DesignerWorkHolder(parent);
                    break;
            }
            return holder;
        }
    }

    /**
     * Builds but does not launch the intent; the caller passes it to startActivity. Example:
     * start(ctx, 42, 3, 1, 0) opens project 42 with the button set to cancel the application.
     */
    public static Intent start(Context context, long projectId, int projectStatusId, int applyStatusId, int winBidderId) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra(EXTRA_PROJECT_ID, projectId);
        intent.putExtra(EXTRA_PROJECT_STATUS_ID, projectStatusId);
        intent.putExtra(EXTRA_APPLY_STATUS_ID, applyStatusId);
        intent.putExtra(EXTRA_WIN_BIDDER_ID, winBidderId);
        return intent;
    }


    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }


    @OnClick(R.id.btn_right)
    void projectProcessClicked() {
        // Same conditions as in onCreate: status 3 with apply status 1 cancels the application;
        // otherwise a winning-bidder flag of 1 opens the process screen; any other combination
        // does nothing, matching the hidden button.
        if (projectStatusId == 3 && applyStatusId == 1) {
            presenter.cancelProjectApply(projectId);
        } else if (winBidderId == 1) {
            startActivity(ProjectProcessActivity.newIntent(this, projectId, projectStatusId));
        }
    }


    @Override
    protected void initToolbar() {
        // Zero insets let the inflated title layout use the toolbar's full width.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    private void setupRecyclerView() {
        Resources res = getResources();
        // The dimension is truncated to whole pixels for the spacing decoration.
        int spacing = (int) res.getDimension(R.dimen.mall_divider_size_4);
        RecyclerView.ItemDecoration decor = new GridSpacingItemDecoration(1, spacing);
        recyclerView.addItemDecoration(decor);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ProjectDetailAdapter(recyclerView, false);
        recyclerView.setAdapter(adapter);
    }

    private void navigateToMyProjects() {
        // Carries the project id, addressed to MyProjectActivity, on the default EventBus.
        BusEvent event = new BusEvent<>(projectId, MyProjectActivity.class);
        EventBus.getInstance().post(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_dpfl);
        // Views are bound before anything below touches them, and injection sets presenter before
        // getProjectDetailInfo is called further down.
        ButterKnife.bind(this);
        // Builds the per-activity graph from ProjectDetailModule, which supplies this activity as
        // context and view, and the shared data manager component; build throws if either is
        // missing.
        DaggerProjectDetailActivityComponent.builder()
                .module(new ProjectDetailModule(this))
                .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build()
                .inject(this);

        projectId = getIntent().getLongExtra(EXTRA_PROJECT_ID, -1);
        projectStatusId = getIntent().getIntExtra(EXTRA_PROJECT_STATUS_ID, -1);
        applyStatusId = getIntent().getIntExtra(EXTRA_APPLY_STATUS_ID, -1);
        winBidderId = getIntent().getIntExtra(EXTRA_WIN_BIDDER_ID, -1);

        coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvTitle.setText(getResources().getString(R.string.project_detail_title));
        // The indicator stays up until showProjectDetailInfo or HandleMessageRunnable hides it.
        showLoading();
        // Status 3 with apply status 1 means an open application, shown as a cancel button; a
        // winning bidder sees the plan button instead.
        if (projectStatusId == 3 && applyStatusId == 1) {
            btnRight.setText(getResources().getString(R.string.cancel_apply));
        } else if (winBidderId == 1) {
            btnRight.setText(getResources().getString(R.string.project_plan));
        } else {
            btnRight.setVisibility(View.GONE);
        }
        setupRecyclerView();
        presenter.getProjectDetailInfo(projectId);
        // Refresh is wired after the first request has started; each pull calls
        // getProjectDetailInfo again.
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, ProjectDetailRefreshDelegate.create(this));
    }

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        bindPresenter((ProjectDetailActivityContract.Presenter) presenter);
    }

    @Override
    public void handleMessage(String message, boolean success) {
        // The call can arrive off the UI thread, so the work is posted to it; the runnable ends
        // refresh, hides loading and shows the toast.
        runOnUiThread(HandleMessageRunnable.create(this, message, success));
    }

    @Override
    public void handleMessage(Throwable e) {
        // ErrorMessages turns the throwable into display text, always reported as a failure.
        handleMessage(ErrorMessages.getErrorMessage(this, e), false);
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public void showProjectDetailInfo(JsonPathReader reader) {
        // Runs for the first load and for every refresh, so it clears whichever indicator is
        // active.
        hideLoading();
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }

        // The whole data object becomes the header row, and setProjectInfo drops all earlier rows.
        ProjectDetailData detailData = reader.read("$.data", new TypeRef<ProjectDetailData>(){});
        adapter.setProjectInfo(detailData);
        List<Work> works = reader.read("$.data.designer.worksList", new TypeRef<List<Work>>() {});
        // Works and the evaluation appear only when applyStatusId is 1 and the designer has at
        // least one work; an evaluation without works is not shown.
        if (applyStatusId == 1 && works != null && works.size() != 0) {
            adapter.addWorks(works);
            if (detailData.getDesignerEvaluated() != null) {
                adapter.addDesignerEvaluated(detailData.getDesignerEvaluated());
            }
        }

        // Picks at most one notification row: status 3 without an application gives type 1, status
        // 3 with apply status 1 gives 2, a winning bidder on status 5 or 6 gives 3. Example:
        // status 5, apply 0, winner 1 adds type 3.
        if (projectStatusId == 3 && applyStatusId != 1) {
            adapter.addApplyNotification(1);
        } else if (projectStatusId == 3 && applyStatusId == 1) {
            adapter.addApplyNotification(2);
        } else if (winBidderId == 1 && (projectStatusId == 5 || projectStatusId == 6)) {
            adapter.addApplyNotification(3);
        }
    }

    @Override
    public void notifyProjectApplyCanceled() {
        hideLoading();
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        showToast(getResources().getString(R.string.toast_cancel_apply));
        // Leaves this screen first, then posts the bus event carrying the project id.
        onBackPressed();
        navigateToMyProjects();
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        // The presenter wraps both of its requests with this before subscribing; this is where the
        // main-thread scheduler is applied.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }
}
