/*
 * Shows a paged grid of works, originalities or designers that the user switches and filters
 * through a three-tab bar, where each tab opens a drop-down popup. onCreate reads the list type,
 * type id and type name from the intent, then asks the injected presenter for base and designer
 * categories. The base-category callback requests child categories, and that callback starts the
 * first refresh. refresh and loadList send the shared listType, typeId, sortType and page to the
 * presenter. showListData passes the parsed items to ContentAdapter, which replaces or appends
 * them and advances page; popup listeners and the event-bus subscription change the selection
 * fields before reloading.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.DropDownListPopupWindow;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.BaseCategory;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.list.ListActivityPresenter.DesignerWithWorks;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.view.DropDownExListPopupWindow;
import com.galdarix.haierdiy.raphael.view.SpanSpacingItemDecoration;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecCreationHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecWorkHolder;
import com.galdarix.haierdiy.raphael.view.holder.ListDesignerHolder;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RaphaelListActivity extends BaseActivity implements ListActivityContract.ContainerView {

    private static final String TAG = RaphaelListActivity.class.getSimpleName();

    /**
     * These values are also positions in the list_types array shown by tab 0, and the adapter's
     * view type for every row.
     */
    public static final int TYPE_WORK = 0;
    public static final int TYPE_ORIGINALITY = 1;
    public static final int TYPE_DESIGNER = 2;

    private static final String EXTRA_TYPE_NAME = "TYPE_NAME";
    private static final String EXTRA_LIST_TYPE = "LIST_TYPE";
    private static final String EXTRA_TYPE_ID = "TYPE_ID";

    @BindView(R.id.ibtn_left)
    ImageView ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GridLayoutManager layoutManager;
    private ContentAdapter adapter;
    DropDownListPopupWindow listPopup;
    DropDownExListPopupWindow exListPopup;

    @Inject
    ListActivityPresenter presenter;

    private int spanCount = 1; // decided in method applyTypeConfig(int)
    private long typeId = 0;
    /**
     * The next 1-based page to request; setItems increments it after every response, so any
     * listener that resets it to 1 makes the next response replace the list instead of appending
     * to it.
     */
    private int page = 1;
    private int listType;

    private List<BaseCategory> baseCategories;
    private List<String> baseCategoryNames;
    private List<BaseCategory.ChildCategory> childCategories;
    private List<String> childCategoryNames;
    private List<BaseCategory> designerCategories;
    private List<String> designerCategoryNames;
    private List<String> filterOptions;
    private int selectedCategoryIndex = 0;
    /**
     * -1 means no child category is chosen; showCategoryList then resets selectedCategoryIndex to
     * 0 when typeId matches no child.
     */
    private int selectedChildIndex = -1;
    /**
     * Name of the chosen child category, kept apart from childCategories, which a group click
     * replaces with another group's children.
     */
    private String selectedChildName;
    private int selectedFilterIndex = 0;
    private int selectedGroupIndex = 0;
    /**
     * Sort code sent to the presenter: designers start at 4 and other types at 1, and
     * updateSortType remaps it from the chosen filter label.
     */
    private int sortType = 1;
    private String typeTitle;
    private String typeName;
    /**
     * Tag of the last tapped tab (0 type, 1 category, 2 filter); popupItemSelectedListener reads
     * it because one listPopup serves all three tabs.
     */
    private int clickedTabIndex;

    /**
     * Anonymous TypeRef subclasses keep the generic element type so JsonPathReader can build typed
     * lists.
     */
    private TypeRef<List<Originality>> originalityListType = new TypeRef<List<Originality>>() {
    };
    private TypeRef<List<Work>> workListType = new TypeRef<List<Work>>() {
    };
    private TypeRef<List<DesignerWithWorks>> designerListType = new TypeRef<List<DesignerWithWorks>>() {
    };
    /**
     * Group position 0 is the "all" entry prepended to baseCategoryNames, so a real category sits
     * at position - 1. Choosing "all" clears the filter and reloads at once; any other group only
     * fetches its children, and showCategoryList then fills the open popup instead of reloading.
     */
    private DropDownExListPopupWindow.OnGroupItemClickListener groupItemClickListener = new DropDownExListPopupWindow.OnGroupItemClickListener() {
        @Override
        public void onGroupItemClick(int position) {
            selectedGroupIndex = position;
            if (position == 0) {
                selectedCategoryIndex = 0;
                selectedChildIndex = -1;
                typeId = 0;
                page = 1;
                loadList();
                exListPopup.dismiss();
            } else {
                presenter.getCategoryList(baseCategories.get(position - 1).getId());
            }
        }
    };
    private DropDownExListPopupWindow.OnChildItemClickListener childItemClickListener = new DropDownExListPopupWindow.OnChildItemClickListener() {
        @Override
        public void onChildItemClick(int groupPosition, int childPosition) {
            selectedCategoryIndex = groupPosition;
            selectedChildIndex = childPosition;
            // childPosition indexes childCategories as loaded by the latest getCategoryList call,
            // that is, for the last group clicked.
            typeId = childCategories.get(childPosition).getId();
            selectedChildName = childCategories.get(childPosition).getName();
            page = 1;
            loadList();
            exListPopup.dismiss();
        }
    };
    private DropDownListPopupWindow.OnItemSelectedListener popupItemSelectedListener = new DropDownListPopupWindow.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int position) {
            page = 1;
            switch (clickedTabIndex) {
                case 0:
                    // The position in list_types equals the TYPE_ constant, e.g. position 2
                    // selects TYPE_DESIGNER and sortType 4.
                    listType = position;
                    typeId = 0;
                    sortType = 1;
                    if (listType == TYPE_DESIGNER) {
                        sortType = 4;
                    }
                    selectedCategoryIndex = 0;
                    selectedFilterIndex = 0;
                    break;
                case 1:
                    selectedCategoryIndex = position;
                    // Position 0 is "all" (typeId 0); otherwise position - 1 indexes the designer
                    // or base categories, depending on listType, e.g. position 3 takes the third
                    // category's id.
                    typeId = position > 0 ? listType == TYPE_DESIGNER ? designerCategories.get(position - 1).getId() : baseCategories.get(position - 1).getId() : 0;
                    break;
                case 2:
                    selectedFilterIndex = position;
                    updateSortType(selectedFilterIndex);
                    break;
                default:
                    break;
            }
            // refresh re-applies the type config before the tabs are rebuilt, so the title and
            // filterOptions match a newly chosen type.
            refresh();
            refreshTabs();
            listPopup.dismiss();
        }
    };

    /**
     * Opens unfiltered: typeId 0 and a null type name.
     */
    public static Intent createIntent(Context context, int listType) {
        return createIntent(context, listType, 0, null);
    }

    public static Intent createIntent(Context context, int listType, long typeId, String typeName) {
        Intent itt = new Intent(context, RaphaelListActivity.class);
        itt.putExtra(EXTRA_LIST_TYPE, listType);
        itt.putExtra(EXTRA_TYPE_ID, typeId);
        itt.putExtra(EXTRA_TYPE_NAME, typeName);
        return itt;
    }

    /**
     * Takes the text before the first "-" of typeName and returns the id of the category with that
     * name, e.g. "A-B" matches a category named "A". It also sets selectedCategoryIndex to the
     * match index + 1 for the "all" offset; when several names match the last wins, and it returns
     * 0 when none match.
     */
    private long findCategoryId(List<BaseCategory> categories) {
        long categoryID = 0;
        if (typeName == null || typeName.indexOf("-") < 0) {
            return categoryID;
        }
        String typeName1 = typeName.substring(0, typeName.indexOf("-"));
        for (int i = 0; i < categories.size(); i++) {
            if (typeName1.equals(categories.get(i).getName())) {
                selectedCategoryIndex = i + 1;
                categoryID = categories.get(i).getId();
            }
        }
        return categoryID;
    }

    /**
     * The first tab hides its left divider and pads its text on the left; the last tab hides its
     * right divider and pads its icon on the right.
     */
    private View createTabView(int index, String text, int resId) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_icon, null);
        TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
        tvTab.setText(text);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(resId);
        View viewLeft = view.findViewById(R.id.view_left);
        View viewRight = view.findViewById(R.id.view_right);

        switch (index) {
            case 0:
                viewLeft.setVisibility(View.GONE);
                tvTab.setPadding(getResources().getDimensionPixelSize(R.dimen.card_padding), 0, 0, 0);
                break;
            case 2:
                viewRight.setVisibility(View.GONE);
                ivIcon.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.product_comment_divider_size), 0);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Sets title, column count and filter labels for a list type; an unknown type keeps the
     * previous values. It runs only from refresh, so spanCount is still 1 when setupRecyclerView
     * builds the layout manager, and setItems applies the real count on the first page.
     */
    private void applyTypeConfig(int listType) {
        switch (listType) {
            case TYPE_WORK:
                typeTitle = getResources().getString(R.string.work);
                spanCount = 2;
                filterOptions = Arrays.asList(getResources().getStringArray(R.array.list_tab_filter_2));
                break;
            case TYPE_ORIGINALITY:
                typeTitle = getResources().getString(R.string.originality);
                spanCount = 3;
                filterOptions = Arrays.asList(getResources().getStringArray(R.array.list_tab_filter_1));
                break;
            case TYPE_DESIGNER:
                typeTitle = getResources().getString(R.string.designer);
                spanCount = 1;
                filterOptions = Arrays.asList(getResources().getStringArray(R.array.list_tab_filter_3));
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupToolbar() {
        // Zero insets let the inflated title layout span the full toolbar width.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Left empty because the presenter field is injected in onCreate.
     */
    @Override
    public void setPresenter(ListActivityContract.Presenter presenter) {
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public void handleMessage(String message, boolean finishActivity) {
        // Wrapped in runOnUiThread so the presenter can call it from any thread; the toast is
        // long when the activity should finish, else short.
        runOnUiThread(() -> {
            hideLoading();
            showMessage(message, finishActivity ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        });
    }

    @Override
    public void handleMessage(Throwable e) {
        // Turns the throwable into user text through ErrorMessages and never finishes the
        // activity.
        handleMessage(ErrorMessages.getErrorMessage(this, e), false);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // Builds the component from this activity's module and the shared data manager component
        // and injects presenter; this must happen before any presenter call below.
        ListActivityComponentImpl.builder().listActivityModule(new ListActivityModule(this))
                .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent()).build().inject(this);
        btnRight.setVisibility(View.GONE);
        // Defaults when extras are absent: TYPE_WORK, typeId 0 and a null name.
        listType = getIntent().getIntExtra(EXTRA_LIST_TYPE, TYPE_WORK);
        typeId = getIntent().getLongExtra(EXTRA_TYPE_ID, 0);
        typeName = getIntent().getStringExtra(EXTRA_TYPE_NAME);

        // Designers start with sort code 4, the same reset the type popup applies.
        if (listType == TYPE_DESIGNER) {
            sortType = 4;
        }

        // The adapter must exist before any request, since showListData hands items straight to
        // it.
        setupRecyclerView();
        // load base category list
        presenter.getBaseCategoryList();
        // load designer category list
        presenter.getDesignerCategoryList();

        // Listens for follow requests aimed at this activity.
        observeEvents();
    }

    /**
     * Reads $.data as categories and builds the names with "all" at index 0, so popup positions
     * are one ahead of list indexes. It then resolves typeName to a category and requests its
     * children, continuing the startup chain.
     */
    @Override
    public void showBaseCategoryList(JsonPathReader reader) {
        baseCategories = reader.read("$.data", new TypeRef<List<BaseCategory>>() {
        });
        baseCategoryNames = new ArrayList<>();
        baseCategoryNames.add(getResources().getString(R.string.all));
        for (int i = 0; i < baseCategories.size(); i++) {
            baseCategoryNames.add(baseCategories.get(i).getName());
        }
        long categoryID = findCategoryId(baseCategories);

        presenter.getCategoryList(categoryID);
    }

    @Override
    public void showCategoryList(JsonPathReader reader) {
        // Picks the first child whose id equals typeId; if none matches and no child was chosen
        // before, selectedCategoryIndex falls back to 0 so the tab shows "all". Before the popup
        // exists this starts the initial refresh; later calls from group clicks only update the
        // popup's child list.
        childCategories = reader.read("$.data", new TypeRef<List<BaseCategory.ChildCategory>>() {
        });
        childCategoryNames = new ArrayList<>();
        for (int i = 0; i < childCategories.size(); i++) {
            childCategoryNames.add(childCategories.get(i).getName());
        }
        for (int i = 0; i < childCategories.size(); i++) {
            if (typeId == childCategories.get(i).getId()) {
                selectedChildIndex = i;
                selectedChildName = childCategories.get(i).getName();
                break;
            }
        }
        if (selectedChildIndex == -1) {
            selectedCategoryIndex = 0;
        }

        if (exListPopup != null) {
            exListPopup.setGroupData(selectedGroupIndex, childCategoryNames);
        } else {
            refresh();
        }
    }

    /**
     * Designer categories come from $.data.category, with "all" at index 0 to match the same
     * one-off positions.
     */
    @Override
    public void showDesignerCategoryList(JsonPathReader reader) {
        designerCategories = reader.read("$.data.category", new TypeRef<List<BaseCategory>>() {
        });
        designerCategoryNames = new ArrayList<>();
        designerCategoryNames.add(getResources().getString(R.string.all));
        for (int i = 0; i < designerCategories.size(); i++) {
            designerCategoryNames.add(designerCategories.get(i).getName());
        }
    }

    /**
     * Reads $.data.result as the list type given; a null result leaves an empty list, which
     * setItems treats as a short page that ends paging. Tabs are rebuilt after every response
     * because refreshTabs needs the category names loaded by then.
     */
    @Override
    public void showListData(JsonPathReader reader, int type) {
        hideLoading();
        List<NotProguard> items = new ArrayList<>();
        switch (type) {
            case TYPE_WORK:
                List<Work> workList = reader.read("$.data.result", workListType);
                if (workList != null) items.addAll(workList);
                break;
            case TYPE_ORIGINALITY:
                List<Originality> originalityList = reader.read("$.data.result", originalityListType);
                if (originalityList != null) items.addAll(originalityList);
                break;
            case TYPE_DESIGNER:
                List<DesignerWithWorks> designerList = reader.read("$.data.result", designerListType);
                if (designerList != null) items.addAll(designerList);
                break;
            default:
                break;
        }
        adapter.setItems(items);

        refreshTabs();
    }

    /**
     * Marks the designer followed locally with "Y" and redraws only that row; nothing happens if
     * the position no longer holds a DesignerWithWorks.
     */
    @Override
    public void followedDesignerSuccess(int position) {
        NotProguard item = adapter.getItem(position);
        if (item instanceof DesignerWithWorks) {
            ((DesignerWithWorks) item).getDesigner().setIsAttention("Y");
            adapter.notifyItemChanged(position);
            showToast(getString(R.string.follow_designer_success));
        }

    }

    /**
     * Positions holding non-designers are ignored; the position goes to the presenter and comes
     * back in followedDesignerSuccess.
     */
    void followDesignerAt(int position) {
        NotProguard item = adapter.getItem(position);
        if (item instanceof DesignerWithWorks) {
            DesignerWithWorks designerWithWorks = (DesignerWithWorks) item;
            presenter.followDesigner(designerWithWorks.getDesigner().getId(), position);
        }
    }

    /**
     * Maps the filter label back to a sort code by comparing it with string resources, so the code
     * depends on the label, not the index. For example, "read most" gives 2 for designers and 4
     * otherwise; an unmatched label keeps the previous sortType.
     */
    private void updateSortType(int position) {
        if (filterOptions.get(position).equals(getResources().getString(R.string.newest))) {
            sortType = 1;
        } else if (filterOptions.get(position).equals(getResources().getString(R.string.vote_most))) {
            sortType = 2;
        } else if (filterOptions.get(position).equals(getResources().getString(R.string.read_most))) {
            sortType = listType == TYPE_DESIGNER ? 2 : 4;
        } else if (filterOptions.get(position).equals(getResources().getString(R.string.comment_most))) {
            sortType = 3;
        } else if (filterOptions.get(position).equals(getResources().getString(R.string.like_most))) {
            sortType = 2;
        } else if (filterOptions.get(position).equals(getResources().getString(R.string.follow_most))) {
            sortType = 4;
        }
    }

    /**
     * Callers reset page to 1 first, so the response replaces the list.
     */
    private void refresh() {
        applyTypeConfig(listType);
        tvTitle.setText(typeTitle);
        showLoading();
        loadList();
    }

    private void observeEvents() {
        // events addressed to this activity carry the adapter position of a designer to follow
        manageSubscription(
                EventBus.getInstance().toObservable(BusEvent.class).filter(event -> event.isTarget(getClass()))
                        .subscribe(event -> {
                            // Payloads that are not Integer are ignored.
                            if (event.getData() instanceof Integer) {
                                followDesignerAt((Integer) event.getData());
                            }
                        })
        );
    }

    /**
     * Rebuilds all three tabs from the current selection; for designers, tab 1 shows a designer
     * category name, otherwise "all" or the selected child's name.
     */
    private void refreshTabs() {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab()
                        .setCustomView(createTabView(0, typeTitle, R.drawable.ic_arrow_gray_down)),
                true);
        if (listType == TYPE_DESIGNER) {
            tabLayout.addTab(tabLayout.newTab()
                            .setCustomView(createTabView(1, designerCategoryNames.get(selectedCategoryIndex), R.drawable.ic_arrow_gray_down)),
                    false);
        } else {
            tabLayout.addTab(tabLayout.newTab()
                    .setCustomView(createTabView(1, selectedCategoryIndex == 0 ? getResources().getString(R.string.all) : selectedChildName, R.drawable.ic_arrow_gray_down)), false);
        }
        tabLayout.addTab(tabLayout.newTab()
                .setCustomView(createTabView(2, filterOptions.get(selectedFilterIndex), R.drawable.ic_arrow_gray_down)), false);
        // Each tab's parent view gets its index as tag plus tabClickListener, which opens the
        // popups; TabLayout's own selection does not.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                View view = (View) customView.getParent();
                view.setTag(i);
                view.setOnClickListener(tabClickListener);
            }
        }
    }

    private void setupRecyclerView() {
        // spanCount is still 1 here; setItems sets the real column count.
        int spanDimenSize = (int) getResources().getDimension(R.dimen.mall_divider_size_3);
        SpanSpacingItemDecoration spacingItemDecoration = new SpanSpacingItemDecoration(spanDimenSize);
        recyclerView.addItemDecoration(spacingItemDecoration);

        layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContentAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * typeId is cast to int, and the page size is always 10, the same threshold setItems uses to
     * detect the last page.
     */
    private void loadList() {
        switch (listType) {
            case TYPE_WORK:
                presenter.getWorkList((int) typeId, sortType, page, 10);
                break;
            case TYPE_ORIGINALITY:
                presenter.getCreationistList((int) typeId, sortType, page, 10);
                break;
            case TYPE_DESIGNER:
                presenter.getDesignerList((int) typeId, sortType, page, 10);
                break;
            default:
                break;
        }
    }

    /**
     * Debounced; listPopup is created once and reused, with its items swapped for each tab.
     */
    private View.OnClickListener tabClickListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            clickedTabIndex = (Integer) v.getTag();
            List<String> items = new ArrayList<>();
            if (listPopup == null) {
                listPopup = new DropDownListPopupWindow(tabLayout, items);
                listPopup.setOnItemSelectedListener(popupItemSelectedListener);
            }

            switch (clickedTabIndex) {
                case 0:
                    List<String> popupItems = Arrays.asList(getResources().getStringArray(R.array.list_types));
                    // list_types positions equal the TYPE_ constants, so the current listType is
                    // the checked entry.
                    listPopup.setItems(popupItems, listType);
                    listPopup.show();
                    break;
                case 1:
                    if (listType == TYPE_DESIGNER) {
                        listPopup.setItems(designerCategoryNames, selectedCategoryIndex);
                        listPopup.show();
                    } else {
                        // Non-designer categories use a two-level popup, created once with the
                        // base names as groups.
                        if (exListPopup == null) {
                            exListPopup = new DropDownExListPopupWindow(tabLayout, baseCategoryNames);
                            // listeners of group and child item
                            exListPopup.setOnGroupItemClickListener(groupItemClickListener);
                            exListPopup.setOnChildItemClickListener(childItemClickListener);
                        }
                        exListPopup.showAsDropDown(tabLayout);

                        // With "all" selected the popup gets no child names.
                        if (selectedCategoryIndex == 0) {
                            childCategoryNames = null;
                        }
                        exListPopup.setGroupDataAndChecked(selectedCategoryIndex, childCategoryNames, selectedChildIndex);
                    }
                    break;
                case 2:
                    listPopup.setItems(filterOptions, selectedFilterIndex);
                    listPopup.show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds the current items; every row uses listType as its view type, so the list holds one
     * kind of holder at a time.
     */
    private class ContentAdapter extends LoadMoreRVAdapter {

        private List<NotProguard> items = new ArrayList<>();

        public ContentAdapter(RecyclerView recyclerView, boolean isDyeFooter) {
            super(recyclerView, isDyeFooter);
        }

        public NotProguard getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public int getContentItemType(int position) {
            return listType;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            NotProguard item = items.get(position);
            // Binds only when holder and item kinds match, so a holder is never bound with an item
            // of another kind.
            if (holder instanceof HomeRecWorkHolder && item instanceof Work) {
                ((HomeRecWorkHolder) holder).bindWork((Work) item);
            } else if (holder instanceof HomeRecCreationHolder && item instanceof Originality) {
                ((HomeRecCreationHolder) holder).bindData((Originality) item);
            } else if (holder instanceof ListDesignerHolder && item instanceof DesignerWithWorks) {
                ((ListDesignerHolder) holder).bindDesigner((DesignerWithWorks) item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // Stays null for an unknown listType.
            RecyclerView.ViewHolder viewHolder = null;
            switch (listType) {
                case TYPE_WORK:
                    viewHolder = new HomeRecWorkHolder(parent, 1);
                    break;
                case TYPE_ORIGINALITY:
                    viewHolder = new HomeRecCreationHolder(parent, 1);
                    break;
                case TYPE_DESIGNER:
                    viewHolder = new ListDesignerHolder(parent);
                    break;
                default:
                    break;
            }
            return viewHolder;
        }

        @Override
        public void loadMore() {
            // Loads only at footer state 0, which setItems sets after a full page; state 2 after a
            // short page stops further requests.
            if (this.getFooterState() == 0) {
                loadList();
            }
        }

        @Override
        public int getContentItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Page 1 replaces the items, scrolls to the top and applies the current type's spanCount;
         * later pages append and notify only the inserted range. For example, a first response of
         * 10 items leaves page 2 and footer 0, and a next one of 4 leaves page 3 and footer 2.
         */
        public void setItems(List<NotProguard> newItems) {
            if (page == 1) {
                recyclerView.scrollToPosition(0);
                items = newItems;
                layoutManager.setSpanCount(spanCount);
                this.notifyDataSetChanged();
            } else {
                int size = items.size();
                items.addAll(newItems);
                this.notifyItemRangeInserted(size, newItems.size());
            }

            // a short page means there is nothing more to load
            setFooterState(newItems.size() < 10 ? 2 : 0);
            page++;
        }
    }
}
