/*
 * Screen that links a phone number to a third-party social login. onCreate reads four social
 * values from the launching Intent and closes with a toast if any is empty. The code button checks
 * the number, asks the server whether it is available, then requests an SMS code and starts the
 * countdown. The bind button sends the phone, the SMS code and the four social values to
 * bindMobile, and on success returns SUCCESS_BIND_CODE with the server's data.
 */
package com.galdarix.user.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.common.base.Strings;
import com.galdarix.user.center.R;
import com.galdarix.user.center.model.BaseError;
import com.galdarix.user.center.openapi.UserCenterApi;
import com.galdarix.user.center.openapi.handler.BaseCallHandler;
import com.galdarix.user.center.util.TimeCount;

/******
 *
 *  手机号绑定activity
 * 绑定一个手机号码
 *
 * ******/
public class BindMobileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Result codes handed to setResult, so the launching screen can tell a bind (200, with a
     * "result" extra) from the back button (100).
     */
    public static int SUCCESS_BIND_CODE = 200; // 绑定成功
    public static int CANCEL_BIND_CODE = 100; // 取消绑定
    //返回按钮
    private ImageView leftbtn;

    //电话号码输入框
    private EditText regetname;
    // 验证码输入框
    private EditText regcodedet;
    // 验证码按钮
    private Button codebt;
    //绑定按钮
    private Button regbtnregist;

    /**
     * Created in initialize with codebt, and started only from the SMS callback after the server
     * accepts the request.
     */
    private TimeCount mTimeCount;

    /**
     * Read from Intent extras of the same names in onCreate ("socila_extra" included) and passed
     * unchanged to bindMobile.
     */
    private String social_type;
    private String social_access_token;
    private String social_open_id;
    private String socila_extra;




    //初始化参数
    private void  initialize(){
        //标题栏返回按钮
        leftbtn = (ImageView) findViewById(R.id.leftbtn);
        // 手机号码输入
        regetname = (EditText) findViewById(R.id.reg_et_name);
        // 验证码输入
        regcodedet = (EditText) findViewById(R.id.reg_code_det);
        codebt = (Button) findViewById(R.id.code_bt);
        //绑定按钮
        regbtnregist = (Button) findViewById(R.id.reg_btn_regist);

        // The two numbers are passed as given, and codebt is handed over so the countdown is tied
        // to the button that requested it.
        mTimeCount = new TimeCount(60000, 1000, codebt);

        ///点击事件
        leftbtn.setOnClickListener(this);
        codebt.setOnClickListener(this);
        regbtnregist.setOnClickListener(this);

    }



    //Toast提示
    private void showText(String text){
        Toast toast = Toast.makeText(BindMobileActivity.this,text,Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(final View v) {

        //返回按钮
        if(v==leftbtn){
            setResult(CANCEL_BIND_CODE);
            finish();
        }else if(v==codebt){
            // Declared final because the nested callbacks below capture it; a number that is null,
            // empty or not exactly 11 characters long (e.g. 10 digits) stops here with a toast and
            // makes no request.
            final String userName = regetname.getText().toString();
            // 获取短信验证码
            if(Strings.isNullOrEmpty(userName)||userName.length()!=11){
                showText("请输入正确的手机号");
            }else{
                // 检查手机号是否可用
                UserCenterApi.identifierAvailable(userName, new BaseCallHandler() {
                    @Override
                    public void complete(Boolean success, Object data, BaseError error) {

                        // The SMS request runs only when the availability check succeeds; on
                        // failure the server's error text is shown and no code is sent.
                        if(success){
                            // 短信验证码
                            UserCenterApi.smsCode(userName, null, null, "login", new BaseCallHandler() {
                                // The two nulls and the "login" type are passed as they stand; the
                                // countdown starts only once the send succeeds.
                                @Override
                                public void complete(Boolean success, Object data, BaseError error) {
                                    if(success){
                                        mTimeCount.start();
                                    }else{
                                        // 验证码发送失败
                                        BindMobileActivity.this.showText(error.getError());
                                    }
                                }
                            });
                        }else{
                            BindMobileActivity.this.showText(error.getError());
                        }

                    }
                });

            }
        }else if (v==regbtnregist){
            // Checks run phone first, then code, so only the first problem is shown; the code is
            // only checked for being non-empty.
            String phone = regetname.getText().toString();
            String code = regcodedet.getText().toString();
            // 验证手机号码
            if (Strings.isNullOrEmpty(phone) || phone.length() != 11) {
                showText("请输入正确的手机号");
            }else{
                // 验证验证码输入
                if(Strings.isNullOrEmpty(code)){
                    showText("请输入验证码号");
                }else{
                    // All four social values were checked as non-empty in onCreate, so bindMobile
                    // gets them as received.
                    UserCenterApi.bindMobile(code, phone, social_type, social_open_id, social_access_token, socila_extra, new BaseCallHandler() {
                        @Override
                        public void complete(Boolean success, Object data, BaseError error) {
                            if(success){
                                // 设置结果
                                Intent intent =new Intent();
                                // data is cast to String, and the launching screen reads it under
                                // the key "result".
                                intent.putExtra("result",(String) data);
                                setResult(SUCCESS_BIND_CODE, intent);
                                finish();
                            }else{
                                // 绑定失败
                                showText(error.getError());
                            }

                        }
                    });

                }

            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);

        social_type = getIntent().getStringExtra("social_type");
        social_access_token = getIntent().getStringExtra("social_access_token");
        social_open_id = getIntent().getStringExtra("social_open_id");
        socila_extra = getIntent().getStringExtra("socila_extra");
        // Binding needs all four social values; any one being null or empty counts as broken
        // input.
        if(Strings.isNullOrEmpty(social_type)||Strings.isNullOrEmpty(social_open_id)||
                Strings.isNullOrEmpty(social_access_token)||Strings.isNullOrEmpty(socila_extra)){
            // finish() does not end onCreate, so initialize below still runs before the screen
            // closes.
            showText("第三方参数传递有问题，无法绑定手机!");
            finish();
        }

        //初始化控件
        initialize();
    }


}
