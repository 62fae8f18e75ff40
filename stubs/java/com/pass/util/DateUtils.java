// Stand-in for the com.pass.util helpers (not served): date strings.
package com.pass.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * e.g. 2020-11-24
     */
    public static String getSimpleDateStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * date is a getSimpleDateStr string.
     */
    public static boolean isToday(String date) {
        return getSimpleDateStr(new Date()).equals(date);
    }

    /**
     * seconds since the epoch, e.g. 1606200000 gives 2020-11-24 14:40:00 in UTC+8.
     */
    public static String second2DateStr(long second) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(second * 1000));
    }
}
