/*
 * Screen for editing a designer's profile: onCreate binds the views, injects the DataManager and
 * fills the fields from the DesignerInfo passed in the intent. Saving sends the edited name,
 * phone, email and introduction plus the current head image to DataManager.updateDesigner. Tapping
 * the avatar opens a dialog, and image results arriving in onActivityResult are cropped and
 * uploaded, after which the returned URL replaces the head image. Results come back through small
 * Action classes in this package that call the static entry points below, and each subscription is
 * registered with addSubscription.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.AvatarActionDialog;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.model.DesignerInfo;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.utils.ImageLoader;

import java.io.File;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class EditDesignerActivity extends BaseActivity {
    /**
     * Set from the intent extra in onCreate and read by populateFields, loadHeadImage and the save
     * request; HeadImageAction writes a new head image into it, which is why it is
     * package-private.
     */
    DesignerInfo designerInfo;
    private static final String EXTRA_DESIGNER_INFO = "DESIGNER_INFO";
    private static final String STATE_AVATAR_URI = "AVATAR_URI";

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ric_designer)
    RoundImageView ricDesigner;
    @BindView(R.id.et_designer_name)
    EditText etDesignerName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_territory)
    TextView etTerritory;
    @BindView(R.id.et_info)
    EditText etInfo;
    /**
     * Destination URI for the cropped avatar, chosen in onActivityResult before cropping and read
     * again when REQUEST_CROP_IMAGE returns.
     */
    private Uri avatarUri;

    @Inject
    DataManager dataManager;

    /**
     * The DesignerInfo goes in as a Parcelable extra under EXTRA_DESIGNER_INFO, which onCreate
     * reads back; onSaveSuccess sets RESULT_OK, so a caller that starts this for a result learns
     * of a successful save.
     */
    public static Intent newIntent(Context context, DesignerInfo designerInfo) {
        Intent intent = new Intent(context, EditDesignerActivity.class);
        intent.putExtra(EXTRA_DESIGNER_INFO, designerInfo);
        return intent;
    }

    @Override
    protected void setupToolbar() {
        // Zero insets let the inflated back-button title layout fill the toolbar instead of
        // starting after the default start inset.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Used by LogResponseAction to write the upload response's raw JSON to the debug log before
     * HeadImageAction applies it.
     */
    static void logResponse(JsonPathReader response) {
        DebugLog.formatLocation(response.jsonString());
    }

    /**
     * Caps the introduction at 500 characters: after each edit it walks the trimmed text, counting
     * every character as one, because both branches add one, and once the count passes 500 it
     * deletes from that index to the trimmed length.
     */
    private TextWatcher infoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field skips the loop; the deletion below edits the Editable, which calls
            // afterTextChanged again, and that second pass finds at most 500 characters and
            // deletes nothing.
            if (!TextUtils.isEmpty(etInfo.getText())) {
                int selectionStart = 0;
                int selectionEnd = 0;
                String str = etInfo.getText().toString().trim();
                char[] tempChar = str.toCharArray();
                for (int i = 0; i < tempChar.length; i++) {
                    selectionEnd++;
                    int tempSelection = selectionEnd;
                    if (tempChar[i] >= 0x4E00 && tempChar[i] <= 0x9FBB) {  //中文
                        selectionStart = selectionStart + 1;
                    } else {
                        selectionStart = selectionStart + 1;
                    }
                    // Example: with 503 characters the count first exceeds 500 at i = 500, so
                    // tempSelection is 501, characters 500 to 502 are deleted and 500 remain.
                    if (selectionStart > 500) {
                        editable.delete(tempSelection - 1, str.length());
                        break;
                    }
                }
            }
        }
    };

    /**
     * Posts to the UI thread so the message is shown there, whatever thread reported the error;
     * ErrorRunnable calls displayErrorMessage.
     */
    private void showError(Throwable throwable) {
        runOnUiThread(ErrorRunnable.create(this, throwable));
    }

    // Entry points for the action classes, which cannot reach the private and inherited members directly
    static void onSaveSuccess(EditDesignerActivity activity, String result) {
        activity.showMessage(activity.getString(R.string.success_to_change_designer_info));
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    /**
     * Reached through SaveErrorAction; like onUploadError, it goes through showError, so the
     * message is posted to the UI thread.
     */
    static void onSaveError(EditDesignerActivity activity, Throwable throwable) {
        activity.showError(throwable);
    }

    /**
     * Runs inside ErrorRunnable on the UI thread and passes ErrorMessages' result for the
     * throwable to showError.
     */
    static void displayErrorMessage(EditDesignerActivity activity, Throwable throwable) {
        activity.showWarning(ErrorMessages.getErrorMessage(activity, throwable));
    }

    /**
     * Reached through ErrorDisplayAction when the avatar upload fails.
     */
    static void onUploadError(EditDesignerActivity activity, Throwable throwable) {
        activity.showError(throwable);
    }

    /**
     * Uploads the cropped image file with the tag "user"; the chain is given LogResponseAction,
     * the Android main-thread scheduler, then HeadImageAction, which stores the returned URL and
     * reloads the avatar, and ErrorDisplayAction for failures.
     */
    private void uploadAvatar(String realPath) {
        File file = new File(realPath);
        addSubscription(dataManager.uploadFile(file, "user")
                .doOnNext(LogResponseAction.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HeadImageAction.create(this), ErrorDisplayAction.create(this)));
    }

    /**
     * Fills the form from designerInfo and attaches infoWatcher only after setting the stored
     * introduction, so loading an existing introduction never triggers the 500-character cut.
     */
    private void populateFields() {
        loadHeadImage();
        etDesignerName.setText(designerInfo.getNickname());
        etPhone.setText(designerInfo.getMobile());
        etEmail.setText(designerInfo.getEmail());
        // Field names are joined with two spaces, so names A, B and C give "A  B  C"; an empty
        // field list leaves fieldString null, and the territory view gets null text.
        String fieldString = null;
        for (int i = 0; i < designerInfo.getFieldList().size(); i++) {
            if (fieldString == null) {
                fieldString = designerInfo.getFieldList().get(i).getName();
            }else {
                fieldString = fieldString + "  " + designerInfo.getFieldList().get(i).getName();
            }
        }
        etTerritory.setText(fieldString);
        etInfo.setText(designerInfo.getIntroduction());
        etInfo.addTextChangedListener(infoWatcher);
    }

    /**
     * Package-private so HeadImageAction can call it after storing a new URL; the stored head
     * image path goes through RegexUtil.toAbsoluteUrl before being loaded into ricDesigner.
     */
    final void loadHeadImage() {
        ImageLoader.load(this, RegexUtil.toAbsoluteUrl(designerInfo.getHeadImg()),
                R.drawable.ic_default_user, ricDesigner);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_right)
    void btnRightClicked() {
        // Sends the trimmed form values with designerInfo's id and head image, which is the URL
        // from the last successful avatar upload or the one passed in; SaveSuccessAction and
        // SaveErrorAction receive the outcome.
        addSubscription(dataManager.updateDesigner(designerInfo.getId(), designerInfo.getHeadImg(),
                etDesignerName.getText().toString().trim(), etPhone.getText().toString().trim(),
                etEmail.getText().toString().trim(), etInfo.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveSuccessAction.create(this), SaveErrorAction.create(this)));
    }

    @OnClick(R.id.ric_designer)
    void ricDesignerClicked() {
        new AvatarActionDialog(this, getString(R.string.change_avatar)).show();
    }

    /***************************************** 裁剪头像 ***********************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_IMAGE_CAPTURE and REQUEST_PICK_IMAGE return early; cancelled results, unmatched
        // codes, REQUEST_PICK_IMAGE without data and REQUEST_CROP_IMAGE after starting its upload
        // all reach super.onActivityResult.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageUtils.REQUEST_IMAGE_CAPTURE) {//拍照信息
                // 拍照完毕后的返回
                avatarUri = ImageUtils.newImageUri();
                // The photo is read from ImageUtils.captureUri and cropped into the fresh
                // avatarUri that the later REQUEST_CROP_IMAGE result uploads.
                ImageUtils.startCrop(this, ImageUtils.captureUri, avatarUri, 70, 70);
                return;
            }
            if (requestCode == ImageUtils.REQUEST_PICK_IMAGE &&
                    data != null) {
                // 从图库获取后的返回
                avatarUri = ImageUtils.newImageUri();
                ImageUtils.startCrop(this, data.getData(), avatarUri, 70, 70);
                return;
            }
            // Relies on avatarUri having been set by an earlier capture or pick result, restored
            // from instance state if the activity was recreated in between.
            if (requestCode == ImageUtils.REQUEST_CROP_IMAGE) {
                uploadAvatar(ImageUtils.getPathFromUri(this, avatarUri));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_AVATAR_URI, avatarUri);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before populateFields writes to them, and injection
        // must finish before a click can use dataManager.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            avatarUri = savedInstanceState.getParcelable(STATE_AVATAR_URI);
        }
        setContentView(R.layout.activity_edit_designer);
        ButterKnife.bind(this);
        DaggerEditDesignerActivityComponent.builder()
                .dataManager(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build()
                .inject(this);
        tvTitle.setText(R.string.designer_edit);
        btnRight.setText(R.string.save);
        // A missing extra leaves designerInfo null, and populateFields then throws a
        // NullPointerException.
        designerInfo = getIntent().getParcelableExtra(EXTRA_DESIGNER_INFO);
        populateFields();
    }
}
