/*
 * Sets gaps in a mixed home list by checking the type of the item at each adapter position in the
 * shared list. Banner, picture and designer rows get a large bottom gap, and title headers get
 * none. Runs of RecommendWork and RecommendCreation items are spaced as two- and three-column
 * grids, and their last row gets the large gap. Columns and rows are measured from each run's
 * start as found by findGroupStart.
 */
package com.galdarix.haierdiy.raphael.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class TenantHomeItemDecoration extends RecyclerView.ItemDecoration {

    private int largeDivider;
    private int mediumDivider;
    private int smallDivider;
    private List<NotProguard> items = new ArrayList<>();
    private int groupStart;

    public TenantHomeItemDecoration(List<NotProguard> items) {
        this.items = items;
    }

    /**
     * For BannersList, TitleHeader, RecommendWork, RecommendWork, RecommendWork with position 4
     * and type RecommendWork, the walk stops at 2 and returns 2.
     */
    private int findGroupStart(int position, Class<?> type) {
        int start = position;
        while (start > 0 && type.isInstance(items.get(start - 1))) {
            start--;
        }
        return start;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Sizes are read from resources on the first call only; if the medium size resolves to 0,
        // all three are read again on every call.
        if (mediumDivider <= 0) {
            largeDivider = view.getResources().getDimensionPixelSize(R.dimen.mall_divider_size_7);
            mediumDivider = view.getResources().getDimensionPixelSize(R.dimen.mall_divider_size_4);
            smallDivider = view.getResources().getDimensionPixelSize(R.dimen.mall_divider_size_3);
        }
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        if (items.get(childAdapterPosition) instanceof TenantHomeFragmentPresenter.BannersList) {
            outRect.bottom = largeDivider;

        } else if (items.get(childAdapterPosition) instanceof TenantHomeFragmentPresenter.PicList) {
            outRect.bottom = largeDivider;

        } else if (items.get(childAdapterPosition) instanceof TenantHomeFragmentPresenter.TitleHeader) {

        } else if (items.get(childAdapterPosition) instanceof TenantHomeFragmentPresenter.RecommendWork) {
            // Two columns counted from the run start: both get a medium left gap, the first column
            // gets right 0 and the second gets a medium right gap.
            outRect.left = mediumDivider;

            /*第一个item*/
            groupStart = findGroupStart(childAdapterPosition, TenantHomeFragmentPresenter.RecommendWork.class);
            /*水平方向*/
            outRect.right = (childAdapterPosition - groupStart) % 2 == 0 ? 0 : mediumDivider;

            /*最后一排*/
            if (childAdapterPosition >= (((TenantHomeFragmentPresenter.RecommendWork) items.get(childAdapterPosition)).getSize() % 2 == 0 ? (((TenantHomeFragmentPresenter.RecommendWork) items.get(childAdapterPosition)).getSize() - 2) + groupStart : (((TenantHomeFragmentPresenter.RecommendWork) items.get(childAdapterPosition)).getSize() - (((TenantHomeFragmentPresenter.RecommendWork) items.get(childAdapterPosition)).getSize() % 2)) + groupStart)) {
                // The last row starts at size - 2 for even sizes and at size - size % 2 for odd
                // ones, counted from the run start. Size 5 at start 2 gives 6, so only position 6
                // gets the large gap; size 4 gives 4, so positions 4 and 5 get it.
                outRect.bottom = largeDivider;
            } else {
                outRect.bottom = mediumDivider;
            }


        } else if (items.get(childAdapterPosition) instanceof TenantHomeFragmentPresenter.RecommendCreation) {
            groupStart = findGroupStart(childAdapterPosition, TenantHomeFragmentPresenter.RecommendCreation.class);
            /*水平方向*/
            int column = (childAdapterPosition - groupStart) % 3;
            // With smallDivider 9, column 0 gets left 0 and right 6, column 1 gets 3 and 3, and
            // column 2 gets 6 and 0, so every column loses the same 6 pixels.
            outRect.left = column * smallDivider / 3;
            outRect.right = smallDivider - (column + 1) * smallDivider / 3;

            /*最后一排*/
            if (childAdapterPosition >= (((TenantHomeFragmentPresenter.RecommendCreation) items.get(childAdapterPosition)).getSize() % 3 == 0 ? (((TenantHomeFragmentPresenter.RecommendCreation) items.get(childAdapterPosition)).getSize() - 3) + groupStart : (((TenantHomeFragmentPresenter.RecommendCreation) items.get(childAdapterPosition)).getSize() - (((TenantHomeFragmentPresenter.RecommendCreation) items.get(childAdapterPosition)).getSize() % 3)) + groupStart)) {
                // The same rule applies with three columns: size 7 at start 3 gives 7 - 1 + 3 = 9,
                // so only position 9 is in the last row; size 6 gives 6, covering positions 6 to
                // 8.
                outRect.bottom = largeDivider;
            } else {
                outRect.bottom = smallDivider;
            }

        } else if (items.get(childAdapterPosition) instanceof TenantHomeFragmentPresenter.RecommendPic) {
            outRect.bottom = largeDivider;

        } else if (items.get(childAdapterPosition) instanceof TenantHomeFragmentPresenter.DesignerList) {
            outRect.bottom = largeDivider;

        }


    }

}
