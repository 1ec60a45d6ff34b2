/*
 * Profile screen that shows the user passed in the "user" extra and then reloads the profile
 * through UserApi.getUserInfo. Tapping the nickname, mobile, email or delivery-address row opens
 * ChangeUserInfoActivity for a result. Returned values are merged into changedFields and sent with
 * updateUserInfo, or, for an address, sent with updateAddress. Tapping the avatar opens
 * AvatarPickerDialog. Request codes 168 and 169 start a 70×70 crop into photoUri, and request code
 * 170 uploads the file at photoUri. The back button returns RESULT_OK when modified is set.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.a.UserApi;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.HtmlUtils;
import com.galdarix.diy.haierdiy.c.ImageUtil;
import com.galdarix.diy.haierdiy.c.JsonUtil;
import com.galdarix.diy.haierdiy.e.AppLifecycleHelper;
import com.galdarix.diy.haierdiy.model.UserModel;
import com.galdarix.diy.haierdiy.view.AvatarPickerDialog;
import com.galdarix.diy.haierdiy.view.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    UserModel userModel;

    private ImageButton leftButton;
    private TextView titleView;

    private CircleImageView headImage;

    private LinearLayout nickNameLayout;
    private TextView nickNameView;

    private LinearLayout mobileLayout;
    private TextView mobileView;

    private LinearLayout emailLayout;
    private TextView emailView;

    private LinearLayout deliveryLayout;
    private TextView deliveryView;

    private Uri photoUri;
    /**
     * In this file it is only read, by the back button, to decide whether to return RESULT_OK.
     */
    boolean modified = false;

    /**
     * The full set of profile fields sent with every updateUserInfo call. showUserInfo seeds it
     * from the model and onActivityResult replaces one entry, so unchanged fields are sent with
     * their current values.
     */
    Map<String, String> changedFields = new HashMap<>();

    private int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        userModel = getIntent().getParcelableExtra("user");

        initToolbar();

        headImage = (CircleImageView) findViewById(R.id.iv_head);
        nickNameLayout = (LinearLayout) findViewById(R.id.ll_nick_name);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        mobileLayout = (LinearLayout) findViewById(R.id.ll_mobile);
        mobileView = (TextView) findViewById(R.id.tv_mobile);
        emailLayout = (LinearLayout) findViewById(R.id.ll_email);
        emailView = (TextView) findViewById(R.id.tv_email);
        deliveryLayout = (LinearLayout) findViewById(R.id.ll_delivery_address);
        deliveryView = (TextView) findViewById(R.id.tv_delivery_address);

        showUserInfo();

        headImage.setOnClickListener(this);
        nickNameLayout.setOnClickListener(this);
        mobileLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        deliveryLayout.setOnClickListener(this);

        loadUserInfo(true);
    }

    private void initToolbar() {
        if (toolbar != null) {
            toolbar.a(0, 0);
            getLayoutInflater().inflate(R.layout.layout_title_back_toolbar, toolbar);
            a(toolbar);
            leftButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);

            titleView.setText(R.string.user_info);

            leftButton.setOnClickListener(this);
        }
    }

    /**
     * Does nothing without a model. Avatar paths are relative and get a fixed host prefix, and
     * ic_head serves as both the placeholder and the error image. Each call reseeds changedFields
     * from the model, which overwrites edits that have not been sent yet.
     */
    final void showUserInfo() {
        if (userModel != null) {
            AppLifecycleHelper.loadImage("http://diy.example" + userModel.getUser().getAvatar(),
                    headImage, R.drawable.ic_head, R.drawable.ic_head);
            nickNameView.setText(userModel.getUser().getNickname());
            mobileView.setText(userModel.getUser().getMobile());
            emailView.setText(userModel.getUser().getEmail());
            deliveryView.setText(userModel.getFullAddress());

            changedFields.put("avatar",  userModel.getUser().getAvatar());
            changedFields.put("nickname",  userModel.getUser().getNickname());
            changedFields.put("intro",  userModel.getUser().getIntro());
            changedFields.put("mobile",  userModel.getUser().getMobile());
            changedFields.put("email",  userModel.getUser().getEmail());
        }
    }

    /**
     * With refresh false, it fetches only when no model came with the intent. onCreate passes
     * true, so the screen always reloads once and shows a loading indicator first.
     */
    final void loadUserInfo(boolean refresh) {
        if (userModel == null || refresh) {
            showLoading((String) null);
            UserApi.getUserInfo(new UserInfoCallback(this));
        }
    }

    /**
     * All row taps share one intent. The title and hint start as null, inputType as plain text and
     * type as 0, and each row overrides them. type tells ChangeUserInfoActivity which field it
     * edits (0 nickname, 1 mobile, 2 email, 3 address), and onActivityResult reads it back from
     * the result. The whole model travels as JSON in "data".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_left) {
            if (modified) {
                setResult(RESULT_OK);
            }
            finish();
        } else if (v.getId() == R.id.iv_head) {
            new AvatarPickerDialog(this).show();
        } else {
            Intent intent = new Intent(this, ChangeUserInfoActivity.class);
            String title = null;
            String hint = null;
            int inputType = InputType.TYPE_CLASS_TEXT;
            int type = 0;
            switch (v.getId()) {
                case R.id.ll_nick_name:
                    title = getString(R.string.change_nick_name);
                    hint = getString(R.string.change_nick_name);
                    break;
                case R.id.ll_mobile:
                    title = getString(R.string.change_mobile);
                    hint = getString(R.string.change_mobile);
                    inputType = InputType.TYPE_CLASS_PHONE;
                    type = 1;
                    break;
                case R.id.ll_email:
                    title = getString(R.string.change_email);
                    hint = getString(R.string.change_email);
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    type = 2;
                    break;
                case R.id.ll_delivery_address:
                    title = getString(R.string.change_delivery_address);
                    hint = getString(R.string.delivery_user);
                    type = 3;
                    break;
            }
            intent.putExtra("title", title);
            intent.putExtra("hint", hint);
            intent.putExtra("input_type", inputType);
            intent.putExtra("type", type);
            intent.putExtra("data", JsonUtil.toJson(userModel));
            startActivityForResult(intent, 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Loading is shown for every RESULT_OK. Only the unmatched-request path and the non-OK
        // path hide it here.
        if (resultCode == RESULT_OK) {
            showLoading((String) null);
            int resultTextId = R.string.change_nick_name_result;
            if (requestCode == 200) {
                String result = HtmlUtils.escape(data.getStringExtra("result"));
                int type = data.getIntExtra("type", 0);
                // Types 0–2 edit one profile field: the escaped value replaces that field's
                // changedFields entry, and the matching success text id is passed on. For example,
                // type 1 with result "555" stores mobile=555 and uses change_mobile_result.
                if (type < 3) {
                    switch (type) {
                        case 0:
                            resultTextId = R.string.change_nick_name_result;
                            changedFields.put("nickname", result);
                            break;
                        case 1:
                            resultTextId = R.string.change_mobile_result;
                            changedFields.put("mobile", result);
                            break;
                        case 2:
                            resultTextId = R.string.change_email_result;
                            changedFields.put("email", result);
                            break;
                    }
                    showUpdateResult(resultTextId);
                } else {  // type >= 3
                    // Address edits return a name, phone, street address, zc, and area ids and
                    // names. The area arrays must hold at least three entries, in province, city,
                    // district order. Name and address are HTML-escaped; phone and zc are not. The
                    // existing address's id is passed, or 0 when the model has no address.
                    String name = HtmlUtils.escape(data.getStringExtra("result"));
                    String tel = data.getStringExtra("phone");
                    String address = HtmlUtils.escape(data.getStringExtra("address"));
                    String zc = data.getStringExtra("zc");
                    int[] areaIds = data.getIntArrayExtra("areaIds");
                    String[] areas = data.getStringArrayExtra("areas");
                    updateAddress(userModel.getAddress() != null ? userModel.getAddress().getId(): 0, name, tel, zc, address, areaIds[0],
                            areas[0], areaIds[1], areas[1], areaIds[2], areas[2]);
                }

            } else if (requestCode == 168) {
                // 168 crops ImageUtil.captureUri and 169 crops the returned data URI, both to
                // 70×70 into a new photoUri. The early return skips super.onActivityResult for
                // these codes.
                photoUri = ImageUtil.createImageUri();
                ImageUtil.startCrop(this, ImageUtil.captureUri, photoUri, 70, 70);
                return;
            } else if (requestCode == 169 && data != null) {
                photoUri = ImageUtil.createImageUri();
                ImageUtil.startCrop(this, data.getData(), photoUri, 70, 70);
                return;
            } else if (requestCode == 170) {
                // photoUri was set when the crop was started; here it is turned into a file path
                // and uploaded.
                String imageName = ImageUtil.getPath(this, photoUri);
                showLoading(getString(R.string.uploading_pic));
                AppLifecycleHelper.uploadImage(new File(imageName),
                        new AvatarUploadCallback(this));
            } else {
                hideLoading();
            }
        } else {
            hideLoading();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the whole changedFields map, and the callback receives the text id to report.
     */
    private void showUpdateResult(final int resultTextId) {
        UserApi.updateUserInfo(changedFields, new UserInfoUpdateCallback(this, resultTextId));
    }

    /**
     * Like id, hbaseid comes from the existing address or is 0 when there is none. The area values
     * are passed in province, city, district order.
     */
    private void updateAddress(long id, String name, String mobile, String zc, String addr,
                               long provinceId, String provinceName, long cityId, String cityName,
                               long districtId, String districtName) {
        UserApi.updateAddress(id, userModel.getAddress() != null ? userModel.getAddress().getHbaseid() : 0, provinceId, provinceName, cityId, cityName,
                districtId, districtName, addr, zc, name, mobile, new AddressUpdateCallback(this));
    }
}
