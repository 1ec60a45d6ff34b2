/*
 * Shows one originality in a single RecyclerView: fixed rows (title, designer, optional video,
 * content, buttons), then a comment header and a flat list of comments with their replies. The
 * flow runs through the presenter: getCreationistById leads to showCreationistInfo, which builds
 * the fixed rows and calls loadComments. showCreationistCommentInfo then appends each page, and
 * showCreationistChildInfo inserts further pages of replies. The activity and its inner adapter
 * share paging and scroll state: commentPage, the child paging fields, designerPosition,
 * commentHeaderPosition, hasScrolled and scrolledToTop. Bus events choose a reply target, toggle
 * collect, request a praise or ask for more replies. The bottom comment box posts comments or
 * replies, and a scroll listener shows a sticky designer bar and slides the publish bar.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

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
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.view.DetailInfoDialog;
import com.galdarix.haierdiy.raphael.view.holder.DetailBtnHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailCommentContentHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailCommentHeaderHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailContentHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailDesignerHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailTitleHolder;
import com.galdarix.haierdiy.raphael.view.holder.DetailVideoHolder;
import com.jayway.jsonpath.TypeRef;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DetailOriginalityActivity extends BaseActivity implements DetailOriginalityActivityContract.ContainerView {

    /**
     * Puts the id under EXTRA_ORIGINALITY_ID; onCreate reads it back with a default of 0.
     */
    public static Intent newIntent(Context context, long originalityId) {
        Intent intent = new Intent(context, DetailOriginalityActivity.class);
        intent.putExtra(EXTRA_ORIGINALITY_ID, originalityId);
        return intent;
    }

    private static final String EXTRA_ORIGINALITY_ID = "originalityId";

    private static final String TAG = DetailOriginalityActivity.class.getSimpleName();

	/**
	 * Filled by component.inject in onCreate, so it is null before that call.
	 */
	@Inject
	DetailOriginalityPresenter presenter;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	DetailAdapter adapter;

	@BindView(R.id.et_comment)
	EditText etComment;

	@BindView(R.id.ric_designer)
	RoundImageView ricDesigner;

	@BindView(R.id.tv_designer_name)
	TextView tvDesignerName;

	@BindView(R.id.btn_publish)
	Button btnPublish;

    @BindView(R.id.btn_follow)
    Button btnFollow;

	@BindView(R.id.ptr_root)
	DiyPtrFrameLayout ptrfl;

    @BindView(R.id.view_designer)
    View viewDesigner;

    @BindView(R.id.view_publish)
    View viewPublish;

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;

    @BindView(R.id.ibtn_right1)
    ImageButton ibtnRight1;

    @BindView(R.id.ibtn_right2)
    ImageButton ibtnRight2;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Fixed rows built in showCreationistInfo; setItems keeps this same list, so the comments the
     * adapter adds grow it too.
     */
    private List<NotProguard> items;

    /**
     * Measured after the first layout through viewPublish.post; it is 0 until then, so no slide
     * offset applies.
     */
    private int publishButtonHeight;

    /**
     * Adapter position of the designer row, recorded when it binds; starting at 99 keeps the
     * sticky designer bar hidden until that row is bound, unless the first visible position
     * reaches 99.
     */
    private int designerPosition = 99;

    /**
     * Adapter position of the comment header, recorded when it binds; it starts at 99 for the same
     * reason and drives the publish bar slide.
     */
    private int commentHeaderPosition = 99;

	long originalityId;

    private Originality originality;

    private Designer designer;

    private int commentNum;

	/**
	 * Next top-level comment page to request; appendComments increments it, and a value of 1 makes
	 * the next page replace all existing comments.
	 */
	int commentPage = 1;

    /**
     * The child paging fields hold the last ChildPageData received, which attachChildPage and
     * insertChildComments read.
     */
    int childPage = 1;

    int childTotalNum = 0;

    int childAdapterPos = 0;

    /**
     * Becomes true on the first drag after resetScrollFlags, so the top check in
     * onScrollStateChanged runs once per data reset.
     */
    private boolean hasScrolled = false;

    /**
     * While true, updatePublishTranslation ignores scroll changes and the publish bar stays where
     * it is.
     */
    private boolean scrolledToTop = false;

    private DetailInfoDialog infoDialog;

	/**
	 * A default Comment (id 0) means a top-level comment; a bus event replaces it with the comment
	 * being replied to.
	 */
	Comment replyTarget = new Comment();

    private boolean isMyself = false;

    private boolean hasDesigner = false;

	/**
	 * Clears both the reply target and the whole text once the user edits away the reply prefix,
	 * so a reply can't be sent without its prefix.
	 */
	private TextWatcher replyWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			// A comment id of 0 means no reply target is set, so free text is left alone.
			if (replyTarget.getId() != 0) {
				String targetPrefix = getString(R.string.comment_reply_type, replyTarget.getNickname());
				if (!s.toString().startsWith(targetPrefix)) {
					// The target is reset before setText(""), so the watcher fires again on the
					// empty text but sees id 0 and does nothing more.
					replyTarget = new Comment();
					etComment.setText("");
				}
			}
		}
	};

    /**
     * Builds the flat list of each parent followed by its embedded replies. When replyCount is
     * above 3, the third reply gets a ChildPageData marker (parent id, page 1, total, position 0)
     * so its row can ask for more. For example, replyCount 5 marks getItem().get(2); this assumes
     * at least 3 replies are embedded in that case.
     */
    private List<Comment> flattenComments(List<Comment> originalComments) {
        childPage = 1;
        List<Comment> comments = new ArrayList<>();
	    for (int i = 0; i < originalComments.size(); i++) {
            Comment comment = originalComments.get(i);
            comments.add(comment);
            List<Comment> childList = comment.getItem();
            if (comment.getReplyCount() > 3) {
                childList.get(2).setChildPageData(new Comment.ChildPageData(comment.getId(), childPage, comment.getReplyCount(), 0));
            }
            comments.addAll(childList);
        }
        return comments;
    }

    /**
     * The change is posted to viewPublish, so it applies after the current layout or scroll pass.
     */
    void updatePublishTranslation(final int translationY) {
        if (!scrolledToTop) {
            viewPublish.post(() -> viewPublish.setTranslationY(translationY));
        }
    }

    /**
     * Fills the sticky designer bar. The follow button is always hidden, and avatar and name are
     * clickable only when a real designer record was returned.
     */
    private void bindDesigner(Designer designer) {
        com.bumptech.glide.Glide.with(this).load(RegexUtil.toAbsoluteUrl(designer.getHeadImg())).placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user).into(ricDesigner);
        tvDesignerName.setText(designer.getNickname());
        btnFollow.setVisibility(View.GONE);
        ricDesigner.setEnabled(hasDesigner);
        tvDesignerName.setEnabled(hasDesigner);
    }

    /**
     * Marks the last reply of a full page of 3 when more remain, using the reply's groupId as the
     * parent id. For example, total 8 on page 2 gives 8 - 6 = 2 > 0, so it is marked; page 3 gives
     * 8 - 9 < 0, so it is not.
     */
    private List<Comment> attachChildPage(List<Comment> comments) {
        if (comments.size() == 3
                && childTotalNum - childPage * 3 > 0) {
            comments.get(2).setChildPageData(new Comment.ChildPageData(comments.get(2).getGroupId(), childPage, childTotalNum, childAdapterPos));
        }
        return comments;
    }

    /**
     * 0 removes the collect and 1 adds it; a logged-out user gets a message and, if a login
     * delegate is set, the login screen.
     */
    private void updateCollectState(int isCollect) {
        if (!UserUtil.isUserLogin()) {
            handleMessage(getString(R.string.please_login_firstly), false);
            if (DesignCenterAPI.getInstance().getUserLoginDelegate() != null) {
                DesignCenterAPI.getInstance().getUserLoginDelegate().loginUser(this);
            }
        } else if (isCollect == 0) {
            presenter.delCollectCreationist(originalityId);
        } else if (isCollect == 1) {
            presenter.collectCreationist(originalityId);
        }
    }

    /**
     * Must run after layout (onCreate posts it) so the measured height is real; the adapter uses
     * it as bottom margin for the button row.
     */
    final void updatePublishMargin() {
        publishButtonHeight = viewPublish.getMeasuredHeight();
        adapter.setUpButtonMarginBottom(publishButtonHeight);
    }

    /**
     * Receives only events whose target is this class; the subscription is registered through
     * manageSubscription.
     */
    private void subscribeCommentEvents() {
        manageSubscription(EventBus.getInstance()
                .toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(this::onBusEvent));
    }

    // Handles reply targets, collect toggles, praise requests and child comment paging sent over the event bus
    void onBusEvent(BusEvent event) {
        // A Comment sets the reply target and prefills its prefix, which the watcher then sees as
        // intact.
        if (event.getData() instanceof Comment) {
            replyTarget = (Comment) event.getData();
            etComment.setText(getString(R.string.comment_reply_type, replyTarget.getNickname()));
        } else if (event.getData() instanceof Boolean) {
            // true is passed as 0, which deletes the collect; false as 1, which adds it.
            updateCollectState(((Boolean) event.getData()).booleanValue() ? 0 : 1);
        } else if (event.getData() instanceof Integer) {
            // Only the integer 100 (praise) is handled; any other integer is ignored.
            if (((Integer) event.getData()).intValue() == 100) {
                if (!UserUtil.isUserLogin()) {
                    handleMessage(getString(R.string.please_login_firstly), false);
                    if (DesignCenterAPI.getInstance().getUserLoginDelegate() != null) {
                        DesignCenterAPI.getInstance().getUserLoginDelegate().loginUser(this);
                    }
                } else {
                    presenter.praiseCreationist(originalityId);
                }
            }
        } else if (event.getData() instanceof Comment.ChildPageData) {
            // Stores the paging state before the request so showCreationistChildInfo knows where
            // to insert the next 3 replies.
            Comment.ChildPageData pageData = (Comment.ChildPageData) event.getData();
            childPage = pageData.getChildPageNum();
            childTotalNum = pageData.getChildTotalNum();
            childAdapterPos = pageData.getChildAdapterPos();
            presenter.getCreationistChildComment(pageData.getParentId(), childPage, 3);
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new DetailAdapter(recyclerView, true);
        // Footer state 2 makes loadMore do nothing until appendComments reports a full page with
        // state 0.
        adapter.setFooterState(2);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private LinearLayoutManager layoutManager;

            private int scrollOffset;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // On the first drag, if the top row is visible and the comment header is fully
                // visible, the whole content fits, so the publish bar is frozen.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !hasScrolled) {
                    int lastItemPos = layoutManager.findLastCompletelyVisibleItemPosition();
                    int firstItemPos = layoutManager.findFirstVisibleItemPosition();
                    if (firstItemPos == 0 && lastItemPos >= commentHeaderPosition) {
                        scrolledToTop = true;
                    } else {
                        scrolledToTop = false;
                    }
                    hasScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The layout manager is cached on the first onScrolled callback.
                if (layoutManager == null) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }

                int firstCompletelyItemPos = layoutManager.findFirstVisibleItemPosition();
                // The sticky designer bar appears once the first visible position reaches the
                // designer row.
                viewDesigner.setVisibility(firstCompletelyItemPos >= designerPosition ? View.VISIBLE : View.GONE);

                int lastItemPos = layoutManager.findLastCompletelyVisibleItemPosition();
                // The offset builds up only while the comment header is fully visible and resets
                // to 0 otherwise. translationY is then max(0, height - offset): with height 120,
                // an offset of 50 gives 70 and 150 gives 0.
                scrollOffset = lastItemPos < commentHeaderPosition ? 0 : scrollOffset + dy;
                int translationY = publishButtonHeight - scrollOffset < 0 ? 0 : publishButtonHeight - scrollOffset;
                // Before any drag, a visible comment header shows the publish bar fully.
                if (!hasScrolled && lastItemPos >= commentHeaderPosition) {
                    translationY = 0;
                }
                updatePublishTranslation(translationY);
            }
        });
    }

	/**
	 * A page size of 10 matches the "< 10" end-of-list check in appendComments.
	 */
	private void loadComments() {
		presenter.getCreationistCommentList(originalityId, commentPage, 10);
	}

    /**
     * Replaces the toolbar content with a layout holding the back button, title and two image
     * buttons bound above.
     */
    @Override
    protected void setupToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_two_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    public void attachPresenter(DetailOriginalityActivityContract.Presenter presenter) {

    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick({ R.id.ric_designer, R.id.tv_designer_name })
    void gotoDesignerPage() {
        // Uses the designer from the last info load; these views are enabled only when hasDesigner
        // is true.
        startActivity(DesignerActivity.newIntent(this, designer.getId()));
    }

    @OnClick(R.id.ibtn_right1)
    void gotoInformationPage() {
        // Before the first info load there is nothing to show, so only a warning toast appears.
        if (originality == null) {
            showToast(getString(R.string.empty_content_warn));
        } else {
            // The dialog is reused until showCreationistInfo discards it on a reload.
            if (infoDialog == null) {
                infoDialog = new DetailInfoDialog(this);
                infoDialog.setOriginality(originality);
                infoDialog.setDesigner(designer);
            }
            infoDialog.show();
        }
    }

    @OnClick(R.id.ibtn_right2)
    void gotoShare() {
        // Sharing needs loaded data and a registered share delegate; the link is appKey followed
        // by the formatted detail URL for this id.
        if (originality != null && DesignCenterAPI.getInstance().getShareDelegate() != null) {
            DesignCenterAPI.getInstance().getShareDelegate().doShare(this, originality.getTitle(),
                    getResources().getString(R.string.share_string_all),
                    DesignCenterAPI.appKey + getString(R.string.originality_detail_url_format, originality.getId()), null);
        }
    }

    /**
     * Runs on the UI thread so it can be called from any thread; it also re-enables publishing and
     * ends a pull-to-refresh. toast=true selects the long duration.
     */
    @Override
	public void handleMessage(final String message, final boolean toast) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideLoading();
				btnPublish.setClickable(true);
				showMessage(message, toast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
				if (ptrfl.isRefreshing()) {
					ptrfl.refreshComplete();
				}
			}
		});
	}

	@Override
	public void handleMessage(Throwable throwable) {
		// Turns the throwable into a readable message through ErrorMessages and shows it as a
		// short message.
		handleMessage(ErrorMessages.getErrorMessage(this, throwable), false);
	}

	@Override
	public void manageSubscription(Subscription subscription) {
		addSubscription(subscription);
	}

	@Override
	public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
		// Presenter results are delivered on the main thread so they can touch views.
		return observable.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_originality_detail);
        ButterKnife.bind(this);
		// Builds the per-activity component from a module bound to this activity and the shared
		// data manager component; inject must run before any presenter call.
		DetailOriginalityActivityComponent component = DetailOriginalityComponentImpl.builder()
				.module(new DetailOriginalityModule(DetailOriginalityActivity.this))
                .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build();
		component.inject(this);

        ibtnRight1.setImageResource(R.drawable.ic_information);
        ibtnRight2.setImageResource(R.drawable.ic_share);

		// Focusing the comment box shows the publish bar fully.
		etComment.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				updatePublishTranslation(0);
			}
		});
		etComment.addTextChangedListener(replyWatcher);

		// A missing extra gives id 0.
		originalityId = getIntent().getLongExtra(EXTRA_ORIGINALITY_ID, 0);
        setupRecyclerView();
        showLoading();
		presenter.getCreationistById(originalityId);

        // Pull-to-refresh restarts at comment page 1 and refetches the detail, with the footer set
        // to 2 so loadMore waits for the new data.
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, (PtrFrameLayout frame) -> {
            commentPage = 1;
            presenter.getCreationistById(originalityId);
            adapter.setFooterState(2);
        });
        // Posted so the publish bar has been measured when its height is read.
        viewPublish.post(this::updatePublishMargin);
        subscribeCommentEvents();
	}

	@OnClick(R.id.btn_publish)
	void publishComment() {
		String comment = etComment.getText().toString().trim();
		String targetPrefix = getString(R.string.comment_reply_type, replyTarget.getNickname());
		if (comment.startsWith(targetPrefix)) {
			comment = comment.substring(targetPrefix.length());
		}
		if (TextUtils.isEmpty(comment)) {
			showToast(getString(R.string.empty_comment));
		} else if (!UserUtil.isUserLogin()) {
                showMessage(getString(R.string.please_login_firstly));
                if (DesignCenterAPI.getInstance().getUserLoginDelegate() != null) {
                    DesignCenterAPI.getInstance().getUserLoginDelegate().loginUser(this);
                }
        } else {
			// A target with groupId 0 is a top-level comment, so its own id is the group; the
			// default target sends 0 for both ids.
			long groupId = replyTarget.getGroupId() == 0 ? replyTarget.getId() : replyTarget.getGroupId();
			presenter.postComment(comment, originalityId, replyTarget.getUserId(), replyTarget.getId(), groupId);
			// The button stays disabled until showOperationSuccessMsg or handleMessage enables it again.
			btnPublish.setClickable(false);
			// Hides the soft keyboard after sending.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			}
		}
	}

	@Override
	public void showCreationistChildInfo(JsonPathReader reader) {
		List<Comment> children = reader.read("$.data.result", new TypeRef<List<Comment>>() {});
		adapter.insertChildComments(attachChildPage(children));
	}

	@Override
	public void showCreationistCommentInfo(JsonPathReader reader, boolean refresh) {
		if (refresh) {
			etComment.setText("");
			replyTarget = new Comment();
			commentPage = 1;
			loadComments();
		} else {
            if (ptrfl.isRefreshing()) {
                ptrfl.refreshComplete();
            }
			// The header goes at index initialItemCount, right after the fixed rows, using the
			// count from the last info load.
			adapter.setCommentHeaderState(commentNum);
			List<Comment> comments = reader.read("$.data.result", new TypeRef<List<Comment>>() {});
			adapter.appendComments(flattenComments(comments));
		}
	}

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        attachPresenter((DetailOriginalityActivityContract.Presenter) presenter);
    }

    @Override
	public void showCreationistInfo(JsonPathReader reader, boolean refresh) {
		if (refresh) {
			commentPage = 1;
			presenter.getCreationistById(originalityId);
		} else {
            hideLoading();
            originality = reader.read("$.data.result", new TypeRef<Originality>() {});
            // The info dialog binds its views once, so a reload makes the next one anew.
            infoDialog = null;
			commentNum = reader.readInteger("$.data.result.commentNum");
            isMyself = reader.readInteger("$.data.isMyself") == 1;
            // Without a designer record, a Designer is built from the originality's author fields
            // so the row and bar still show; hasDesigner false disables navigation.
            if (reader.exists("$.data.creationistDesigner")) {
                this.designer = reader.read("$.data.creationistDesigner", Designer.class);
                hasDesigner = true;
            } else {
                designer = new Designer();
                designer.setId(originality.getUserId());
                designer.setNickname(originality.getNickname());
                designer.setHeadImg(originality.getHeadImg());
                hasDesigner = false;
            }

            items = new ArrayList<>();
            items.add(new BoxedTypeData(originality, DetailAdapter.TYPE_TITLE));                  //  0: title
            items.add(new BoxedTypeData(designer, DetailAdapter.TYPE_DESIGNER));                  //  1: designer
            // The video row is added only when both URLs are non-null.
            if (originality.getVideoPicUrl() != null && originality.getVideoUrl() != null) {
                items.add(new BoxedTypeData(new VideoData(originality.getVideoPicUrl(), originality.getVideoUrl()), DetailAdapter.TYPE_VIDEO));
            }
            items.add(new BoxedTypeData(originality.getContent(), DetailAdapter.TYPE_CONTENT));    //  2: content
            items.add(new BoxedTypeData(originality.getIsLike(), DetailAdapter.TYPE_BUTTON));     //  3: button
            // The fixed rows go in first; loadComments then appends the header and comments after
            // them.
            adapter.setItems(items);
            loadComments();
            bindDesigner(designer);
            // Sharing is shown only for status 2; INVISIBLE keeps the button's space in the
            // toolbar.
            if (originality.getStatus() == 2) {
                ibtnRight2.setVisibility(View.VISIBLE);
            } else {
                ibtnRight2.setVisibility(View.INVISIBLE);
            }
		}
	}

	@Override
	public void showOperationSuccessMsg(int resId) {
		btnPublish.setClickable(true);
		showMessage(getString(resId));
		showCreationistInfo(null, true);
		// Only a posted comment clears the input and the reply target.
		if (resId == R.string.comment_success) {
			replyTarget = new Comment();
			etComment.setText("");
		}
	}

    /**
     * Rows are either BoxedTypeData (type taken from the box) or raw Comment (TYPE_COMMENT).
     * Indices 0 to initialItemCount - 1 hold the fixed rows, initialItemCount holds the header,
     * and comments follow.
     */
    public class DetailAdapter extends LoadMoreRVAdapter {

        public static final int TYPE_TITLE = 0;
        public static final int TYPE_DESIGNER = 1;
        public static final int TYPE_CONTENT = 2;
        public static final int TYPE_BUTTON = 3;
        public static final int TYPE_COMMENT_HEADER = 4;
        public static final int TYPE_COMMENT = 5;
        public static final int TYPE_VIDEO = 6;

        private List<NotProguard> itemList;

        /**
         * Number of fixed rows; it locates the header and the start of the comments.
         */
        private int initialItemCount;

        public DetailAdapter(RecyclerView recyclerView, boolean showFooter) {
            super(recyclerView, showFooter);
        }

        /**
         * Resets both scroll flags so the next drag checks the top position again, and redraws all
         * rows.
         */
        private void resetScrollFlags() {
            hasScrolled = scrolledToTop = false;
            notifyDataSetChanged();
        }

        public void setCommentHeaderState(int commentNum) {
            // Replaces the header if it is already at initialItemCount, or adds it there.
            DateUtils.setOrAppend(itemList, initialItemCount, new BoxedTypeData(commentNum, TYPE_COMMENT_HEADER));
        }

        /**
         * Takes the caller's list itself as the backing list.
         */
        public void setItems(List<NotProguard> items) {
            itemList = new ArrayList<>();
            itemList = items;
            initialItemCount = items.size();
            resetScrollFlags();
        }

        /**
         * Page 1 removes everything after the header (from initialItemCount + 1) before adding;
         * later pages insert a range. The footer test counts the flattened list, replies included,
         * against 10.
         */
        public void appendComments(List<Comment> comments) {
            if (commentPage == 1) {
                DateUtils.removeRange(itemList, initialItemCount + 1, itemList.size() - (initialItemCount + 1));
                itemList.addAll(comments);
                resetScrollFlags();
            } else {
                if (comments.size() > 0) {
                    int startPosition = itemList.size();
                    itemList.addAll(comments);
                    notifyItemRangeInserted(startPosition, comments.size());
                }
            }
            commentPage++;
            setFooterState(comments.size() < 10 ? 2 : 0);
        }

        public void insertChildComments(List<Comment> children) {
            // Clears the marker on the row that asked for more (it must be a Comment), then
            // inserts the replies directly after it.
            Comment comment = (Comment) itemList.get(childAdapterPos);
            comment.setChildPageData(null);
            itemList.set(childAdapterPos, comment);
            if (children.size() > 0) {
                itemList.addAll(childAdapterPos + 1, children);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getContentItemCount() {
            return itemList == null ? 0 : itemList.size();
        }

        @Override
        public int getContentItemType(int position) {
            NotProguard object = itemList.get(position);
            // Any row that is not boxed is treated as a comment.
            return object instanceof BoxedTypeData ? ((BoxedTypeData) object).getType() : TYPE_COMMENT;
        }

        @Override
        public void loadMore() {
            // Loads only while the footer state is 0.
            if (getFooterState() == 0) {
                loadComments();
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding records designerPosition and commentHeaderPosition for the scroll listener.
            NotProguard object = itemList.get(position);
            BoxedTypeData boxedTypeData = null;
            if (object instanceof BoxedTypeData) {
                boxedTypeData = (BoxedTypeData) object;
            }

            if (holder instanceof DetailTitleHolder) {
                ((DetailTitleHolder) holder).bind(originality.getTitle(), originality.getTypeName(), originality.getBrowseNum(), originality.getLikeNum(),
                        originality.getCommentNum(), originality.getIsCollect() == 1, originality.getTypeId(), isMyself);

            } else if (holder instanceof DetailDesignerHolder) {
                if (object instanceof BoxedTypeData) {
                    Designer designer = (Designer) boxedTypeData.getData();
                    ((DetailDesignerHolder) holder).bind(designer, isMyself, hasDesigner);
                    designerPosition = position;
                }

            } else if (holder instanceof DetailVideoHolder) {
                VideoData videoData = (VideoData) boxedTypeData.getData();
                ((DetailVideoHolder) holder).bindData(videoData.getVideoPicUrl(), videoData.getVideoUrl());

            } else if (holder instanceof DetailContentHolder) {
                String content = (String) boxedTypeData.getData();
                ((DetailContentHolder) holder).loadContent(content);

            } else if (holder instanceof DetailBtnHolder) {
                int isLike = (Integer) boxedTypeData.getData();
                ((DetailBtnHolder) holder).updateState(isLike);

            } else if (holder instanceof DetailCommentHeaderHolder) {
                int commentNum = (Integer) boxedTypeData.getData();
                ((DetailCommentHeaderHolder) holder).setCommentNum(commentNum);
                commentHeaderPosition = position;
            } else if (holder instanceof DetailCommentContentHolder) {
                if (itemList.get(position) instanceof Comment) {
                    ((DetailCommentContentHolder) holder).bind((Comment) itemList.get(position));
                }

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // A view type outside these cases yields null.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_TITLE:
                    holder = new DetailTitleHolder(parent, 0);
                    break;

                case TYPE_DESIGNER:
                    holder = new DetailDesignerHolder(parent, 0);
                    break;

                case TYPE_VIDEO:
                    holder = new DetailVideoHolder(parent);
                    break;

                case TYPE_CONTENT:
                    holder = new DetailContentHolder(parent);
                    break;

                case TYPE_BUTTON:
                    holder = new DetailBtnHolder(parent, 0);
                    break;

                case TYPE_COMMENT_HEADER:
                    holder = new DetailCommentHeaderHolder(parent);
                    break;

                case TYPE_COMMENT:
                    holder = new DetailCommentContentHolder(parent, 0);
                    break;
            }
            return holder;
        }
    }

    /**
     * Carries the two video URLs for the TYPE_VIDEO row; it implements NotProguard so it fits the
     * row list.
     */
    public static class VideoData implements NotProguard {

        private String videoPicUrl;

        private String videoUrl;

        public VideoData() {}

        public VideoData(String videoPicUrl, String videoUrl) {
            this.videoPicUrl = videoPicUrl;
            this.videoUrl = videoUrl;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoPicUrl(String videoPicUrl) {
            this.videoPicUrl = videoPicUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
