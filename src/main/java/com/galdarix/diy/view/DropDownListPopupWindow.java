/*
 * Modal list popup tied to an anchor view, with a bordered background and match_parent width, that
 * shows string items and remembers one selected position. Row clicks arrive in onItemClick. It
 * notifies the caller's listener, moves the adapter's selection and, if enabled, dismisses.
 * ItemAdapter holds the items and the selection, and refreshes rows only while the popup is
 * showing; CheckBoxAdapter draws each row as a checkbox that is checked for the selected row. The
 * one-argument constructor creates no adapter, so bindAdapter must run before setItems, show or a
 * click.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.galdarix.diy.R;

import java.util.List;

public class DropDownListPopupWindow extends ListPopupWindow implements AdapterView.OnItemClickListener {
    private ItemAdapter adapter;
    private OnItemSelectedListener selectionListener;
    /**
     * False by default, so the popup stays open after a click unless this is enabled.
     */
    private boolean dismissOnClick;

    public DropDownListPopupWindow(View anchorView) {
        super(anchorView.getContext());
        setupWindow(anchorView);
    }

    public DropDownListPopupWindow(View anchorView, List<String> items) {
        super(anchorView.getContext());
        setupWindow(anchorView);
        // The adapter keeps the caller's list reference, so later changes to that list appear the
        // next time rows are drawn.
        adapter = new CheckBoxAdapter(this, items);
        bindAdapter(adapter);
    }

    private void setupWindow(View anchorView) {
        Context ctx = anchorView.getContext();
        Resources res = ctx.getResources();
        Resources.Theme theme = ctx.getTheme();
        Drawable d = ResourcesCompat.getDrawable(res, R.drawable.rec_white_border_gray, theme);
        setBackgroundDrawable(d);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Modal makes the popup take focus, so it gets key events and a touch outside dismisses
        // it.
        setModal(true);
        setAnchorView(anchorView);
        setOnItemClickListener(this);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectionListener = listener;
    }

    public void bindAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setItems(List<String> items) {
        // -1 means no row is checked.
        setItems(items, -1);
    }

    public void setItems(List<String> items, int selected) {
        adapter.setItems(items, selected);
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    // 事件分发
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (selectionListener != null) {
            // The listener sees the clicked position before the adapter's selection changes.
            selectionListener.onItemSelected(position);
        }

        adapter.setSelectedPosition(position);

        if (dismissOnClick) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // With no items the popup is never opened and the call does nothing.
        if (adapter.getCount() > 0) {
            super.show();
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }

    public static abstract class ItemAdapter extends BaseAdapter {
        protected List<String> items;
        /**
         * -1 marks no selection, since no row index can equal it.
         */
        protected int selectedPosition = -1;

        private ListPopupWindow popupWindow;

        public ItemAdapter(ListPopupWindow popupWindow, List<String> items) {
            // Must be set before setSelectedPosition, which asks the popup whether it is showing.
            this.popupWindow = popupWindow;
            this.items = items;
            setSelectedPosition(-1);
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;

            // While hidden, no notification is sent; the new position is read the next time rows
            // are drawn.
            if (popupWindow.isShowing()) {
                notifyDataSetChanged();
            }
        }

        public void setItems(List<String> items, int selected) {
            this.items = items;
            setSelectedPosition(selected);
        }

        public String getItemText(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            // Null items count as zero rows, which also keeps show() from opening the popup.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so an id refers to a different item after the list
            // changes.
            return position;
        }
    }

    private static class CheckBoxAdapter extends ItemAdapter {

        public CheckBoxAdapter(ListPopupWindow popupWindow, List<String> items) {
            super(popupWindow, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckBox cb;
            // Recycled rows keep their previous checked state and text, so both are set again for
            // every position below.
            if (convertView == null) {
                cb = (CheckBox) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.drop_down_list_pop_item, parent, false);
            } else {
                cb = (CheckBox) convertView;
            }

            cb.setChecked(position == selectedPosition);
            cb.setText(items.get(position));
            return cb;
        }
    }
}
