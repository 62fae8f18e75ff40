/*
 * Folds text either by line count, after layout, or by character count, and makes the trailing
 * link swap between the folded and the full text. Both paths end in fold, which builds the two
 * texts once and lets their click spans point at each other. The shared instance holds no state,
 * so a TextView can be folded again by calling either method anew.
 */
package com.evdanex.qiyou.util;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Folds long text to a number of lines or characters with a "展开" link; the expanded text ends
 * with "收起".
 */
public class MoreTextUtil {

    private static final String MORE = "...展开";
    private static final String LESS = " 收起";

    private static MoreTextUtil instance;

    public static MoreTextUtil getInstance() {
        if (instance == null) {
            instance = new MoreTextUtil();
        }
        return instance;
    }

    /**
     * Folds the text to maxLines once the view has been laid out.
     */
    public void getLastIndexForLimit(TextView textView, int maxLines, String content) {
        String text = content == null ? "" : content;
        textView.setText(text);
        // The layout exists only after the view is measured, so the line check waits for the
        // posted run; text that fits within maxLines stays as set above.
        textView.post(() -> {
            Layout layout = textView.getLayout();
            if (layout == null || layout.getLineCount() <= maxLines) {
                return;
            }
            // Makes room for the five characters of the suffix; e.g. maxLines 3 with the third
            // line ending at 60 keeps 55 characters, and the max keeps the index from going
            // negative.
            int end = Math.max(layout.getLineEnd(maxLines - 1) - MORE.length(), 0);
            fold(textView, text, end);
        });
    }

    /**
     * Folds the text to maxLength characters.
     */
    public void getLastIndexForLimitLength(TextView textView, int maxLength, String content) {
        String text = content == null ? "" : content;
        // Unlike the line version, no room is made for the suffix: 150 characters with maxLength
        // 100 show 100 characters plus "...展开".
        if (text.length() <= maxLength) {
            textView.setText(text);
            return;
        }
        fold(textView, text, maxLength);
    }

    private void fold(TextView textView, String text, int end) {
        SpannableStringBuilder folded = new SpannableStringBuilder(text.substring(0, end)).append(MORE);
        SpannableStringBuilder expanded = new SpannableStringBuilder(text).append(LESS);
        folded.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                textView.setText(expanded);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super drops the default underline while keeping the link colour.
                ds.setColor(ds.linkColor);
            }
        }, end, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        expanded.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                textView.setText(folded);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
            }
        }, text.length(), expanded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans are drawn, but taps on them do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(folded);
    }
}
