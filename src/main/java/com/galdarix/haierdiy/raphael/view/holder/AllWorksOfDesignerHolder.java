/*
 * Shows a horizontal strip of a designer's works inside a list cell, with a link to the designer's
 * page. bindWorks hands the list to a nested adapter and stores the designer id, and tapping the
 * link opens DesignerActivity with that id. Each work cell loads its cover with Glide and gets its
 * own click listener.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

import java.util.List;

public class AllWorksOfDesignerHolder extends BaseHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private WorkAdapter workAdapter;
    private long designerId;

    public AllWorksOfDesignerHolder(ViewGroup parent) {
        // The recyclerView field is used right after super, so the super constructor must inflate
        // the layout and bind the fields.
        super(parent, R.layout.item_all_works_of_designer);

        final Context context = parent.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Transparent dividers 8 dp wide, converted to pixels, add only spacing between the
        // horizontal cells.
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, AndroidUtils.getColor(context, android.R.color.transparent), AndroidUtils.dimensionToPixels(context,TypedValue.COMPLEX_UNIT_DIP, 8)));

        workAdapter = new WorkAdapter();
        recyclerView.setAdapter(workAdapter);
    }

    public void bindWorks(List<WorkDetailActivity.DesignerWorks> works , long designerId) {
        workAdapter.setWorks(works);
        this.designerId = designerId;
    }

    @OnClick(R.id.ll_goto_all_works)
    void gotoAllWorks() {
        Context context = itemView.getContext();
        // designerId is 0 until bindWorks runs.
        context.startActivity(DesignerActivity.newIntent(context , designerId));
    }

    /**
     * Holds the works list by reference, and a null list counts as empty.
     */
    private static class WorkAdapter extends RecyclerView.Adapter<WorkItemHolder> {

        private List<WorkDetailActivity.DesignerWorks> works;

        @Override
        public WorkItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public WorkItemHolder createHolder(ViewGroup parent, int viewType) {
            return new WorkItemHolder(parent);
        }

        @Override
        public void onBindViewHolder(WorkItemHolder holder, int position) {
            bindHolder(holder, position);
        }

        public void bindHolder(WorkItemHolder holder, int position) {
            holder.bindWork(works.get(position));
        }

        public void setWorks(List<WorkDetailActivity.DesignerWorks> works) {
            this.works = works;
            // Redraws every cell, since the whole list may have been replaced.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return works == null ? 0 : works.size();
        }
    }

    static class WorkItemHolder extends BaseHolder {

        public WorkItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_all_works);
        }

        // Click handler of a work item: opens the detail page of that work.
        static void openWorkDetail(WorkItemHolder holder, WorkDetailActivity.DesignerWorks works, View view) {
            Context context = holder.itemView.getContext();
            // getId is unboxed here, so a work with a null id throws NullPointerException.
            context.startActivity(WorkDetailActivity.newIntent(context, works.getId().longValue()));
        }

        public void bindWork(WorkDetailActivity.DesignerWorks works) {
            // Casts itemView to ImageView, so the root of item_all_works must be one. Covers are
            // turned into absolute URLs and center-cropped, with placeholder and error drawables
            // shown while loading or on failure.
            com.bumptech.glide.Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(works.getCover())).asBitmap().centerCrop().placeholder(R.drawable.ic_square_default).error(R.drawable.ic_square_error).into(((ImageView) itemView));
            // Each bind creates a new listener with this holder and the current work, replacing
            // the one set by the previous bind.
            itemView.setOnClickListener(DesignerWorkClickListener.create(this, works));
        }
    }
}
