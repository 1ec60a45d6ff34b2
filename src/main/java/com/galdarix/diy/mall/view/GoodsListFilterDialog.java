/*
 * A single RecyclerView adapter reads the dialog's state: productTypes, specs, selectedItems and
 * selectedPosition. Row 0 is the type grid, and each later row is one spec whose items are
 * tappable labels. Every tap changes that state and redraws all rows with notifyDataSetChanged.
 * The reset button clears the choices. Confirm joins the chosen item names with commas and sends
 * them, together with model and the type position, over the event bus to GoodsListActivity.
 */
package com.galdarix.diy.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ProductType;
import com.galdarix.diy.mall.ui.goodslist.GoodsListActivity;
import com.galdarix.diy.mall.ui.goodslist.GoodsListPresenter;
import com.galdarix.diy.view.FlowLayout;
import com.galdarix.diy.view.ScrollViewGridView;
import com.galdarix.diy.view.SuperRecyclerView;
import com.galdarix.diy.view.SwipeBackLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The filter panel of the goods list: a grid of product types, then the specifications of the
 * chosen type with their items. Choosing a type posts its id (a Long) to {@link GoodsListActivity},
 * which loads that type's specifications into {@link #setSpecs}; confirming posts a
 * {@link GoodsListPresenter.FilterCondition}.
 */
public class GoodsListFilterDialog extends Dialog {

    /**
     * Row 0 always uses the classification layout; every other row is a spec.
     */
    private static final int TYPE_CLASSIFICATION = 0;
    private static final int TYPE_SPEC = 1;

    @BindView(R.id.join_btn)
    Button btnResetting;
    @BindView(R.id.buy_btn)
    Button btnConfirm;
    @BindView(R.id.nsv_ll)
    SuperRecyclerView recyclerView;

    /**
     * Sent back unchanged in the FilterCondition on confirm.
     */
    private final String model;
    private final List<ProductType> productTypes = new ArrayList<>();
    private final List<GoodsListPresenter.Spec> specs = new ArrayList<>();
    // spec id -> id of its chosen item
    private final Map<Long, Long> selectedItems = new HashMap<>();
    /**
     * Index in productTypes of the chosen type, or -1 for none. This position, not the type id,
     * goes into the FilterCondition.
     */
    private int selectedPosition = -1;
    private final FilterAdapter adapter = new FilterAdapter();

