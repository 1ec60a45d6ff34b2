/*
 * Adds formatting commands that edit the spans of the editor's text. Bold, italic, strike-through
 * and font size act on the selection only and do nothing when it is empty; alignment and block
 * quote cover the paragraphs found by paragraph(). The commands read their range through selStart
 * and selEnd, and the link and rule commands insert text and move the cursor past it.
 */
package com.galdarix.haierdiy.raphael.view.richeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;

/**
 * The design centre's rich editor: the rich-text editor with the formatting commands of the
 * publish screens (bold, italic, strike-through, HTML font sizes 1-7, alignment, block quote,
 * links and rules), applied to the selected text or the paragraphs it touches.
 */
public class RichEditor extends jp.wasabeef.richeditor.RichEditor {

    /** Relative sizes of the HTML font sizes 1 to 7 against size 3, the normal text. */
    private static final float[] FONT_SIZES = {0.63f, 0.82f, 1f, 1.13f, 1.5f, 2f, 3f};

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    public void setBold() {
        toggleStyle(Typeface.BOLD);
    }

    public void setItalic() {
        toggleStyle(Typeface.ITALIC);
    }

    public void setStrikeThrough() {
        // Toggles: if any strike-through span overlaps the selection, every such span is removed
        // whole, even beyond the selection; only otherwise is the selection struck through.
        int start = selStart(), end = selEnd();
        if (start == end) {
            return;
        }
        StrikethroughSpan[] spans = getText().getSpans(start, end, StrikethroughSpan.class);
        if (spans.length > 0) {
            for (StrikethroughSpan span : spans) {
                getText().removeSpan(span);
            }
        } else {
            // EXCLUSIVE_INCLUSIVE lets text typed right after the range take the style, but not
            // text typed just before it.
            getText().setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * @param size HTML font size, 1 (smallest) to 7 (largest); 3 is the normal size
     */
    public void setFontSize(int size) {
        int start = selStart(), end = selEnd();
        if (start == end) {
            return;
        }
        for (RelativeSizeSpan span : getText().getSpans(start, end, RelativeSizeSpan.class)) {
            getText().removeSpan(span);
        }
        // Clamps to 1-7 and shifts to a 0-based index: 9 gives index 6 and factor 3, 0 gives index
        // 0 and factor 0.63.
        int index = Math.max(1, Math.min(7, size)) - 1;
        // Size 3 (index 2) is the normal size, so it only removes the old spans and adds none.
        if (index != 2) {
            getText().setSpan(new RelativeSizeSpan(FONT_SIZES[index]), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    public void setAlignLeft() {
        setAlignment(Layout.Alignment.ALIGN_NORMAL, false);
    }

    public void setAlignCenter() {
        setAlignment(Layout.Alignment.ALIGN_CENTER, false);
    }

    public void setAlignRight() {
        setAlignment(Layout.Alignment.ALIGN_OPPOSITE, false);
    }

    /** Justified text: both edges straight. */
    public void setAlignFull() {
        setAlignment(Layout.Alignment.ALIGN_NORMAL, true);
    }

    public void setBlockquote() {
        int[] paragraph = paragraph();
        // The same toggle as strike-through, over the whole paragraphs.
        QuoteSpan[] spans = getText().getSpans(paragraph[0], paragraph[1], QuoteSpan.class);
        if (spans.length > 0) {
            for (QuoteSpan span : spans) {
                getText().removeSpan(span);
            }
        } else {
            getText().setSpan(new QuoteSpan(), paragraph[0], paragraph[1], Spanned.SPAN_PARAGRAPH);
        }
    }

    /** Inserts the link's title at the cursor (or over the selection), linked to href. */
    public void insertLink(String href, String title) {
        // A null or empty title shows the href itself as the link text.
        String text = title == null || title.length() == 0 ? href : title;
        Editable editable = getText();
        int start = selStart(), end = selEnd();
        editable.replace(start, end, text);
        // EXCLUSIVE_EXCLUSIVE keeps text typed beside the link out of it; a 4-character title at 5
        // is linked over 5 to 9, and the cursor lands at 9.
        editable.setSpan(new URLSpan(href), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + text.length());
    }

    /** A rule across the text: a line of its own between two paragraphs. */
    public void insertHorizontalRule() {
        Editable editable = getText();
        int at = selEnd();
        // Breaks the line first unless the cursor is at a line start, so the rule gets its own
        // line; the trailing newline ends it.
        String before = at > 0 && editable.charAt(at - 1) != '\n' ? "\n" : "";
        String rule = before + "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n";
        editable.insert(at, rule);
        setSelection(at + rule.length());
    }

    private void toggleStyle(int style) {
        int start = selStart(), end = selEnd();
        if (start == end) {
            return;
        }
        boolean removed = false;
        for (StyleSpan span : getText().getSpans(start, end, StyleSpan.class)) {
            if (span.getStyle() == style) {
                getText().removeSpan(span);
                removed = true;
            }
        }
        if (!removed) {
            getText().setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private void setAlignment(Layout.Alignment alignment, boolean justify) {
        int[] paragraph = paragraph();
        for (AlignmentSpan span : getText().getSpans(paragraph[0], paragraph[1], AlignmentSpan.class)) {
            getText().removeSpan(span);
        }
        getText().setSpan(new AlignmentSpan.Standard(alignment), paragraph[0], paragraph[1], Spanned.SPAN_PARAGRAPH);
        // setJustificationMode exists from API 26; below it the justify flag is ignored, so full
        // alignment looks like left alignment.
        if (Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }
    }

    /** Start and end of the paragraphs the selection touches (end after their line break). */
    private int[] paragraph() {
        Editable text = getText();
        int start = selStart(), end = selEnd();
        // Example: for ab, cd and ef on three lines with the cursor at 4, start walks back to 3
        // and end forward to the line break at 5.
        while (start > 0 && text.charAt(start - 1) != '\n') {
            start--;
        }
        while (end < text.length() && text.charAt(end) != '\n') {
            end++;
        }
        // Takes the line break into the range, as paragraph spans must end at a paragraph
        // boundary, except at the text's end where there is none.
        if (end < text.length()) {
            end++;
        }
        return new int[]{start, end};
    }

    private int selStart() {
        // min and max order the two ends, as the anchor may follow the cursor; -1 means no
        // selection and maps to the text's end.
        int s = Math.min(getSelectionStart(), getSelectionEnd());
        return s < 0 ? getText().length() : s;
    }

    private int selEnd() {
        int e = Math.max(getSelectionStart(), getSelectionEnd());
        return e < 0 ? getText().length() : e;
    }
}
