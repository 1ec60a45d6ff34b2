/*
 * Edits one user field (nickname, phone, email or shipping address) and returns the edited values
 * to the caller through setResult instead of saving them itself. The caller's Intent supplies the
 * field kind ("type"), the input type, the hint, the title and the current user as JSON, and
 * fillFields pre-fills the inputs from that model. For the address kind, a province/city/district
 * picker is shown, and a layout-change listener on the root view tracks the soft keyboard so that
 * the picker dialog opens only after the keyboard has closed. Saving runs validateInput first and
 * finishes the screen only when it passes.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.AppUtils;
import com.galdarix.diy.haierdiy.c.HtmlUtils;
import com.galdarix.diy.haierdiy.c.JsonUtil;
import com.galdarix.diy.haierdiy.c.LogUtils;
import com.galdarix.diy.haierdiy.model.UserModel;
import com.galdarix.diy.haierdiy.view.AreaPickerDialog;

/**
 * 昵称、电话、邮箱和收货地址修改
 */
public class ChangeUserInfoActivity extends BaseActivity implements  View.OnClickListener, View.OnLayoutChangeListener{

    private ImageButton backButton;
    private TextView titleView;
    private TextView submitView;

    /**
     * The single text field for a nickname, phone or email; for the address kind it holds the
     * contact name.
     */
    private EditText inputEdit;

    // 选择地区
    TextView areaView;
    private LinearLayout addressLayout;
    // 电话
    private EditText phoneEdit;
    // 地址信息
    private EditText addressEdit;
    // 邮编
    private EditText zipEdit;

    // 点击地区时弹出的对话框
    private AreaPickerDialog areaDialog;

    private LinearLayout rootLayout;

    // 0:昵称，1:手机号，2:邮箱，3:收货地址(联系人、电话、地址)
    private int type = 0;

    // 当前用户信息
    private UserModel userModel;


    // 输入框的输入类型, 3:电话，32：Email
    private int inputType;

    /**
     * Province, city and district ids, in that order. They are filled from the stored address or
     * from the picker, and validation rejects null, fewer than three entries, or any 0.
     */
    int[] areaIds;
    /**
     * Names in the same order as areaIds, returned to the caller as the "areas" extra.
     */
    String[] areaNames;

    StringBuilder resultBuilder = new StringBuilder();

    // 软键盘是否可见
    private boolean keyboardShown = false;

    // 多少距离判定为键盘弹出/收起
    private int keyboardThreshold = 0;

