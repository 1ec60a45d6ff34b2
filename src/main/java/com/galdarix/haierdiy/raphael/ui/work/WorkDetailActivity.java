/*
 * Shows the detail page for one work and its comment thread in a single RecyclerView, with a
 * slide-in comment bar and a pinned designer bar above it. The presenter fetches the work, and
 * showWorkInfo rebuilds the fixed header rows (title, designer, optional video and picture,
 * content, vote button, optional designer-works strip) before asking for the first comment page.
 * Comment pages then arrive through showWorkCommentInfo, and reply pages arrive through
 * showWorkChildCommentInfo. Row holders talk back through the EventBus subscription, which sets
 * the reply target, toggles collecting, votes, follows and requests reply pages. The fields
 * pageNum, childPageNum, childTotalNum and childAdapterPos carry paging state between that
 * handler, the presenter calls and the adapter.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.BoxedTypeData;
import com.galdarix.haierdiy.raphael.data.model.Comment;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.view.DetailInfoDialog;
import com.galdarix.haierdiy.raphael.view.holder.AllWorksOfDesignerHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailBtnHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailCommentContentHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailCommentHeaderHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailContentHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailDesignerHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailPicHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailTitleHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailVideoHolder;

import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WorkDetailActivity extends BaseActivity implements WorkDetailActivityContract.ContainerView {
    private static final String TAG = WorkDetailActivity.class.getSimpleName();
    /**
     * Intent extra key for the work id; if the extra is missing, onCreate reads 0.
     */
    private static final String EXTRA_WORK_ID = "workId";

    /**
     * Filled by the Dagger component in onCreate, so it is null until that inject call returns.
     */
    @Inject
    WorkDetailPresenter presenter;

    @BindView(R.id.ric_designer) RoundImageView ricDesigner;
    @BindView(R.id.tv_designer_name) TextView tvDesignerName;
    @BindView(R.id.view_designer) View viewDesigner;
    @BindView(R.id.btn_publish) Button btnPublish;
    @BindView(R.id.et_comment) EditText etComment;
    @BindView(R.id.ptr_root) DiyPtrFrameLayout ptrfl;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.view_publish) View viewPublish;
    @BindView(R.id.btn_follow) Button btnFollow;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.ibtn_left) ImageButton ibtnLeft;
    @BindView(R.id.ibtn_right1) ImageButton ibtnRight1;
    @BindView(R.id.ibtn_right2) ImageButton ibtnRight2;

    /**
     * Every presenter call for the work, its comments, votes and collecting passes this id.
     */
    long workId;
    private Work work;
    private Designer designer;
    /**
     * The adapter keeps this same list object after setItems, so comment rows the adapter adds
     * also land in this list.
     */
    private List<NotProguard> items;
    DetailAdapter adapter;
    /**
     * Total comment count from the work response; insertSpacer shows it in the comment header row.
     */
    private int commentNum;
    /**
     * Set by onBindContentViewHolder when the designer row binds; onScrolled shows the pinned
     * designer bar once the first visible row reaches this index.
     */
    private int designerPosition = 99;
    /**
     * Set when the comment header row binds; the scroll listener measures the comment bar's slide
     * from the moment this row is fully visible.
     */
    private int commentHeaderPosition = 99;
    /**
     * Next comment page to request; refresh paths reset it to 1, and appendComments raises it
     * after every page, the first included.
     */
    int pageNum = 1;
    /**
     * The reply-paging fields below are copied from a ChildPageData event before the request is
     * made, and insertChildComments reads childAdapterPos when the reply page arrives.
     */
    int childPageNum = 1;
    int childTotalNum = 0;
    int childAdapterPos = 0;
    /**
     * Measured height of the comment bar, which is the largest translation it can take; it stays 0
     * until updatePublishHeight runs after layout.
     */
    private int viewPublishHeight;
    /**
     * Set on the first drag after a list reset; the flag below is computed at that moment, and
     * resetScrollState clears both.
     */
    private boolean hasScrolled = false;

    /**
     * When true, updatePublishTranslation ignores every request, so the comment bar keeps its
     * current position.
     */
    private boolean atTopWithComments = false;
    public static Intent newIntent(Context context, long workId) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra(EXTRA_WORK_ID, workId);
        return intent;
    }

    /**
     * Target of the current reply; reply mode is marked by a non-zero comment id, and assigning a
     * new Comment ends reply mode.
     */
    Comment replyComment = new Comment();
    /**
     * True when the response's isMyself is 1; it hides the follow button and is passed to the
     * title and designer holders.
     */
    private boolean isMyself = false;
    /**
     * True only when the response held a designer object; otherwise the designer is built from the
     * work's own user fields and the avatar and name stay disabled.
     */
    private boolean hasDesigner = false;

    /**
     * Created on first open and reused, so it keeps the work and designer it was given at that
     * time.
     */
    private DetailInfoDialog infoDialog;

    /**
     * Views are bound before injection and the adapter is built before the first request, because
     * showWorkInfo writes to the adapter.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_originality_detail);
        ButterKnife.bind(this);

        DaggerWorkDetailActivityComponent.builder()
            .workDetailModule(new WorkDetailModule(this))
            .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
            .build()
            .inject(this);

        ibtnRight1.setImageResource(R.drawable.ic_information);
        ibtnRight2.setImageResource(R.drawable.ic_share);

        // Focusing the input asks for the comment bar to be shown in full (translation 0), unless
        // atTopWithComments is set.
        etComment.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                updatePublishTranslation(0);
            }
        });
        etComment.addTextChangedListener(commentTextWatcher);

        workId = getIntent().getLongExtra(EXTRA_WORK_ID, 0);
        setupRecyclerView();
        showLoading();
        presenter.getWorkById(workId);

        // Pull-to-refresh reloads the work from page 1; footer state 2 blocks loadMore until
        // appendComments sets a new state.
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, frame -> {
            pageNum = 1;
            presenter.getWorkById(workId);
            adapter.setFooterState(2);
        });

        // Posted so the bar is measured after layout; measured earlier its height would read 0.
        viewPublish.post(this::updatePublishHeight);
        subscribeEvents();
    }

    @Override protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_two_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ibtn_left) void backClicked() {
        onBackPressed();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_follow) void followDesignerClicked() {
        followCurrentDesigner();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.ric_designer, R.id.tv_designer_name}) void gotoDesignerPage() {
        // bindDesigner enables these two views only when hasDesigner is true.
        startActivity(DesignerActivity.newIntent(this, designer.getId()));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ibtn_right1) void gotoInformationPage() {
        // work stays null until the first showWorkInfo, so this shows a warning instead.
        if (work == null) {
            showWarning(getString(R.string.empty_content_warn));
        } else {
            if (infoDialog == null) {
                infoDialog = new DetailInfoDialog(this);
                infoDialog.setWork(work);
                infoDialog.setDesigner(designer);
            }
            infoDialog.show();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ibtn_right2) void gotoShare() {
        // Sharing needs a registered share delegate; the link is appKey followed by the formatted
        // detail path, and the main picture is made absolute.
        if (work != null && DesignCenterAPI.getInstance().getShareDelegate() != null) {
            DesignCenterAPI.getInstance()
                .getShareDelegate()
                .doShare(this, work.getTitle(), getResources().getString(R.string.share_string_all),
                    DesignCenterAPI.appKey + getString(R.string.work_detail_url_format, work.getId()),
                    RegexUtil.toAbsoluteUrl(work.getMainPicUrl()));
        }
    }

    /**
     * Called with the wanted state; a logged-out user gets a prompt and the login delegate instead
     * of a request.
     */
    private void setCollectState(boolean isCollect) {
        if (!UserUtil.isUserLogin()) {
            handleMessage(getString(R.string.please_login_firstly), false);
            if(DesignCenterAPI.getInstance().getUserLoginDelegate() != null){
                DesignCenterAPI.getInstance().getUserLoginDelegate().loginUser(this);
            }
        } else {
            presenter.changeCollectState(workId, isCollect);
        }
    }

    private TextWatcher commentTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
            // Reply mode is detected by a non-zero id on replyComment.
            if (replyComment.getId() != 0) {
                String replyPrefix = getString(R.string.comment_reply_type, replyComment.getNickname());
                if (!s.toString().startsWith(replyPrefix)) {//回复前缀被修改时，取消回复并清空输入框
                    replyComment = new Comment();
                    etComment.setText("");
                }
            }
        }
    };

    /**
     * Runs on the UI thread, so it may be called from any thread; it also ends the refresh spinner
     * so a failed refresh does not leave it running.
     */
    @Override public void handleMessage(String msg, boolean isError) {
        runOnUiThread(() -> {
            hideLoading();
            btnPublish.setClickable(true);
            showMessage(msg, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (ptrfl.isRefreshing()) {
                ptrfl.refreshComplete();
            }
        });
    }

    /**
     * The throwable is turned into text by ErrorMessages and shown with isError false, which is
     * message type 0.
     */
    @Override public void handleMessage(Throwable throwable) {
        handleMessage(ErrorMessages.getErrorMessage(this, throwable), false);
    }

    @Override public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    /**
     * Presenter results are delivered on the main thread, so the view callbacks can touch views
     * directly.
     */
    @Override public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public void bindPresenter(WorkDetailActivityContract.Presenter presenter) {}

    @Override public void setPresenter(BaseMVPPresenter presenter) {
        bindPresenter((WorkDetailActivityContract.Presenter)presenter);
    }

    /**
     * With isCollectOrRefresh true the reader is ignored (showOperationSuccessMsg passes null) and
     * the work is fetched again from page 1. Otherwise the rows are rebuilt; for a work with
     * video, picture and designer works they are title 0, designer 1, video 2, picture 3, content
     * 4, button 5, works 6, so headerCount becomes 7.
     */
    @Override public void showWorkInfo(JsonPathReader reader, boolean isCollectOrRefresh) {
        if (isCollectOrRefresh) {
            pageNum = 1;
            presenter.getWorkById(workId);
        } else {
            hideLoading();
            work = reader.read("$.data.result", new TypeRef<Work>() {
            });
            // The info dialog binds its views once, so a reload makes the next one anew.
            infoDialog = null;
            // Kept apart from work so the comment header can show it on every comment page.
            commentNum = reader.readInteger("$.data.result.commentNum");
            isMyself = reader.readInteger("$.data.isMyself") == 1;
            if (reader.exists("$.data.designer")) {
                designer = reader.read("$.data.designer", Designer.class);
                hasDesigner = true;
            } else {
                designer = new Designer();
                designer.setId(work.getUserId());
                designer.setNickname(work.getNickname());
                designer.setHeadImg(work.getHeadImg());
                hasDesigner = false;
            }

            items = new ArrayList<>();
            items.add(new BoxedTypeData(work, DetailAdapter.TYPE_TITLE));
            items.add(new BoxedTypeData(designer, DetailAdapter.TYPE_DESIGNER));
            // The video row is added only when both the cover URL and the video URL are present.
            if (work.getVideoPicUrl() != null && work.getVideoUrl() != null) {
                items.add(new BoxedTypeData(new DetailOriginalityActivity.VideoData(work.getVideoPicUrl(),
                    work.getVideoUrl()), DetailAdapter.TYPE_VIDEO));
            }
            if (work.getMainPicUrl() != null) {
                items.add(new BoxedTypeData(work.getMainPicUrl(), DetailAdapter.TYPE_PIC));
            }
            items.add(new BoxedTypeData(work.getContent(), DetailAdapter.TYPE_CONTENT));
            // The button row carries the vote flag boxed, and DetailBtnHolder receives it through
            // updateState.
            items.add(new BoxedTypeData(Integer.valueOf(work.getIsVote()), DetailAdapter.TYPE_BUTTON));

            if (reader.exists("$.data.designerWorks")) {
                designerWorks = reader.read("$.data.designerWorks", new TypeRef<List<DesignerWorks>>() {
                });
                if (designerWorks != null && designerWorks.size() > 0) {
                    // This row carries null data; its holder reads the designerWorks field and the
                    // designer id directly.
                    items.add(new BoxedTypeData(null, DetailAdapter.TYPE_WORKS));
                }
            }

            // setItems fixes headerCount at the rows added so far, and the comment request that
            // follows fills the rows after them.
            adapter.setItems(items);
            requestCommentList();

            bindDesigner(designer);
            // Status 2 shows the share button; INVISIBLE keeps its space in the toolbar.
            if (work.getStatus() == 2) {
                ibtnRight2.setVisibility(View.VISIBLE);
            } else {
                ibtnRight2.setVisibility(View.INVISIBLE);
            }
        }
    }

    private List<DesignerWorks> designerWorks;

    /**
     * JSON model for one entry in the designer-works strip, holding a cover URL and an id.
     */
    public class DesignerWorks implements NotProguard {
        private String cover;
        private Long id;

        public DesignerWorks() { }

        public DesignerWorks(String cover, Long id) {
            this.cover = cover;
            this.id = id;
        }

        public String getCover() { return cover; }

        public Long getId() { return id; }

        public void setCover(String cover) { this.cover = cover; }

        public void setId(Long id) { this.id = id; }
    }

    /**
     * Rows come from items: a BoxedTypeData gives its own type, and any other item is treated as a
     * comment. The comment header sits at index headerCount, and comments start at headerCount +
     * 1.
     */
    public class DetailAdapter extends LoadMoreRVAdapter {
        private List<NotProguard> items;
        private int insertPos;
        private int headerCount;

        public DetailAdapter(RecyclerView recyclerView, boolean hasOffset) {
            super(recyclerView, hasOffset);
        }

        /**
         * Clearing both flags makes the next drag work out the comment bar mode again; the whole
         * list is rebound.
         */
        private void resetScrollState() {
            atTopWithComments = hasScrolled = false;
            notifyDataSetChanged();
        }

        /**
         * Puts the comment-count header at index headerCount; it is called before every comment
         * page, so the count is rewritten each time.
         */
        public void insertSpacer(int count) {
            insertPos = headerCount;
            DateUtils.setOrAppend(items, insertPos, new BoxedTypeData(Integer.valueOf(count), TYPE_COMMENT_HEADER));
        }

        /**
         * The adapter keeps the caller's list object, and headerCount records how many fixed rows
         * it holds.
         */
        public void setItems(List<NotProguard> itemList) {
            items = new ArrayList<>();
            items = itemList;
            headerCount = itemList.size();
            resetScrollState();
        }

        /**
         * The first page removes all old comment rows after the header, starting at headerCount +
         * 1 and running to the end, and replaces them. Later pages are appended and only the new
         * range is notified.
         */
        public void appendComments(List<Comment> comments) {
            if (pageNum == 1) {//first page
                DateUtils.removeRange(items, headerCount + 1, items.size() - (headerCount + 1));
                items.addAll(comments);
                resetScrollState();
            } else {//loadmore
                if (comments.size() > 0) {
                    int insertPos = items.size();
                    items.addAll(comments);
                    notifyItemRangeInserted(insertPos, comments.size());
                }
            }
            // Page size is 10, so a short page ends paging. With 10 comments the footer goes to 0
            // and the next scroll loads page pageNum; with 7 it goes to 2 and loading stops.
            pageNum++;
            setFooterState(comments.size() < 10 ? 2 : 0);
        }

        /**
         * Clears the page entry on the row at childAdapterPos so its more-replies marker is gone,
         * then inserts the fetched replies right after that row.
         */
        public void insertChildComments(List<Comment> comments) {
            Comment parent = (Comment)items.get(childAdapterPos);
            parent.setChildPageData(null);
            items.set(childAdapterPos, parent);
            if (comments.size() > 0) {
                items.addAll(childAdapterPos + 1, comments);
                notifyDataSetChanged();
            }
        }

        @Override public int getContentItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Comment rows have no wrapper, so any non-BoxedTypeData item maps to TYPE_COMMENT.
         */
        @Override public int getContentItemType(int position) {
            NotProguard item = items.get(position);
            return item instanceof BoxedTypeData ? ((BoxedTypeData)item).getType() : TYPE_COMMENT;
        }

        /**
         * Holders are told apart by class rather than by view type. The title row reads the
         * activity's work, not the wrapper, and binding the designer and comment-header rows
         * records their positions for the scroll listener.
         */
        @Override public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            BoxedTypeData wrapper = null;
            NotProguard item = items.get(position);
            if (item instanceof BoxedTypeData) {
                wrapper = (BoxedTypeData)item;
            }
            if (holder instanceof DetailTitleHolder) {
                ((DetailTitleHolder)holder).bind(work.getTitle(), work.getTypeName(), work.getBrowseNum(),
                    work.getVoteNum(), work.getCommentNum(), work.getIsCollect() == 1, work.getTypeId(), isMyself);
            } else if (holder instanceof DetailDesignerHolder && item instanceof BoxedTypeData) {
                Designer designer = (Designer)wrapper.getData();
                ((DetailDesignerHolder)holder).bind(designer, isMyself, hasDesigner);
                designerPosition = position;
            } else if (holder instanceof DetailPicHolder) {
                String picUrl = (String)wrapper.getData();
                ((DetailPicHolder)holder).loadPic(picUrl);
            } else if (holder instanceof DetailVideoHolder) {
                DetailOriginalityActivity.VideoData videoData =
                    (DetailOriginalityActivity.VideoData)wrapper.getData();
                ((DetailVideoHolder)holder).bindData(videoData.getVideoPicUrl(), videoData.getVideoUrl());
            } else if (holder instanceof DetailContentHolder) {
                String content = (String)wrapper.getData();
                ((DetailContentHolder)holder).loadContent(content);
            } else if (holder instanceof DetailBtnHolder) {
                int isVote = (Integer)wrapper.getData();
                ((DetailBtnHolder)holder).updateState(isVote);
            } else if (holder instanceof DetailCommentHeaderHolder) {
                int count = (Integer)wrapper.getData();
                ((DetailCommentHeaderHolder)holder).setCommentNum(count);
                commentHeaderPosition = position;
            } else if (holder instanceof DetailCommentContentHolder && items.get(position) instanceof Comment) {
                ((DetailCommentContentHolder)holder).bind((Comment)items.get(position));
            } else if (holder instanceof AllWorksOfDesignerHolder) {
                ((AllWorksOfDesignerHolder)holder).bindWorks(designerWorks, designer.getId());
            }
        }

        /**
         * Each view type constant maps to its own holder class.
         */
        @Override public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_TITLE:
                    holder = new DetailTitleHolder(parent, 1);
                    break;
                case TYPE_DESIGNER:
                    holder = new DetailDesignerHolder(parent, 1);
                    break;
                case TYPE_VIDEO:
                    holder = new DetailVideoHolder(parent);
                    break;
                case TYPE_PIC:
                    holder = new DetailPicHolder(parent);
                    break;
                case TYPE_CONTENT:
                    holder = new DetailContentHolder(parent);
                    break;
                case TYPE_BUTTON:
                    holder = new DetailBtnHolder(parent, 1);
                    break;
                case TYPE_COMMENT_HEADER:
                    holder = new DetailCommentHeaderHolder(parent);
                    break;
                case TYPE_COMMENT:
                    holder = new DetailCommentContentHolder(parent, 1);
                    break;
                case TYPE_WORKS:
                    holder = new AllWorksOfDesignerHolder(parent);
                    break;
                default:
                    break;
            }
            return holder;
        }

        /**
         * Only footer state 0 allows another page; state 2, set after a short page or during
         * refresh, blocks it.
         */
        @Override public void loadMore() {
            //加载评论中
            if (getFooterState() == 0) {
                requestCommentList();
            }
        }

        /**
         * These constants serve both as BoxedTypeData tags and as RecyclerView view types, so they
         * must stay unique.
         */
        public static final int TYPE_TITLE = 0;
        public static final int TYPE_DESIGNER = 1;
        public static final int TYPE_CONTENT = 2;
        public static final int TYPE_BUTTON = 3;
        public static final int TYPE_COMMENT_HEADER = 4;
        public static final int TYPE_COMMENT = 5;
        public static final int TYPE_WORKS = 6;
        public static final int TYPE_VIDEO = 7;
        public static final int TYPE_PIC = 8;
    }

    /**
     * Stores the bar height for the slide math and passes it to the adapter as the bottom margin.
     */
    final void updatePublishHeight() {
        viewPublishHeight = viewPublish.getMeasuredHeight();
        adapter.setUpButtonMarginBottom(viewPublishHeight);
    }

