/*
 * Shows one group's header (name, avatar, member and thread counts), a join button and two topic
 * lists, recommended and latest, which share one RecyclerView and one pull-to-refresh layout.
 * initData resolves the group from saved state, a GroupInfo extra or a GroupExtra extra, and binds
 * the views. It then checks the recommend tab so that, with no adapter built yet, the tab listener
 * starts the first refresh. Each refresh reloads the group info and the first page of both lists
 * in parallel. currentTab is the shared state read by the tab listener, the refresh callbacks and
 * load-more to decide which list is shown and which callback ends the spinner.
 */
package com.calbedor.trscosmosdk.ui;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.LoginInfo;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.UIPage;
import com.calbedor.trscosmosdk.component.Component;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.DataCallback;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.data.dto.AttentionResult;
import com.calbedor.trscosmosdk.data.dto.GroupExtra;
import com.calbedor.trscosmosdk.data.dto.GroupInfo;
import com.calbedor.trscosmosdk.data.dto.PagedList;
import com.calbedor.trscosmosdk.data.dto.Result;
import com.calbedor.trscosmosdk.data.dto.ThreadItem;
import com.calbedor.trscosmosdk.ui.adapter.EmptyHintAdapter;
import com.calbedor.trscosmosdk.ui.adapter.TopicAdapter;
import com.calbedor.trscosmosdk.ui.adapter.decoration.SpacingItemDecoration;
import com.calbedor.trscosmosdk.ui.dialog.PublishTypeDialog;

/**
 * 圈子首页.展示圈子基本信息, 关注圈子按钮, 提供最新、推荐两种话题列表, 以及发布话题
 */
public class CosmoGroupIndexActivity extends BaseActivity2 implements OnRefreshLoadmoreListener {
    /**
     * Group shown by this screen. It is replaced by the fresh copy from each successful refresh
     * and saved in onSaveInstanceState, so a recreated activity restores it without the intent.
     */
    private GroupInfo group;
    private ImageLoadComponent imageLoader;

    private SmartRefreshLayout refreshLayout;
    private TextView groupName;
    private ImageView groupAvatar;
    private TextView memberCount;
    private TextView threadCount;
    private RadioGroup tabGroup;
    private RecyclerView recyclerView;
    private Button joinButton;

    // 最新、推荐列表Adapter.
    private TopicAdapter recommendAdapter;
    private TopicAdapter latestAdapter;
    /**
     * The wrappers are what the RecyclerView actually holds, adding the no-thread hint around the
     * inner TopicAdapter. A null TopicAdapter means that tab has not yet loaded successfully.
     */
    private EmptyHintAdapter recommendWrapper;
    private EmptyHintAdapter latestWrapper;
    // 当前显示为推荐(1)还是最新(2).
    private int currentTab = 1;

    /**
     * Copies the group's name, avatar and formatted counts into the header. Called once from
     * initData and again after each successful group-info refresh.
     */
    private void bindGroup(GroupInfo g) {
        groupName.setText(g.getName());
        imageLoader.load(this, g.getAvatar(), null, groupAvatar);
        memberCount.setText(CommonUtils.formatNumber(g.getMemberCount()));
        threadCount.setText(CommonUtils.formatNumber(g.getThreadCount()));
    }

