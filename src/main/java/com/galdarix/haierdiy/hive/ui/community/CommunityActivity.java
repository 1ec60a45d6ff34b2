/*
 * Hosts one of four of the user's community lists (collections, groups, posts or responses) in a
 * single fragment, chosen by the integer extra, and acts as the MVP view for CommunityPresenter.
 * Fragments call loadPage. The activity remembers the page and asks the presenter for that tab's
 * data. The presenter answers through the generate methods, which parse $.data.resultList and hand
 * the list and the remembered page to the current fragment. Errors come back through
 * handleMessage, which ends the fragment's refresh and the progress indicator. tabType and
 * currentFragment must always match, because every callback casts currentFragment to the class
 * that showFragment created for tabType.
 */
package com.galdarix.haierdiy.hive.ui.community;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.hive.R;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.haierdiy.hive.data.model.Cards;
import com.galdarix.haierdiy.hive.data.model.Groups;
import com.galdarix.haierdiy.hive.data.model.Posts;
import com.galdarix.haierdiy.hive.data.model.Response;
import com.galdarix.haierdiy.hive.util.ErrorHelper;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 我的社区内容
 * 包括
 * 我的话题
 * 我的小组
 * 我的回复
 * 我的收藏
 */
public class CommunityActivity extends BaseActivity implements CommunityActivityContract.ContainerView {
    // 表示栏目的索引
    public static final int TYPE_COLLECTION = 0;
    public static final int TYPE_GROUPS = 1;
    public static final int TYPE_POSTS = 2;
    public static final int TYPE_RESPONSES = 3;
    private static final String EXTRA_INDEX = "INDEX";
    /**
     * Page size sent with every presenter request; the fragments treat an answer shorter than 10
     * items as the last page.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Set once in onCreate from the intent extra; it selects the fragment, the title, the
     * presenter call and the cast used by every callback.
     */
    private int tabType;

    @Inject
    CommunityPresenter presenter;

    //控件列表
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;

    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private FragmentManager fragmentManager;
    private BaseFragment currentFragment;

    /**
     * Meaningful only on the collection tab, where the right button toggles it.
     */
    private boolean editMode = false;

    /**
     * Page of the most recent loadPage call; the generate callbacks pass it to the fragment, so
     * each answer is labelled with the latest requested page rather than with the page it was
     * requested for.
     */
    private int currentPage = 1;

