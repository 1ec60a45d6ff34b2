/*
 * Shows a product's detail in two tabs: an introduction image inside a scroll view, and a list of
 * specification name and value rows. The fragment binds its views in onCreateView and starts on
 * the feature tab in onViewCreated, where it also builds the list. It then receives data through
 * showDetailInfo. Tab changes reach onCheckedChanged, which recolors the buttons and shows only
 * the matching section. onDestroy clears the image and the tab button bindings.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import com.bumptech.glide.Glide;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ProductSpecification;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.util.ViewUtils;
import com.galdarix.diy.view.DividerItemDecoration;

import java.util.List;

import rx.Observable;

public class GoodsDetailFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,
        GoodsDetailContract.DetailView {
    private static final String TAG = GoodsDetailFragment.class.getSimpleName();

    /**
     * Tab bar container. IncludeView binds the two tab buttons from inside it, and showDetailInfo
     * hides it when either section is empty.
     */
    @BindView(R.id.v_flag)
    View vFlag;

    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.rv_specification)
    RecyclerView recyclerView;
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;

    /**
     * Created in onCreateView and released in onDestroy, so its button fields hold views only in
     * between.
     */
    private IncludeView includeView;

    /**
     * Any id other than rbtn_1 counts as the specification tab. For rbtn_2 the feature button
     * turns text_color_2 and the specification button text_blue; for rbtn_1 the colors are the
     * other way round.
     */
    private void updateTabColors(int checkedId) {
        boolean selected1 = false;
        if (checkedId == R.id.rbtn_1) {
            selected1 = true;
        }

        includeView.rbtnFeature.setTextColor(ResourcesCompat.getColor(getResources(),
                selected1 ? R.color.text_blue : R.color.text_color_2, getContext().getTheme()));
        includeView.rbtnSpecification.setTextColor(ResourcesCompat.getColor(getResources(),
                selected1 ? R.color.text_color_2 : R.color.text_blue, getContext().getTheme()));
    }

    public static GoodsDetailFragment newInstance() {
        return new GoodsDetailFragment();
    }

    /**
     * Creates specificationsAdapter, so it must run before showDetailInfo fills it. The list
     * scrolls vertically, with a DividerItemDecoration built from 1, the border gray color and the
     * group purchase margin size.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        int color = ResourcesCompat.getColor(getResources(),
                R.color.border_gray, getContext().getTheme());
        int padding = getResources().getDimensionPixelSize(
                R.dimen.group_purchase_roundImageView_margin);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, color, padding));
        specificationsAdapter = new SpecificationsAdapter();
        recyclerView.setAdapter(specificationsAdapter);
    }

    @Override
    protected <T> Observable<T> bindObservable(Observable<T> observable) {
        return super.bindObservable(observable);
    }

    private SpecificationsAdapter specificationsAdapter;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        updateTabColors(checkedId);
        // An id that matches neither tab button hides both sections.
        scrollView.setVisibility(checkedId == R.id.rbtn_1 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(checkedId == R.id.rbtn_2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // vFlag is bound here first, because IncludeView needs it on the next line to find the tab
        // buttons.
        unbinder = ButterKnife.bind(this, view);
        includeView = new IncludeView(vFlag);
        includeView.rbtnFeature.setText(R.string.product_feature);
        includeView.rbtnSpecification.setText(R.string.specification);
        // The listener is set only when the tab bar is a RadioGroup. Otherwise tab changes never
        // recolor the buttons or switch sections.
        if (vFlag instanceof RadioGroup) {
            ((RadioGroup) vFlag).setOnCheckedChangeListener(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewUtils.clearImage(ivIntroduce);
        // The null check covers a fragment destroyed before onCreateView ever created includeView.
        if (includeView != null) {
            includeView.release();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts on the feature tab. showDetailInfo may switch to the specification tab later when
        // there is no introduction.
        includeView.rbtnFeature.setChecked(true);
        setupRecyclerView();
    }

    @Override
    public void showDetailInfo(String intro, List<ProductSpecification> specifications) {
        // The tab bar is only shown when both sections have content
        if (TextUtils.isEmpty(intro) || specifications == null || specifications.size() == 0) {
            vFlag.setVisibility(View.GONE);
            // With no introduction, the specification tab is checked so that its list is visible.
            // Example: an empty intro with three specs hides the bar, checks rbtn_2 and fills
            // three rows. With specs missing but an intro present, the feature tab stays selected.
            if (TextUtils.isEmpty(intro)) {
                includeView.rbtnSpecification.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(intro)) {
            // The intro string is turned into an absolute URL and loaded as a Bitmap, with
            // ic_default_rectangle shown while loading and on failure.
            Glide.with(ivIntroduce.getContext()).load(RegexUtil.toAbsoluteUrl(intro)).asBitmap()
                    .placeholder(R.drawable.ic_default_rectangle)
                    .error(R.drawable.ic_default_rectangle)
                    .into(new com.bumptech.glide.request.target.j() {

                        // Fits the image to the screen width, keeping its aspect ratio
                        public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            DisplayMetrics metrics = ivIntroduce.getResources().getDisplayMetrics();
                            // Height scales with the screen width. An 800x1200 bitmap on a
                            // 1080-pixel-wide screen gives 1200*1080/800 = 1620; the float result
                            // is truncated to int.
                            int scaledH = (int) (h * metrics.widthPixels * 1.0f / w);
                            ViewGroup.LayoutParams params = ivIntroduce.getLayoutParams();
                            params.height = scaledH;
                            params.width = metrics.widthPixels;
                            ivIntroduce.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onResourceReady(Object resource, GlideAnimation anim) {
                            // The cast holds because asBitmap() makes Glide deliver a Bitmap.
                            showBitmap((Bitmap) resource, anim);
                        }
                    });
        }
        // A null or empty list leaves the adapter's earlier rows as they were.
        if (specifications != null && specifications.size() > 0) {
            specificationsAdapter.setSpecifications(specifications);
        }
    }

    /**
     * An inner class, not static, because it inflates with the fragment's context, so it can only
     * be created while the fragment is attached.
     */
    public class SpecificationsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec_name)
        TextView tvSpecName;
        @BindView(R.id.tv_spec_value)
        TextView tvSpecValue;

        public SpecificationsViewHolder() {
            super(LayoutInflater.from(GoodsDetailFragment.this.getContext()).inflate(
                    R.layout.item_product_detail_specification, null));
            ButterKnife.bind(this, itemView);
        }

        public void bind(ProductSpecification data) {
            tvSpecName.setText(data.getSpecName());
            tvSpecValue.setText(data.getSpecValue());
        }
    }

    public class SpecificationsAdapter extends
            RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ProductSpecification> specifications;

        /**
         * Keeps the given list object itself and redraws every row. Later edits to that list show
         * only after another notify.
         */
        public void setSpecifications(List<ProductSpecification> specifications) {
            this.specifications = specifications;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return specifications == null ? 0 : specifications.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SpecificationsViewHolder) {
                ((SpecificationsViewHolder) holder).bind(specifications.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            return new SpecificationsViewHolder();
        }
    }

    /**
     * Holds the two tab buttons and the view inside vFlag under a binding of its own, separate
     * from the fragment's, so release can clear them on its own.
     */
    static class IncludeView {
        private Unbinder unbinder;
        @BindView(R.id.rbtn_1)
        RadioButton rbtnFeature;
        @BindView(R.id.rbtn_2)
        RadioButton rbtnSpecification;
        @BindView(R.id.view)
        View view;

        public IncludeView(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        public void release() {
            // Skips a missing binder. Calling release twice still reaches unbind twice, and the
            // second call throws.
            if (unbinder != null) {
                unbinder.unbind();
            }
        }
    }
}
