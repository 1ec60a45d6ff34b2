/*
 * Shows one direct message passed in through the launching Intent and lets the user delete it.
 * onCreate binds views, injects DataManager through the component builder and reads the parcelable
 * message, then populateViews fills in the avatar, name, HTML body and time. The delete button
 * subscribes to dataManager.deleteMessages. Success toasts, returns RESULT_OK and finishes; errors
 * pass through ErrorAction and ShowErrorRunnable and end as a warning.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.model.DirectMessage;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.utils.ImageLoader;

import rx.android.schedulers.AndroidSchedulers;
import javax.inject.Inject;

public class DirectMessageDetailActivity extends BaseActivity {

    /**
     * Key shared by createIntent and onCreate; both must use it for the message to arrive.
     */
    private static final String EXTRA_DETAIL_INFO = "DETAIL_INFO";

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ric_user)
    RoundImageView ricUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishView;

    @Inject
    DataManager dataManager;

    /**
     * Set once in onCreate from the Intent and read by populateViews and the delete handler; a
     * launch without the extra leaves it null.
     */
    private DirectMessage directMessage;

    public static Intent createIntent(Context context, DirectMessage detailInfo) {
        Intent intent = new Intent(context, DirectMessageDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_INFO, detailInfo);
        return intent;
    }

    /**
     * The result string is ignored; RESULT_OK is set before finish so the calling screen receives
     * it.
     */
    void onDeleteSuccess(String result) {
        showToast(getString(R.string.delete_success));
        setResult(RESULT_OK);
        finish();
    }

    void displayError(Throwable throwable) {
        showWarning(ErrorMessages.getErrorMessage(this, throwable));
    }

    void showError(Throwable throwable) {
        runOnUiThread(ShowErrorRunnable.create(this, throwable));
    }

    // Wraps the message body so images fit the view width
    private String buildHtmlContent(String content) {
        // max-width on img keeps pictures inside the view, and word-wrap:break-word keeps long
        // unbroken text from widening the page.
        String htmlContent = "<html><head>" + "<style>img{max-width: 100%; height: auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + content + "</body></html>";
        return htmlContent;
    }

    private void populateViews() {
        ImageLoader.load(this, RegexUtil.toAbsoluteUrl(directMessage.getHeadImg()), R.drawable.ic_default_user, ricUser);
        tvUserName.setText(directMessage.getNickname());
        webView.getSettings().setDefaultTextEncodingName("UTF -8");
        // Consuming every touch keeps the WebView from scrolling or reacting to taps, so the body
        // acts as static content.
        webView.setOnTouchListener(ConsumeTouchListener.getInstance());
        webView.loadDataWithBaseURL(null, buildHtmlContent(directMessage.getContent()), "text/html", "utf-8", null);
        // getCreateTime is unboxed with longValue, so it must be non-null here.
        tvPublishView.setText(DateUtils.formatSlashDateTime(directMessage.getCreateTime().longValue()));
    }

    @Override
    protected void initToolbar() {
        // Zero insets let the inflated title-bar layout span the full toolbar width.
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
        // The numeric id is sent in string form, the subscription is tracked through
        // addSubscription, and observeOn delivers both callbacks on the main thread.
        addSubscription(dataManager.deleteMessages(String.valueOf(directMessage.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteSuccessAction.create(this), ErrorAction.create(this))
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_message_detail);
        ButterKnife.bind(this);

        // Runs before populateViews and before any click can reach btnRightClicked, which reads
        // dataManager.
        DirectMessageDetailActivityComponentImpl.builder()
                .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build().inject(this);

        tvTitle.setText(R.string.direct_message);
        btnRight.setText(R.string.delete);

        // Must be read before populateViews, which dereferences the message's fields.
        directMessage = getIntent().getParcelableExtra(EXTRA_DETAIL_INFO);
        populateViews();
    }
}
