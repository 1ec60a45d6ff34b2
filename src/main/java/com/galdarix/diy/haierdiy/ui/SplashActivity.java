/*
 * Shows the launch screen and decides when to move on to MainActivity. On the first start after
 * the version code changes, it hides the logo and shows swipeable welcome pictures, and the last
 * page reveals a next button. Otherwise it goes straight to the camera and storage permission
 * check. Once permissions are granted, refused through a dialog, or explained by the rationale
 * callback, goToMain hides the pager and opens MainActivity after one second. isSameVersion both
 * compares and saves the version code, and this flow relies on its answer changing after the first
 * call.
 */
package com.galdarix.diy.haierdiy.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.util.PermissionUtil;
import com.viewpagerindicator.CirclePageIndicator;
import com.galdarix.diy.view.dialog.PermissionDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity
        implements PermissionUtil.PermissionCallbacks, PermissionUtil.RationaleCallback {

    private boolean permissionSettingsOpened = false;

    private ImageView logoImage;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private Button nextButton;
    private TypedArray welcomePics;
    private Timer timer;

    /**
     * Compares the stored LAST_VER with the current version code, then stores the current one, so
     * it is not a pure check. Example: stored 5 and current 6 returns false and saves 6, and later
     * calls return true while the code stays 6. When nothing is stored, the default -1 never
     * matches a positive code. A current code that is not positive is not saved.
     */
    private boolean isSameVersion(){
        int lastVer = AppInitializer.getInt("LAST_VER", -1);
        int currVer = AndroidUtils.getVersionCode(this);
        if(currVer>0) AppInitializer.putInt("LAST_VER", currVer);
        return lastVer == currVer;
    }

    private void goToMain(){
        if(!ImageUtils.hasPermissions(this, ImageUtils.STORAGE_PERMISSIONS)) {
            ImageUtils.initDirs(this);
        }
        viewPager.setVisibility(View.GONE);
        pageIndicator.setVisibility(View.GONE);
        // The task runs on the Timer's own thread one second later, then opens MainActivity and
        // finishes this activity so that back does not return to the splash.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(MainActivity.newIntent(SplashActivity.this));
                SplashActivity.this.finish();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher brings an existing task to the front, this activity finishes at once
        // so the screens already running are shown instead of a second splash.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        logoImage = (ImageView) findViewById(R.id.image_view);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
        nextButton = (Button) findViewById(R.id.btn_next);


        // The next button reruns the permission check; by the time it is tapped, isSameVersion has
        // already saved the new code, so that check can reach goToMain.
        nextButton.setOnClickListener(v-> checkPermissionsAndProceed());

        if (!isSameVersion()) {
            // version not equal
            setupWelcomePages();
        } else {
            checkPermissionsAndProceed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
        if (welcomePics != null) welcomePics.recycle();
    }

    private void setupWelcomePages() {
        if(!ImageUtils.hasPermissions(this, ImageUtils.STORAGE_PERMISSIONS)) {
            ImageUtils.initDirs(this);
        }
        logoImage.setVisibility(View.GONE);
        welcomePics = getResources().obtainTypedArray(R.array.welcome_pics);
        viewPager.setAdapter(new WelcomePagerAdapter());

        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The button appears only on the last page, for example at position 2 with three
                // pictures, and hides again if the user swipes back.
                if(position == viewPager.getAdapter().getCount()-1) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void checkPermissionsAndProceed(){
        // Without camera and storage permissions the request goes out and the outcome arrives
        // through the PermissionUtil callbacks below; with them the splash continues only when the
        // version was already seen.
        if(!hasPermissions()){
            PermissionUtil.requestPermissionsWithRationaleId(this,
                    getString(R.string.rationale_camera),
                    1234, ImageUtils.CAMERA_AND_STORAGE_PERMISSIONS);
        } else {
            if(isSameVersion()) {
                goToMain();
            }
        }
    }

    private boolean hasPermissions(){
        return PermissionUtil.hasPermissions(this, ImageUtils.CAMERA_AND_STORAGE_PERMISSIONS);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if(isSameVersion()) {
            goToMain();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The dialog's first button opens this app's system settings page and sets
        // permissionSettingsOpened so that onRestart can continue; the second button continues
        // without the permissions.
        new PermissionDialog(this)
                .create()
                .show(new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SplashActivity.this.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", getPackageName(), null)));
                        permissionSettingsOpened = true;
                    }
                }, new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(isSameVersion()) goToMain();
                    }
                });
    }

    /**
     * Shows the rationale text and proceeds to MainActivity without the version check.
     */
    @Override
    public void onRationaleCallback(int requestCode){
        Toast.makeText(this, getString(R.string.rationale_description), Toast.LENGTH_LONG).show();
        goToMain();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw result to PermissionUtil together with this activity, which implements
        // the granted, denied and rationale callbacks.
        PermissionUtil.dispatchResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the settings page resumes the flow; the flag is cleared only when
        // goToMain is actually called.
        if (permissionSettingsOpened) {
            if(isSameVersion()) {
                goToMain();
                permissionSettingsOpened = false;
            }
        }
    }

    private class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return welcomePics.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Falls back to wel1 when the array entry at this position holds no resource.
            iv.setImageResource(welcomePics.getResourceId(position, R.drawable.wel1));
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(object instanceof View) {
                container.removeView((View) object);
            }
        }

    }
}
