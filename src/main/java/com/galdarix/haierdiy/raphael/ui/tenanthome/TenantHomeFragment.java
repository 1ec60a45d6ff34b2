/*
 * Shows the tenant home page as a six-column grid of banner, title, work, creation, designer and
 * picture rows. Once the view exists it requests the "home" banners; showShoppingHomeBanner stores
 * them and then requests the adverts, and showAdverData turns each advert position into rows
 * according to its type. Pull-to-refresh and reloadHome clear the rows and start the same
 * banner-then-advert chain again. Subscriptions handed to manageSubscription are collected until
 * onDestroyView, and the inner adapter maps each row object to a view type, a span width and a
 * holder.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.Adver;
import com.galdarix.haierdiy.raphael.data.model.AdverData;
import com.galdarix.haierdiy.raphael.data.model.AdverInfos;
import com.galdarix.haierdiy.raphael.data.model.BannerInfo;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.view.TenantHomeItemDecoration;
import com.galdarix.haierdiy.raphael.view.holder.HomeBannerHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomePicHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecCreationHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecDesignerHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecPicHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecWorkHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeTitleHeaderHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class TenantHomeFragment extends BaseFragment implements TenantHomeFragmentContract.ContainerView {
    private static final String TAG = TenantHomeFragment.class.getSimpleName();
    @Inject
    TenantHomeFragmentPresenter presenter;
    @BindView(R.id.ptrfl)
    DiyPtrFrameLayout ptrfl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Rows in display order. After the first setItems the adapter holds this same list, so
     * clearing it also empties the adapter.
     */
    private List<NotProguard> items = new ArrayList<>();
    private RecyclerView.ItemDecoration itemDecoration;
    private TenantHomeAdapter adapter;
    private CompositeSubscription subscriptions;

    /**
     * The layout argument is not used; showShoppingHomeBanner and showErrorMessage end the refresh
     * by reading ptrfl.
     */
    void onRefresh(PtrFrameLayout layout) {
        reloadHome();
    }

    static void showErrorMessage(TenantHomeFragment fragment, String message, boolean exit) {
        // The refresh ends even when message is null, so the spinner stops on a failure that has
        // no text to show.
        if (fragment.ptrfl.isRefreshing()) {
            fragment.ptrfl.refreshComplete();
        }
        if (message != null) {
            // The toast is long when the screen should exit and short otherwise.
            fragment.showMessage(message, exit ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
    }

    /**
     * The adapter that showShoppingHomeBanner needs is created only by setupRecyclerView, which
     * onViewCreated calls right after this method.
     */
    private void setupRefresh() {
        items.clear();
        addBannerPlaceholder();
        presenter.getTenantBannerByKey("home");
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, RefreshDelegateImpl.create(this));
    }

    private void setupRecyclerView() {
        recyclerView.removeItemDecoration(itemDecoration);
        // The decoration is given the same items list that the adapter is later handed through
        // setItems.
        itemDecoration = new TenantHomeItemDecoration(items);
        recyclerView.addItemDecoration(itemDecoration);
        // Six spans let work rows take 3 (two per line), creation rows 2 (three per line) and
        // every other row the full 6, as set in the adapter's span lookup.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        recyclerView.setLayoutManager(layoutManager);
        // The layout manager has to be set before setAdapter, because onAttachedToRecyclerView
        // installs the span lookup only if a GridLayoutManager is already in place.
        adapter = new TenantHomeAdapter(recyclerView, items, false);
        recyclerView.setAdapter(adapter);
    }

    private void addBannerPlaceholder() {
        // An empty BannersList gives row 0 the banner view type before any banner data exists.
        items.add(new TenantHomeFragmentPresenter.BannersList());
    }

    /**
     * Unlike setupRefresh, this adds no banner placeholder, so the list stays empty until
     * showShoppingHomeBanner runs; notifyDataSetChanged affects the adapter only once setItems has
     * made it share this list.
     */
    final void reloadHome() {
        items.clear();
        adapter.notifyDataSetChanged();
        presenter.getTenantBannerByKey("home");
    }

    public void attachPresenter(TenantHomeFragmentContract.Presenter presenter) {

    }

    public void addSubscription(Subscription subscription) {
        // A composite left null by onDestroyView is replaced here, so subscriptions made after the
        // view is destroyed are still collected.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_ptr;
    }

    @Override
    public void handleMessage(String message, boolean exit) {
        // runOnUiThread runs the work at once when called on the UI thread and posts it otherwise,
        // so errors can be reported from any thread.
        getActivity().runOnUiThread(ShowErrorRunnable.create(this, message, exit));
    }

    @Override
    public void handleMessage(Throwable throwable) {
        // Errors that arrive as a Throwable never ask to exit, so they get a short toast; if the
        // converted message is null, only the refresh is ended.
        handleMessage(ErrorMessages.getErrorMessage(getContext(), throwable), false);
    }

    @Override
    public void manageSubscription(Subscription s) {
        addSubscription(s);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        // The data and error handlers then run on the Android main thread, the thread that owns
        // the RecyclerView, the adapter and ptrfl.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so presenter is already set when onViewCreated
        // requests banners; the component takes the shared DataManagerComponent and a module built
        // around this fragment.
        TenantHomeFragmentComponentImpl.builder().setDataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent()).setModule(new TenantHomeFragmentModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing keeps pending requests from calling back into a destroyed view. Setting
        // the field to null makes the next addSubscription create a fresh CompositeSubscription,
        // because RxJava immediately unsubscribes anything added to one that is already
        // unsubscribed.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRefresh resets items to just the banner placeholder before setupRecyclerView builds
        // the decoration and the adapter over that list.
        setupRefresh();
        setupRecyclerView();
    }

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        attachPresenter((TenantHomeFragmentContract.Presenter) presenter);
    }

    @Override
    public void showAdverData(List<AdverData> adverData) {
        // Rows are appended after the banner row placed by showShoppingHomeBanner. For example, a
        // type 2 position with four infos, three of which have works, adds one TitleHeader and
        // three RecommendWork rows, each given size 4.
        for (int i = 0; i < adverData.size(); i++) {
            switch (adverData.get(i).getAdverPosition().getAdverType()) {
                case 1:
                    items.add(new TenantHomeFragmentPresenter.TitleHeader(adverData.get(i).getAdverPosition().getAdverType(), adverData.get(i).getAdverPosition().getShowName()));
                    List<NotProguard> recommendCreationList = new ArrayList<>();
                    for (int j = 0; j < adverData.get(i).getAdverInfos().size(); j++) {
                        // Infos without a creationist are skipped, but setSize still receives the
                        // full info count, skipped ones included; the work branch below follows
                        // the same rule.
                        if (adverData.get(i).getAdverInfos().get(j).getCreationist() != null) {
                            TenantHomeFragmentPresenter.RecommendCreation recommendCreation = adverData.get(i).getAdverInfos().get(j).getCreationist();
                            recommendCreation.setSize(adverData.get(i).getAdverInfos().size());
                            recommendCreationList.add(recommendCreation);
                        }
                    }
                    items.addAll(recommendCreationList);
                    break;
                case 2:
                    items.add(new TenantHomeFragmentPresenter.TitleHeader(adverData.get(i).getAdverPosition().getAdverType(), adverData.get(i).getAdverPosition().getShowName()));
                    List<NotProguard> recommendWorkList = new ArrayList<>();
                    for (int j = 0; j < adverData.get(i).getAdverInfos().size(); j++) {
                        if (adverData.get(i).getAdverInfos().get(j).getWorks() != null) {
                            TenantHomeFragmentPresenter.RecommendWork recommendWork = adverData.get(i).getAdverInfos().get(j).getWorks();
                            recommendWork.setSize(adverData.get(i).getAdverInfos().size());
                            recommendWorkList.add(recommendWork);
                        }
                    }
                    items.addAll(recommendWorkList);
                    break;
                case 3:
                    items.add(new TenantHomeFragmentPresenter.TitleHeader(adverData.get(i).getAdverPosition().getAdverType(), adverData.get(i).getAdverPosition().getShowName()));
                    // All designers of the position go into a single DesignerList row, with each
                    // head image replaced by the advert's app cover. Every info needs a designer
                    // and an adver, since neither is checked for null.
                    List<Designer> recommendDesignerList = new ArrayList<>();
                    for (int j = 0; j < adverData.get(i).getAdverInfos().size(); j++) {
                        Designer designer = adverData.get(i).getAdverInfos().get(j).getDesigner();
                        designer.setHeadImg(adverData.get(i).getAdverInfos().get(j).getAdver().getAppCover());
                        recommendDesignerList.add(designer);
                    }
                    items.add(new TenantHomeFragmentPresenter.DesignerList(recommendDesignerList));
                    break;
                case 5:
                    // Picture positions get no title header; a null info list counts as zero
                    // infos, so an empty PicList row is still added.
                    List<Adver> recommendPicList = new ArrayList<>();
                    int length = adverData.get(i).getAdverInfos() == null ? 0 : adverData.get(i).getAdverInfos().size();
                    for (int j = 0; j < length; j++) {
                        recommendPicList.add(adverData.get(i).getAdverInfos().get(j).getAdver());
                    }
                    items.add(new TenantHomeFragmentPresenter.PicList(recommendPicList));
                    break;
                case 7:
                    break;
                // Every other type, 4 and 6 included, shows only the first info's advert as one
                // RecommendPic tagged with the position's type; the info list needs at least one
                // entry, because get(0) is not checked.
                default:
                    TenantHomeFragmentPresenter.RecommendPic recommendPic = adverData.get(i).getAdverInfos().get(0).getAdver();
                    recommendPic.setAdverType(adverData.get(i).getAdverPosition().getAdverType());
                    items.add(recommendPic);
                    break;
            }
        }
        adapter.setItems(items);
    }

    @Override
    public void showShoppingHomeBanner(List<BannerInfo> banners) {
        // Because the refresh ends here, a pull-to-refresh completes as soon as banners arrive,
        // before the adverts have loaded.
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        // Index 0 is the slot that setupRefresh seeds with a placeholder; DateUtils.setOrAppend
        // receives that index and the loaded BannersList.
        DateUtils.setOrAppend(items, 0, new TenantHomeFragmentPresenter.BannersList(banners));
        adapter.setItems(items);
        // Adverts are requested only from here, after banners arrive, so if the banner request
        // fails no advert rows are loaded.
        presenter.getAdversByTenantPage("home");
    }

    /**
     * setupRecyclerView passes false for isEnableLoadMore, and loadMore does nothing. The adapter
     * maps row classes to seven view types and each type to a holder.
     */
    private class TenantHomeAdapter extends LoadMoreRVAdapter {
        private static final int TYPE_BANNER = 0;
        private static final int TYPE_PIC = 1;
        private static final int TYPE_TITLE_HEADER = 2;
        private static final int TYPE_WORK = 3;
        private static final int TYPE_CREATION = 4;
        private static final int TYPE_DESIGNER = 5;
        private static final int TYPE_REC_PIC = 6;
        /**
         * The list starts as the adapter's own empty list; the constructor's items argument is not
         * stored, so rows appear only after setItems.
         */
        private List<NotProguard> items = new ArrayList<>();

        public TenantHomeAdapter(RecyclerView recyclerView, List<NotProguard> items, boolean isEnableLoadMore) {
            super(recyclerView, isEnableLoadMore);
        }

        public void setItems(List<NotProguard> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getContentItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getContentItemType(int position) {
            // The row's class decides its view type; any unmatched object falls through to 6,
            // which is the same value as TYPE_REC_PIC.
            NotProguard object = items.get(position);
            if (object instanceof TenantHomeFragmentPresenter.BannersList) {
                return TYPE_BANNER;
            } else if (object instanceof TenantHomeFragmentPresenter.PicList) {
                return TYPE_PIC;
            } else if (object instanceof TenantHomeFragmentPresenter.TitleHeader) {
                return TYPE_TITLE_HEADER;
            } else if (object instanceof TenantHomeFragmentPresenter.RecommendWork) {
                return TYPE_WORK;
            } else if (object instanceof TenantHomeFragmentPresenter.RecommendCreation) {
                return TYPE_CREATION;
            } else if (object instanceof TenantHomeFragmentPresenter.RecommendPic) {
                return TYPE_REC_PIC;
            } else if (object instanceof TenantHomeFragmentPresenter.DesignerList) {
                return TYPE_DESIGNER;
            }
            return 6;
        }

        @Override
        public void loadMore() {

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        // Span widths out of six: work rows 3, creation rows 2, and any other
                        // value from getItemViewType the full width of 6.
                        switch (getItemViewType(i)) {
                            case TYPE_WORK:
                                return 3;
                            case TYPE_CREATION:
                                return 2;
                            default:
                                return 6;
                        }
                    }
                });
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows are bound according to the holder's class. Creation rows are cast to
            // Originality, so the RecommendCreation objects placed there have to be Originality
            // instances.
            if (holder instanceof HomeBannerHolder) {
                ((HomeBannerHolder) holder).bindBanners((TenantHomeFragmentPresenter.BannersList) items.get(position));
            } else if (holder instanceof HomePicHolder) {
                ((HomePicHolder) holder).bind((TenantHomeFragmentPresenter.PicList) items.get(position));
            } else if (holder instanceof HomeTitleHeaderHolder) {
                ((HomeTitleHeaderHolder) holder).bindTitleHeader((TenantHomeFragmentPresenter.TitleHeader) items.get(position));
            } else if (holder instanceof HomeRecWorkHolder) {
                ((HomeRecWorkHolder) holder).bindWork((TenantHomeFragmentPresenter.RecommendWork) items.get(position));
            } else if (holder instanceof HomeRecCreationHolder) {
                ((HomeRecCreationHolder) holder).bindData((Originality) items.get(position));
            } else if (holder instanceof HomeRecDesignerHolder) {
                ((HomeRecDesignerHolder) holder).bindDesigners((TenantHomeFragmentPresenter.DesignerList) items.get(position));
            } else if (holder instanceof HomeRecPicHolder) {
                ((HomeRecPicHolder) holder).showPic((TenantHomeFragmentPresenter.RecommendPic) items.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
            // A view type outside the seven listed would leave this null, but getContentItemType
            // returns only values 0 to 6.
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case TYPE_BANNER:
                    viewHolder = new HomeBannerHolder(viewGroup);
                    break;
                case TYPE_PIC:
                    viewHolder = new HomePicHolder(viewGroup);
                    break;
                case TYPE_TITLE_HEADER:
                    viewHolder = new HomeTitleHeaderHolder(viewGroup);
                    break;
                case TYPE_WORK:
                    viewHolder = new HomeRecWorkHolder(viewGroup, 0);
                    break;
                case TYPE_CREATION:
                    viewHolder = new HomeRecCreationHolder(viewGroup, 0);
                    break;
                case TYPE_DESIGNER:
                    viewHolder = new HomeRecDesignerHolder(viewGroup);
                    break;
                case TYPE_REC_PIC:
                    viewHolder = new HomeRecPicHolder(viewGroup);
                    break;
            }
            return viewHolder;
        }
    }
}