    public GoodsListFilterDialog(Context context, String model) {
        super(context, R.style.common_dialog_theme);
        this.model = model;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_goods_list_filter);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.END);
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ((SwipeBackLayout) findViewById(R.id.swipe_back_layout))
                .setScrollFinishListener(GoodsFilterScrollFinishListener.create(this));
    }

    /**
     * A swipe to the right that goes far enough closes the panel.
     */
    void handleScrollFinish(boolean finish) {
        if (finish) {
            dismiss();
        }
    }

    public void setProductTypes(List<ProductType> types) {
        productTypes.clear();
        // A null list just leaves the type grid empty.
        if (types != null) {
            productTypes.addAll(types);
        }
        adapter.notifyDataSetChanged();
    }

    public void setSpecs(List<GoodsListPresenter.Spec> result) {
        specs.clear();
        // Choices refer to the previous specs, so they are dropped when a new list arrives.
        selectedItems.clear();
        if (result != null) {
            specs.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    public void showDialog() {
        // Skips show when the panel is already visible.
        if (!isShowing()) {
            show();
        }
    }

    @OnClick(R.id.join_btn)
    void resettingClicked() {
        selectedPosition = -1;
        selectedItems.clear();
        // Clearing specs shrinks the list to the type grid alone until a type is picked again; the
        // types themselves stay.
        specs.clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.buy_btn)
    void confirmClicked() {
        StringBuilder names = new StringBuilder();
        for (GoodsListPresenter.Spec spec : specs) {
            Long itemId = selectedItems.get(spec.getId());
            // Specs with no chosen item or no items add nothing to the names.
            if (itemId == null || spec.getDiySpecificationItems() == null) {
                continue;
            }
            for (GoodsListPresenter.Spec item : spec.getDiySpecificationItems()) {
                if (item.getId() == itemId) {
                    // Names are joined in spec order with commas. Items named Red in the first
                    // spec and Large in the second give "Red,Large", and no choices give an empty
                    // string.
                    if (names.length() > 0) {
                        names.append(',');
                    }
                    names.append(item.getName());
                }
            }
        }
        // selectedPosition can still be -1 here when no type was chosen.
        EventBus.getInstance().post(new BusEvent<>(
                new GoodsListPresenter.FilterCondition(model, names.toString(), selectedPosition),
                GoodsListActivity.class));
        dismiss();
    }

    void selectType(int position) {
        selectedPosition = position;
        // Redraws first so the grid marks the new type at once; a type whose id is null is only
        // marked and nothing is posted.
        adapter.notifyDataSetChanged();
        Long id = productTypes.get(position).getId();
        if (id != null) {
            // The answer comes back later through setSpecs, which also clears the item choices.
            EventBus.getInstance().post(new BusEvent<>(id, GoodsListActivity.class));
        }
    }

    private class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Pairs with the leading 1 in getItemCount. Spec rows are shifted by one, so row 3
            // shows specs.get(2).
            return position == 0 ? TYPE_CLASSIFICATION : TYPE_SPEC;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_CLASSIFICATION) {
                return new ClassificationHolder(inflater.inflate(R.layout.item_goods_filter_classification, parent, false));
            }
            return new SpecHolder(inflater.inflate(R.layout.item_goods_filter_spec, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ClassificationHolder) {
                ((ClassificationHolder) holder).bind();
            } else {
                ((SpecHolder) holder).bind(specs.get(position - 1));
            }
        }

        @Override
        public int getItemCount() {
            return 1 + specs.size();
        }
    }

    class ClassificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_filter_title)
        TextView tvFilterTitle;
        @BindView(R.id.grid_view)
        ScrollViewGridView gridView;

        ClassificationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A grid position is an index into productTypes, because the grid adapter maps them
            // one to one.
            gridView.setOnItemClickListener((parent, v, position, id) -> selectType(position));
        }

        void bind() {
            tvFilterTitle.setText(R.string.filter_classification);
            // A fresh adapter on each bind makes the grid draw the current selectedPosition.
            gridView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return productTypes.size();
                }

                @Override
                public Object getItem(int position) {
                    return productTypes.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled TextView when one is handed in, else makes a new one.
                    TextView tv = convertView instanceof TextView ? (TextView) convertView
                            : new TextView(parent.getContext());
                    int padding = (int) (6 * parent.getResources().getDisplayMetrics().density);
                    tv.setPadding(padding, padding, padding, padding);
                    tv.setGravity(Gravity.CENTER);
                    // one line each: the grid gives every row the height of its first cell
                    tv.setSingleLine();
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setText(productTypes.get(position).getName());
                    tv.setBackgroundResource(R.color.air_gray_1);
                    tv.setTextColor(parent.getResources().getColor(
                            position == selectedPosition ? R.color.text_red : R.color.text_color_1));
                    return tv;
                }
            });
        }
    }

    class SpecHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_filter_title)
        TextView tvSpec;
        @BindView(R.id.fl_filter)
        FlowLayout flSpec;

        SpecHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(GoodsListPresenter.Spec spec) {
            tvSpec.setText(spec.getName());
            // Rows are recycled between specs, so earlier labels are removed before this spec's
            // are added.
            flSpec.removeAllViews();
            if (spec.getDiySpecificationItems() == null) {
                return;
            }
            Long selectedId = selectedItems.get(spec.getId());
            for (GoodsListPresenter.Spec item : spec.getDiySpecificationItems()) {
                TextView tv = new TextView(itemView.getContext());
                int padding = (int) (6 * itemView.getResources().getDisplayMetrics().density);
                tv.setPadding(padding * 2, padding, padding * 2, padding);
                tv.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
                // Fixed for this bind; the click handler relies on the rebind from
                // notifyDataSetChanged to see the new state.
                boolean selected = selectedId != null && selectedId == item.getId();
                tv.setBackgroundResource(R.color.air_gray_1);
                tv.setTextColor(itemView.getResources().getColor(selected ? R.color.text_red : R.color.text_color_1));
                tv.setOnClickListener(v -> {
                    // a second tap on the chosen item clears the choice
                    if (selected) {
                        selectedItems.remove(spec.getId());
                    } else {
                        // put replaces any earlier choice in this spec, so each spec holds at most
                        // one chosen item.
                        selectedItems.put(spec.getId(), item.getId());
                    }
                    // Rebinding every row recolors all labels from the updated map.
                    adapter.notifyDataSetChanged();
                });
                // FlowLayout measures its children with margins
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Leaves a gap above and to the right of each label.
                params.setMargins(0, padding, padding, 0);
                flSpec.addView(tv, params);
            }
        }
    }
}
