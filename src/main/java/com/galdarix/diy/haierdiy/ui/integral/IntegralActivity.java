/*
 * Shows the user's points balance and the list of tasks that earn points. onCreate injects the
 * repository, binds the views and builds the list, then starts two independent requests. One
 * response supplies $.data.totalPoints for the balance, and the other supplies the task lists for
 * PointsTaskAdapter. Every response and error handler hides the loading indicator, so it
 * disappears when the first of the two requests finishes, and errors appear as a long toast. The
 * exchange button opens a web page, and the detail button opens IntegralDetailActivity.
 */
package com.galdarix.diy.haierdiy.ui.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.data.PointsTasks;
import com.galdarix.diy.haierdiy.view.holder.IntegralTaskHolder;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.util.ServerSetting;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.WebViewActivity;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class IntegralActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, IntegralActivity.class);
    }

    @Inject
    MallDataRepository integralRepository;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.btn_exchange)
    Button btnExchange;

    @BindView(R.id.btn_detail)
    Button btnDetail;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;

    @BindView(R.id.btn_right)
    Button btnRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private PointsTaskAdapter taskAdapter;

    private ToastHelper toaster;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_task);
        // Injection must happen before loadBalance and loadTasks, which both use
        // integralRepository.
        IntegralActivityComponent component = IntegralActivityComponentImpl.builder()
                .dataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build();
        component.inject(this);

        ButterKnife.bind(this);
        toaster = new ToastHelper(this);

        btnRight.setVisibility(View.INVISIBLE);

        tvTitle.setText(R.string.my_hai_bei);

        // The adapter is created here, before any request starts, so the task handler never finds
        // taskAdapter null.
        setupRecyclerView();

        showLoading();

        loadBalance();

        loadTasks();
    }


    @OnClick(R.id.btn_exchange)
    void btnExchangeClicked() {
        startActivity(WebViewActivity.createIntent(this, ServerSetting.url("http://points-mall.example/m/")));
    }


    @OnClick(R.id.btn_detail)
    void btnDetailClicked() {
        startActivity(IntegralDetailActivity.newIntent(this));
    }

    private void loadBalance(){
        addSubscription(integralRepository
                .loadUserPointsTotal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{
                    hideLoading();
                    // Joining with an empty string turns the value into text; a null value would
                    // be shown as the word null.
                    tvTotalAmount.setText(""+response.readInteger("$.data.totalPoints"));
                }, e->{
                    hideLoading();
                    toaster.showLong(e.getMessage());
                }));
    }

    private void loadTasks(){
        addSubscription(integralRepository
                .loadRewardPointsTasks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{
                    hideLoading();
                    // Cycle-limited tasks come first and the unlimited ones are appended after
                    // them; for example, three cycle tasks and two unlimited ones give five rows,
                    // with the cycle tasks at positions 0 to 2.
                    List<PointsTasks> tasks = response.read("$.data.cycleRewardPointsTaskLst", new TypeRef<List<PointsTasks>>() {
                    });
                    List<PointsTasks> temp = response.read("$.data.noLimitRewardPointsTaskLst", new TypeRef<List<PointsTasks>>() {
                    });
                    tasks.addAll(temp);
                    taskAdapter.updateTasks(tasks);
                }, e->{
                    hideLoading();
                    toaster.showLong(e.getMessage());
                }));
    }

    private void setupRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One density-independent pixel converted to whole pixels for the divider thickness, for
        // example 3 on a screen of density 3.0.
        int dimen = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());

        recyclerView.addItemDecoration(
                new DividerItemDecoration(1,
                        getResources().getColor(R.color.border_gray), dimen));
        taskAdapter = new PointsTaskAdapter();
        recyclerView.setAdapter(taskAdapter);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @Override
    protected void setupToolbar() {
        // Zero insets let the inflated title-and-back layout span the full toolbar width before
        // the toolbar becomes the action bar.
        toolbar.setContentInsetsRelative(0,0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Shows each PointsTasks through IntegralTaskHolder, uses a single view type, and has no rows
     * until updateTasks is called.
     */
    public class PointsTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<PointsTasks> tasks;

        public void updateTasks(List<PointsTasks> tasks){
            this.tasks = new ArrayList<>();
            // The list passed in becomes the adapter's own list and the whole view is redrawn, so
            // later changes the caller makes to that list appear on the next bind.
            this.tasks = tasks;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            // A null list, as before the first response, counts as empty.
            return tasks == null ? 0 : tasks.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof IntegralTaskHolder) {
                ((IntegralTaskHolder) holder).bind(tasks.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IntegralTaskHolder(parent);
        }

    }
}