    // 键盘收起后是否需要显示地区对话框
    private boolean areaDialogPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_user_info);

        initToolbar();

        inputEdit = (EditText) findViewById(R.id.edit_text);
        addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        addressEdit = (EditText) findViewById(R.id.edit_address);
        zipEdit = (EditText) findViewById(R.id.edit_zip_code);
        areaView = (TextView) findViewById(R.id.edit_area);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);

        Intent intent = getIntent();
        // Defaults to plain text. validateInput compares this value exactly, so only the phone
        // class and the text-plus-email combination get format checks.
        inputType = intent.getIntExtra("input_type", InputType.TYPE_CLASS_TEXT);
        String data = intent.getStringExtra("data");
        if(!TextUtils.isEmpty(data)){
            // Without a "data" extra, userModel stays null and fillFields leaves every input
            // empty.
            userModel = JsonUtil.fromJson(data, UserModel.class);
        }
        inputEdit.setInputType(inputType);

        areaView.setOnClickListener(this);

        String hint = intent.getStringExtra("hint");
        if(!TextUtils.isEmpty(hint)){
            inputEdit.setHint(hint);
        }

        type = intent.getIntExtra("type", 0);

        // Only the address kind tracks the keyboard. For other kinds the threshold stays 0 and the
        // listener is never registered. For example, a screen 1920 pixels tall gives a threshold
        // of 640.
        if(type == 3){
            // 修改地址时，显示省市区的选择和电话的输入
            addressLayout.setVisibility(View.VISIBLE);

            // 计算键盘显示与收起的距离阈值
            keyboardThreshold = getResources().getDisplayMetrics().heightPixels/3;
        }
        String title = intent.getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }

        // Runs after type is read, because fillFields picks which inputs to fill by that value.
        fillFields();
    }

    private void initToolbar(){
        if (toolbar != null) {
            toolbar.a(0, 0); // 去除padding

            getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);

            a(toolbar);
            backButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);
            // onCreate overwrites this title whenever the Intent carries a non-empty "title".
            titleView.setText(R.string.user_login);

            backButton.setOnClickListener( this);

            submitView = (TextView) findViewById(R.id.tv_right);

            submitView.setOnClickListener(this);
        }
    }

    private void fillFields() {
        if (userModel != null){
            switch (type){
                case 0: // 昵称
                    setViewText(inputEdit, userModel.getUser().getNickname());
                    break;

                case 1: // 手机号
                    setViewText(inputEdit, userModel.getUser().getMobile());
                    break;

                case 2: // 邮箱
                    setViewText(inputEdit, userModel.getUser().getEmail());
                    break;

                case 3: // 收货地址(联系人和电话)
                    // With no stored address, areaIds and areaNames stay null, so saving fails at
                    // the area check until the user picks an area.
                    if(userModel.getAddress() != null){
                        setViewText(inputEdit, userModel.getAddress().getName());
                        setViewText(phoneEdit, userModel.getAddress().getMobile());
                        setViewText(addressEdit, userModel.getAddress().getDetails());
                        setViewText(zipEdit, userModel.getAddress().getZip());
                        setViewText(areaView, userModel.getAreaAddress());
                        // Ids and names are stored province, city, district to match the picker
                        // callback order and the extras sent on save.
                        areaIds = new int[3];
                        areaIds[0] = userModel.getAddress().getProvinceId();
                        areaIds[1] = userModel.getAddress().getCityId();
                        areaIds[2] = userModel.getAddress().getRegionId();
                        areaNames = new String[3];
                        areaNames[0] = userModel.getAddress().getProvince();
                        areaNames[1] = userModel.getAddress().getCity();
                        areaNames[2] = userModel.getAddress().getRegion();
                    }
                    break;
            }
        }
    }

    // 验证输入的信息
    private boolean validateInput(){
        // The checks form one else-if chain, so only the first matching branch runs. A phone or
        // email input type checks just the format of the main field. Otherwise the main field is
        // screened for special characters, and only if that passes does the address kind go on to
        // the phone, zip, area and street checks. Each check stops at the first failure with its
        // own toast.
        boolean valid = true;
        String str = inputEdit.getText().toString().trim();
        if(inputType == InputType.TYPE_CLASS_PHONE){ // 电话
            valid = HtmlUtils.isPhone(str);
            if(!valid){
                showToast(getString(R.string.please_enter_phone));
            }
        }else if(inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)){ // 邮箱
            valid = HtmlUtils.isEmail(str);
            if(!valid){
                showToast(getString(R.string.please_enter_email));
            }
        }else if(HtmlUtils.containsSpecialChars(str)){
            valid = false;
            showToast(getString(R.string.contains_special_chars));
        }else if (type == 3){
            // 验证电话
            valid = HtmlUtils.isPhone(phoneEdit.getText().toString().trim());
            if(!valid){
                showToast(getString(R.string.please_enter_phone));
            }else{
                // 验证邮编
                str = zipEdit.getText().toString().trim();
                // After trimming, the zip must be exactly 6 characters long: "12345" fails and
                // "123456" passes.
                valid = !TextUtils.isEmpty(str) && str.length() == 6;
                if(!valid){
                    showToast(getString(R.string.please_enter_correct_zc));
                }else{
                    // 验证地区
                    if(areaIds == null || areaIds.length < 3){
                        valid = false;
                        showToast(getString(R.string.empty_area));
                    }else if(areaNames == null || areaNames.length < 3){
                        valid = false;
                        showToast(getString(R.string.empty_area));
                    }else {
                        // A zero id means that level was never chosen. The loop stops at the first
                        // zero, so only one toast appears.
                        for (int areaId:areaIds) {
                            if(areaId == 0){
                                valid = false;
                                showToast(getString(R.string.empty_area));
                                break;
                            }
                        }
                        if(valid){
                            str = addressEdit.getText().toString().trim();
                            valid = !TextUtils.isEmpty(str) ;
                            if(!valid){
                                showToast(getString(R.string.please_enter_address));
                            }
                        }
                    }

                }
            }
        }

        return valid;
    }


    // 选择地区回调
    private AreaPickerDialog.AreaPickListener areaListener = new AreaPickerDialog.AreaPickListener(){

        @Override
        public void onPick(int Id1, int Id2, int Id3, String Name1, String Name2,
                           String Name3) {

            // Names are joined with no separator for display. New arrays replace the old ones, so
            // a pick overrides every level of the stored area.
            areaView.setText(Name1 + Name2 + Name3);
            areaNames = new String[3];
            areaNames[0] = Name1;
            areaNames[1] = Name2;
            areaNames[2] = Name3;
            areaIds = new int[3];
            areaIds[0] = Id1;
            areaIds[1] = Id2;
            areaIds[2] = Id3;
        }
    };

    /**
     * 显示地区选择对话框
     */
    private void showAreaDialog(){
        // The dialog is created once and reused with the same listener.
        if (areaDialog == null) {
            areaDialog = new AreaPickerDialog(this, areaListener);
        }

        // Called before the pending check, so that when the keyboard is open, the layout change
        // caused by its closing is what shows the dialog.
        AppUtils.hideSoftInput(addressEdit);

        // 等待输入法隐藏
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // While the keyboard is shown, the dialog is deferred until onLayoutChange sees it close.
        if (keyboardShown){
            LogUtils.log("isActive");
            areaDialogPending = true;
            return;
        }

        areaDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // keyboardShown is reset on each resume because layout changes are not observed while
        // paused. Registering here is paired with the removal in onPause.
        if(type == 3){
            keyboardShown = false;
            rootLayout.addOnLayoutChangeListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(type == 3){
            rootLayout.removeOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.edit_area: // 选择地区
                showAreaDialog();
                break;

            case R.id.ibtn_left: // 返回
                finish();
                break;

            case R.id.tv_right: // 保存
                // On failure the screen stays open, and the toast from validateInput gives the
                // reason.
                if(validateInput()){
                    Intent intent = new Intent();
                    // For the address kind, "result" carries the contact name, and the phone,
                    // street, zip ("zc") and both area arrays are added only for that kind.
                    intent.putExtra("result", inputEdit.getText().toString().trim());
                    intent.putExtra("type", type);
                    if(type == 3){
                        intent.putExtra("phone", phoneEdit.getText().toString().trim());
                        intent.putExtra("address", addressEdit.getText().toString().trim());
                        intent.putExtra("zc", zipEdit.getText().toString().trim());
                        intent.putExtra("areaIds",areaIds);
                        intent.putExtra("areas",areaNames);
                    }
                    setResult(ChangeUserInfoActivity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom edge that shrinks by more than the threshold means the keyboard opened, and one
        // that grows back by more than the threshold means it closed. Changes from or to a zero
        // bottom are ignored. With a 640-pixel threshold, a drop from 1800 to 1000 sets
        // keyboardShown, and the reverse change clears it and shows any pending dialog.
        if(oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)){
            keyboardShown = true;
        }else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)){
            keyboardShown = false;
            if (areaDialogPending && areaDialog != null) {
                // Cleared before showing, so a later keyboard close does not reopen the dialog.
                areaDialogPending = false;
                areaDialog.show();
            }
        }
    }
}
