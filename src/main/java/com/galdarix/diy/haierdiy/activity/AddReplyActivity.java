/*
 * Collects reply text and posts it. The launching Intent supplies an optional title, a reply type
 * and a target id. The submit text on the right of the toolbar triggers the empty check and the
 * GoodApi.addReply call, whose outcome goes to ReplyCallback. The feedback layout is reused here,
 * and initToolbar must run before the title is read because titleView is bound there.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.a.GoodApi;
import com.galdarix.diy.haierdiy.base.BaseActivity;

/**
 * 添加回复
 */
public class AddReplyActivity extends BaseActivity implements   View.OnClickListener{

    private ImageButton backButton;
    private TextView titleView;
    private TextView submitView;

    private EditText contentEdit;

    // 回复类型
    private int replyType = 0;
    /**
     * Defaults to 0 when the Intent carries no "id" extra, and is sent unchanged as the reply
     * target.
     */
    private int replyId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_about_us);
        initToolbar();

        contentEdit = (EditText) findViewById(R.id.et_feed_back);

        Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        replyType = intent.getIntExtra("type", 0);
        replyId = intent.getIntExtra("id", 0);

        // An empty or missing title keeps the add-reply title that initToolbar set.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    private void initToolbar(){
        if (toolbar != null) {
            toolbar.a(0, 0); // 去除padding

            getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);

            a(toolbar);
            backButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);
            titleView.setText(R.string.add_reply);

            backButton.setOnClickListener( this);

            submitView = (TextView) findViewById(R.id.tv_right);
            submitView.setText(R.string.submit);
            submitView.setOnClickListener(this);
        }
    }

    /**
     * 提交回复
     * @param content
     */
    private void submitReply(String content){

        // Content arrives trimmed, so text made only of spaces counts as empty and raises only a
        // toast.
        if(TextUtils.isEmpty(content)){
            showToast(getString(R.string.empty_content));
        }else{
            showProgress(null);
            // Types 1 and 2 both send the same addReply request with replyId and the content.
            switch (replyType){
                case 1:
                case 2:
                    GoodApi.addReply(replyId, content, new ReplyCallback(this));
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibtn_left:
                finish();
                break;

            case R.id.tv_right:
                // The text is trimmed before the check, so leading and trailing spaces never reach
                // the request.
                submitReply(contentEdit.getText().toString().trim());
                break;
        }
    }
}