    /**
     * type should be one of the TYPE constants; if the extra is missing, onCreate falls back to 0,
     * the collection tab.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, CommunityActivity.class);
        intent.putExtra(EXTRA_INDEX, type);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_hive);
        // Views must be bound before showFragment, which sets btnRight and tvTitle.
        ButterKnife.bind(this);
        // Injects presenter through the Dagger component, giving this activity to CommunityModule
        // and reusing the shared data manager component.
        CommunityActivityComponentImpl.builder()
                .setModule(new CommunityModule(this))
                .setDataManagerComponent(DesignCenterApi.getInstance().getDataManager())
                .build().inject(this);

        tabType = getIntent().getIntExtra(EXTRA_INDEX, 0);

        // Hidden by default; showFragment shows it only for the collection tab, as the edit
        // toggle.
        btnRight.setVisibility(View.GONE);

        // The progress indicator stays up until a generate callback or handleMessage dismisses it.
        showLoading();
        showFragment();
    }

    private void showFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int index = R.id.frame_layout;
        // Collection title is the default, so a tabType that matches no case keeps it.
        int titleId = R.string.my_collect_card;
        switch (tabType) {
            case TYPE_COLLECTION:
                currentFragment = new CollectionTopicFragment();
                titleId = R.string.my_collect_card;
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText(R.string.edit);
                break;
            case TYPE_GROUPS:
                currentFragment = new MyGroupsFragment();
                titleId = R.string.my_group;
                break;
            case TYPE_POSTS:
                currentFragment = new MyPostFragment();
                titleId = R.string.my_card;
                break;
            case TYPE_RESPONSES:
                currentFragment = new MyResponseFragment();
                titleId = R.string.my_card_to;
                break;
            default:
                break;
        }
        transaction.replace(index, currentFragment);
        transaction.commit();
        tvTitle.setText(titleId);
    }

    /**
     * Each fragment class names its refresh-ending method differently, so the cast follows
     * tabType; handleMessage calls this on errors.
     */
    final void stopRefresh() {
        switch (tabType) {
            case TYPE_COLLECTION:
                ((CollectionTopicFragment) currentFragment).finishRefresh();
                break;
            case TYPE_GROUPS:
                ((MyGroupsFragment) currentFragment).stopRefresh();
                break;
            case TYPE_POSTS:
                ((MyPostFragment) currentFragment).stopRefresh();
                break;
            case TYPE_RESPONSES:
                ((MyResponseFragment) currentFragment).stopRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupToolbar() {
        // Zero insets let the inflated back-button title layout span the whole toolbar width.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar_hive, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Only the posts tab uses type, as the post status filter; the other tabs ignore it. For
     * example, loadPage(2, 1) on the posts tab calls getMyPostsInfo(1, 2, 10).
     */
    public void loadPage(int page, int type) {
        currentPage = page;
        switch (tabType) {
            case TYPE_COLLECTION:
                presenter.getCollectionInfo(page, PAGE_SIZE);
                break;
            case TYPE_GROUPS:
                presenter.getMyGroupsInfo(page, PAGE_SIZE);
                break;
            case TYPE_POSTS:
                presenter.getMyPostsInfo(type, page, PAGE_SIZE);
                break;
            case TYPE_RESPONSES:
                presenter.getMyResponseInfo(page, PAGE_SIZE);
                break;
            default:
                break;
        }
    }

    public void bindPresenter(CommunityActivityContract.Presenter presenter) {

    }

    @OnClick(R.id.ibtn_left)
    void backClicked(){
        onBackPressed();
    }

    /**
     * Reachable only on the collection tab, because the button is hidden elsewhere; it flips edit
     * mode in the fragment and swaps the label between edit and complete.
     */
    @OnClick(R.id.btn_right)
    void btnRightClicked(){
        editMode = !editMode;
        ((CollectionTopicFragment) currentFragment).setEditMode(editMode);
        btnRight.setText(editMode ? R.string.complete : R.string.edit);
    }

    /**
     * Forwards the collection id to the presenter only on the collection tab; on other tabs the
     * call does nothing.
     */
    public void cancelCollect(String id) {
        switch (tabType) {
            case TYPE_COLLECTION:
                presenter.cancelCollect(id);
                break;
            default:
                break;
        }
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return applySchedulers(observable);
    }

    @Override
    public void handleMessage(Throwable throwable) {
        // Turns the throwable into user-facing text and reuses the string overload with
        // shouldFinishLoading false.
        runOnUiThread(() -> handleMessage(ErrorHelper.getErrorMessage(this, throwable), false));
    }

    @Override
    public void handleMessage(String errorMsg, boolean shouldFinishLoading) {
        // Posted to the UI thread because it touches views and may be called from another thread;
        // it ends pull-to-refresh and the progress indicator before showing the text.
        runOnUiThread(() -> {
            stopRefresh();
            hideLoading();
            showToast(errorMsg);
        });
    }

    @Override
    public void generateCollectionInfo(JsonPathReader jsonPathReader) {
        // Each generate method reads the list at $.data.resultList and passes currentPage, so the
        // fragment can replace the list on page 1 or append to it otherwise.
        hideLoading();
        List<Cards> list = jsonPathReader.readList("$.data.resultList", new TypeRef<List<Cards>>() {});
        ((CollectionTopicFragment) currentFragment).showTopics(list, currentPage);
    }

    @Override
    public void generateGroupsInfo(JsonPathReader jsonPathReader) {
        hideLoading();
        List<Groups> list = jsonPathReader.readList("$.data.resultList", new TypeRef<List<Groups>>() {});
        ((MyGroupsFragment) currentFragment).showGroups(list, currentPage);
    }

    @Override
    public void generatePostsInfo(JsonPathReader jsonPathReader) {
        hideLoading();
        List<Posts> list = jsonPathReader.readList("$.data.resultList", new TypeRef<List<Posts>>() {});
        ((MyPostFragment) currentFragment).showPosts(list, currentPage);
    }

    @Override
    public void generateResponseInfo(JsonPathReader jsonPathReader) {
        hideLoading();
        List<Response> list = jsonPathReader.readList("$.data.resultList", new TypeRef<List<Response>>() {});
        ((MyResponseFragment) currentFragment).showResponses(list, currentPage);
    }

    /**
     * Called after a cancel-collect succeeds; only the collection tab updates its list in place.
     */
    @Override
    public void changeLocalData() {
        if (tabType == TYPE_COLLECTION)
            ((CollectionTopicFragment) currentFragment).onDeleteSuccess();
    }

    @Override
    public void setPresenter(CommunityActivityContract.Presenter basePresenter) {
        bindPresenter(basePresenter);
    }
}
