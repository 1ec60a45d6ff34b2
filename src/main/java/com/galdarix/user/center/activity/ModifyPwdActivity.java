/*
 * Password-change screen that verifies the phone by image captcha plus SMS code. initialize binds
 * views and starts two async requests: one for the password rules, whose text fills warnText and
 * the new-password hint, and one for the captcha. An optional "title_color" extra recolours the
 * title bar. The SMS button needs an 11-character phone, a typed image code and a loaded
 * captchaDo, and sends the captcha token with them. The submit button then sends both passwords,
 * the phone and the SMS code, and returns RESULT_OK on success.
 */
package com.galdarix.user.center.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.galdarix.user.center.R;
import com.galdarix.user.center.model.BaseError;
import com.galdarix.user.center.model.CaptchaDo;
import com.galdarix.user.center.model.PwdLimitDo;
import com.galdarix.user.center.openapi.UserCenterApi;
import com.galdarix.user.center.openapi.handler.BaseCallHandler;
import com.galdarix.user.center.util.TimeCount;
import com.galdarix.user.center.util.ToolUtil;

/***
 *
 *
 *  修改密码activity
 *
 * ****/
public class ModifyPwdActivity extends AppCompatActivity implements View.OnClickListener {


    //返回按钮
    private ImageView leftbtn;

    ///手机号码
    private EditText regetpwd;
    //图形验证码输入
    private EditText regcodeimg;
    // 图形验证码
    private ImageButton codeimg;
    //验证码
    private EditText regcodedet;
    //发送验证码
    private Button codebt;
    ////密码
    private EditText regetname;
    //重复密码
    private EditText regetconfirmpwd;
    //确认修改
    private Button regbtnregist;
    //密码注意事项
    private TextView warnText;
    //倒计时
    private TimeCount mTimeCount;

    // ************图形验证码信息 *************************

    private CaptchaDo captchaDo;

    //初始化参数
    private void  initialize(){
        //标题栏返回按钮
        leftbtn = (ImageView) findViewById(R.id.leftbtn);
        //电话号码输入
        regetpwd = (EditText) findViewById(R.id.reg_et_pwd);
        //图形验证码输入
        regcodeimg = (EditText) findViewById(R.id.reg_code_img);
        // 图形验证码
        codeimg = (ImageButton) findViewById(R.id.code_img);
        //验证码
        regcodedet = (EditText) findViewById(R.id.reg_code_det);
        //获取验证码
        codebt = (Button) findViewById(R.id.code_bt);
        //密码
        regetname = (EditText) findViewById(R.id.reg_et_name);
        // This field holds the repeated password, and its text becomes the second password
        // argument of uhomeModifyPwd.
        regetconfirmpwd = (EditText) findViewById(R.id.reg_et_confirm_pwd);
        //确认修改按钮
        regbtnregist = (Button) findViewById(R.id.reg_btn_regist);

        //存放密码注意事项
        warnText = (TextView)findViewById(R.id.warn_text);


        // Started only from the SMS callback, once the server has accepted the send.
        mTimeCount = new TimeCount(60000, 1000, codebt);

        //**************查询密码规则 *******************
        //                  密码规则
        UserCenterApi.queryPwdLimit(new BaseCallHandler() {
            @Override
            public void complete(Boolean success, Object data, BaseError error) {
                // On failure nothing is shown, so warnText and the hint keep their layout values.
                if(success){
                    Gson gson = new Gson();
                    // data is a JSON string that Gson maps onto PwdLimitDo.
                    PwdLimitDo pwdLimitDo = gson.fromJson((String) data,PwdLimitDo.class);
                    String warnInfo="提示：";
                    // 长度
                    warnInfo+=pwdLimitDo.getLengthMin()+"-"+pwdLimitDo.getLengthMax()+"位，至少包含";

                    // Each enabled rule is appended with no separator; e.g. min 6, max 20, upper
                    // case and numbers gives "提示：6-20位，至少包含大写字母数字".
                    if(pwdLimitDo.isHasUpperCase()){
                        warnInfo+="大写字母";
                    }
                    if (pwdLimitDo.isHasLowerCase()){
                        warnInfo+="小写字母";
                    }
                    if(pwdLimitDo.isHasNumber()){
                        warnInfo+="数字";
                    }
                    if(pwdLimitDo.isHasSpecialChar()){
                        warnInfo+="符号";
                    }
                    // The same text goes to the notice and, as a hint, to the new-password field.
                    warnText.setText(warnInfo);
                    //设置hint
                    regetname.setHint(warnInfo);
                }
            }
        });

        //**********************************************

        initImgCaptcha();


        // Listeners are attached after both requests have started, so a tap can arrive before
        // captchaDo is set; the SMS branch handles that case.
        regbtnregist.setOnClickListener(this);
        codeimg.setOnClickListener(this);
        codebt.setOnClickListener(this);
        leftbtn.setOnClickListener(this);

        //设置标题栏颜色
        int titleColor = getIntent().getIntExtra("title_color",0);
        // 0 is the default when the extra is absent, so only a non-zero colour changes the bar.
        if (titleColor!=0){
            // The back button's parent is taken as the title bar whose background gets the colour.
            ViewGroup tll = (ViewGroup) leftbtn.getParent();
            tll.setBackgroundColor(titleColor);
        }

    }

