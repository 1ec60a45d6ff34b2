/*
 * Edits one user field, either the nickname or the sex, in a screen that the caller starts with
 * newIntent and reads back as an activity result. onCreate injects the toast helper, binds the
 * views and calls initFromIntent. That method picks nickname mode when the nickname extra is
 * non-null, and otherwise sex mode when the sex extra is non-null. Both modes share one layout and
 * hide the rows of the other mode. Confirming a valid nickname, or tapping any sex row, ends in
 * finishWithResult, which returns RESULT_OK with a setType code and the chosen value.
 */
package com.galdarix.diy.haierdiy.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.util.RegexUtil;

import javax.inject.Inject;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ChangeUserInfoActivity extends BaseActivity {
    private static final String TAG = ChangeUserInfoActivity.class.getSimpleName();
    /**
     * Injected in onCreate and used only for the two validation toasts in confirmClicked.
     */
    @Inject
    ToastHelper messageHelper;
    /**
     * Result codes stored under the "setType" extra; the caller switches on these same values 0
     * and 1.
     */
    public static final int TYPE_NICK_NAME = 0;
    public static final int TYPE_SEX = 1;
    /**
     * Extra keys shared by the launch intent and the result intent, so the caller reads results
     * with the same constants.
     */
    public static final String EXTRA_NICK_NAME = "nick_name";
    public static final String EXTRA_SEX = "sex";
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.nick_limit)
    TextView tvNickLimit;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.ll_sex_male)
    LinearLayout llSexMale;
    @BindView(R.id.tv_sex_male)
    TextView tvSexMale;
    @BindView(R.id.iv_sex_male)
    ImageView ivSexMale;
    @BindView(R.id.ll_sex_female)
    LinearLayout llSexFemale;
    @BindView(R.id.tv_sex_female)
    TextView tvSexFemale;
    @BindView(R.id.iv_sex_female)
    ImageView ivSexFemale;
    @BindView(R.id.ll_sex_secrecy)
    LinearLayout llSexSecrecy;
    @BindView(R.id.tv_sex_secrecy)
    TextView tvSexSecrecy;
    @BindView(R.id.iv_sex_secrecy)
    ImageView ivSexSecrecy;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * Set only in nickname mode; hintText is the hint string with hintSpan covering its whole
     * length.
     */
    private AbsoluteSizeSpan hintSpan;
    private SpannableString hintText;

    /**
     * Shows the clear icon only while the nickname field holds at least one character: deleting
     * the last character hides it, and typing one shows it again.
     */
    private class ClearIconWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() != 0) {
                ivClean.setVisibility(VISIBLE);
            } else {
                ivClean.setVisibility(GONE);
            }
        }
    }

    /**
     * Passing null for one of name or sex selects the other mode. If both are non-null the screen
     * opens in nickname mode, because initFromIntent checks the nickname first.
     */
    public static Intent newIntent(Context context, String name, String sex) {
        Intent intent = new Intent(context, ChangeUserInfoActivity.class);
        intent.putExtra(EXTRA_NICK_NAME, name);
        intent.putExtra(EXTRA_SEX, sex);
        return intent;
    }

    /**
     * For TYPE_NICK_NAME the sex argument is ignored and the trimmed field text is returned, so
     * validation runs on the untrimmed text while the caller gets the trimmed one. For TYPE_SEX
     * the sex argument is returned exactly as given.
     */
    private void finishWithResult(int type, String sex) {
        Intent intent = new Intent();
        intent.putExtra("setType", type);
        if (type == TYPE_NICK_NAME) {
            intent.putExtra(EXTRA_NICK_NAME, etNickName.getText().toString().trim());
        } else if (type == TYPE_SEX) {
            intent.putExtra(EXTRA_SEX, sex);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Highlights exactly the rows whose flag is true, giving them text_color_1 and a visible check
     * image; the rest get text_color_2 and a hidden image. Every caller passes exactly one true
     * flag.
     */
    private void updateSexSelection(boolean male, boolean female, boolean secrecy) {
        tvSexMale.setTextColor(male ? getResources().getColor(R.color.text_color_1) : getResources().getColor(R.color.text_color_2));
        ivSexMale.setVisibility(male ? VISIBLE : GONE);
        tvSexFemale.setTextColor(female ? getResources().getColor(R.color.text_color_1) : getResources().getColor(R.color.text_color_2));
        ivSexFemale.setVisibility(female ? VISIBLE : GONE);
        tvSexSecrecy.setTextColor(secrecy ? getResources().getColor(R.color.text_color_1) : getResources().getColor(R.color.text_color_2));
        ivSexSecrecy.setVisibility(secrecy ? VISIBLE : GONE);
    }


    private void initNickNameMode(String nickName) {
        tvTitle.setText(R.string.change_nick_name);
        btnRight.setVisibility(VISIBLE);
        btnRight.setText(R.string.confirm);
        etNickName.setText(nickName);
        // The watcher is added after setText, so the initial nickname does not trigger it and the
        // clear icon keeps the layout's visibility until the first edit.
        etNickName.addTextChangedListener(new ClearIconWatcher());
        tvNickLimit.setVisibility(VISIBLE);
        //提示文字大小不同
        hintSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.text_size_tiny));
        // An absolute-size span over 0 to length makes the whole hint render at text_size_tiny,
        // independent of the field's own text size.
        hintText = new SpannableString(getResources().getString(R.string.please_enter_nick_name));
        hintText.setSpan(hintSpan, 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etNickName.setHint(new SpannedString(hintText));
        // The sex rows and view1 to view3 are hidden so only the nickname editor shows.
        llSexMale.setVisibility(GONE);
        llSexFemale.setVisibility(GONE);
        llSexSecrecy.setVisibility(GONE);
        view1.setVisibility(GONE);
        view2.setVisibility(GONE);
        view3.setVisibility(GONE);
    }

    /**
     * If both extras are null, neither mode is set up and the layout keeps its default visibility.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        String nickName = intent.getStringExtra(EXTRA_NICK_NAME);
        String sex = intent.getStringExtra(EXTRA_SEX);
        if (nickName != null) {
            initNickNameMode(nickName);
        } else if (sex != null) {
            initSexMode(sex);
        }
    }

    private void initSexMode(String sex) {
        tvTitle.setText(R.string.change_sex);
        btnRight.setVisibility(GONE);
        llNickName.setVisibility(GONE);
        tvNickLimit.setVisibility(GONE);
        // sex is non-null here because initFromIntent checks it. Any string other than the male
        // and female resource strings, including the secrecy label, selects the secrecy row.
        if (sex.equals(getResources().getString(R.string.sex_male))) {
            updateSexSelection(true, false, false);
        } else if (sex.equals(getResources().getString(R.string.sex_female))) {
            updateSexSelection(false, true, false);
        } else {
            updateSexSelection(false, false, true);
        }
    }

    @Override
    protected void setupToolbar() {
        // Zero content insets let the custom title layout span the full toolbar. It is inflated
        // into the toolbar before the toolbar becomes the support action bar.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.iv_clean)
    void cleanEtAccount() {
        // Setting empty text fires ClearIconWatcher, which hides this icon again.
        etNickName.setText("");
    }

    @OnClick(R.id.btn_right)
    //返回昵称
    void confirmClicked() {
        // Empty text is checked before the format check so the user sees the specific
        // empty-nickname message. Only text that passes both checks reaches finishWithResult.
        if (TextUtils.isEmpty(etNickName.getText())) {
            messageHelper.showShort(getString(R.string.empty_nick_name));
        } else if (!RegexUtil.isValidNickname(etNickName.getText().toString())) {
            messageHelper.showShort(getString(R.string.nick_format_error));
        } else {
            finishWithResult(TYPE_NICK_NAME, null);
        }
    }

    @OnClick(R.id.ll_sex_female)
    //返回性别
    void llSexFemaleClicked() {
        // The row is redrawn before finishing. The returned label is the same resource string
        // initSexMode compares against, so reopening with it selects this row again.
        updateSexSelection(false, true, false);
        finishWithResult(TYPE_SEX, getResources().getString(R.string.sex_female));
    }

    @OnClick(R.id.ll_sex_male)
    //返回性别
    void llSexMaleClicked() {
        updateSexSelection(true, false, false);
        finishWithResult(TYPE_SEX, getResources().getString(R.string.sex_male));
    }

    @OnClick(R.id.ll_sex_secrecy)
    //返回性别
    void llSexSecrecyClicked() {
        // The secrecy label matches neither the male nor the female string, so initSexMode maps it
        // back to this row.
        updateSexSelection(false, false, true);
        finishWithResult(TYPE_SEX, getResources().getString(R.string.sex_secrecy));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_info);

        // Injection supplies messageHelper from the shared data manager component plus a
        // ContextModule for this activity. It runs before any click can reach confirmClicked.
        DaggerChangeUserInfoActivityComponent.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .setContextModule(new ContextModule(this))
                .build()
                .inject(this);
        ButterKnife.bind(this);

        ibtnLeft.setVisibility(VISIBLE);
        // Runs after ButterKnife.bind because both mode setups write to the bound views.
        initFromIntent();
    }
}
