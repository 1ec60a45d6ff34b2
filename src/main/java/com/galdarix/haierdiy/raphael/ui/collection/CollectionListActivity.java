/*
 * Hosts two pager pages of a user's collected items, works at page 0 and originality at page 1,
 * and relays between a presenter and the page fragments. onCreate binds views, injects the
 * presenter, builds the pager and requests page 1 of both lists; the presenter answers through
 * generateWorksInfo and generateOriginalityInfo, which parse the response and pass the list to the
 * fragment found by its pager tag. A toolbar toggle puts only the visible page into edit mode and
 * locks the type radios until toggled back.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.view.NoScrollViewPager;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class CollectionListActivity extends BaseActivity implements CollectionListActivityContract.ContainerView {

  /**
   * Intent extra holding the start page; read once in initViews, defaulting to 0 when absent.
   */
  private static final String indexExtraKey = "INDEX";

  /**
   * typeIndex 0 opens on works; any other value, such as 1, checks the originality radio.
   */
  public static Intent createIntent(Context context, int typeIndex) {
    Intent intent = new Intent(context, CollectionListActivity.class);
    intent.putExtra(indexExtraKey, typeIndex);
    return intent;
  }

  @BindView(R.id.ibtn_left)
  ImageView ibtnLeft;
  @BindView(R.id.btn_right)
  Button btnRight;

  @BindView(R.id.rg_type)
  RadioGroup rgType;
  @BindView(R.id.rbtn_work)
  RadioButton rbtnWork;
  @BindView(R.id.rbtn_originality)
  RadioButton rbtnOriginality;

  @BindView(R.id.view_pager)
  NoScrollViewPager viewPager;

  @Inject
  CollectionListPresenter presenter;

  /**
   * One flag for both pages, flipped only by btnRightClicked.
   */
  private boolean editMode = false;

  private CollectionPagerAdapter pagerAdapter;
  private FragmentManager fragmentManager;

  @OnClick(R.id.ibtn_left)
  void backClicked() {
    onBackPressed();
  }

  @OnClick(R.id.btn_right)
  void btnRightClicked() {
    // Only the visible page receives the new state: a first tap on page 1 calls
    // changeOriginalityEditStatus(true) and disables both radios, so the page cannot change until
    // a second tap sends false and re-enables them.
    editMode = !editMode;
    switch (viewPager.getCurrentItem()) {
      case 0:
        changeWorkEditStatus(editMode);
        break;
      case 1:
        changeOriginalityEditStatus(editMode);
        break;
    }

    rbtnWork.setEnabled(!editMode);
    rbtnOriginality.setEnabled(!editMode);
  }

  @Override
  public void changeWorkEditStatus(boolean isEditMode) {
    // Null until the adapter has created page 0; the instanceof test also rejects null, so the
    // call is then skipped.
    Fragment fragment = getFragment(0);
    if (fragment != null && fragment instanceof CollectionListActivityContract.WorksView) {
      ((CollectionListActivityContract.WorksView) fragment).changeWorkEditStatus(isEditMode);
    }
  }

  @Override
  public void changeOriginalityEditStatus(boolean isEditMode) {
    Fragment fragment = getFragment(1);
    if (fragment != null && fragment instanceof CollectionListActivityContract.OriginalityView) {
      ((CollectionListActivityContract.OriginalityView) fragment).changeOriginalityEditStatus(isEditMode);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, which fails on any required view it cannot
    // find.
    setContentView(R.layout.activity_collection_list);

    ButterKnife.bind(this);

    // Injection has to come before the loads below, because they call the injected presenter.
    DaggerCollectionListActivityComponent.builder()
            .module(new CollectionListActivityModule(this))
            .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
            .build()
            .inject(this);

    btnRight.setText(R.string.edit);

    // initViews sets fragmentManager and pagerAdapter, which getFragment needs once responses
    // arrive.
    initViews();

    showLoading();

    // Both lists start from page 1, the initial value of currentPage.
    loadWorks(currentPage);
    loadCreations(currentPage);
  }

  @Override
  protected void setupToolbar() {
    // Clears the toolbar's insets and inflates the back-button layout into it before registering
    // it as the action bar.
    toolbar.setContentInsetsRelative(0, 0);
    LayoutInflater inflater = getLayoutInflater();
    inflater.inflate(R.layout.layout_tablayout_back_btn_toolbar, toolbar);
    setSupportActionBar(toolbar);
  }

  private void initViews() {
    // The pager page is chosen before the radio listener is attached, so checking a radio here
    // does not trigger setCurrentItem a second time.
    int startPage = getIntent().getIntExtra(indexExtraKey, 0);
    fragmentManager = getSupportFragmentManager();
    pagerAdapter = new CollectionPagerAdapter(fragmentManager);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(startPage);

    if (startPage == 0) {
      rbtnWork.setChecked(true);
    } else {
      rbtnOriginality.setChecked(true);
    }

    rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Any checked id other than rbtn_work maps to page 1.
        viewPager.setCurrentItem(i == R.id.rbtn_work ? 0 : 1);
      }
    });
  }

  /**
   * Ends the pull-to-refresh state on both pages, not only the visible one.
   */
  @Override
  public void ptrflRefreshComplete() {
    Fragment works = getFragment(0);
    if (works instanceof CollectionListActivityContract.WorksView) {
      ((CollectionListActivityContract.WorksView) works).ptrflRefreshComplete();
    }
    Fragment originality = getFragment(1);
    if (originality instanceof CollectionListActivityContract.OriginalityView) {
      ((CollectionListActivityContract.OriginalityView) originality).ptrflRefreshComplete();
    }
  }

  /*************************
   *       Contract
   *************************/

  private int currentPage = 1;
  private int worksPage = 1;
  private int originalityPage = 1;

  public void bindPresenter(CollectionListActivityContract.Presenter presenter) {

  }

  /**
   * Each list keeps its own page number, so the number later passed to a fragment is whichever
   * load or delete of that list ran last.
   */
  public void loadWorks(int pageNo) {
    currentPage = pageNo;
    worksPage = pageNo;
    // Page size is fixed at 10.
    presenter.getWorksCollectForPersonal(pageNo, 10);
  }

  public void loadCreations(int pageNo) {
    currentPage = pageNo;
    originalityPage = pageNo;
    presenter.getCreationCollectForPersonal(pageNo, 10);
  }

  public void batchDeleteWorks(String workIds) {
    // Reset to 1, so the works list shown after this call is reported as page 1.
    currentPage = 1;
    worksPage = 1;
    presenter.batchDelCollectWorks(workIds);
  }

  public void batchDeleteCreations(String creationIds) {
    currentPage = 1;
    originalityPage = 1;
    presenter.batchDelCollectCreationist(creationIds);
  }

  @Override
  public void showWorksCollectForPersonal(List<Work> workList, int currentPage) {
    // Forwards to the works fragment only if it exists; otherwise the list is dropped.
    Fragment fragment = getFragment(0);
    if (fragment != null && fragment instanceof CollectionListActivityContract.WorksView) {
      ((CollectionListActivityContract.WorksView) fragment).showWorksCollectForPersonal(workList, currentPage);
    }
  }

  @Override
  public void showOriginalityCollectForPersonal(List<Originality> originalityList, int currentPage) {
    Fragment fragment = getFragment(1);
    if (fragment != null && fragment instanceof CollectionListActivityContract.OriginalityView) {
      ((CollectionListActivityContract.OriginalityView) fragment).showOriginalityCollectForPersonal(originalityList, currentPage);
    }
  }

  @Override
  public void generateWorksInfo(JsonPathReader jsonPathReader) {
    // Hides the loading indicator shown in onCreate before parsing.
    hideLoading();

    // Reads the list at $.data.result and passes it on with the works page number.
    final List<Work> workList = jsonPathReader.readList("$.data.result", new TypeRef<List<Work>>() {
    });

    showWorksCollectForPersonal(workList, worksPage);
  }

  @Override
  public void generateOriginalityInfo(JsonPathReader jsonPathReader) {
    hideLoading();

    final List<Originality> originalityList = jsonPathReader.readList("$.data.result", new TypeRef<List<Originality>>() {
    });

    showOriginalityCollectForPersonal(originalityList, originalityPage);
  }

  @Override
  public void handleMessage(final String serverMessage, final boolean dismissFlag) {
    // Posted to the UI thread because views are touched; dismissFlag chooses a long or
    // short toast.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ptrflRefreshComplete();
        hideLoading();
        showMessage(serverMessage, dismissFlag ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
      }
    });
  }

  @Override
  public void handleMessage(final Throwable throwable) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Converts the throwable to text and reuses the string overload with dismissFlag false,
        // which posts to the UI thread again.
        handleMessage(ErrorMessages.getErrorMessage(CollectionListActivity.this, throwable), false);
      }
    });
  }

  /*************************
   *       FrameworkContract
   *************************/
  @Override
  public void setPresenter(BaseMVPPresenter presenter) {
    // Throws ClassCastException if the presenter is not a
    // CollectionListActivityContract.Presenter.
    bindPresenter((CollectionListActivityContract.Presenter) presenter);
  }

  /**
   * Both framework hooks delegate to BaseActivity's addSubscription and applySchedulers.
   */
  @Override
  public void manageSubscription(Subscription subscription) {
    this.addSubscription(subscription);
  }

  @Override
  public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
    return this.applySchedulers(observable);
  }


  /**
   * Fixed two-page adapter whose page types 1 and 2 double as item ids, so getFragment depends on
   * pageTypes keeping this order.
   */
  class CollectionPagerAdapter extends FragmentPagerAdapter {
    public List<Integer> pageTypes = new ArrayList<>();
    ArrayList<String> pageTitles = new ArrayList<>();

    int pageCount;

    public static final int TYPE_WORKS = 1;
    public static final int TYPE_ORIGINALITY = 2;

    public CollectionPagerAdapter(FragmentManager fm) {
      super(fm);
      // pageCount must match the sizes of pageTypes and pageTitles, or the get calls go out of
      // range.
      pageCount = 2;

      Collections.addAll(pageTypes, TYPE_WORKS, TYPE_ORIGINALITY);
      Collections.addAll(pageTitles, getString(R.string.work), getString(R.string.originality));
    }

    @Override
    public Fragment getItem(int position) {
      BaseFragment fragment = null;
      // Returns null for a type not handled by the switch.
      switch (pageTypes.get(position)) {
        case TYPE_WORKS:
          fragment = WorkCollectionListFragment.newInstance();
          break;
        case TYPE_ORIGINALITY:
          fragment = OriginalityCollectionListFragment.newInstance();
          break;
      }

      return fragment;
    }

    @Override
    public long getItemId(int position) {
      // The id is the page type, not the position: position 0 gives 1 and position 1 gives 2.
      return pageTypes.get(position);
    }

    @Override
    public int getCount() {
      return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return pageTitles.get(position);
    }
  }

  private Fragment getFragment(int index) {
    // Returns null until the pager has added that fragment.
    return fragmentManager.findFragmentByTag(getSwitcherTag(index));
  }

  // Tag under which FragmentPagerAdapter registers its fragments
  private String getSwitcherTag(int index) {
    // For example, index 1 with a pager id of 42 gives android:switcher:42:2, because the suffix
    // comes from getItemId.
    return "android:switcher:" + viewPager.getId() + ":" + pagerAdapter.getItemId(index);
  }
}
