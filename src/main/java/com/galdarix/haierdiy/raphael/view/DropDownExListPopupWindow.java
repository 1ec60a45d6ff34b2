/*
 * Popup window that shows an expandable list whose groups are the given titles and whose children
 * are supplied later, one group at a time. Each title is a key in dataMap, starting with a null
 * child list, so a group shows no children until setGroupData or setGroupDataAndChecked fills and
 * expands it. A group tap is reported to OnGroupItemClickListener instead of expanding the group
 * itself. A child tap records the checked item and goes to OnChildItemClickListener, and a tap on
 * the background view dismisses the popup.
 */
package com.galdarix.haierdiy.raphael.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.galdarix.haierdiy.raphael.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 键值对类型下拉筛选控件
 * 定制View
 *
 */

public class DropDownExListPopupWindow extends PopupWindow {

    private View contentView;
    private ExpandableListView expandListView;
    private Context context;
    private ExAdapter adapter;
    /**
     * Titles must be distinct: equal titles share one entry, and the map's size, used as the group
     * count, would then be smaller than the number of titles.
     */
    private Map<String, List<String>> dataMap;

    private List<String> groups = new ArrayList<>();

    // 用于记录childview 的 checkbox 状态
    private int checkedChildIndex = -1;
    /**
     * Group of the checked child. A child's box is checked only when both indices match its
     * position, and -1 means none is checked.
     */
    private int checkedGroupIndex = -1;
    /**
     * Group whose children were last supplied; the value 0 clears the check box of every group
     * header in getGroupView.
     */
    private int selectedGroupIndex = -1;

    public interface OnGroupItemClickListener {
        void onGroupItemClick(int group);
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(int group, int child);
    }

    private OnGroupItemClickListener groupClickListener;

    private OnChildItemClickListener childClickListener;

    public DropDownExListPopupWindow(View anchor, List<String> titles) {
        super(anchor.getContext());
        context = anchor.getContext();
        dataMap = new HashMap<>();
        this.groups = titles;
        // Each title starts with a null child list, which getChildrenCount reports as 0 children.
        for (int i = 0; i < titles.size(); i++) {
            dataMap.put(titles.get(i), null);
        }
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_ex_list, null);
        int h = context.getResources().getDisplayMetrics().heightPixels;
        int w = context.getResources().getDisplayMetrics().widthPixels;
        setContentView(contentView);
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Uses a transparent ColorDrawable of colour 0, so only the inflated content is visible.
        setBackgroundDrawable(new ColorDrawable(0));

        expandListView = (ExpandableListView) contentView.findViewById(R.id.ex_list);
        adapter = new ExAdapter();
        expandListView.setAdapter(adapter);
        expandListView.setGroupIndicator(null);
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Collapses every other group first, so at most one group stays open.
                for (int i = 0; i < dataMap.size(); i++) {
                    if (groupPosition != i) {
                        expandListView.collapseGroup(i);
                    }
                }

                // Tapping an expanded group collapses it, except group 0, which is reported to the
                // listener again instead. A collapsed group is never expanded here, only reported.
                if (expandListView.isGroupExpanded(groupPosition) && groupPosition != 0) {
                    expandListView.collapseGroup(groupPosition);

                } else {
                    if (groupClickListener != null) {
                        groupClickListener.onGroupItemClick(groupPosition);
                    }
                }
                // Returning true consumes the tap, so ExpandableListView does not toggle the group
                // on its own.
                return true;
            }
        });

        contentView.findViewById(R.id.bg_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores child for the group at position and expands that group. The checked indices are left
     * unchanged, so a child checked earlier at the same index in this group stays checked.
     * position must be a valid index into the titles list.
     */
    public void setGroupData(int position, List<String> child) {
        selectedGroupIndex = position;
        dataMap.put(groups.get(position), child);
        adapter.notifyDataSetChanged();
        expandListView.expandGroup(position);
    }

    /**
     * Same as setGroupData, but it also marks child checkedIndex of this group as checked, which
     * unchecks any child of other groups once the adapter refresh redraws the boxes.
     */
    public void setGroupDataAndChecked(int position, List<String> child, int checkedIndex) {
        selectedGroupIndex = position;
        checkedChildIndex = checkedIndex;
        checkedGroupIndex = position;
        dataMap.put(groups.get(position), child);
        adapter.notifyDataSetChanged();
        expandListView.expandGroup(position);
    }


    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        childClickListener = listener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener clickListener) {
        groupClickListener = clickListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Once the popup appears, every group is collapsed, so it opens with no list expanded;
        // children loaded earlier stay in dataMap.
        for (int i = 0; i < groups.size(); i++) {
            expandListView.collapseGroup(i);
        }
    }

    private class ExAdapter extends BaseExpandableListAdapter {


        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataMap.get(groups.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.popup_ex_item_child, null);
            }
            CheckBox text = (CheckBox) convertView.findViewById(R.id.text);
            text.setText(dataMap.get(groups.get(groupPosition)).get(childPosition));
            // 当前分组与选中项的分组一样，并且当前项选中，设置 child 的 checkbox 状态为选中
            text.setChecked(checkedGroupIndex == groupPosition && checkedChildIndex == childPosition);
            // 在 child 的 checkbox 添加点击时间
            text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click is recorded only when a listener is set. Without one, the box
                    // still toggles on screen, but the indices keep their old values.
                    if (childClickListener != null) {
                        // 记录点击的 child
                        checkedChildIndex = childPosition;
                        checkedGroupIndex = groupPosition;

                        childClickListener.onChildItemClick(groupPosition, childPosition);
                    }
                }
            });

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null child list, meaning a group not loaded yet, counts as 0 children; for
            // example, before any setGroupData call, every group shows none.
            return dataMap.get(groups.get(groupPosition)) == null ? 0 : dataMap.get(groups.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataMap.get(groups.get(groupPosition));
        }

        @Override
        public int getGroupCount() {
            // The group count comes from the map, not from the titles list.
            return dataMap == null ? 0 : dataMap.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.popup_ex_item_parent, null);
            }

            CheckBox text = (CheckBox) convertView.findViewById(R.id.text);

            if (selectedGroupIndex == 0) {
                // 重置 group check box 状态
                text.setChecked(false);
            } else {
                // 若父项展开，并且父项索引与当前选中索引一致，设置 check box 选中
                text.setChecked(selectedGroupIndex == groupPosition && isExpanded);
            }

            text.setText(groups.get(groupPosition));

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, so they are reported as unstable.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are selectable, though taps are handled by each CheckBox's own click
            // listener, set in getChildView.
            return true;
        }

    }
}
