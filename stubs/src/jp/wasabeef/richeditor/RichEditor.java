// Stand-in for richeditor-android (not served by any registry): only the members this app calls.
package jp.wasabeef.richeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * A rich-text editor built on EditText (the library's is a WebView): it edits styled text, takes
 * and gives its content as HTML, and shows inserted images as grey placeholders that keep their
 * URL (written back as {@code <img src="...">}).
 */
public class RichEditor extends EditText {

    /** Told when the editor gains or loses the input focus. */
    public interface OnFocusChangedListener {
        void onFocus();

        void onBlur();
    }

    private OnFocusChangedListener focusChangedListener;

    private final Html.ImageGetter placeholderGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            return newImagePlaceholder();
        }
    };

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    /** @param size in density-independent pixels, as CSS px in the library's WebView */
    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setHtml(String html) {
        if (html == null || html.isEmpty()) {
            setText("");
        } else {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, placeholderGetter, null));
        }
    }

    /** The content as HTML; an empty string when there is none. */
    public String getHtml() {
        Editable text = getText();
        if (text == null || text.length() == 0) {
            return "";
        }
        return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
    }

    /** Inserts an image at the cursor (or at the end), on a line of its own. */
    public void insertImage(String url, String alt) {
        Editable text = getText();
        int at = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
        String before = at > 0 && text.charAt(at - 1) != '\n' ? "\n" : "";
        text.insert(at, before + "\uFFFC\n");
        int imageAt = at + before.length();
        text.setSpan(new ImageSpan(newImagePlaceholder(), url), imageAt, imageAt + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(imageAt + 2);
    }

    public void focusEditor() {
        requestFocus();
        setSelection(getText().length());
    }

    public void clearFocusEditor() {
        clearFocus();
    }

    public void setOnFocusChangedListener(OnFocusChangedListener listener) {
        focusChangedListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focusChangedListener != null) {
            if (focused) {
                focusChangedListener.onFocus();
            } else {
                focusChangedListener.onBlur();
            }
        }
    }

    private Drawable newImagePlaceholder() {
        Drawable d = new ColorDrawable(Color.LTGRAY);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        d.setBounds(0, 0, width, width * 3 / 4);
        return d;
    }
}
