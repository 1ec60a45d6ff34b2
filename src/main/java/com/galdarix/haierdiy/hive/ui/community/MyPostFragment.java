/*
 * Shows the user's posts in a pull-to-refresh, load-more list with a radio group that filters
 * them. Each radio button maps to a filterType from 0 to 3. Changing the filter, pulling to
 * refresh and resuming all request page 1 through activity.loadPage, which passes filterType on as
 * the post status; load-more requests nextPage instead. The activity returns the answer to
 * showPosts, which either shows an empty hint matching the filter or hands the page to the
 * adapter. The adapter then sets nextPage from the page that was answered.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.hive.R;
import com.galdarix.haierdiy.hive.data.model.Posts;
import com.galdarix.haierdiy.hive.view.holder.MyPostHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPostFragment extends BaseFragment {
    /**
     * Set only when attached to a CommunityActivity.
     */
    private CommunityActivity activity;

    @BindView(2131493072)
    RecyclerView recyclerView;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_review_wait)
    RadioButton rbReviewWait;
    @BindView(R.id.rb_review_already)
    RadioButton rbReviewAlready;
    @BindView(R.id.rb_review_back)
    RadioButton rbReviewBack;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;
    @BindView(R.id.tv_no_post)
    TextView tvNoPost;

    private MyPostsAdapter adapter;
    /**
     * Index of the checked radio button, 0 to 3; it is sent as the post status and also picks the
     * empty-state text.
     */
    int filterType = 0;
    /**
     * Page that load-more asks for next; updatePosts sets it to the answered page plus one.
     */
    private int nextPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_list;
    }

    public static MyPostFragment newInstance() {

        return new MyPostFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CommunityActivity) {
            activity = (CommunityActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        rgType.setVisibility(View.VISIBLE);

        // rbAll is checked before the listener is attached, so this first check sends no request;
        // the first load comes from onResume.
        rgType.check(rbAll.getId());
        // 按审核状态筛选，并从第一页重新加载
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_all) {
                filterType = 0;
            } else if (checkedId == R.id.rb_review_wait) {
                filterType = 1;
            } else if (checkedId == R.id.rb_review_already) {
                filterType = 2;
            } else if (checkedId == R.id.rb_review_back) {
                filterType = 3;
            }
            // Every filter change restarts from page 1, so the adapter replaces the list rather
            // than appending to it.
            requestPosts(1, filterType);
        });
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, (PtrFrameLayout frame) -> requestPosts(1, filterType));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, space));
        adapter = new MyPostsAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * An empty or null first page shows a hint chosen by filterType, and an unknown value falls
     * through to the all-posts text. A later page goes to the adapter even when it is empty.
     */
    public void showPosts(List<Posts> posts, int page) {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        if (page == 1 && (posts == null || posts.size() == 0)) {
            recyclerView.setVisibility(View.GONE);
            tvNoPost.setVisibility(View.VISIBLE);
            tvNoPost.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_no_post), null, null);
            int resId;
            switch (filterType) {
                default:
                case 0:
                    resId = R.string.no_post_all;
                    break;
                case 1:
                    resId = R.string.no_post_wait;
                    break;
                case 2:
                    resId = R.string.no_post_already;
                    break;
                case 3:
                    resId = R.string.no_post_deny;
                    break;
            }
            tvNoPost.setText(getResources().getString(resId));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoPost.setVisibility(View.GONE);
            adapter.updatePosts(posts, page);
        }
    }

    void requestPosts(int page, int type) {
        activity.loadPage(page, type);
    }

    public void stopRefresh() {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the current filter every time the fragment resumes; this is also the
        // initial load, because the view setup sends no request.
        if (isAdded() && getActivity() instanceof CommunityActivity) {
            activity.loadPage(1, filterType);
        }
    }

    public class MyPostsAdapter extends LoadMoreRVAdapter {
        private List<Posts> posts = new ArrayList<>();

        public MyPostsAdapter(RecyclerView recyclerView, boolean shouldAutoLoadMore) {
            super(recyclerView, shouldAutoLoadMore);
        }

        @Override
        public int getContentItemCount() {
            return null == posts ? 0 : posts.size();
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new MyPostHolder(parent);
        }

        @Override
        public void loadMore() {
            // Requests only while the footer state is 0; updatePosts sets it to 2 after an answer
            // shorter than 10 items.
            if (getFooterState() == 0) {
                requestPosts(nextPage, filterType);
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyPostHolder)
                ((MyPostHolder) holder).bind(posts.get(position));
        }

        /**
         * For example, if page 3 returns 6 posts, they are appended after the existing items,
         * nextPage becomes 4 and the footer state becomes 2, so loadMore stops requesting.
         */
        public void updatePosts(List<Posts> posts, int page) {
            if (page == 1) {
                // Page 1 adopts the answered list itself and replaces whatever was shown before.
                this.posts = posts;
                notifyDataSetChanged();
            } else if (posts.size() > 0) {
                int count = this.posts.size();
                this.posts.addAll(posts);
                notifyItemRangeInserted(count, posts.size());
            }
            nextPage = page + 1;
            setFooterState(posts.size() < 10 ? 2 : 0);
        }
    }
}
