/*
 * Shows one RecyclerView row that holds a horizontal, non-reversed strip of tab titles fed by a
 * TabTitleAdapter. The constructor builds the strip once. Each setAdverGroups call then settles
 * which group is selected, writing that choice into the group objects themselves, and hands the
 * same list to the adapter. selectedIndex stays with the holder between calls, so a list with no
 * group flagged as selected reuses the last chosen position.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.adapter.TabTitleAdapter;
import com.galdarix.diy.mall.data.model.AdverGroup;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.SuperRecyclerView;

import java.util.List;

public class AirHomeTabTitleListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view1)
    SuperRecyclerView recyclerView;

    private int selectedIndex = 0;
    private TabTitleAdapter adapter;
    private int horizontalPadding;
    private List<AdverGroup> adverGroups;



    public AirHomeTabTitleListHolder(ViewGroup viewGroup) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.air_item_mall_home_tab_title_list, viewGroup, false));
        ButterKnife.bind(this, itemView);
        // Both dimension values are read from this row's resources; y goes straight into the
        // divider decoration.
        int y = itemView.getResources().getDimensionPixelSize(R.dimen.setting_relativeLayout_top);
        horizontalPadding = itemView.getResources().getDimensionPixelSize(R.dimen.setting_relativeLayout_left) * 2;
        recyclerView.addItemDecoration(new DividerItemDecoration(viewGroup.getContext(), 0, y));
        recyclerView.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new TabTitleAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setAdverGroups(List<AdverGroup> adverGroups) {
        // Scans for the first group already marked as selected. Because of the break, a later
        // flagged group never moves the index. For example, if groups 1 and 3 are flagged,
        // selectedIndex becomes 1.
        boolean hasSelect = false;
        // An empty list skips selection but is still handed to the adapter, so the adapter
        // drops its previous data.
        if (!adverGroups.isEmpty()) {
            for (int i = 0; i < adverGroups.size(); i++) {
                if (adverGroups.get(i).isSelected()) {
                    selectedIndex = i;
                    hasSelect = true;
                    break;
                }
            }
            if (!hasSelect) {
                // selectedIndex survives across calls, so it falls back to 0 when a shorter new
                // list (say 2 items after index 4 was chosen) no longer holds it.
                if (selectedIndex >= adverGroups.size()) {
                    selectedIndex = 0;
                }
                // Marks the chosen group on the caller's own model objects, so the adapter sees
                // exactly one flagged group when none was flagged before. For example, with three
                // unflagged groups and a remembered index of 1, group 1 is set.
                adverGroups.get(selectedIndex).setSelected(true);
            }
            // The list is kept by reference rather than copied, so later changes the caller makes
            // to it also reach the adapter.
            this.adverGroups = adverGroups;
            adapter.setData(this.adverGroups);
            adapter.notifyDataSetChanged();
        } else {
            this.adverGroups = adverGroups;
            adapter.setData(this.adverGroups);
            adapter.notifyDataSetChanged();
        }
    }
}
