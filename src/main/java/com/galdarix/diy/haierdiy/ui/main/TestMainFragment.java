/*
 * A trial mall screen. onCreateView inflates fragment_test and binds its views with ButterKnife.
 * onViewCreated then fills two pagers with banner adapters, renders an HTML info string that
 * includes images, and sets up a category grid. The TestView callbacks append each string as a new
 * line of one TextView. Two buttons open the not-logged screen and overwrite the stored access
 * token.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.diy.haierdiy.adapter.BannerAdapter;
import com.galdarix.diy.haierdiy.adapter.CategoryAdapter;
import com.galdarix.diy.haierdiy.ui.login.NotLoggedActivity;
import com.galdarix.diy.haierdiy.view.TextViewImageGetter;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.view.LinePageIndicator;

public class TestMainFragment extends BaseFragment implements MainContract.TestView {
    private static final String TAG = TestMainFragment.class.getSimpleName();

    /**
     * Takes no arguments and sets no Bundle, so the fragment relies on no saved arguments.
     */
    public static TestMainFragment newInstance() {
        return new TestMainFragment();
    }

    @BindView(R.id.text_view)
    TextView textView;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_info_1)
    TextView tvInfo1;

    @BindView(R.id.grid_category)
    GridView gvProductCategory;

    @BindView(R.id.lvpi)
    LinePageIndicator linePageIndicator;

    @BindView(R.id.banner_vp)
    ViewPager bannerViewPager;

    @BindView(R.id.banner_lpi)
    LinePageIndicator bannerLinePageIndicator;

    @BindView(R.id.btn_pop2)
    Button btnPop2;

    @BindView(R.id.btn_pop3)
    Button btnPop3;

    @BindView(R.id.menu)
    Button btnMenu;


    /**
     * Needs the bound views, so it may only run after onCreateView has called ButterKnife.bind.
     */
    private void setupInfoAndGrid() {
        // The image getter is tied to tvInfo1, so images referenced by the HTML string are loaded
        // for that view. The null third argument means no custom tag handler.
        TextViewImageGetter imageGetter = new TextViewImageGetter(tvInfo1);
        tvInfo1.setText(Html.fromHtml(getString(R.string.custom_made_info),
                imageGetter, null));
        gvProductCategory.setAdapter(new CategoryAdapter(getContext()));
        // A grid click only logs the position. For example, tapping the third cell logs "clicked
        // at: 2".
        gvProductCategory.setOnItemClickListener((parent, view, position, id) -> {
            DebugLog.logError("clicked at: %d", position);
        });
    }

    private void setupViewPager() {
        BannerAdapter adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        linePageIndicator.setViewPager(viewPager);
        // All three callbacks are empty. Paging feedback comes from linePageIndicator, which was
        // attached to the pager just above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupBannerPager() {
        // The banner pager gets its own BannerAdapter instance rather than sharing the one used by
        // viewPager.
        BannerAdapter adapter = new BannerAdapter();
        bannerViewPager.setAdapter(adapter);
        bannerLinePageIndicator.setViewPager(bannerViewPager);
    }


    @OnClick(R.id.btn_goto_second)
    void gotoSecond() {
        startActivity(NotLoggedActivity.newIntent(getContext()));
    }

    @OnClick(R.id.btn_view_image)
    void imageButtonClick() {
        // Stores a deliberately corrupted token to simulate an expired session
        String fakeToken = UserLoginHelper.getAccessToken() + "dd";
        AppInitializer.saveValue("access_token", fakeToken);
        Toast.makeText(getContext(), "token 已经失效", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title is a field inherited from BaseFragment. It is set from a string resource here,
        // before any view exists.
        title = getString(R.string.mall);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        // The Unbinder goes into the inherited unbinder field so the binding can be released
        // later. Binding happens before onViewCreated, where the setup methods first read the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three setup methods dereference bound fields, so they run here, after binding, and
        // never from onCreate.
        setupViewPager();
        setupBannerPager();
        setupInfoAndGrid();
    }

    @Override
    public void setLocalData(String data) {
        // Each callback adds a newline and then the text. For example, setLocalData("a") followed
        // by setRemoteData("b") leaves the view ending in "\na\nb", below any text the layout
        // started with.
        textView.append("\n");
        textView.append(data);
    }

    @Override
    public void setRemoteData(String data) {
        textView.append("\n");
        textView.append(data);
    }

    @Override
    public void showGoodCategory(String data) {
        textView.append("\n");
        textView.append(data);
    }


}