/**
 * Builds the reply prefix from replyComment, so a text that starts with the reply prefix has it
 * stripped before sending.
 */
@SuppressWarnings("unused")
    @OnClick(R.id.btn_publish) void publishComment() {
        String commentContent = etComment.getText().toString().trim();
        String replyPrefix = getString(R.string.comment_reply_type, replyComment.getNickname());
        if (commentContent.startsWith(replyPrefix)) {//如果评论框里有回复人的关键字，需要去掉
            commentContent = commentContent.substring(replyPrefix.length());
        }
        if (TextUtils.isEmpty(commentContent)) {
            showMessage("\u5185\u5bb9\u4e3a\u7a7a\uff0c\u8bf4\u70b9\u4ec0\u4e48\u5427\uff01", Toast.LENGTH_SHORT);
        } else if (!UserUtil.isUserLogin()) {
            showToast(getString(R.string.please_login_firstly));
            if (DesignCenterAPI.getInstance().getUserLoginDelegate() != null) {
                DesignCenterAPI.getInstance().getUserLoginDelegate().loginUser(this);
            }
        } else {
            // Replies are grouped under the top-level comment. Replying to comment 42 with group 0
            // sends group 42, and replying to its child 57 with group 42 also sends 42.
            long groupId = replyComment.getGroupId() == 0 ? replyComment.getId() : replyComment.getGroupId();
            presenter.postComment(commentContent, workId, replyComment.getUserId(), replyComment.getId(), groupId);
            // The button stays unclickable until showOperationSuccessMsg or handleMessage makes it
            // clickable again.
            btnPublish.setClickable(false);
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Every successful action reloads the work so counts refresh; only a posted comment also
     * clears the input and the reply target.
     */
    @Override public void showOperationSuccessMsg(int resId) {
        btnPublish.setClickable(true);
        hideLoading();
        showToast(getString(resId));
        showWorkInfo(null, true);
        if (resId == R.string.comment_success) {
            replyComment = new Comment();
            etComment.setText("");
        }
    }

    /**
     * Flattens each top-level comment followed by its replies into one list. When replyCount is
     * above 3, the third reply gets a page entry with page 1, the total and position 0; for
     * example, replyCount 5 with 3 replies returned marks the third with total 5. It also resets
     * childPageNum to 1.
     */
    private List<Comment> flattenComments(List<Comment> comments) {

        childPageNum = 1;
        List<Comment> flatComments = new ArrayList<>();

        for (int i = 0; i < comments.size(); i++) {
            Comment parent = comments.get(i);
            flatComments.add(parent);
            List<Comment> children = parent.getItem();
            if (parent.getReplyCount() > 3) {
                children.get(2).setChildPageData(new Comment.ChildPageData(parent.getId(), childPageNum,
                    parent.getReplyCount(), 0));
            }
            flatComments.addAll(children);
        }
        return flatComments;
    }

    /**
     * Reply pages hold 3 items; a full page gets a new entry only while replies remain. With a
     * total of 8 on page 2, 8 − 6 = 2, so the entry is added; with a total of 6 it is 0, so none
     * is added.
     */
    private List<Comment> addChildPageEntry(List<Comment> comments) {
        if (comments.size() == 3 && (childTotalNum - childPageNum * 3 > 0)) {
            comments.get(2).setChildPageData(
                new Comment.ChildPageData(comments.get(2).getGroupId(), childPageNum, childTotalNum, childAdapterPos));
        }

        return comments;
    }

    /**
     * The refresh path drops any reply in progress and reloads page 1. Otherwise it ends the
     * spinner, rewrites the header count and appends the flattened page.
     */
    @Override public void showWorkCommentInfo(JsonPathReader reader, boolean isCollectOrRefresh) {
        if (isCollectOrRefresh) {
            etComment.setText("");
            replyComment = new Comment();
            pageNum = 1;
            requestCommentList();
        } else {
            if (ptrfl.isRefreshing()) {
                ptrfl.refreshComplete();
            }

            adapter.insertSpacer(commentNum);
            List<Comment> comments = reader.read("$.data.result", new TypeRef<List<Comment>>() {
            });
            adapter.appendComments(flattenComments(comments));
        }
    }

    /**
     * childAdapterPos must still point at the row that asked for these replies, because
     * insertChildComments inserts after it.
     */
    @Override public void showWorkChildCommentInfo(JsonPathReader reader) {
        List<Comment> comments = reader.read("$.data.result", new TypeRef<List<Comment>>() {
        });
        adapter.insertChildComments(addChildPageEntry(comments));
    }

    /**
     * Follows only when the designer is not already marked "Y"; a logged-out user is sent to the
     * login delegate instead.
     */
    final void followCurrentDesigner() {
        if (!UserUtil.isUserLogin()) {
            handleMessage(getString(R.string.please_login_firstly), false);
            if (DesignCenterAPI.getInstance().getUserLoginDelegate() != null) {
                DesignCenterAPI.getInstance().getUserLoginDelegate().loginUser(this);
            }
        } else if (!"Y".equals(designer.getIsAttention())) {
            presenter.followDesigner(designer.getId());
        }
    }

    /**
     * Posted so the translation applies after the current layout pass; with atTopWithComments set,
     * the bar keeps its position.
     */
    void updatePublishTranslation(int translation) {
        if (!atTopWithComments) {
            viewPublish.post(() -> viewPublish.setTranslationY(translation));
        }
}

    /**
     * The avatar falls back to the default user icon while loading and on error. The follow button
     * appears only for someone else's work with a real designer, and is disabled with the followed
     * label once the flag is "Y".
     */
    private void bindDesigner(Designer designer) {
        Glide.with(this)
            .load(RegexUtil.toAbsoluteUrl(designer.getHeadImg()))
            .placeholder(R.drawable.ic_default_user)
            .error(R.drawable.ic_default_user)
            .into(ricDesigner);
        tvDesignerName.setText(designer.getNickname());
        if (!isMyself && hasDesigner) {
            btnFollow.setVisibility(View.VISIBLE);
            boolean isFollowed = designer.getIsAttention().equals("Y");
            btnFollow.setEnabled(!isFollowed);
            btnFollow.setText(isFollowed ? R.string.already_followed : R.string.follow);
        } else {
            btnFollow.setVisibility(View.GONE);
        }
        ricDesigner.setEnabled(hasDesigner);
        tvDesignerName.setEnabled(hasDesigner);
    }

    /**
     * The footer starts at state 2 so loadMore cannot fire before the first comment page arrives.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DetailAdapter(recyclerView, true);
        adapter.setFooterState(2);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private LinearLayoutManager layoutManager;
            private int scrollOffset;

            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // On the first drag after a reset, this records whether row 0 is visible and the
                // comment header is already fully visible; if so, the bar stays where it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !hasScrolled) {
                    int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition();

                    atTopWithComments = firstVisiblePos == 0 && lastVisiblePos >= commentHeaderPosition;
                    hasScrolled = true;
                }
            }

            // The layout manager is fetched lazily on the first scroll callback and kept.
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager == null) {
                    layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                }
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                viewDesigner.setVisibility(firstVisiblePos >= designerPosition ? View.VISIBLE : View.GONE);
                int lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition();
                // The offset grows with dy only while the comment header is fully visible or
                // passed, and returns to 0 above it.
                scrollOffset = lastVisiblePos < commentHeaderPosition ? 0 : (scrollOffset + dy);
                // Translation is the bar height minus the offset, with 0 as the floor. With a
                // height of 120, an offset of 50 gives 70; an offset of 150 gives 0, so the bar is
                // fully shown; an offset of 0 gives 120, so it is hidden below.
                int translation = viewPublishHeight - scrollOffset < 0 ? 0 : viewPublishHeight - scrollOffset;
                // Before the first drag, reaching the comment header shows the bar in full at
                // once.
                if (!hasScrolled && lastVisiblePos >= commentHeaderPosition) {
                    translation = 0;
                }
                updatePublishTranslation(translation);
            }
        });
    }

    /**
     * Only events addressed to this class are handled, and the type of the payload picks the
     * action; the subscription is registered through manageSubscription.
     */
    private void subscribeEvents() {
        manageSubscription(EventBus.getInstance()
            .toObservable(BusEvent.class)
            .filter(event -> event.isFor(getClass()))
            .subscribe(event -> {
                if (event.getData() instanceof Comment) {
                    replyComment = (Comment)event.getData();
                    etComment.setText(getString(R.string.comment_reply_type, replyComment.getNickname()));
                } else if (event.getData() instanceof Boolean) {
                    // The payload is the current collected state, so it is negated to ask for the
                    // toggle.
                    setCollectState(!((Boolean)event.getData()).booleanValue());
                } else if (event.getData() instanceof Integer) {
                    // 100: vote for the work, 200: follow the designer
                    int action = (Integer)event.getData();
                    // The action codes are 100 for voting on the work and 200 for following the
                    // designer.
                    if (action == 100) {
                        if (!UserUtil.isUserLogin()) {
                            handleMessage(getString(R.string.please_login_firstly), false);
                            if (DesignCenterAPI.getInstance().getUserLoginDelegate() != null) {
                                DesignCenterAPI.getInstance().getUserLoginDelegate().loginUser(this);
                            }
                        } else {
                            presenter.voteWork(workId);
                        }
                    } else if (action == 200) {
                        followCurrentDesigner();
                    }
                } else if (event.getData() instanceof Comment.ChildPageData) {
                    // Reply pages are requested 3 at a time, which matches the page size
                    // addChildPageEntry checks.
                    Comment.ChildPageData pageData = (Comment.ChildPageData)event.getData();
                    childPageNum = pageData.getChildPageNum();
                    childTotalNum = pageData.getChildTotalNum();
                    childAdapterPos = pageData.getChildAdapterPos();
                    presenter.getWorkChildComment(pageData.getParentId(), workId, childPageNum, 3);
                }
            }));
    }

    private void requestCommentList() {
        // The page size of 10 must match the short-page check in appendComments, or paging would
        // stop early or never.
        presenter.getWorkCommentList(workId, pageNum, 10);
    }
}