    /**
     * Asks the server for the join state only when a user with a positive uid is logged in;
     * otherwise it shows the button enabled as join. The click handler rechecks login when
     * clicked, because login can change after setup. Called from initData and onLoginInfoChanged,
     * and each call sets a new click listener that replaces the previous one.
     */
    private void setupJoinButton() {
        LoginInfo info = sdk.getConfig().getLoginInfo();
        if (info != null && info.getUid() > 0) {
            sdk.queryIsGroupAttention(group.getId(), new DataCallback<Result<AttentionResult>>() {
                // A failed state query leaves the button's text and enabled state as they were.
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(@NonNull Result<AttentionResult> result) {
                    // The && short-circuit reads getData() only on a successful result. Only a
                    // result saying attention is true locks the button as joined; anything else
                    // shows join.
                    if (result.isSuccess() && result.getData().isAttention()) {
                        joinButton.setEnabled(false);
                        joinButton.setText(R.string.label_joined);
                    } else {
                        joinButton.setEnabled(true);
                        joinButton.setText(R.string.action_join_group);
                    }
                }
            });
        } else {
            joinButton.setEnabled(true);
            joinButton.setText(R.string.action_join_group);
        }

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginInfo info = sdk.getConfig().getLoginInfo();
                if (info == null || info.getUid() <= 0) {
                    // onEvent lets the host app handle the login request, and the toast is the
                    // fallback when it returns false. The click ends without joining either way.
                    if (!sdk.onEvent(CosmoGroupIndexActivity.this, UIPage.GROUP_INDEX,
                            EventType.REQUEST_LOGIN, "joinGroup", null)) {
                        showToast(R.string.prompt_request_login);
                    }
                    return;
                }
                sdk.addGroupAttention(group.getId(), new DataCallback<Result<AttentionResult>>() {

                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getErrorMessage(CosmoGroupIndexActivity.this));
                    }

                    @Override
                    public void onSuccess(@NonNull Result<AttentionResult> result) {
                        // Failure is checked at two levels, the request result and the attention
                        // result inside it, each with its own message. Only when both succeed is
                        // the button locked as joined.
                        if (!result.isSuccess()) {
                            showToast(result.getResultMsg());
                        } else if (!result.getData().isSuccess()) {
                            showToast(result.getData().getFailMsg());
                        } else {
                            joinButton.setEnabled(false);
                            joinButton.setText(R.string.label_joined);
                            showToast(R.string.prompt_add_group_success);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cosmo_group_index;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity shows the last saved
        // group, which may be a refreshed copy, rather than the original extra.
        if (savedInstanceState != null) {
            group = savedInstanceState.getParcelable(GroupInfo.class.getSimpleName());
        } else {
            group = getIntent().getParcelableExtra(GroupInfo.class.getSimpleName());
            // When no GroupInfo extra is given, the group is taken from a GroupExtra extra
            // instead.
            if (group == null) {
                GroupExtra ge = getIntent().getParcelableExtra(GroupExtra.class.getSimpleName());
                if (ge == null) {
                    // onBackPressed returns here, so initData returns as well.
                    onBackPressed();
                    return;
                }
                group = ge.getGroupInfo();
            }
        }

        imageLoader = (ImageLoadComponent) sdk.getComponent(Component.Name.IMAGE_LOADER);

        refreshLayout = findViewById(R.id.refresh);
        groupName = findViewById(R.id.group_name);
        groupAvatar = findViewById(R.id.group_avatar);
        memberCount = findViewById(R.id.member);
        threadCount = findViewById(R.id.thread);
        tabGroup = findViewById(R.id.tabs);
        recyclerView = findViewById(R.id.recycler);
        joinButton = findViewById(R.id.join);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, 16));
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Switching tabs shows the cached wrapper if that list has loaded. Otherwise it
                // starts a refresh, which reloads both lists and the group.
                if (checkedId == R.id.recommend) {
                    currentTab = 1;
                    if (recommendAdapter == null) {
                        refreshLayout.autoRefresh();
                    } else {
                        recyclerView.setAdapter(recommendWrapper);
                    }
                } else if (checkedId == R.id.latest) {
                    currentTab = 2;
                    if (latestAdapter == null) {
                        refreshLayout.autoRefresh();
                    } else {
                        recyclerView.setAdapter(latestWrapper);
                    }
                }
            }
        });
        bindGroup(group);

        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadmoreListener((OnLoadmoreListener) this);
        // Both refresh listeners are registered before the tab is checked, so the change event's
        // autoRefresh reaches onRefresh.
        tabGroup.check(R.id.recommend);
        setupJoinButton();
    }

    /**
     * Recomputes the join button after login or logout, including a fresh click listener.
     */
    @Override
    protected void onLoginInfoChanged() {
        super.onLoginInfoChanged();
        setupJoinButton();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_topic, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * currentTab both selects the adapter and is sent as the list type to queryThreadList. The
     * third argument is the adapter's getTotal() + 1 (for example, 3 gives 4), and refresh sends 1
     * there. The load-more spinner is finished on every path, including a null adapter, an error
     * and a failed result.
     */
    @Override
    public void onLoadmore(RefreshLayout layout) {
        if (currentTab == 1) {
            if (recommendAdapter == null || recommendAdapter.hasMore()) {
                refreshLayout.finishLoadmore();
            } else {
                int total = recommendAdapter.getTotal();
                sdk.queryThreadList(group.getId(), currentTab, total + 1,
                        new DataCallback<Result<PagedList<ThreadItem>>>() {
                            @Override
                            public void onError(ApiException e) {
                                refreshLayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(@NonNull Result<PagedList<ThreadItem>> result) {
                                refreshLayout.finishLoadmore();
                                if (result.isSuccess()) {
                                    // Only a successful result is appended, with its whole
                                    // PagedList and true passed through. A failed result leaves
                                    // the list unchanged.
                                    recommendAdapter.appendPage(result.getData(), true);
                                }
                            }
                        });
            }
        } else if (currentTab == 2) {
            if (latestAdapter == null || latestAdapter.hasMore()) {
                refreshLayout.finishLoadmore();
            } else {
                int total = latestAdapter.getTotal();
                sdk.queryThreadList(group.getId(), currentTab, total + 1,
                        new DataCallback<Result<PagedList<ThreadItem>>>() {
                            @Override
                            public void onError(ApiException e) {
                                refreshLayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(@NonNull Result<PagedList<ThreadItem>> result) {
                                refreshLayout.finishLoadmore();
                                if (result.isSuccess()) {
                                    latestAdapter.appendPage(result.getData(), true);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish) {
            PublishTypeDialog dialog = new PublishTypeDialog();
            dialog.setListener(new PublishTypeDialog.OnTypeSelectedListener() {
                @Override
                public void onTypeSelected(DialogFragment dialog, int position) {
                    // 第一项为普通话题, 其余为投票话题(7).
                    final int type = position == 0 ? 0 : 7;
                    // The dialog is dismissed after the publish screen is opened, so it does not
                    // remain over this screen.
                    CommonUtils.openPublishTopic(CosmoGroupIndexActivity.this, type, group.getId());
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), PublishTypeDialog.class.getSimpleName());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends three independent requests: group info, and the first page of type 1 (recommend) and
     * type 2 (latest). Only the callback for the current tab's list ends the spinner, and the
     * group-info callbacks never end it. The parameter shadows the field, so the callbacks reach
     * the field through CosmoGroupIndexActivity.this.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        sdk.queryGroupInfo(group.getId(), new DataCallback<Result<PagedList<GroupInfo>>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(@NonNull Result<PagedList<GroupInfo>> result) {
                // A failed group query or an empty result list closes the screen with a message.
                // Otherwise the first entry replaces group and the header is rebound.
                if (!result.isSuccess()) {
                    showToast(result.getResultMsg());
                    finish();
                } else {
                    if (result.getData().getResultList().size() == 0) {
                        showToast(R.string.prompt_no_this_group);
                        finish();
                    } else {
                        group = result.getData().getResultList().get(0);
                        bindGroup(group);
                    }
                }
            }
        });
        sdk.queryThreadList(group.getId(), 1, 1,
                new DataCallback<Result<PagedList<ThreadItem>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors for the hidden list are dropped silently, so only the visible
                        // list reports problems and ends the spinner.
                        if (currentTab == 1) {
                            showToast(e.getErrorMessage(CosmoGroupIndexActivity.this));
                            CosmoGroupIndexActivity.this.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull Result<PagedList<ThreadItem>> result) {
                        if (!result.isSuccess()) {
                            showToast(result.getResultMsg());
                            if (currentTab == 1) {
                                CosmoGroupIndexActivity.this.refreshLayout.finishRefresh();
                            }
                        } else {
                            // A successful load builds a new adapter pair even when this tab is
                            // hidden. Switching to it later then shows the list without another
                            // request.
                            recommendAdapter = new TopicAdapter(CosmoGroupIndexActivity.this,
                                    getLayoutInflater(),
                                    (ImageLoadComponent) sdk.getComponent(Component.Name.IMAGE_LOADER),
                                    result.getData());
                            recommendWrapper = new EmptyHintAdapter(recommendAdapter,
                                    getString(R.string.prompt_no_any_thread));
                            if (currentTab == 1) {
                                recyclerView.setAdapter(recommendWrapper);
                                CosmoGroupIndexActivity.this.refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
        // Same flow as the recommend request, tied to currentTab 2 and the latest adapter pair.
        sdk.queryThreadList(group.getId(), 2, 1,
                new DataCallback<Result<PagedList<ThreadItem>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (currentTab == 2) {
                            showToast(e.getErrorMessage(CosmoGroupIndexActivity.this));
                            CosmoGroupIndexActivity.this.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull Result<PagedList<ThreadItem>> result) {
                        if (!result.isSuccess()) {
                            showToast(result.getResultMsg());
                            if (currentTab == 2) {
                                CosmoGroupIndexActivity.this.refreshLayout.finishRefresh();
                            }
                        } else {
                            latestAdapter = new TopicAdapter(CosmoGroupIndexActivity.this,
                                    getLayoutInflater(),
                                    (ImageLoadComponent) sdk.getComponent(Component.Name.IMAGE_LOADER),
                                    result.getData());
                            latestWrapper = new EmptyHintAdapter(latestAdapter,
                                    getString(R.string.prompt_no_any_thread));
                            if (currentTab == 2) {
                                recyclerView.setAdapter(latestWrapper);
                                CosmoGroupIndexActivity.this.refreshLayout.finishRefresh();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the possibly refreshed group under the same key initData reads back.
        outState.putParcelable(GroupInfo.class.getSimpleName(), group);
    }
}
