/*
 * Shows one forum thread with its votes and comments, and lets a logged-in user comment, reply,
 * vote, mark the thread useful and collect it. A refresh fetches the thread, and bindDetail then
 * builds a new CommentAdapter and expandable-item manager, starts the vote query when needed and
 * loads comment page 1; load-more appends later pages to the same adapter. A tap on a comment sets
 * replyTarget and replyGroupPosition, and sendComment reads them to choose between a thread
 * comment and a reply. Each write action passes requireLogin first, and on success it updates the
 * shared ChannelDetail or Vote in place and asks the adapter to redraw the tapped view.
 */
package com.calbedor.trscosmosdk.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.UIPage;
import com.calbedor.trscosmosdk.component.Component;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.component.ShareComponent;
import com.calbedor.trscosmosdk.data.DataCallback;
import com.calbedor.trscosmosdk.data.dto.ChannelDetail;
import com.calbedor.trscosmosdk.data.dto.Comment2;
import com.calbedor.trscosmosdk.data.dto.CommentPage;
import com.calbedor.trscosmosdk.data.dto.Result;
import com.calbedor.trscosmosdk.data.dto.Vote;
import com.calbedor.trscosmosdk.data.dto.VoteOption;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.ui.adapter.CommentAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题详情: the thread (title, HTML body, useful/collect), its votes, and its comments with
 * replies; the input bar at the bottom comments on the thread, or replies to the comment last
 * tapped. Extra Constants.TID.
 */
