/*
 * Base fragment for post-editing screens: a single-line title field, a rich-text HTML editor with
 * a formatting toolbar, and a publish menu item that calls the subclass's submit. initView wires
 * the views and reads the channel ID and the gallery component. The toolbar image button opens the
 * gallery. The picked file returns in onActivityResult and is uploaded through an
 * UploadProgressDialog with this fragment as its listener, and a successful upload inserts the
 * returned URL into the editor. validateInput and the editor focus listener share hintView and the
 * placeholder: failed validation hides the placeholder and shows hintView, and focusing the editor
 * reverses that.
 */
package com.calbedor.trscosmosdk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.Component;
import com.calbedor.trscosmosdk.component.GalleryComponent;
import com.calbedor.trscosmosdk.data.dto.StatusResponse;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.ui.BaseFragment2;
import com.calbedor.trscosmosdk.ui.dialog.UploadProgressDialog;
import com.calbedor.trscosmosdk.ui.util.EmojiInputFilter;
import com.calbedor.trscosmosdk.ui.util.MaxLengthToastFilter;
import com.calbedor.trscosmosdk.ui.util.NewlineStripFilter;
import com.calbedor.trscosmosdk.ui.widget.REToolbarView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 发布主题父类
 */
public abstract class PublishFragment extends BaseFragment2 implements UploadProgressDialog.Listener {
    /*频道ID*/
    protected long channelId;
    protected REToolbarView toolbar;
    protected RichEditor editor;
    private EditText titleEdit;
    private GalleryComponent galleryComponent;

    //输入清空时恢复提示文字颜色
    private class HintColorWatcher implements TextWatcher {
        /**
         * Held weakly; if the EditText is gone, get() returns null and no color is changed.
         */
        WeakReference<EditText> textRef;
        int changeCount = 0, maxLength;
        boolean enabled = true;

