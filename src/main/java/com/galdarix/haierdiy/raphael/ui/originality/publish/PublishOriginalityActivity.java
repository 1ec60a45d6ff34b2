/*
 * Runs the screen where the user picks a category, enters a title and rich-text content, and
 * publishes it through the injected presenter. onCreate injects the presenter, binds the views,
 * sets up the category grid and editor, subscribes to the event bus, requests the category list
 * and restores any saved category. The presenter fills the grid through showFirstCategory. Tapping
 * a grid cell sets secondCategory and requests its subcategories, while a category arriving as
 * bus-event content becomes firstCategory and the publish type. Integer bus-event content is
 * treated as a drawable id and mapped to a formatting command. The font, alignment and other
 * popups are kept mutually exclusive, and any change in keyboard state discards all of them.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.view.AvatarActionDialog;
import com.galdarix.user.center.R;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.OriginalityCategory;
import com.galdarix.haierdiy.raphael.ui.originality.type.OriginalityTypeActivity;
import com.galdarix.haierdiy.raphael.view.EditorAlignmentPopupMenu;
import com.galdarix.haierdiy.raphael.view.EditorFontPopupMenu;
import com.galdarix.haierdiy.raphael.view.EditorHyperlinkDialog;
import com.galdarix.haierdiy.raphael.view.EditorOtherPopupMenu;
import com.galdarix.haierdiy.raphael.view.richeditor.RichEditor;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 发布原创的界面
 */
public class PublishOriginalityActivity extends BaseActivity implements PublishOriginalityActivityContract.ContainerView {

