/*
 * A focusable drop-down popup that shows a list backed by MenuAdapter and reports the tapped row
 * to an OnMenuItemClickListener. The constructor inflates pop_menu, binds mListView, sets up touch
 * handling and animation, then attaches the adapter. Callers register a listener with setListener
 * and open the window with showBelowAnchor. Tapping a row or touching outside the window dismisses
 * it.
 */
package com.galdarix.diy.mall.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.adapter.MenuAdapter;

public class MenuPopupWindow extends PopupWindow{
    @BindView(R.id.menu_lv)
    ListView mListView;
    private MenuAdapter adapter;
    private View rootView;
    private Context context;
    public MenuPopupWindow(Context context){
        super(context);
        this.context = context;
        LayoutInflater lectureInflater = LayoutInflater.from(context);
        rootView = lectureInflater.inflate(R.layout.pop_menu, null);
        setContentView(rootView);
        // Binding must run before initList, which uses mListView.
        ButterKnife.bind(this, rootView);
        initPopup();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initList();
    }

    private void initPopup(){
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.context_menu_anim_style_top);
        // Dismiss on touches outside the popup
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    private void initList(){
        adapter = new MenuAdapter(context);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup closes before the listener runs. With no listener set, a tap only
            // dismisses the popup.
            dismiss();
            if (listener != null) {
                listener.onMenuItemClick(position);
            }
        });
    }

    public void showBelowAnchor(View anchor) {
        int right = context.getResources().getDimensionPixelSize(R.dimen.menu_list_right_move);
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Aligns the popup's right edge with the anchor's right edge, then shifts it right by the
        // dimen. For example, a 300 px menu, a 100 px anchor and a 20 px shift give -300 + 100 +
        // 20 = -180, so the menu's right edge ends 20 px past the anchor's.
        int offset = -getContentView().getMeasuredWidth()+anchor.getWidth() + right;
        // Lifts the popup over the bottom third of the anchor; a 90 px anchor gives -30.
        int yoff = -anchor.getHeight()/3;
        showAsDropDown(anchor, offset, yoff);
    }
    OnMenuItemClickListener listener;
    public void setListener(OnMenuItemClickListener l){
        listener = l;
    }
    public interface OnMenuItemClickListener{
        void onMenuItemClick(int index);
    }
}
