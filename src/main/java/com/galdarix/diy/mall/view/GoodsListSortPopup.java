/*
 * Shows a full-screen popup of sort options as a radio group and reports the chosen sort code to
 * an OnSortChangedListener. The constructor inflates the layout, binds it, sizes the window to the
 * display and listens to the group. A check change maps the button id to a code, notifies the
 * listener and dismisses, but only while the popup is showing. Tapping the spacer view also
 * dismisses.
 */
package com.galdarix.diy.mall.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.IdRes;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.mall.R;

public class GoodsListSortPopup extends PopupWindow implements RadioGroup.OnCheckedChangeListener
{

	public static final int SORT_COMPREHENSIVE = 0;
    public static final int SORT_NEW = 1;
    public static final int SORT_HOT = 2;
    public static final int SORT_SALES = 5;

    private Context context;

    private OnSortChangedListener sortChangedListener;

    @BindView(R.id.rbtn_com_sort)
    RadioButton rbtnComSort;

    @BindView(R.id.rbtn_hot_sort)
    RadioButton rbtnHotSort;

    @BindView(R.id.rbtn_new_sort)
    RadioButton rbtnNewSort;

    @BindView(R.id.rg_sort)
    RadioGroup rgSort;

    @BindView(R.id.v_space)
    View vSpace;

    private String sortName;

    public GoodsListSortPopup(Context context,
                              OnSortChangedListener sortChangedListener) {
        this.context = context;
        this.sortChangedListener = sortChangedListener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_list_sort, null);
        setContentView(view);
        setBackgroundDrawable(new BitmapDrawable());
        ButterKnife.bind(this, view);
        // Width and height come from the display metrics, so the popup spans the whole display.
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        setWidth(dm.widthPixels);
        setHeight(dm.heightPixels);
        rgSort.setOnCheckedChangeListener(this);
    }

    /**
     * 重置为综合排序
     */
    public void resetSort() {
        // When called while the popup is hidden, this only changes the check: onCheckedChanged
        // sends nothing and does not dismiss. If the button is already checked, no change event
        // fires at all.
        rbtnComSort.setChecked(true);
    }

    @OnClick(R.id.v_space)
    void clickSpace2Dismiss() {
        dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Any id other than the three buttons keeps this default, SORT_COMPREHENSIVE.
        int sort = SORT_COMPREHENSIVE;
        if (i == R.id.rbtn_com_sort) {
            sort = SORT_COMPREHENSIVE;
        } else if (i == R.id.rbtn_new_sort) {
            sort = SORT_NEW;
        } else if (i == R.id.rbtn_hot_sort) {
            sort = SORT_HOT;
        }
        // This test keeps checks made while the popup is hidden, such as from resetSort, from
        // reaching the listener.
        if (isShowing()) {
            if (null != sortChangedListener)
                sortChangedListener.OnSortChanged(sort);
            dismiss();
        }
    }

    public interface OnSortChangedListener {
        void OnSortChanged(int sort);
    }
}
