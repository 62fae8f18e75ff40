/*
 * Checks strings against two fixed patterns, returning false for null instead of throwing.
 */
package com.evdanex.qiyou.util;

import java.util.regex.Pattern;

public class CommonUtil {

    private static final Pattern HTTP_URL = Pattern.compile("^https?://[\\w.-]+(:\\d+)?(/\\S*)?$");
    private static final Pattern CODE = Pattern.compile("^[0-9a-zA-Z]+$");

    public static boolean isHttpUrl(String url) {
        return url != null && HTTP_URL.matcher(url).matches();
    }

    /**
     * An extraction code may hold only digits and letters.
     */
    public static boolean codeOK(String code) {
        // The + rejects an empty string, and the letters are ASCII only, so "ab12" passes and
        // "ab-12" fails.
        return code != null && CODE.matcher(code).matches();
    }
}