    public static final int REQUEST_CODE = 0x26; // 38
    /**
     * Bundle key under which onSaveInstanceState stores firstCategory as a Parcelable and
     * restoreCategory reads it back.
     */
    private static final String CATEGORY_INDEX_KEY = "CATEGORY_INDEX";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.gvType)
    GridView gvType;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.richEditor)
    RichEditor richEditor;
    @BindView(R.id.etType)
    EditText etType;
    @BindView(R.id.slAll)
    ScrollView slAll;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.llEditor)
    LinearLayout llEditor;
    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @Inject
    PublishOriginalityPresenter presenter;
    @BindView(R.id.btnPic)
    ImageButton btnPic;
    @BindView(R.id.btnFont)
    ImageButton btnFont;
    @BindView(R.id.btnAlignment)
    ImageButton btnAlignment;
    @BindView(R.id.btnOther)
    ImageButton btnOther;
    /**
     * Pixel height gap above which onRootLayoutChanged treats the soft keyboard as open. onCreate
     * sets it to 100dp converted to pixels, for example 300px at density 3.
     */
    int keyboardThreshold;
    /**
     * Keyboard state last passed to updatePopupVisibility; onEditorFocusChanged combines it with
     * the editor's focus to decide whether the formatting bar llRoot shows.
     */
    boolean toolbarVisible;
    CategoryAdapter categoryAdapter;
    /**
     * firstCategory is the publish type: it is set from bus-event content or restored from the
     * bundle, and publishing is refused while it is null. secondCategory is the grid selection
     * that the adapter highlights, and it must be set before the type screen opens.
     */
    OriginalityCategory firstCategory, secondCategory;
    /**
     * Created on first use by showHyperlinkDialog and reused afterwards; onHyperlinkConfirmed
     * dismisses it only after a link is inserted.
     */
    EditorHyperlinkDialog hyperlinkDialog;
    /**
     * Colour resource last applied by updateFontColor. It starts at 0, which matches no resource
     * id, so the first call always applies a colour.
     */
    private int fontColorRes;
    /**
     * The three popups are created lazily by their button handlers and set back to null by
     * updatePopupVisibility, so each keyboard change forces a fresh popup on the next tap.
     */
    private EditorFontPopupMenu fontPopup;
    private EditorAlignmentPopupMenu alignmentPopup;
    private EditorOtherPopupMenu otherPopup;
    /**
     * Image-source dialog, created once and reused on later taps.
     */
    private AvatarActionDialog picDialog;

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, PublishOriginalityActivity.class);
    }

    /**
     * Maps a drawable resource id to one editor command; ids not listed are ignored. Font sizes
     * run in reverse: ic_f1 sets size 7 and ic_f7 sets size 1, so ic_f3 gives size 5. ic_hyperlink
     * opens a dialog instead of acting on the editor at once.
     */
    private void applyEditorAction(int actionId) {
        if (R.drawable.ic_bold == actionId) {
            richEditor.setBold();
        } else if (R.drawable.ic_italic == actionId) {
            richEditor.setItalic();
        } else if (R.drawable.ic_strik_through == actionId) {
            richEditor.setStrikeThrough();
        } else if (R.drawable.ic_ref == actionId) {
            richEditor.setBlockquote();
        } else if (R.drawable.ic_f1 == actionId) {
            richEditor.setFontSize(7);
        } else if (R.drawable.ic_f2 == actionId) {
            richEditor.setFontSize(6);
        } else if (R.drawable.ic_f3 == actionId) {
            richEditor.setFontSize(5);
        } else if (R.drawable.ic_f4 == actionId) {
            richEditor.setFontSize(4);
        } else if (R.drawable.ic_f5 == actionId) {
            richEditor.setFontSize(3);
        } else if (R.drawable.ic_f6 == actionId) {
            richEditor.setFontSize(2);
        } else if (R.drawable.ic_f7 == actionId) {
            richEditor.setFontSize(1);
        } else if (R.drawable.ic_align_left == actionId) {
            richEditor.setAlignLeft();
        } else if (R.drawable.ic_align_center == actionId) {
            richEditor.setAlignCenter();
        } else if (R.drawable.ic_align_right == actionId) {
            richEditor.setAlignRight();
        } else if (R.drawable.ic_align_full == actionId) {
            richEditor.setAlignFull();
        } else if (R.drawable.ic_rule == actionId) {
            richEditor.insertHorizontalRule();
        } else if (R.drawable.ic_hyperlink == actionId) {
            showHyperlinkDialog();
        }
    }

    // 根布局与滚动区的高度差超过阈值时视为软键盘已弹出
    void onRootLayoutChanged() {
        // The height gap between the root view and the scroll area stands for the keyboard. For
        // example, a root of 1920px and a scroll area of 1100px leave 820px, which exceeds a 300px
        // threshold, so the keyboard counts as open.
        updatePopupVisibility(slAll.getRootView().getHeight() - slAll.getHeight() > keyboardThreshold);
    }

    void onEditorFocusChanged(View view, boolean hasFocus) {
        // The formatting bar shows only while the editor has focus and the keyboard counts as
        // open; losing focus hides it even with the keyboard up.
        llRoot.setVisibility(hasFocus && toolbarVisible ? View.VISIBLE : View.GONE);
    }

    void onCategoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid cell becomes secondCategory, and notifyDataSetChanged redraws the cells so
        // getView moves the highlight. The category id is then sent to the presenter.
        secondCategory = categoryAdapter.getCategory(position);
        categoryAdapter.notifyDataSetChanged();
        presenter.requestSecondCategory(secondCategory.getId());
    }

    // 处理编辑器操作或选中的原创类型
    void onBusEvent(BusEvent event) {
        // Integer content is taken as an editor action id, and OriginalityCategory content
        // replaces the publish type and its label; content of any other type is ignored.
        if (event.getContent() instanceof Integer) {
            applyEditorAction((Integer) event.getContent());
        } else if (event.getContent() instanceof OriginalityCategory) {
            firstCategory = (OriginalityCategory) event.getContent();
            etType.setText(firstCategory.getName());
        }
    }

    void onHyperlinkConfirmed(String linkName, String link) {
        // The name is checked before the link, so an empty name is reported first. On either error
        // the dialog stays open for correction; it closes only after insertLink succeeds.
        if (TextUtils.isEmpty(linkName)) {
            showToast(getString(R.string.empty_link_name));
        } else if (TextUtils.isEmpty(link)) {
            showToast(getString(R.string.empty_link));
        } else {
            richEditor.insertLink(link, linkName);
            hyperlinkDialog.dismiss();
        }
    }

    /**
     * Whatever the message, the loading indicator started by publishOriginality is hidden here.
     */
    void showResultMessage(String message, boolean isError) {
        // Error messages show as long toasts and others as short ones.
        showMessage(message, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        hideLoading();
    }

    /**
     * Predicate that accepts only events whose target is this activity's runtime class.
     */
    Boolean isEventForThis(BusEvent event) {
        return event.isTarget(getClass());
    }

    // 让编辑器填满滚动区剩余的高度
    void adjustEditorHeight() {
        // This needs a finished layout pass, because before the first layout both the measured
        // height and getTop read 0. For example, a scroll area of 1500px with the editor top at
        // 400px gives the editor 1100px.
        int measuredHeight = slAll.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = llEditor.getLayoutParams();
        layoutParams.height = measuredHeight - llEditor.getTop();
        llEditor.setLayoutParams(layoutParams);
    }

    @Override
    public void afterSaveCreationist(String result) {
        // Clears the loading indicator from publishOriginality, confirms success, then leaves the
        // screen through the normal back path; the result string itself is not used.
        hideLoading();
        showToast(getString(R.string.publish_originality_success));
        backClicked();
    }

    @OnClick(R.id.ibtnLeft)
    void backClicked() {
        onBackPressed();
    }

    @Override
    protected void initToolbar() {
        // Zero insets let the inflated title layout span the whole toolbar before it is set as the
        // action bar.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public void handleMessage(String message, boolean isError) {
        // runOnUiThread lets callers report from any thread; the runnable carries both the message
        // and the error flag.
        runOnUiThread(ValueRunnable.create(this, message, isError));
    }

    @Override
    public void handleMessage(Throwable ex) {
        // The Throwable is turned into readable text by ErrorMessages and then reported with
        // isError false.
        handleMessage(ErrorMessages.getErrorMessage(this, ex), false);
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        // Presenter subscriptions join the activity's own set through addSubscription, next to the
        // event-bus subscription.
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> ob) {
        // Moves delivery to the Android main thread so presenter results can touch views directly.
        return ob.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // REQUEST_IMAGE_CAPTURE reads the shared capture uri from ImageUtils, while
        // REQUEST_PICK_IMAGE reads the picked uri from the result intent; any other result falls
        // through to super.
        if (Activity.RESULT_OK == resultCode) {
            // Only RESULT_OK results are handled here. The capture branch reads the static
            // ImageUtils.captureUri, so it relies on that field still holding the uri used to
            // launch the camera.
            if (ImageUtils.REQUEST_IMAGE_CAPTURE == requestCode) {
                String imagePath = ImageUtils.getPathFromUri(this, ImageUtils.captureUri);
                insertPicture(imagePath);
                return;
            }
            // The pick branch also needs a non-null result intent; a pick result without an intent
            // goes on to super.
            if (ImageUtils.REQUEST_PICK_IMAGE == requestCode && intent != null) {
                Uri uri = intent.getData();
                String imagePath = ImageUtils.getPathFromUri(this, uri);
                insertPicture(imagePath);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already set when the
        // base class's onCreate runs.
        PublishOriginalityComponentImpl.builder()
                .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .module(new PublishOriginalityModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_originality);
        // Binding must follow setContentView; until then every @BindView field is null.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.publish_originality);
        btnRight.setText(R.string.publish);
        //设置GridView
        categoryAdapter = new CategoryAdapter();
        gvType.setAdapter(categoryAdapter);
        gvType.setOnItemClickListener(GridItemClickListener.create(this));
        //设置编辑器
        richEditor.setPlaceholder(getString(R.string.originality_content_hint));
        richEditor.setEditorFontColor(AndroidUtils.getColor(this, R.color.text_color_1));
        richEditor.setOnFocusChangeListener(FocusChangeListener.create(this));
        // This converts 100dp to pixels, so the keyboard check scales with screen density.
        keyboardThreshold = AndroidUtils.dimensionToPixels(this, TypedValue.COMPLEX_UNIT_DIP, 100);
        // View.post queues the runnable on the UI thread, so it runs after onCreate has returned
        // rather than inline.
        llEditor.post(DelayedActionRunnable.create(this));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(GlobalLayoutListener.create(this));
        subscribeEvents();
        presenter.requestCategory();
        // This runs after requestCategory and only overwrites firstCategory when a saved bundle
        // exists. onRestoreInstanceState repeats it with the same bundle, which sets the same
        // value again.
        restoreCategory(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreCategory(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // firstCategory may be null here; a null Parcelable is stored as null and restored as
        // null.
        outState.putParcelable(CATEGORY_INDEX_KEY, firstCategory);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.btnRight)
    void publishOriginality() {
        if (firstCategory == null) {
            showToast(getString(R.string.no_originality_type));
            return;
        }
        long createTypeId = firstCategory.getId();
        String createTitle = etTitle.getText().toString();
        if (TextUtils.isEmpty(createTitle)) {
            showToast(getString(R.string.no_originality_title));
            return;
        }
        String content = richEditor.getHtml();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.no_originality_content));
            return;
        }
        showLoading();
        // The loading indicator shown just above is cleared by afterSaveCreationist on success or
        // by showResultMessage when a message arrives.
        presenter.saveCreationist(createTitle, content, createTypeId);
    }

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        // The cast throws ClassCastException if the given presenter does not implement this
        // screen's contract Presenter.
        attachPresenter((PublishOriginalityActivityContract.Presenter) presenter);
    }

    public void attachPresenter(PublishOriginalityActivityContract.Presenter presenter) {

    }

    @OnClick(R.id.btnAlignment)
    void showAlignmentPop() {
        if (fontPopup != null && fontPopup.isShowing()) {
            fontPopup.dismiss();
        }
        if (otherPopup != null && otherPopup.isShowing()) {
            otherPopup.dismiss();
        }
        if (alignmentPopup == null) {
            alignmentPopup = new EditorAlignmentPopupMenu(btnAlignment);
        }
        if (alignmentPopup.isShowing()) {
            alignmentPopup.dismiss();
        } else {
            alignmentPopup.show();
        }
    }

    @Override
    public void showFirstCategory(List<OriginalityCategory> categories) {
        // Replaces the whole list, and setCategories redraws the grid.
        categoryAdapter.setCategories(categories);
    }

    @OnClick(R.id.btnFont)
    void showFontPop() {
        if (alignmentPopup != null && alignmentPopup.isShowing()) {
            alignmentPopup.dismiss();
        }
        if (otherPopup != null && otherPopup.isShowing()) {
            otherPopup.dismiss();
        }
        if (fontPopup == null) {
            fontPopup = new EditorFontPopupMenu(btnFont);
        }
        if (fontPopup.isShowing()) {
            fontPopup.dismiss();
        } else {
            fontPopup.show();
        }
    }

    @OnClick(R.id.etType)
    void showOriginalityTypeActivity() {
        // The type screen needs a grid selection first. The intent is then built with
        // firstCategory, which stays null until a type has been chosen or restored.
        if (secondCategory == null) {
            showWarning(getString(R.string.select_originality_type));
            return;
        }
        startActivity(OriginalityTypeActivity.createIntent(this, firstCategory));
    }

    @OnClick(R.id.btnOther)
    void showOtherPop() {
        if (fontPopup != null && fontPopup.isShowing()) {
            fontPopup.dismiss();
        }
        if (alignmentPopup != null && alignmentPopup.isShowing()) {
            alignmentPopup.dismiss();
        }
        if (otherPopup == null) {
            otherPopup = new EditorOtherPopupMenu(btnOther);
        }
        if (otherPopup.isShowing()) {
            otherPopup.dismiss();
        } else {
            otherPopup.show();
        }
    }

    @OnClick(R.id.btnPic)
    void showPicSelectDialog() {
        if (picDialog == null) {
            picDialog = new AvatarActionDialog(this, getString(R.string.select_pic));
        }
        picDialog.show();
    }

    private void restoreCategory(Bundle savedInstanceState) {
        // A null bundle on a fresh start leaves firstCategory unchanged.
        if (savedInstanceState != null) {
            firstCategory = savedInstanceState.getParcelable(CATEGORY_INDEX_KEY);
        }
    }

    /**
     * The parameter shadows the field, so the field is written through this. Every call closes and
     * drops all three popups, even when the keyboard state has not changed.
     */
    private void updatePopupVisibility(boolean toolbarVisible) {
        if (fontPopup != null) {
            fontPopup.dismiss();
            fontPopup = null;
        }
        if (alignmentPopup != null) {
            alignmentPopup.dismiss();
            alignmentPopup = null;
        }
        if (otherPopup != null) {
            otherPopup.dismiss();
            otherPopup = null;
        }
        this.toolbarVisible = toolbarVisible;
        // The bar is shown only if the editor also has focus, matching the rule in
        // onEditorFocusChanged.
        if (toolbarVisible && richEditor.hasFocus()) {
            llRoot.setVisibility(View.VISIBLE);
        } else {
            llRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the editor text colour between red and the normal colour; fontColorRes skips the
     * editor call when the wanted colour is already applied.
     */
    private void updateFontColor(boolean show) {
        if (show) {
            if (fontColorRes != R.color.text_red) {
                richEditor.setEditorFontColor(AndroidUtils.getColor(this, R.color.text_red));
                fontColorRes = R.color.text_red;
            }
        } else {
            if (fontColorRes != R.color.text_color_1) {
                richEditor.setEditorFontColor(AndroidUtils.getColor(this, R.color.text_color_1));
                fontColorRes = R.color.text_color_1;
            }
        }
    }

    private void insertPicture(String imagePath) {
        File file = new File(imagePath);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            richEditor.insertImage(uri.toString(), file.getName());
        } else {
            showToast(getString(R.string.insert_pic_error));
        }
    }

    private void subscribeEvents() {
        // The bus subscription goes through addSubscription with the presenter's subscriptions.
        // Events pass the filter before reaching the subscriber.
        addSubscription(EventBus.getInstance()
                .toObservable(BusEvent.class)
                .filter(ResultMapFunc.create(this))
                .subscribe(ResultAction.create(this)));
    }

    private void showHyperlinkDialog() {
        if (hyperlinkDialog == null) {
            // Built once with a confirm listener bound to this activity, then shown again on later
            // hyperlink actions.
            hyperlinkDialog = new EditorHyperlinkDialog(this, HyperlinkConfirmListener.create(this));
        }
        hyperlinkDialog.show();
    }

    /**
     * Non-static inner adapter, so getView can read the activity's secondCategory to highlight the
     * selected cell. The list is replaced, not copied, by setCategories.
     */
    class CategoryAdapter extends BaseAdapter {

        private List<OriginalityCategory> categories;

        public OriginalityCategory getCategory(int index) {
            return categories.get(index);
        }

        public void setCategories(List<OriginalityCategory> categories) {
            this.categories = categories;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before any list arrives, categories is null and the grid shows zero cells.
            return categories == null ? 0 : categories.size();
        }

        @Override
        public Object getItem(int position) {
            return getCategory(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are positions, so they change whenever the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled convertView is reused and the layout is inflated only when none is
            // supplied.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text_view, parent, false);
            }
            // Only a TextView root is filled and styled; any other view is returned unchanged.
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                OriginalityCategory category = getCategory(position);
                tv.setText(category.getName());
                // Ids are compared with equals, so the highlight follows the category id and still
                // matches after the list is replaced with equal ids.
                if (secondCategory != null && secondCategory.getId().equals(category.getId())) {
                    tv.setBackgroundResource(R.drawable.bg_type_selected);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_type_normal);
                }
            }
            return view;
        }
    }
}
