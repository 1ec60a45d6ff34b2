/*
 * Screen that lists the replies under one product topic and lets the user post a reply. onCreate
 * binds views, injects dependencies, registers a local broadcast receiver, reads the product and
 * parent ids, starts the first page load and subscribes to bus events. The adapter's loadMore
 * requests page pageNumber from the presenter, which calls back showTopic; showTopic advances or
 * resets pageNumber and feeds the adapter. Posts go through replyTopic or the receiver to
 * submitProductTopic, and a successful post resets paging to page 1 and reloads.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.GoodsDetailSubTopicHolder;
import com.galdarix.diy.view.LoadMoreRVAdapter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SubTopicActivity extends BaseActivity implements SubTopicContract.ContainerView {

  /**
   * Intent extra keys written by createIntent and read back in onCreate.
   */
  private static final String PRODUCT_ID_EXTRA = "product_id", PARENT_ID_EXTRA = "parent_id";

  @BindView(R.id.ibtn_left)
  ImageButton ibtnLeft;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.btn_post_topic)
  Button btnPostTopic;

  @BindView(R.id.et_topic)
  EditText etTopic;

  @Inject
  ToastHelper messageHelper;

  @Inject
  Lazy<LoadingDialog> loadingDialog;

  @Inject
  SubTopicPresenter presenter;

  private long productId, parentId;
  /**
   * Set by TopicReplyAction when the user picks a topic to answer; package-visible so that action
   * can write it.
   */
  ProductTopic replyingTo;
  /**
   * pageNumber is the next page to request and starts at 1; pageSize is sent with every request.
   */
  private int pageNumber = 1, pageSize = 10;
  private SubTopicAdapter adapter;

  /**
   * Handles broadcasts on action_login_sub_topic by submitting the carried content straight to the
   * presenter; a missing replyId becomes 0.
   */
  private BroadcastReceiver replyReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      long id = intent.getLongExtra("replyId", 0);
      String content = intent.getStringExtra("content");
      submitTopic(intent.getLongExtra("replyId", 0), intent.getStringExtra("content"));
    }
  };

  /**
   * onCreate reads both ids back, and either defaults to 0 if its extra is absent.
   */
  public static Intent createIntent(Context context, long productId, long parentId) {
    Intent intent = new Intent(context, SubTopicActivity.class);
    intent.putExtra(PRODUCT_ID_EXTRA, productId);
    intent.putExtra(PARENT_ID_EXTRA, parentId);
    return intent;
  }

  @OnClick(R.id.ibtn_left)
  void backClicked() {
    onBackPressed();
  }

  @OnClick(R.id.btn_post_topic)
  void replyTopic() {
    String content = etTopic.getText().toString().trim();
    long parentTopicId = parentId;
    // The prefix is the reply format with an empty second argument. Example: the user picked topic
    // 42 and the text still starts with that prefix, so the prefix is stripped and the reply goes
    // to 42. If the user edited the prefix away, the reply goes to parentId instead.
    if (replyingTo != null) {
      String prefix = getString(R.string.reply_topic_format, replyingTo.getNickname(), "");
      if (content.startsWith(prefix)) {
        parentTopicId = replyingTo.getId();
        content = content.substring(prefix.length());
      }
    }
    // The check runs after the prefix is stripped, so a bare prefix counts as empty.
    if (TextUtils.isEmpty(content)) {
      messageHelper.showShort("内容为空，说点什么吧！");
    } else if (!UserUtil.isUserLogin()) {
      // When the user is not logged in, the prompt is shown and the registered login delegate, if
      // any, is started; nothing is submitted.
      handleMessage(getString(R.string.please_login_firstly), false);
      if (MallApi.getInstance().getUserLoginDelegate() !=null){
        MallApi.getInstance().getUserLoginDelegate().loginUser(this);
      }
    } else {
      submitTopic(parentTopicId, content);
    }
  }

  private void submitTopic(long id, String content) {
    presenter.submitProductTopic(productId, id, content);
  }

  private void initList() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    adapter = new SubTopicAdapter(recyclerView, true);
    recyclerView.setAdapter(adapter);
    // The dialog is shown before the first request and is closed in showTopic or by
    // HandleMessageRunnable on error.
    loadingDialog.get().show();
    // loadMore calls the presenter only while the footer state is 0.
    adapter.loadMore();
  }

  private void subscribeReplyEvents() {
    // Only bus events that pass ClassCheckFunc reach TopicReplyAction; the subscription is handed
    // to addSubscription.
    addSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                                  .filter(ClassCheckFunc.create(this))
                                  .subscribe(TopicReplyAction.create(this)));
  }

  @Override
  protected void initToolbar() {
    toolbar.setContentInsetsRelative(0, 0);
    getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
    setSupportActionBar(toolbar);
  }

  /**
   * Left empty, because the presenter is already held in the injected field.
   */
  public void attachPresenter(SubTopicContract.Presenter presenter) {

  }

  @Override
  public void handleMessage(String msg, boolean isReply) {
    // Callers may run on any thread, so display is posted to the UI thread.
    runOnUiThread(HandleMessageRunnable.create(this, msg, isReply));
  }

  @Override
  public void handleMessage(Throwable t) {
    runOnUiThread(HandleErrorRunnable.create(this, t));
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
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sub_topic);
    ButterKnife.bind(this);
    // Injection must come before initList, which uses presenter through loadMore and the injected
    // loadingDialog; ButterKnife.bind above supplies the views that initList needs.
    DaggerSubTopicActivityComponent.builder()
      .dataManagerComponent(MallApi.getInstance().getDataManagerComponent())
      .subTopicModule(new SubTopicModule(this))
      .build()
      .inject(this);
    // Registered here and unregistered in onDestroy; keep the two calls paired.
    LocalBroadcastManager.getInstance(this).registerReceiver(replyReceiver, new IntentFilter("action_login_sub_topic"));
    tvTitle.setText(R.string.reply);
    ibtnLeft.setVisibility(View.VISIBLE);
    Intent intent = getIntent();
    productId = intent.getLongExtra(PRODUCT_ID_EXTRA, 0);
    parentId = intent.getLongExtra(PARENT_ID_EXTRA, 0);
    initList();
    subscribeReplyEvents();
  }

  @Override
  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(replyReceiver);
    super.onDestroy();
  }

  @Override
  public void setPresenter(BaseMVPPresenter presenter) {
    attachPresenter((SubTopicContract.Presenter) presenter);
  }

  @Override
  public void showTopic(List<ProductTopic> topics, boolean isReply) {
    if (loadingDialog.get().isShowing()) {
      loadingDialog.get().dismiss();
    }
    // A reply result resets paging to page 1 and clears the input. A list page advances paging:
    // for example, after page 1 loads, pageNumber becomes 2.
    if (isReply) {
      pageNumber = 1;
      etTopic.setText("");
    } else {
      pageNumber++;
    }
    // Must run after the pageNumber update, since the reply path calls loadMore, which reads
    // pageNumber.
    adapter.updateTopics(topics, isReply);
  }

  /**
   * Adapter that appends pages of topics and drives paging through the footer state of
   * LoadMoreRVAdapter.
   */
  class SubTopicAdapter extends LoadMoreRVAdapter {

    List<ProductTopic> topics = new ArrayList<>();

    public SubTopicAdapter(RecyclerView recyclerView, boolean autoLoading) {
      super(recyclerView, autoLoading);
    }

    public void updateTopics(List<ProductTopic> topics, boolean isReply) {
      // The reply path clears the list, ignores the passed topics and sets the footer to 0, so
      // loadMore requests page 1 again.
      if (isReply) {
        this.topics.clear();
        setFooterState(0);
        loadMore();
      } else {
        if (null != topics && topics.size() > 0) {
          int start = this.topics.size();
          this.topics.addAll(topics);
          // Example: 10 items are already shown and 10 more arrive, giving an insert of 10 items
          // starting at 10; the first page uses a full refresh instead.
          if (start > 0) {
            notifyItemRangeInserted(start, topics.size());
          } else {
            notifyDataSetChanged();
          }
        }
        // A null list or one with fewer than 4 topics sets footer 2, which stops loadMore. So a
        // page of 3 ends paging, while a page of 4 or more keeps the footer at 0.
        int footerState = topics == null || topics.size() < 4 ? 2 : 0;
        setFooterState(footerState);
      }
    }

    @Override
    public int getContentItemCount() {
      return topics == null ? 0 : topics.size();
    }

    @Override
    public int getContentItemType(int position) {
      return 0;
    }

    @Override
    public void loadMore() {
      if (getFooterState() == 0) {
        presenter.getProductTopic(productId, parentId, pageNumber, pageSize);
      }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder vh, int position) {
      // Only GoodsDetailSubTopicHolder instances are bound; other holders are left untouched.
      if (vh instanceof GoodsDetailSubTopicHolder) {
        ((GoodsDetailSubTopicHolder) vh).bind(topics.get(position));
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
      return new GoodsDetailSubTopicHolder(parent);
    }
  }
}
