/*
 * Product introduction row that holds a nested vertical list of large images built from files, or
 * an empty placeholder when there are none. The caller supplies a RecycledViewPool to share.
 * showFiles switches between the list and the placeholder and hands the files to the inner
 * adapter.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.mall.R;

import java.io.File;
import java.util.List;

public class ProductDetailIntroductionHolder extends BaseHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    private IntroductionAdapter adapter;

    public ProductDetailIntroductionHolder(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        super(parent, R.layout.item_product_detail_introduction);
        // Sharing the pool lets this nested list reuse holders created by other lists that use the
        // same pool.
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        adapter = new IntroductionAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void showFiles(List<File> files) {
        // Null and empty lists both show the placeholder. The adapter keeps its earlier files, but
        // the hidden list does not show them.
        if (files == null || files.size() == 0) {
            flEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            adapter.setFiles(files);
            flEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Raw adapter with a single item type. Every position becomes a BigImageViewHolder, and
     * viewType is ignored.
     */
    private static class IntroductionAdapter extends RecyclerView.Adapter {

        private List<File> files;

        public BigImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
            return new BigImageViewHolder(parent);
        }

        public void bindImageHolder(BigImageViewHolder holder, int position) {
            holder.loadImage(files.get(position));
        }

        public void setFiles(List<File> data) {
            // The list is held by reference and fully rebound, so later changes to the caller's
            // list appear on the next bind.
            this.files = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return files == null ? 0 : files.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindImageHolder((BigImageViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createImageHolder(parent, viewType);
        }
    }
}
