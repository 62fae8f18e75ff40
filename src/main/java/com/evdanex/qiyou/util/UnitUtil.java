/*
 * Turns raw server strings and numbers into display texts: byte sizes, counts shortened to units
 * of ten thousand, floor labels, relative times, month labels, message lines and level badges. It
 * also converts dp to pixels and reads the status bar height. Every numeric string goes through
 * toLong, so blank, null or malformed input becomes 0 rather than throwing.
 */
package com.evdanex.qiyou.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evdanex.qiyou.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Unit conversions and the display texts of counts, sizes, times and levels.
 */
public class UnitUtil {

    /**
     * The badge at index n is used for grade n; grades outside 0 to 6 are clamped to the ends of
     * this array by lv.
     */
    private static final int[] LEVELS = {R.mipmap.lv0, R.mipmap.lv1, R.mipmap.lv2, R.mipmap.lv3,
            R.mipmap.lv4, R.mipmap.lv5, R.mipmap.lv6};

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at density 2.75 gives
        // 22.0 + 0.5, which becomes 22.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform does not define the dimension, so callers get no padding
        // instead of an error.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static long toLong(String value) {
        try {
            // A null value throws inside the try and is caught like any unparsable text, so every
            // failure returns 0.
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 1536 -> "1.50KB"
     */
    public static String byte2Format(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Each unit is tried in turn against the next power of 1024: 1048576 is not below 1024 *
        // 1024, so it falls through to the MB branch and shows "1.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024f) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / 1024f / 1024f) + "MB";
        }
        return format.format(size / 1024f / 1024f / 1024f) + "GB";
    }

    /**
     * Size in bytes as sent by the server.
     */
    public static String zao(String size) {
        // Empty or null text returns "0B" directly; any other text that does not parse reaches
        // byte2Format as 0 and also gives "0B".
        if (TextUtils.isEmpty(size)) {
            return "0B";
        }
        return byte2Format(toLong(size));
    }

    /**
     * Downloaded and total bytes: "1.00MB/12.00MB".
     */
    public static String dzao(String current, String total) {
        return zao(current) + "/" + zao(total);
    }

    public static String v(String version) {
        return "版本：" + (version == null ? "" : version);
    }

    public static String sv(String size, String version) {
        return zao(size) + "  " + v(version);
    }

    public static String fen(String score) {
        return (TextUtils.isEmpty(score) ? "0" : score) + "分";
    }

    public static String pin(String count) {
        return wan(count) + "条评论";
    }

    public static String zan(String count) {
        return wan(count) + "赞";
    }

    public static String reward(String integral) {
        return "打赏了" + (integral == null ? "0" : integral) + "积分";
    }

    /**
     * 12345 -> "1.2万"
     */
    public static String wan(String count) {
        // A null count is treated as 0; below ten thousand the plain number is returned, so 9999
        // stays "9999" while 10000 becomes "1.0万".
        long value = count == null ? 0 : toLong(count);
        if (value < 10000) {
            return String.valueOf(value);
        }
        return new DecimalFormat("0.0").format(value / 10000f) + "万";
    }

    /**
     * Floor label of a comment counted from 0.
     */
    public static String bill(int position) {
        // Positions 0 to 2 get the three named labels; every later position shows its one-based
        // floor number, so position 3 gives "4楼".
        switch (position) {
            case 0:
                return "沙发";
            case 1:
                return "板凳";
            case 2:
                return "地板";
            default:
                return (position + 1) + "楼";
        }
    }

    /**
     * Unix time in seconds shown relative to now; older than a week as a date.
     */
    public static String time(String createtime) {
        if (TextUtils.isEmpty(createtime)) {
            return "";
        }
        // The server time is in seconds and is scaled to milliseconds so it can be compared with
        // the clock and formatted as a Date.
        long time = toLong(createtime) * 1000;
        long diff = (System.currentTimeMillis() - time) / 1000;
        // The bands are tried from shortest to longest: 10800 seconds is not below 3600 but is
        // below 86400, giving 10800 / 3600, which is "3小时前". A time in the future gives a negative
        // diff and also shows "刚刚".
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / 60 / 60 + "小时前";
        } else if (diff < 7 * 24 * 60 * 60) {
            return diff / 60 / 60 / 24 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public static String timeStamp2Date(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(toLong(seconds) * 1000));
    }

    /**
     * "2024-05" (or "5") -> {"5月推荐", "4月推荐"}: the month and the one before it.
     */
    public static String[] month(String month) {
        int m = 1;
        if (!TextUtils.isEmpty(month)) {
            // Only the part after the last '-' is read, so "2024-05" and "5" both give 5.
            String[] parts = month.split("-");
            m = (int) toLong(parts[parts.length - 1]);
        }
        // January wraps back to December, so "1" gives {"1月推荐", "12月推荐"}.
        int prev = m <= 1 ? 12 : m - 1;
        return new String[]{m + "月推荐", prev + "月推荐"};
    }

    /**
     * Message text by type: 1 comment, 2 reply, 3 like; others as they are.
     */
    public static String msg(String type, String text) {
        if ("1".equals(type)) {
            return "评论了你：" + text;
        } else if ("2".equals(type)) {
            return "回复了你：" + text;
        } else if ("3".equals(type)) {
            return "赞了你的帖子";
        }
        return text;
    }

    /**
     * Number of times target occurs in text.
     */
    public static int pattern(String text, String target) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int count = 0;
        int index = text.indexOf(target);
        while (index != -1) {
            count++;
            // The search resumes after the end of the previous match, so matches never overlap:
            // "aaa" contains "aa" once.
            index = text.indexOf(target, index + target.length());
        }
        return count;
    }

    /**
     * Level badge for a grade; members get the member badge.
     */
    public static int lv(String grade_id, String is_member) {
        // The member flag wins over any grade.
        if ("1".equals(is_member)) {
            return R.mipmap.lv_vip;
        }
        int grade = grade_id == null ? 0 : (int) toLong(grade_id);
        // The grade is clamped into the array, so grade 9 gives lv6 and a negative grade gives
        // lv0.
        return LEVELS[Math.max(0, Math.min(grade, LEVELS.length - 1))];
    }

    /**
     * Shows the two title labels; an empty title hides its view.
     */
    public static void setTouxian(TextView touxian, TextView touxian2, String users, String role) {
        if (TextUtils.isEmpty(users)) {
            touxian.setVisibility(View.GONE);
        } else {
            touxian.setVisibility(View.VISIBLE);
            touxian.setText(users);
        }
        if (TextUtils.isEmpty(role)) {
            touxian2.setVisibility(View.GONE);
        } else {
            touxian2.setVisibility(View.VISIBLE);
            touxian2.setText(role);
        }
    }
}