        public HintColorWatcher(EditText edit, int maxLength) {
            this.textRef = new WeakReference<>(edit);
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            EditText edit;
            // Runs after every edit, including setText calls from code, so clearing the field
            // resets the hint to the normal hint color.
            if (TextUtils.isEmpty(s.toString()) && (edit = textRef.get()) != null) {
                edit.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorHint));
            }
        }
    }

    private View hintView;
    protected void setupInputFilters(EditText editText) {
        // The title is capped at 60 characters. Filters run in array order, with each output
        // feeding the next: emoji insertions are rejected, newlines are removed, then the length
        // limit is applied with a toast.
        editText.addTextChangedListener(new HintColorWatcher(editText, 60));
        editText.setFilters(new InputFilter[]{
                new EmojiInputFilter(),
                new NewlineStripFilter(),
                new MaxLengthToastFilter(getContext(), getString(R.string.prompt_max_input_lenght, 60), 60),
        });
    }

    private void setupEditor(final RichEditor editor) {
        if (editor != null) {
            editor.setPlaceholder(getString(R.string.hint_input_content));
            editor.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentBBS));
            editor.setPadding(0, 16, 0, 0);
            editor.setEditorFontSize(20);
            //点击外部容器时聚焦编辑器并弹出键盘
            View focusBtn = rootView.findViewById(R.id.focus_btn);
            focusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor.focusEditor();
                    CommonUtils.showKeyboard(getContext(), PublishFragment.this.editor);
                }
            });
            editor.setOnFocusChangedListener(new RichEditor.OnFocusChangedListener() {
                @Override
                public void onBlur() {
                    toolbar.setVisibility(View.GONE);
                }

                @Override
                public void onFocus() {
                    // Undoes what validateInput sets for empty content: the placeholder comes back
                    // and hintView is hidden.
                    toolbar.setVisibility(View.VISIBLE);
                    PublishFragment.this.editor.setPlaceholder(getString(R.string.hint_input_content));
                    hintView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void bindToolbar(final RichEditor editor, final REToolbarView toolbar) {
        toolbar.setRichEditor(editor);
        toolbar.setOnPreClickListener(new REToolbarView.OnPreClickListener() {
            @Override
            public boolean onPreClick(View v) {
                if (v.getId() == R.id.retoolbar_image) {
                    // Only the image button is intercepted here; the picked files arrive in
                    // onActivityResult.
                    galleryComponent.toGallery(PublishFragment.this,true, 1, "richText", 188);
                }
                return false;
            }
        });
    }

    @Override
    public void onCancel(DialogFragment fragment) {
        // Every outcome, including cancel, dismisses the dialog first.
        fragment.dismiss();
    }

    @Override
    public void onError(DialogFragment fragment, ApiException e) {
        fragment.dismiss();
        String msg = e.getErrorMessage(getContext());
        showToast(msg);
    }

    @Override
    public void onSuccess(DialogFragment fragment, StatusResponse result) {
        fragment.dismiss();
        // A response can arrive yet report a failure state; only a success state inserts the
        // returned URL as an image with alt text "img".
        if (!result.isSuccessState()) {
            showToast(result.getResultMsg());
        } else {
            editor.insertImage(result.getUrl(), "img");
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        hintView = rootView.findViewById(R.id.content_hint);
        toolbar = rootView.findViewById(R.id.retoolbar);
        editor = rootView.findViewById(R.id.editor);
        setupEditor(editor);
        bindToolbar(editor, toolbar);
        titleEdit = rootView.findViewById(R.id.topic_title);
        setupInputFilters(titleEdit);
        /*获取频道ID*/
        channelId = getArguments().getLong(Constants.CHANNEL_ID);
        galleryComponent = (GalleryComponent) sdk.getComponent(Component.Name.GALLERY);
    }

    /**
     * 校验用户输入内容
     *
     * @param title   标题
     * @param content 内容
     * @return 是否符合要求
     */
    public boolean validateInput(String title, String content) {
        // Both checks always run, so an empty title and empty content are marked together in a
        // single submit.
        boolean validated = true;
        int originTitleColor = ContextCompat.getColor(getContext(), R.color.colorAccentBBS);
        if (TextUtils.isEmpty(title)) {
            // Text is cleared before the hint color is set because setText triggers
            // HintColorWatcher, which would otherwise reset the color. The accent color then stays
            // until the field is next edited to empty.
            titleEdit.setText(null);
            titleEdit.setHintTextColor(originTitleColor);
            validated = false;
        }

        // Removes &nbsp; and <br> so content that is only blank lines counts as empty. The length
        // limit is still checked on the raw HTML.
        String clearContent = TextUtils.isEmpty(content)?content:content.replaceAll("&nbsp;|<br>", "").trim();
        if (TextUtils.isEmpty(clearContent)) {
            editor.setHtml("");
            editor.setPlaceholder("");
            hintView.setVisibility(View.VISIBLE);
            validated = false;
        } else if (content.length()>30000) {
            showToast(R.string.prompt_content_up_max_length);
            validated =false;
        }
        return validated;
    }

    /**
     * 获取标题
     *
     * @return 用户输入的标题
     */
    public String getTitle() {
        // Trimmed, so a title made only of spaces fails validation.
        return titleEdit.getText().toString().trim();
    }

    /**
     * 获取内容
     *
     * @return 用户输入内容
     */
    public String getContent() {
        return editor.getHtml();
    }

    protected long getChannelId() {
        return channelId;
    }

    abstract void submit();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the gallery component; from a non-empty list, only
        // the first file is uploaded.
        List<File> results = galleryComponent.obtainResult(data);

        if (!results.isEmpty()) {
            UploadProgressDialog dialog = UploadProgressDialog.newInstance(results.get(0));
            dialog.setListener(this);
            // The dialog reports back through onCancel, onError or onSuccess above.
            dialog.show(getFragmentManager(), "");//等待回调
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_to_publish, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_to_publish) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }
}
