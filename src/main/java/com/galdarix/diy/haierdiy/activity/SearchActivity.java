/*
 * Search screen with two states. Before a query, a history fragment fills the container. After a
 * query, a ViewPager of result pages and one radio button per entry of the search_flags array take
 * its place. A search sends one SearchApi request per flag, and each request has its own
 * ResponseHandler that reports the flag index, item count and raw data to resultListener.
 * refreshPages rebuilds the pages from searchResults, creating a page only for flags with results,
 * enabling the matching buttons and checking the first flag that has results.
 */
package com.galdarix.diy.haierdiy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.aw;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.a.SearchApi;
import com.galdarix.diy.haierdiy.b.SearchFragment;
import com.galdarix.diy.haierdiy.b.SearchResultFragment;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.ViewUtil;
import com.galdarix.diy.haierdiy.e.AppLifecycleHelper;
import com.galdarix.diy.haierdiy.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索Activity
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Called once per flag request: index is the flag position, itemCount is the length of the
     * data array, and data is that array as JSON text or null.
     */
    public interface SearchResultListener {
        void onSearchResult(int index, int itemCount, String data);
    }

    private FrameLayout resultContainer;
    private LinearLayout resultLayout;
    private RadioGroup flagGroup;

    private ResultPagerAdapter pagerAdapter;

    /**
     * Holds one entry per flag in searchFlags order. search fills it with placeholders (count -1,
     * no data) before the requests go out.
     */
    List<SearchResult> searchResults = new ArrayList<>();

    private SearchFragment searchFragment;
    ViewPager viewPager;
    /**
     * There is one page per flag with results, so a page's position differs from its flag index
     * when earlier flags have none.
     */
    List<SearchResultFragment> fragments = new ArrayList<>();

    ImageButton clearButton;
    private ImageButton backButton;
    EditText searchEdit;
    List<RadioButton> flagButtons;

    private TextView noResultView;

    String[] searchFlags;
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        searchFlags = getResources().getStringArray(R.array.search_flags);
        searchFragment = new SearchFragment();

        initToolbar();
        addFragment(searchFragment, R.id.container);

        searchEdit.requestFocus();
        searchEdit.setHint(getString(R.string.default_search_hint));

        pagerAdapter = new ResultPagerAdapter(j());
    }

    /**
     * Besides the toolbar widgets, this binds the pager, history container, flag group, result
     * layout and empty-results text, and installs all listeners. onCreate uses searchEdit right
     * after this returns.
     */
    private void initToolbar() {
        if (toolbar != null) {
            toolbar.a(0, 0);
            getLayoutInflater().inflate(R.layout.layout_search_toolbar, toolbar);
            a(toolbar);
            searchEdit = (EditText) findViewById(R.id.et_search);
            clearButton = (ImageButton) findViewById(R.id.ibtn_del);
            backButton = (ImageButton) findViewById(R.id.ibtn_left);
            viewPager = (ViewPager) findViewById(R.id.view_pager);
            resultContainer = (FrameLayout) findViewById(R.id.container);
            flagGroup = (RadioGroup) findViewById(R.id.rg_flag);
            resultLayout = (LinearLayout) findViewById(R.id.ll_result);
            noResultView = (TextView) findViewById(R.id.tv_no_result);

            flagButtons = ViewUtil.getRadioButtons(flagGroup);

            flagGroup.setOnCheckedChangeListener(new FlagCheckedChangeListener(this));
            viewPager.a(new ResultPageChangeListener(this));

            backButton.setOnClickListener(this);
            clearButton.setOnClickListener(this);
            searchEdit.addTextChangedListener(new SearchTextWatcher(this));
            searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
            searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        }
    }

    /**
     * Reads the fragments list directly, so refreshPages must fill that list before attaching the
     * adapter again.
     */
    class ResultPagerAdapter extends aw {

        public ResultPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment a(int position) {
            return fragments.get(position);
        }

        @Override
        public int b() {
            return fragments.size();
        }

        // always recreate the pages when the data set changes
        @Override
        public int a(Object object) {
            return -2;
        }
    }

    class ResponseHandler implements AppLifecycleHelper.ResponseCallback {

        private SearchResultListener listener;
        private int index;

        public ResponseHandler(int index, SearchResultListener listener) {
            this.index = index;
            this.listener = listener;
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((JSONObject) response);
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            // A network failure is reported like an empty result: count 0 and no data.
            listener.onSearchResult(index, 0, null);
        }

        /**
         * Counts and forwards the data array only when resultCode is the string "200" and a data
         * key exists. A JSONException, such as a missing resultCode or a data value that is not an
         * array, leaves 0 and null. The finally block calls the listener in every case. A success
         * with four items reports (index, 4, array text).
         */
        public void handleResponse(JSONObject jsonObject) {
            int total = 0;
            String data = null;
            try {
                if (jsonObject.getString("resultCode").equals("200") &&
                        jsonObject.has("data")) {
                    total = jsonObject.getJSONArray("data").length();
                    data = jsonObject.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                listener.onSearchResult(index, total, data);
            }
        }
    }

    /**
     * Rebuilds the pager from searchResults. Each flag with a positive count gets an enabled
     * button and a SearchResultFragment whose arguments carry the keyword, flag index, all flags
     * and that flag's data. Flags without results are disabled and get no page. With counts [0, 3,
     * 5], button 0 is disabled, pages are made for flags 1 and 2, and button 1 is checked. If no
     * flag has results, the empty text replaces the pager and button 0 is checked.
     */
    final void refreshPages() {
        fragments.clear();
        int validIndex = -1;
        for (int i = 0; i < searchResults.size(); i++) {
            flagButtons.get(i).setEnabled(searchResults.get(i).getCount() > 0);
            if (searchResults.get(i).getCount() > 0) {
                if (validIndex < 0) {
                    validIndex = i;
                }
                Bundle args = new Bundle();
                args.putString("keyword", keyword);
                args.putInt("index", i);
                args.putStringArray("flags", searchFlags);
                args.putString("data", searchResults.get(i).getData());
                SearchResultFragment fragment = new SearchResultFragment();
                fragment.g(args);
                fragments.add(fragment);
            }
        }
        // Setting the adapter again makes the pager drop its old pages and read the new fragments
        // list.
        viewPager.setAdapter(pagerAdapter);
        if (validIndex >= 0) {
            // The keyword goes into the history only when at least one flag returned results.
            searchFragment.saveKeyword(keyword);
            viewPager.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
        }
        if (validIndex <= 0) validIndex = 0;
        flagButtons.get(validIndex).setChecked(true);
    }

    /**
     * Empty keys are ignored. Requests go out only when key differs from the stored keyword, and
     * keyword is updated before any response arrives. Repeating the same query, even while it is
     * still loading, therefore sends nothing new and only hides the keyboard and shows the results
     * view.
     */
    public void search(String key, boolean fillText) {
        if (!TextUtils.isEmpty(key)) {
            if (fillText) searchEdit.setText(key);
            if (!key.equals(keyword)) {
                searchResults.clear();
                for (String s : searchFlags) {
                    searchResults.add(new SearchResult(-1, null));
                }
                showLoading((String) null);
                keyword = key;
                for (int i = 0; i < searchFlags.length; i++) {
                    ResponseHandler handler = new ResponseHandler(i, resultListener);
                    SearchApi.search(searchFlags[i], key, 0, 6, handler);
                }
            }
            searchEdit.clearFocus();
            ViewUtil.hideKeyboard(searchEdit);
            setResultsVisible(true);
        }
    }

    /**
     * Passing false shows the history container and passing true shows the results layout. When
     * going back to history, the history is refreshed only if searchFragment.C() returns true.
     */
    final void setResultsVisible(boolean visible) {
        if (!visible && searchFragment.C()) {
            searchFragment.refreshHistory();
        }
        resultContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
        resultLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the per-flag callbacks from every ResponseHandler created in search.
     */
    private SearchResultListener resultListener = new SearchResultCollector(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                super.onBackPressed();
                break;
            case R.id.ibtn_del:
                searchEdit.setText("");
                searchEdit.requestFocus();
                break;
        }
    }
}
