/*
 * Screen that shows the direct-message fragment from DesignCenterAPI under a titled toolbar.
 * onCreate inflates the layout, runs the Dagger component, binds views with ButterKnife, places
 * the fragment and registers a delegate that rewrites the title with the unread count. The right
 * button refreshes that same fragment, and the root layout opens a chat screen through MallApi's
 * chat delegate when one is set.
 */
package com.galdarix.diy.haierdiy.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.api.MessageUnreadNumDelegate;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;

    /**
     * Kept so btnRightClicked refreshes the very fragment that onCreate added.
     */
    private Fragment currentFragment;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // build throws IllegalStateException if no DataManagerComponent was set, and the setter
        // rejects null, so MallApi must already hold its component here.
        DaggerMessageActivityComponent.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build().inject(this);
        // Binding must follow setContentView, since the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        btnRight.setText(R.string.set_read_all);
        tvTitle.setText(R.string.message);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = DesignCenterAPI.getInstance().getDirectMessageFragment();
        transaction.replace(R.id.container, currentFragment);
        transaction.commit();

        // 更新消息未读数量
        DesignCenterAPI.getInstance().setMessageUnreadNumDelegate(
                (MessageUnreadNumDelegate) count -> tvTitle.setText(getString(R.string.message_type, count)));
    }

    @Override
    protected void initToolbar() {
        // Zero insets let the inflated back-button layout reach the toolbar's edges; toolbar is
        // inherited from BaseActivity.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_right)
    void btnRightClicked() {
        DesignCenterAPI.getInstance().refreshDirectMessages(this, currentFragment);
    }

    @OnClick(R.id.ll_root)
    void llRootClicked() {
        // Nothing happens when no chat delegate is registered.
        if (MallApi.getInstance().getXNChatDelegate() != null) {
            MallApi.getInstance().getXNChatDelegate().gotoXNChatActivity(this, MallApi.secret,
                    "客服消息",
                    null,
                    null,
                    null,
                    null,null);
        }
    }
}