    /**
     * Replaces captchaDo on each success. It runs at start-up, when the image is tapped, and when
     * an SMS is requested while no captcha is loaded.
     */
    private void initImgCaptcha(){
        UserCenterApi.uhomeCaptch(new BaseCallHandler() {
            @Override
            public void complete(Boolean success, Object data, BaseError error) {
                if(success){
                    Gson gson = new Gson();
                    // The stored object supplies the token that uhomeSendSmsCode needs later.
                    captchaDo = gson.fromJson((String) data,CaptchaDo.class);
                    // 设置图形验证码
                    codeimg.setImageBitmap(ToolUtil.base64ToBitmap(captchaDo.getCaptcha_image().split(",")[1]));
                }else{
                    // This screen shows error.getMessage() here and in its other failure branches.
                    showText(error.getMessage());
                }
            }
        });
    }


    //Toast提示
    private void showText(String text){
        Toast toast = Toast.makeText(ModifyPwdActivity.this,text,Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(final View v) {

        //完成按钮
        if(v==regbtnregist){
            // Checks run phone, image code, then SMS code, and only the first failure is shown.
            // The image code is only checked for being non-empty and is not part of the change
            // request, and the two passwords are passed as typed.
            String phone = regetpwd.getText().toString();

            String imgCode = regcodeimg.getText().toString();

            String messageCode = regcodedet.getText().toString();

            String newpassword = regetname.getText().toString();

            String newpassword2 = regetconfirmpwd.getText().toString();

            // 验证手机号码
            if (Strings.isNullOrEmpty(phone) || phone.length() != 11) {
                showText("请输入正确的手机号");
            }else{
                // 验证图形验证码
                if(Strings.isNullOrEmpty(imgCode)){
                    showText("请输入正确的图形验证码");
                }else{
                    // 验证短信验证码
                    if(Strings.isNullOrEmpty(messageCode)){
                        showText("请输入正确的短信验证码");
                    }else {
                        //***************************修改密码**************************************
                        UserCenterApi.uhomeModifyPwd(newpassword, newpassword2, phone, messageCode, new BaseCallHandler() {
                            @Override
                            public void complete(Boolean success, Object data, BaseError error) {
                                // Success shows a toast, sets RESULT_OK and closes; failure keeps
                                // the screen open with the server message.
                                if(success){
                                    showText("修改成功!");
                                    ModifyPwdActivity.this.setResult(RESULT_OK);
                                    finish();
                                }else{
                                    showText(error.getMessage());
                                }
                            }
                        });
                        //************************************************************************
                    }

                }
            }

        }else if (v==codeimg){
            // 更换验证码
            initImgCaptcha();

        }else if (v==codebt){

            // Declared final for capture by the callback; the same 11-character rule as the submit
            // branch applies.
            final String phone = regetpwd.getText().toString();

            String imgCode = regcodeimg.getText().toString();

            // 验证手机号码
            if (Strings.isNullOrEmpty(phone) || phone.length() != 11) {
                showText("请输入正确的手机号");

            }else{

                // 验证图形验证码
                if(Strings.isNullOrEmpty(imgCode)){
                    showText("请输入正确的图形验证码");
                }else if(captchaDo == null){
                    // No captcha has loaded yet, because the fetch failed or is still pending, so
                    // a fresh one is requested instead of sending an SMS.
                    showText("请输入正确的图形验证码");
                    initImgCaptcha();
                }else{

                    //*************发送短信********************
                    UserCenterApi.uhomeSendSmsCode(captchaDo.getCaptcha_token(),imgCode,phone, new BaseCallHandler() {
                        @Override
                        public void complete(Boolean success, Object data, BaseError error) {

                            // The countdown starts only after the send succeeds, so a failed send
                            // leaves the button free to try again.
                            if(success){
                                mTimeCount.start();
                            }else{
                                showText(error.getMessage());
                            }
                        }
                    });


                }
            }

        }else if(v==leftbtn){
            // No result is set here, so the launching screen receives Android's default
            // RESULT_CANCELED.
            finish();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);

        //初始化控件
        initialize();
    }


}
