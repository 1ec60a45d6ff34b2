package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.CommonDialog;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.diy.view.ProgressDialog;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.DirectMessage;
import com.galdarix.haierdiy.raphael.ui.personal.MineActivity;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.view.holder.MineDirectMessageHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MineDirectMessageFragment extends BaseFragment implements MineDirectMessageFragmentContract.ContainerView {

    @BindView(2131493055)
    RecyclerView recyclerView;
    @BindView(2131493172)
    TextView tvNoContent;

    @Inject
    MineDirectMessagePresenter presenter;

    MessageAdapter adapter;
    List<ScrollViewLayout> selectedItems = new ArrayList<>();
    CommonDialog confirmDialog;
    private ProgressDialog progressDialog;

    CurrentItemData currentItem;

    private rx.subscriptions.CompositeSubscription subscriptions;

    int pageNumber = 1;

    static void onSetAllReadConfirmed(MineDirectMessageFragment fragment, View view) {
        fragment.confirmDialog.dismiss();
        fragment.pageNumber = 1;
        fragment.presenter.setReadedByUserId();
    }

    // Reacts to the events posted on the bus for this fragment
    static void onBusEvent(MineDirectMessageFragment fragment, BusEvent event) {
        if (event.getData() instanceof ScrollViewLayout) {
            ScrollViewLayout layout = (ScrollViewLayout) event.getData();
            if (fragment.selectedItems.contains(layout)) {
                fragment.adapter.resetScrollViews();
            } else {
                fragment.adapter.resetScrollViews();
                fragment.selectedItems.add((ScrollViewLayout) event.getData());
            }
        } else if (event.getData() instanceof CurrentItemData) {
            fragment.currentItem = (CurrentItemData) event.getData();
            if (fragment.currentItem.getType() == CurrentItemData.TYPE_DELETE) {
                fragment.deleteMessages(String.valueOf(fragment.currentItem.getId()));
            } else if (fragment.currentItem.getType() == CurrentItemData.TYPE_SET_READ) {
                fragment.markRead(String.valueOf(fragment.currentItem.getId()));
            }
        } else if (event.getData() instanceof Intent && fragment.isAdded()) {
            fragment.startActivityForResult((Intent) event.getData(), 200);
        }
    }

    static void showResultMessage(MineDirectMessageFragment fragment, String message, boolean isReadSuccess) {
        fragment.getProgressDialog().dismiss();
        if (fragment.adapter != null) {
            fragment.adapter.setFooterState(0);
        }
        if (message != null) {
            fragment.showMessage(message, isReadSuccess ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
    }

    static void onLoadError(MineDirectMessageFragment fragment, Throwable throwable) {
        fragment.handleMessage(ErrorMessages.getErrorMessage(fragment.getContext(), throwable), false);
    }

    static Boolean isEventForFragment(MineDirectMessageFragment fragment, BusEvent event) {
        return event.isTarget(fragment.getClass());
    }

    public static MineDirectMessageFragment newInstance() {
        return new MineDirectMessageFragment();
    }

    final void markRead(String id) {
        presenter.setReadedByIds(id);
    }

    final void deleteMessages(String id) {
        presenter.deleteMsgPrivates(id);
    }

    private void subscribeToBus() {
        manageSubscription(EventBus.getInstance()
                .toObservable(BusEvent.class)
                .filter(FragmentMessageFunc.create(this))
                .subscribe(FragmentMessageAction.create(this))
        );
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int divider = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, divider));
        adapter = new MessageAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    final ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        return progressDialog;
    }

    private void loadMessages() {
        presenter.getDirectMessage(99, pageNumber, 10);
    }

    public void bindPresenter(MineDirectMessageFragmentContract.Presenter presenter) {

    }

    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_v;
    }

    @Override
    public void changeLocalData() {
        if (currentItem.getType() == CurrentItemData.TYPE_SET_READ) {
            adapter.markItemRead(currentItem.getIndex());
        } else if (currentItem.getType() == CurrentItemData.TYPE_DELETE) {
            showToast(getString(R.string.delete_success));
            adapter.removeItem(currentItem.getIndex());
        }
    }

    public class MessageAdapter extends LoadMoreRVAdapter {

        private List<DirectMessage> items;

        public MessageAdapter(RecyclerView view, boolean hasFooter) {
            super(view, hasFooter);
        }

        private void markAllRead() {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setStatus(2);
            }
            notifyDataSetChanged();
        }

        public void resetScrollViews() {
            if (selectedItems.size() != 0) {
                selectedItems.get(0).close();
                selectedItems.clear();
            }
        }

        public void markItemRead(int index) {
            items.get(index).setStatus(2);
            notifyDataSetChanged();
        }

        public void setItems(List<DirectMessage> aItems) {
            if (pageNumber == 1) {
                items = new ArrayList<>();
                items = aItems;
                notifyDataSetChanged();
            } else {
                if (aItems.size() > 0) {
                    int oldSize = items.size();
                    int newItemsSize = aItems.size() - items.size() % 10;
                    int rangeStart = items.size() / 10 * 10;
                    DateUtils.removeRange(items, rangeStart, items.size() - rangeStart);
                    items.addAll(aItems);
                    notifyItemRangeInserted(oldSize, newItemsSize);
                }
            }
            pageNumber++;
            int state = 0;
            if (aItems.size() < 10) {
                state = 2;
            }
            setFooterState(state);
        }

        public void removeItem(int index) {
            items.remove(index);
            notifyDataSetChanged();
            notifyItemRemoved(index);
            notifyItemRangeChanged(0, items.size() - index);
            if (items.size() == 0 && getFooterState() == 2) {
                MineDirectMessageFragment.this.tvNoContent.setVisibility(View.VISIBLE);
                MineDirectMessageFragment.this.tvNoContent.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_no_my_works), null, null);
                MineDirectMessageFragment.this.tvNoContent.setText(getResources().getString(R.string.no_direct_message));
                MineDirectMessageFragment.this.recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getContentItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public void loadMore() {
            if (getFooterState() == 0) {
                if (items != null) {
                    pageNumber = items.size() / 10 + 1;
                }
                loadMessages();
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MineDirectMessageHolder) {
                ((MineDirectMessageHolder) holder).bind(items.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new MineDirectMessageHolder(parent);
        }
    }

    public void showSetAllReadDialog() {
        if (selectedItems.size() != 0) {
            adapter.resetScrollViews();
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext())
                .setMessage(R.string.set_read_all_not);
        builder.setNegativeText(R.string.no);
        builder.setPositiveText(R.string.yes);
        builder.setPositiveListener(FragmentClickAction.create(this));
        confirmDialog = builder.create();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    @Override
    public void generateMineDirectMessageInfo(JsonPathReader reader) {
        getProgressDialog().dismiss();
        List<DirectMessage> items = reader.readList("$.data.result", new com.jayway.jsonpath.TypeRef<List<DirectMessage>>() {
        });
        if (pageNumber == 1 && items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
            tvNoContent.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_no_my_works), null, null);
            tvNoContent.setText(getResources().getString(R.string.no_direct_message));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
            adapter.setItems(items);
        }
    }

    @Override
    public void handleMessage(String s, boolean isReadSuccess) {
        getActivity().runOnUiThread(FragmentDataRunnable.create(this, s, isReadSuccess));
    }

    @Override
    public void handleMessage(Throwable throwable) {
        getActivity().runOnUiThread(FragmentErrorRunnable.create(this, throwable));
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            adapter.removeItem(currentItem.getIndex());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        DaggerMineDirectMessageFragmentComponent.builder()
                .setDataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .setModule(new MineDirectMessageFragmentModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        subscribeToBus();
    }

    @Override
    public void onDestroy() {
        // The bus subscription made in onCreate ends with the fragment.
        if (subscriptions != null) subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        getProgressDialog().show();
        presenter.getMsgPrivateUnreadNum();
        loadMessages();
    }

    @Override
    public void setLocakDataAllRead() {
        adapter.markAllRead();
    }

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        bindPresenter((MineDirectMessageFragmentContract.Presenter) presenter);
    }

    @Override
    public void setUnreadNum(String unreadNum) {
        if (isAdded() && getActivity() instanceof MineActivity) {
            BusEvent<String> busEvent = new BusEvent<>(unreadNum, MineActivity.class);
            EventBus.getInstance().post(busEvent);
        } else {
            if (DesignCenterAPI.getInstance().getMessageUnreadNumDelegate() != null) {
                DesignCenterAPI.getInstance().getMessageUnreadNumDelegate().setMessageUnreadNum(unreadNum);
            }
        }
    }

    public static class CurrentItemData implements NotProguard {

        public static final int TYPE_SET_READ = 1;
        public static final int TYPE_DELETE = 0;

        private Long id;

        private int type;

        private int index;

        private boolean gotoActivity;

        public CurrentItemData() {
        }

        public CurrentItemData(Long id, int type, int index, boolean gotoActivity) {
            this.id = id;
            this.type = type;
            this.index = index;
            this.gotoActivity = gotoActivity;
        }

        public Long getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getType() {
            return type;
        }

        public boolean isGotoActivity() {
            return gotoActivity;
        }

        public void setGotoActivity(boolean gotoActivity) {
            this.gotoActivity = gotoActivity;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
