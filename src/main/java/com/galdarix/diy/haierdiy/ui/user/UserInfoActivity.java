/*
 * Shows the locally stored user's profile (avatar, nickname, sex, birthday) and saves every change
 * back. onCreate loads the user with getLocalUser and displays it. Edits come from the birthday
 * picker, from ChangeUserInfoActivity results under request code 200, or from photo, album and
 * crop results (ImageUtils.REQUEST_*). Every change goes through saveAvatar, which uploads a new
 * avatar file when one is given and then calls saveUserInfo. saveUserInfo submits nickname, sex
 * and birthday taken from the text views and the remaining fields from userInfo; on success
 * refreshUserInfo fetches, caches and redisplays the user, so the text views act as the shared
 * edit state.
 */
package com.galdarix.diy.haierdiy.ui.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.mall.view.BirthdayPickerDialog;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.AvatarActionDialog;
import com.galdarix.diy.view.RoundImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import static android.view.View.VISIBLE;

/**
 * 设置页面
 */

public class UserInfoActivity extends BaseActivity {
    private static final String TAG = UserInfoActivity.class.getSimpleName();
    private static final String STATE_PHOTO_URI = "PHOTO_URI";
    @Inject
    MallDataRepository userDataManager;
    /**
     * Last user shown. saveUserInfo copies every field not on screen from it, so it must be set by
     * a completed load before any save.
     */
    private UserInfo userInfo;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.riv_photo)
    RoundImageView rivPhoto;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    private ToastHelper messageHelper;
    private LoadingDialog loadingDialog;
    /**
     * Labels from R.array.sex_status. A label's index is the sex code sent on save, and sexLabel
     * maps the codes "0", "1" and "2" to indexes 0, 1 and 2.
     */
    private String[] sexOptions;
    /**
     * Output Uri of the crop started for the capture and pick results, read back when the crop
     * result arrives; kept in instance state in case the activity is recreated in between.
     */
    private Uri photoUri;


    //生日选择器的初始年月日
    private String birthdayYear;
    /**
     * Kept as strings and converted with Integer.valueOf when the picker opens.
     */
    private String birthdayMonth;
    private String birthdayDay;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        return intent;
    }


    /**
     * Each date picked in the dialog is displayed and saved at once, with no separate confirm
     * step.
     */
    private BirthdayPickerDialog.OnDateSetListener birthdayListener = (view, year, month, day) ->
            showBirthday(year, month, day);

    // 按月、日是否为一位数选择日期格式，显示后保存个人信息
    private void showBirthday(int year, int month, int day) {
        // Picks one of four formats by which of month and day are below 10. For example, month 3
        // with day 15 uses date_month, and month 3 with day 5 uses date_month_day. The same year,
        // month and day arguments go to every format.
        int resId = R.string.date;
        if (month < 10 && day < 10) {
            resId = R.string.date_month_day;
        } else if (month < 10) {
            resId = R.string.date_month;
        } else if (day < 10) {
            resId = R.string.date_day;
        }
        this.tvBirthday.setText(getString(resId, year, month, day));
        // A null path keeps the current avatar, so saveAvatar goes straight to saveUserInfo using
        // the text just set.
        saveAvatar(null);
    }

    /**
     * Also replaces userInfo, so later saves copy the fields of the latest user. A blank birthday
     * shows the please-enter prompt, which llBirthdayClicked recognises and answers by starting
     * the picker at today.
     */
    private void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // The head image path is turned into an absolute URL before it is loaded into rivPhoto.
        Glide.with(this).load(RegexUtil.toAbsoluteUrl(userInfo.getHeadImg())).dontAnimate().
                placeholder(R.drawable.ic_default_user).
                error(R.drawable.ic_default_user)
                .into(rivPhoto);
        tvNickName.setText(userInfo.getNickname());
        tvSex.setText(sexLabel(userInfo.getSex()));
        if ("".equals(userInfo.getBirthday())) {
            tvBirthday.setText(getString(R.string.please_enter_birthday));
        } else {
            tvBirthday.setText(userInfo.getBirthday());
        }
    }

    /**
     * The loading dialog is dismissed on both success and error; an error shows the exception
     * message as a long toast.
     */
    private void loadUserInfo() {
        this.getLoadingDialog().show();

        addSubscription(userDataManager.getLocalUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((userInfo) -> {
                    this.getLoadingDialog().dismiss();
                    this.showUserInfo(userInfo);
                }, throwable -> {
                    this.getLoadingDialog().dismiss();
                    messageHelper.showLong(throwable.getMessage());
                }));
    }

    /**
     * Maps a status code to its label, for example "2" to sexOptions[2]; any other code returns
     * null.
     */
    private String sexLabel(String status) {
        String sex = null;
        switch (status) {
            case "1":
                sex = this.sexOptions[1];
                break;

            case "2":
                sex = this.sexOptions[2];
                break;

            case "0":
                sex = this.sexOptions[0];
                break;
        }
        return sex;
    }

    /**
     * Reloads the user via getUserWithProperty, caches it, then shows it. It opens no dialog
     * itself and dismisses the one saveAvatar showed.
     */
    private void refreshUserInfo() {
        addSubscription(userDataManager.getUserWithProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    this.getLoadingDialog().dismiss();
                    userDataManager.cacheUser(userInfo);
                    this.showUserInfo(userInfo);
                }, throwable -> {
                    this.getLoadingDialog().dismiss();
                    messageHelper.showLong(throwable.getMessage());
                }));
    }

    /**
     * Creates the dialog on first use and reuses that instance afterwards.
     */
    private LoadingDialog getLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        return this.loadingDialog;
    }

    //将选择的生日转为年月日
    private void parseBirthday(String time) {
        // Blank text leaves the three fields unchanged. Text such as 2001年03月05日 gives "2001",
        // "03" and "05". If parsing fails, the stack trace is printed and the fields keep their
        // earlier values.
        if (!TextUtils.isEmpty(time)) {
            try {
                Date date = new SimpleDateFormat("yyyy年MM月dd日").parse(time);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy");
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MM");
                SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("dd");
                birthdayYear = simpleDateFormat2.format(date);
                birthdayMonth = simpleDateFormat3.format(date);
                birthdayDay = simpleDateFormat4.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    //用于生日为空时，生日选择器默认选择当年当月当日
    private void initBirthdayToToday() {
        Calendar calendar_start = Calendar.getInstance(Locale.CHINA);
        calendar_start.setTime(new Date());
        System.out.println(calendar_start.get(Calendar.YEAR));
        birthdayYear = String.valueOf(calendar_start.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added; January therefore gives "1".
        birthdayMonth = String.valueOf(calendar_start.get(Calendar.MONTH) + 1);
        birthdayDay = String.valueOf(calendar_start.get(Calendar.DATE));
    }

    //保存个人信息
    private void saveAvatar(String avatarUrl) {
        // avatarUrl is a local file path. A non-null path is uploaded first, and the path built
        // from the upload response is what saveUserInfo stores. A null path reuses userInfo's
        // current head image.
        this.loadingDialog.show();
        if (avatarUrl == null) {
            saveUserInfo(userInfo.getHeadImg());
        } else {
            File file = new File(avatarUrl);

            addSubscription(userDataManager.uploadFile(file, "user")
                    .doOnNext(response -> DebugLog.logError(response.jsonString()))
                    .subscribe(response -> {
                        String path = response.readString("$.data.domain") + response.readString("$.data.uploadPath");
                        saveUserInfo(path);
                    }, throwable -> {
                        showError(throwable.getMessage());
                    })
            );
        }
    }

    /**
     * Returns the index of the label shown in tvSex, so a label returned by ChangeUserInfoActivity
     * must equal a sexOptions entry. For example, showing sexOptions[2] gives 2; a label that
     * matches none falls back to 0.
     */
    private int currentSexIndex() {
        for (int i = 0; i < sexOptions.length; i++) {
            if (tvSex.getText().equals(sexOptions[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Submits the whole profile in one call. On success it shows the returned message and calls
     * refreshUserInfo, which also dismisses the loading dialog.
     */
    private void saveUserInfo(String avatarPath) {

        addSubscription(userDataManager.updateUser(tvNickName.getText().toString(),
                userInfo.getEmail(),
                currentSexIndex(), userInfo.getIncome(),
                getString(R.string.please_enter_birthday).equals(tvBirthday.getText().toString())
                        ? userInfo.getBirthday() : tvBirthday.getText().toString(),
                userInfo.getEdu(),
                userInfo.getName(),
                userInfo.getProvinceId(),
                userInfo.getCityId(),
                userInfo.getRegionId(),
                userInfo.getAddress(),
                userInfo.getMobile(), avatarPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    messageHelper.showShort(message);
                    refreshUserInfo();
                }, throwable -> {
                    showError(throwable.getMessage());
                })
        );
    }

    /**
     * Posts to the UI thread before touching the dialog, since it is also called from the upload
     * callbacks; it closes the dialog opened in saveAvatar.
     */
    private void showError(String errorMsg) {
        runOnUiThread(() -> {
            loadingDialog.dismiss();
            messageHelper.showShort(errorMsg);
        });
    }

    @Override
    protected void setupToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.ll_photo)
    void llPhotoClicked() {
        new AvatarActionDialog(this, getString(R.string.change_avatar)).show();
    }

    @OnClick(R.id.ll_birthday)
    void llBirthdayClicked() {
        // The please-enter prompt means no birthday is set, so the picker starts at today;
        // otherwise the shown date is parsed into the three start fields.
        if (tvBirthday.getText().equals(getResources().getString(R.string.please_enter_birthday))) {
            initBirthdayToToday();
        } else {
            parseBirthday(tvBirthday.getText().toString());
        }
        // Integer.valueOf drops leading zeros from the parsed parts, so "03" becomes 3.
        BirthdayPickerDialog pickerDialog = new BirthdayPickerDialog(this, birthdayListener, Integer.valueOf(birthdayYear), Integer.valueOf(birthdayMonth), Integer.valueOf(birthdayDay));
        pickerDialog.show();
    }

    @OnClick(R.id.ll_nick_name)
    void llNickNameClicked() {
        // A null sex puts ChangeUserInfoActivity in nickname mode. Both edits share request code
        // 200, and setType in the result tells them apart.
        startActivityForResult(ChangeUserInfoActivity.newIntent(this, tvNickName.getText().toString(), null), 200);
    }

    @OnClick(R.id.ll_sex)
    void llSexClicked() {
        // A null nickname makes ChangeUserInfoActivity fall through to the sex extra and open in
        // sex mode.
        startActivityForResult(ChangeUserInfoActivity.newIntent(this, null, tvSex.getText().toString()), 200);
    }


    /**
     * 昵称界面、性别界面以及拍照、相册、裁剪返回时执行
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // Cases 0 and 1 match ChangeUserInfoActivity's TYPE_NICK_NAME and TYPE_SEX.
                int setType = data.getIntExtra("setType", 0);
                switch (setType) {
                    //更改了昵称
                    case 0:
                        String nickName = data.getStringExtra(ChangeUserInfoActivity.EXTRA_NICK_NAME);
                        tvNickName.setText(nickName);
                        break;
                    //更改了性别
                    case 1:
                        String s = data.getStringExtra(ChangeUserInfoActivity.EXTRA_SEX);
                        tvSex.setText(s);
                        break;
                }
                // Any accepted result from either edit screen is saved right away, even when the
                // value did not change.
                saveAvatar(null);
            } else if (requestCode == ImageUtils.REQUEST_IMAGE_CAPTURE) {
                //拍照返回，裁剪照片
                photoUri = ImageUtils.newImageUri();
                // Returns without calling super because this step only hands off to the crop; the
                // crop's result comes back as REQUEST_CROP_IMAGE.
                ImageUtils.startCrop(this, ImageUtils.captureUri, photoUri, 70, 70);
                return;
            } else if (requestCode == ImageUtils.REQUEST_PICK_IMAGE && data != null) {
                //相册返回，裁剪所选图片
                photoUri = ImageUtils.newImageUri();
                // The picked image's Uri from the result is cropped into a fresh photoUri.
                ImageUtils.startCrop(this, data.getData(), photoUri, 70, 70);
                return;
            } else if (requestCode == ImageUtils.REQUEST_CROP_IMAGE) {
                // photoUri must still hold the Uri set by the capture or pick branch.
                String srcImgPath = ImageUtils.getPathFromUri(this, photoUri);//裁剪后的本地图片url，这里直接上传不压缩了
                saveAvatar(srcImgPath);
            }
        }
        // Reached for every result except the two crop hand-offs, including cancelled results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PHOTO_URI, photoUri);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable(STATE_PHOTO_URI);
        }
        setContentView(R.layout.activity_user_info);

        // Sets userDataManager before loadUserInfo uses it.
        DaggerUserInfoActivityComponent.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build()
                .inject(this);
        ButterKnife.bind(this);

        // messageHelper is built here rather than injected. sexOptions must be loaded before
        // loadUserInfo, whose display step calls sexLabel.
        this.messageHelper = new ToastHelper(this);
        this.sexOptions = getResources().getStringArray(R.array.sex_status);

        ibtnLeft.setVisibility(VISIBLE);
        tvTitle.setText(R.string.setting);

        loadUserInfo();
    }
}
