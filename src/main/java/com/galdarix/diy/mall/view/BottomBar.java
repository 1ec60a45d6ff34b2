/*
 * Holds references to five buttons of a bottom bar, looked up from a given view. It attaches no
 * listeners, so callers wire the clicks through these public fields.
 */
package com.galdarix.diy.mall.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;

public class BottomBar {

    private static final String TAG = BottomBar.class.getSimpleName();

    @BindView(R.id.ibtn_service)
    public ImageButton ibtnService;

    @BindView(R.id.ibtn_collect)
    /**
     * 收藏或取消收藏
     */
    public ImageButton ibtnCollect;

    @BindView(R.id.ibtn_shopping_car)
    /**
     * 打开购物车
     */
    public ImageButton ibtnShoppingCar;

    @BindView(R.id.btn_add_to_shopping_car)
    /**
     * 添加至购物车
     */
    public Button btnAdd2ShoppingCar;

    @BindView(R.id.btn_buy_now)
    /**
     * 立即购买
     */
    public Button btnBuyNow;

    /**
     * Binding happens once, here. source must contain every bound id or the bind fails.
     */
    public BottomBar(View source) {
        ButterKnife.bind(this, source);
    }
}
