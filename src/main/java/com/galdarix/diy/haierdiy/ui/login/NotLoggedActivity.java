/*
 * Screen shown to a signed-out user: a full-screen banner with a back button and a login/register
 * button. onCreate binds the views, injects the repository and listens for the action_login
 * broadcast. It shows any banner cached on disk, then asks the server for the current banner URL
 * and downloads it only when it differs from the saved one. The type, target and bundle extras of
 * the launching intent decide what happens after login, and a back press may broadcast to the
 * target.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.util.ViewUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class NotLoggedActivity extends BaseActivity {

    @OnClick(R.id.iv_back)
    void backClicked() {
        onBackPressed();
    }

    @Inject
    MallDataRepository dataManager;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    // Once login is done, forwards to the target requested by the caller and closes this screen
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // type is read from the intent that started this screen: 1 opens the target as an
            // activity and 2 broadcasts to it. Any other value, including the default 0 from
            // newIntent, only closes the screen.
            int type = getIntent().getIntExtra("type", 0);
            switch (type) {
                case 1:
                    startTargetActivity();
                    break;
                case 2:
                    sendTargetBroadcast();
                    break;
            }
            finish();
        }
    };

    /**
     * 登录注册
     */
    @OnClick(R.id.btn_register)
    void gotoRegister() {
        // Login starts only when a network is available; otherwise a long toast shows the network
        // error and nothing else happens.
        if (AndroidUtils.isNetworkAvailable(this)) {
            UserLoginHelper.login(this);
        } else {
            Toast.makeText(this, R.string.net_work_error_msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first. The broadcast fires only when target is exactly
        // action_login_state_change, and it carries msg type_broadcast_back.
        super.onBackPressed();
        if (getIntent().hasExtra("target") && getIntent().getStringExtra("target").equals("action_login_state_change")) {
            Intent intent = new Intent(getIntent().getStringExtra("target"));
            intent.putExtra("msg", "type_broadcast_back");
            sendBroadcast(intent);
        }
    }

    /**
     * Sets no extras, so after login the screen simply closes, and a back press sends no
     * broadcast.
     */
    public static Intent newIntent(
            Context context) {
        return new Intent(context, NotLoggedActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_logged);
        ButterKnife.bind(this);


        // Injection must come before loadLoginImage, which reads dataManager. ButterKnife.bind
        // above must come before the Glide call into ivBanner, and loginImageFile is assigned
        // before loadLoginImage because its callback checks that file.
        NotLoggedActivityComponentImpl.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build().inject(this);
        registerReceiver(loginReceiver, new IntentFilter("action_login"));
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String lastLoginImage = AppInitializer.getPreference("LAST_LOGIN_IMAGE_URL");
        loginImageFile = new File(ImageUtils.tempDir, "login_img");
        // The cached banner is shown only when a URL was saved and the file still exists; a fresh
        // download is only written to disk, so a changed banner appears on the next visit.
        if (!TextUtils.isEmpty(lastLoginImage) && loginImageFile.exists()) {
            Glide.with(this)
                    .load(loginImageFile)
                    .asBitmap()
                    .centerCrop()
                    .into(ivBanner);
        }
        loadLoginImage();
    }

    private File loginImageFile;

    private void loadLoginImage() {
        // Errors only reach DebugLog.formatLocation, and the screen keeps whatever banner it
        // already shows.
        addSubscription(dataManager.loadLoginPageInfo().map(s -> {
            // Takes the banner URL out of the response with the JSON path $.data.image.
            return s.readString("$.data.image");
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageUrl -> {
                    String lastLoginImageUrl = AppInitializer.getPreference("LAST_LOGIN_IMAGE_URL");
                    // The download is skipped only when the server URL equals the saved one and
                    // the file exists; for example, if the URL is unchanged but the file was
                    // deleted, the image is fetched again.
                    if (!TextUtils.isEmpty(lastLoginImageUrl) && lastLoginImageUrl.equals(imageUrl) && loginImageFile.exists()) {
                        return;
                    }
                    Glide.with(NotLoggedActivity.this).load(imageUrl).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
                        @Override
                        public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                            try {
                                ImageUtils.saveBytes("login_img", bytes);
                                // The URL is saved only after the bytes are written. If the write
                                // throws, the old URL stays, so a changed URL is fetched again on
                                // the next visit.
                                AppInitializer.savePreference("LAST_LOGIN_IMAGE_URL", imageUrl);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                , error -> DebugLog.formatLocation(error.getMessage())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(loginReceiver);
        ViewUtils.clearImage(ivBanner);
    }

    private void startTargetActivity() {
        // The target extra becomes the intent action and the bundle extra is copied into it;
        // sendTargetBroadcast builds the same intent but broadcasts it instead of starting an
        // activity.
        Intent intent = new Intent(getIntent().getStringExtra("target"));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void sendTargetBroadcast() {
        Intent intent = new Intent(getIntent().getStringExtra("target"));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }
}
