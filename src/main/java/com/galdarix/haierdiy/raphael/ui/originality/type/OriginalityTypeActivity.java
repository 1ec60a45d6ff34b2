/*
 * Shows the originality categories as a list for the user to pick one. onCreate injects the data
 * manager, reads the id to highlight from the intent and subscribes to the categories with
 * consumers built around this activity. TypeAdapter draws one text row per category and colours
 * the matching one; a tap calls onCategoryChosen, which posts the category and finishes.
 */
package com.galdarix.haierdiy.raphael.ui.originality.type;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.model.OriginalityCategory;
import com.galdarix.haierdiy.raphael.ui.originality.publish.PublishOriginalityActivity;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Picks the originality type: lists the cached originality categories; the one tapped is posted
 * on the bus to PublishOriginalityActivity and the screen closes.
 */
public class OriginalityTypeActivity extends BaseActivity {

    private static final String EXTRA_CATEGORY_ID = "category_id";

    @Inject
    DataManager dataManager;

    TextView tvTitle;
    Button btnRight;
    RecyclerView recyclerView;

    private final TypeAdapter adapter = new TypeAdapter();

    /**
     * Adds the extra only for a category with a non-null id; otherwise onCreate falls back to -1,
     * which highlights no row unless a category's id is -1.
     */
    public static Intent createIntent(Context context, OriginalityCategory selected) {
        Intent intent = new Intent(context, OriginalityTypeActivity.class);
        if (selected != null && selected.getId() != null) {
            intent.putExtra(EXTRA_CATEGORY_ID, selected.getId().longValue());
        }
        return intent;
    }

    /**
     * Shows the error as a toast with the text ErrorMessages derives from the throwable.
     */
    static void handleError(OriginalityTypeActivity activity, Throwable throwable) {
        activity.showToast(ErrorMessages.getErrorMessage(activity, throwable));
    }

    /**
     * Replaces the adapter's list; a null list becomes an empty one in setCategories.
     */
    static void showCategories(OriginalityTypeActivity activity, List categories) {
        activity.adapter.setCategories(categories);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_originality_type);
        ButterKnife.bind(this);
        // Injection must run before the subscription below, which reads dataManager.
        DaggerOriginalityTypeActivityComponent.builder()
                .setDataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build()
                .inject(this);
        tvTitle.setText(R.string.originality_type_title);
        btnRight.setVisibility(View.GONE);
        // Set before the adapter is attached and filled, so the first bind already colours the
        // preselected row.
        adapter.selectedId = getIntent().getLongExtra(EXTRA_CATEGORY_ID, -1L);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        addSubscription(applySchedulers(dataManager.getOriginalityCategories())
                .subscribe(OriginalityTypeListConsumer.create(this), OriginalityTypeErrorConsumer.create(this)));
    }

    @Override
    protected void initToolbar() {
        // Clears the toolbar's start and end insets so the inflated title layout reaches its
        // edges.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    void backClicked() {
        finish();
    }

    void onCategoryChosen(OriginalityCategory category) {
        // Posts before finishing; the event pairs the chosen category with
        // PublishOriginalityActivity as its target.
        EventBus.getInstance().post(new BusEvent<>(category, PublishOriginalityActivity.class));
        finish();
    }

    class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * -1 means no preselection, matching onCreate's default.
         */
        long selectedId = -1L;

        private List<OriginalityCategory> categories = new ArrayList<>();

        void setCategories(List<OriginalityCategory> categories) {
            // The list given is kept, not copied; notifyDataSetChanged redraws every row.
            this.categories = categories == null ? new ArrayList<OriginalityCategory>() : categories;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the platform's one-line list layout, whose text view has the id
            // android.R.id.text1 read in onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // An empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final OriginalityCategory category = categories.get(position);
            TextView textView = (TextView) holder.itemView.findViewById(android.R.id.text1);
            textView.setText(category.getName());
            // The null check comes first because comparing a Long with the long selectedId unboxes
            // it, which would throw on null.
            boolean selected = category.getId() != null && category.getId() == selectedId;
            textView.setTextColor(selected ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
            // The listener is set on every bind so a recycled row reports the category it now
            // shows.
            holder.itemView.setOnClickListener(v -> onCategoryChosen(category));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