public class TopicDetailActivity extends BaseActivity2 implements OnRefreshLoadmoreListener,
        CommentAdapter.CommentActionListener {

    /**
     * Thread id taken from the saved state or the launching intent, or 0 when neither carries it.
     * onSaveInstanceState writes it back, so a recreated activity queries the same thread.
     */
    private long tid;
    /**
     * Null until the first successful refresh, which is why onOptionsItemSelected checks it before
     * sharing.
     */
    private ChannelDetail detail;
    /**
     * Null until the first successful refresh, and replaced on each later one; the network
     * callbacks that touch it check for null.
     */
    private CommentAdapter adapter;
    /**
     * Replaced on each refresh. The previous manager is released in bindDetail and the current one
     * in onDestroy.
     */
    private RecyclerViewExpandableItemManager expandManager;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EditText input;
    private Button submit;

    /** The comment being replied to, or null to comment on the thread. */
    private Comment2 replyTarget;
    /**
     * Group index of replyTarget in the adapter. insertReply uses it to place the reply under that
     * group.
     */
    private int replyGroupPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent, so after recreation the intent extra is not read
        // again.
        tid = savedInstanceState != null ? savedInstanceState.getLong(Constants.TID)
                : getIntent().getLongExtra(Constants.TID, 0);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        input = findViewById(R.id.input);
        submit = findViewById(R.id.submit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // autoRefresh ends up in onRefresh, so the first load takes the same path as a pull by the
        // user.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(final RefreshLayout layout) {
        sdk.queryThreadDetail(tid, new DataCallback<Result<List<ChannelDetail>>>() {
            @Override
            public void onError(ApiException e) {
                layout.finishRefresh();
                showToast(e.getErrorMessage(TopicDetailActivity.this));
            }

            @Override
            public void onSuccess(@NonNull Result<List<ChannelDetail>> result) {
                layout.finishRefresh();
                // A failure flag, a null or empty list, and a first item with no thread are all
                // treated the same way. Each gets a toast with the server message, or the generic
                // failure string when that message is empty, and the adapter already shown stays
                // in place.
                if (!result.isSuccess() || result.getData() == null || result.getData().isEmpty()
                        || result.getData().get(0).getThread() == null) {
                    showToast(TextUtils.isEmpty(result.getResultMsg())
                            ? getString(R.string.prompt_api_request_failed) : result.getResultMsg());
                    return;
                }
                // Only the first element of the list is shown.
                bindDetail(result.getData().get(0));
            }
        });
    }

    private void bindDetail(ChannelDetail channelDetail) {
        detail = channelDetail;
        setTitle(channelDetail.getChannelName() == null ? "" : channelDetail.getChannelName());
        // A refresh builds a new adapter, and a manager serves one adapter and one list.
        RecyclerViewExpandableItemManager oldManager = expandManager;
        // The null argument means no saved state, so groups expanded before a refresh are not
        // restored.
        expandManager = new RecyclerViewExpandableItemManager(null);
        adapter = new CommentAdapter(this, getLayoutInflater(),
                (ImageLoadComponent) sdk.getComponent(Component.Name.IMAGE_LOADER),
                channelDetail, null, expandManager, sdk.getWebBaseUrl());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The old manager is released after the list has the new adapter and before the new
        // manager attaches, so only one manager is tied to the list at a time.
        if (oldManager != null) {
            oldManager.release();
        }
        expandManager.attachRecyclerView(recyclerView);
        // Votes are queried only when special is above 0, and that value is passed on to the query
        // unchanged.
        int special = channelDetail.getThread().getSpecial();
        if (special > 0) {
            sdk.queryVoteThreadDetail(tid, special, new DataCallback<Result<List<Vote>>>() {
                // Vote errors are ignored; the thread and its comments still show.
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(@NonNull Result<List<Vote>> result) {
                    // The adapter field is read when the answer arrives, so after a second refresh
                    // the votes go to the newer adapter.
                    if (result.isSuccess() && adapter != null) {
                        adapter.updateVotes(result.getData());
                    }
                }
            });
        }
        // Comment pages are numbered from 1. The first page goes into the adapter just built.
        loadComments(1);
    }

    private void loadComments(int pageNo) {
        // Both branches end the load-more spinner, because this method serves the first page after
        // a refresh as well as later pages.
        sdk.queryComments(pageNo, tid, new DataCallback<Result<CommentPage>>() {
            @Override
            public void onError(ApiException e) {
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(@NonNull Result<CommentPage> result) {
                refreshLayout.finishLoadmore();
                if (result.isSuccess() && result.getData() != null && adapter != null) {
                    adapter.appendPage(result.getData().getCommentPageMap(), true);
                }
            }
        });
    }

    /**
     * Same paging rule as the group lists: hasMore() is true once the last page is loaded.
     */
    @Override
    public void onLoadmore(RefreshLayout layout) {
        // With no thread loaded yet, load-more ends at once. Otherwise the next page number is
        // getTotal() + 1, so a getTotal() of 2 requests page 3.
        if (adapter == null || adapter.hasMore()) {
            layout.finishLoadmore();
        } else {
            loadComments(adapter.getTotal() + 1);
        }
    }

    /**
     * Returns true when the caller must stop because nobody is logged in. The host first gets a
     * REQUEST_LOGIN event with the action name, and the activity shows its own login prompt only
     * when onEvent returns false.
     */
    private boolean requireLogin(String action) {
        if (sdk.isLoggedIn()) {
            return false;
        }
        if (!sdk.onEvent(this, UIPage.TOPIC_DETAIL, EventType.REQUEST_LOGIN, action, null)) {
            showToast(R.string.prompt_request_login);
        }
        return true;
    }

    private void sendComment() {
        // The text is trimmed, so input made only of spaces counts as empty and nothing is sent.
        final String text = input.getText().toString().trim();
        // Empty text and a missing adapter are checked before requireLogin, so the login event
        // fires only for a real attempt.
        if (TextUtils.isEmpty(text) || adapter == null || requireLogin("comment")) {
            return;
        }
        // The button stays disabled until one of the callbacks runs, so a second tap cannot send
        // the same text twice.
        submit.setEnabled(false);
        DataCallback<Result<Comment2>> callback = new DataCallback<Result<Comment2>>() {
            // replyTarget and replyGroupPosition are copied when the request starts. A tap on
            // another comment while the request runs changes the fields, but not where this answer
            // is inserted.
            final Comment2 target = replyTarget;
            final int groupPosition = replyGroupPosition;

            @Override
            public void onError(ApiException e) {
                submit.setEnabled(true);
                showToast(e.getErrorMessage(TopicDetailActivity.this));
            }

            @Override
            public void onSuccess(@NonNull Result<Comment2> result) {
                submit.setEnabled(true);
                if (!result.isSuccess() || result.getData() == null) {
                    showToast(result.getResultMsg());
                    return;
                }
                if (target == null) {
                    adapter.addReply(result.getData());
                    // the comments below move down: they rebind, so a tap on one hands on its new group
                    adapter.getWrappedAdapter().notifyItemRangeChanged(0, adapter.getWrappedAdapter().getItemCount());
                } else {
                    adapter.insertReply(groupPosition, result.getData());
                }
                // The input is reset only on success, so after an error the text and the reply
                // target stay for another try.
                input.setText(null);
                input.setHint(R.string.hint_input_comment);
                replyTarget = null;
                CommonUtils.hideKeyboard(TopicDetailActivity.this, input.getWindowToken());
            }
        };
        if (replyTarget == null) {
            sdk.saveComment(tid, text, callback);
        } else {
            // Replies to a reply are filed under its parent. A comment whose parentCommentId is 57
            // is answered under 57, and one whose parent is 0 is answered under its own id.
            long parentId = replyTarget.getParentCommentId() > 0
                    ? replyTarget.getParentCommentId() : replyTarget.getCommentId();
            sdk.saveCMComment(parentId, text, callback);
        }
    }

    @Override
    public void onCommentClick(int groupPosition, Comment2 comment) {
        // Only a successful send clears it, so a later tap simply retargets the reply.
        replyTarget = comment;
        replyGroupPosition = groupPosition;
        // The hint names the author the reply goes to, as the visible sign that a reply is set.
        input.setHint("@" + comment.getAuthorLoginName());
        input.requestFocus();
        CommonUtils.showKeyboard(this, input);
    }

    @Override
    public void onUsefulClick(final View view, long threadId) {
        if (requireLogin("useful")) {
            return;
        }
        sdk.saveUseful(threadId, 1, new DataCallback<Result>() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getErrorMessage(TopicDetailActivity.this));
            }

            @Override
            public void onSuccess(@NonNull Result result) {
                if (result.isSuccess()) {
                    // The flag is set on the ChannelDetail the adapter was built with, before
                    // refreshZan redraws the tapped view from it.
                    detail.setUsefuled(true);
                    adapter.refreshZan(view);
                } else {
                    showToast(result.getResultMsg());
                }
            }
        });
    }

    @Override
    public void onCollectClick(final View view, long threadId) {
        if (requireLogin("collect")) {
            return;
        }
        sdk.addCollect(threadId, new DataCallback<Result>() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getErrorMessage(TopicDetailActivity.this));
            }

            @Override
            public void onSuccess(@NonNull Result result) {
                if (result.isSuccess()) {
                    // As with useful, the shared detail is updated first so that refreshTitle
                    // draws the collected state.
                    detail.setCollected(true);
                    adapter.refreshTitle(view);
                } else {
                    showToast(result.getResultMsg());
                }
            }
        });
    }

    @Override
    public void onVoteSubmit(final View v, final Vote vote, final long optionId) {
        // A non-positive option id is dropped with no message, and before the login check.
        if (optionId <= 0 || requireLogin("vote")) {
            return;
        }
        sdk.saveVoteLog(tid, vote.getSurveyId(), optionId, new DataCallback<Result>() {
            @Override
            public void onError(ApiException e) {
                showToast(e.getErrorMessage(TopicDetailActivity.this));
            }

            @Override
            public void onSuccess(@NonNull Result result) {
                if (!result.isSuccess()) {
                    showToast(result.getResultMsg());
                    return;
                }
                // The vote is updated locally instead of being queried again. The chosen id is
                // stored as a string, and that option's voter count rises by one, so 4 becomes 5.
                // refreshVote then redraws the view.
                vote.setVoteOptions(Long.toString(optionId));
                for (VoteOption option : vote.getVoteContent()) {
                    if (option.getOptionId() == optionId) {
                        option.setVoters(option.getVoters() + 1);
                    }
                }
                adapter.refreshVote(v, vote);
            }
        });
    }

    @Override
    public void onLinkClick(String url) {
        // The link goes to the host under Constants.URL. The system browser opens it only when the
        // host does not handle the event.
        Map<String, Object> args = new HashMap<>();
        args.put(Constants.URL, url);
        if (!sdk.onEvent(this, UIPage.TOPIC_DETAIL, EventType.OPEN_LINK, "thread", args)) {
            CommonUtils.openWebBrowser(this, "", url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** Share: the host's ShareComponent gets the thread's subject, summary and page. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing happens only after a thread has loaded and when the host has registered a share
        // component; otherwise the item falls through to super.
        ShareComponent share = sdk.getComponent(Component.Name.SHARE);
        if (item.getItemId() == R.id.menu_share && detail != null && share != null) {
            // The thread message is passed as the summary, and the page link is the web base URL
            // followed by the thread URL.
            share.doShare(this, detail.getThread().getSubject(), detail.getThread().getMessage(),
                    sdk.getWebBaseUrl() + detail.getThreadUrl(), null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(Constants.TID, tid);
    }

    @Override
    protected void onDestroy() {
        // Only the current manager is left to release; earlier ones were released when a refresh
        // replaced them.
        if (expandManager != null) {
            expandManager.release();
        }
        super.onDestroy();
    }
}
