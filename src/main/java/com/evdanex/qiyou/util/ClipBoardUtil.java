/*
 * Returns the text of the first item in the clipboard's primary clip, or an empty string when
 * there is no clipboard service, no clip, no items, or no text, so callers never receive null.
 */
package com.evdanex.qiyou.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪切板相关工具。
 *
 */

public class ClipBoardUtil {

    /**
     * 获取剪切板内容。
     *
     * @param context 上下文。
     * @return        剪切板内容
     */
    public static String paste(Activity context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(
            Context.CLIPBOARD_SERVICE
        );
        if (clipboardManager == null) {
            return "";
        }

        if (!clipboardManager.hasPrimaryClip()) {
            return "";
        }

        if (clipboardManager.getPrimaryClip().getItemCount() <= 0) {
            return "";
        }

        // Only item 0 is read; any further items in the clip are ignored.
        CharSequence addedText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
        // 非文本内容（如 URI、Intent）没有文本
        if (addedText == null) {
            return "";
        }
        // Turns styled or other CharSequence text into a plain String.
        String addedTextString = String.valueOf(addedText);
        if (TextUtils.isEmpty(addedTextString)) {
            return "";
        }
        return addedTextString;
    }
}
