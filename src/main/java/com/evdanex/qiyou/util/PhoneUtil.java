/*
 * Wraps one private preferences file for uid, night mode and post tail, and answers package
 * questions through the PackageManager. The installed-state helpers all go through getPkgInfo,
 * whose null result means not installed; getState and isUpdate build on it to label app buttons.
 * getSmartAppInfo extends getUserApps by saving each icon as a cache png, and setRing registers an
 * audio file in the media store before making it a default sound.
 */
package com.evdanex.qiyou.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.entity.AppInfo2;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Preferences of this app and queries about the phone and its installed apps.
 */
public class PhoneUtil {

    /**
     * Keys inside the app_config file; renaming one leaves values stored under the old key
     * unreachable.
     */
    private static final String SP_NAME = "app_config";
    private static final String SP_UID = "uid";
    private static final String SP_MODE = "mode";
    private static final String SP_TAIL = "tail";
    private static final String SP_TAIL_NAME = "tail_name";

    /**
     * Device model sent with posts and comments.
     */
    public static String phone_type = Build.MODEL;

    /**
     * Every accessor fetches the same named file, so writes made through one are seen by the
     * others.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putSpUid(Context context, String uid) {
        // apply writes to disk in the background, but the new value can be read from memory at
        // once.
        sp(context).edit().putString(SP_UID, uid).apply();
    }

    public static String getSpUid(Context context) {
        // Null, not empty, when no uid was stored.
        return sp(context).getString(SP_UID, null);
    }

    /**
     * Night mode flag.
     */
    public static void putSpMode(Context context, boolean mode) {
        sp(context).edit().putBoolean(SP_MODE, mode).apply();
    }

    public static boolean getSpMode(Context context) {
        return sp(context).getBoolean(SP_MODE, false);
    }

    public static void putSpTail(Context context, String tail, String tailName) {
        sp(context).edit().putString(SP_TAIL, tail).putString(SP_TAIL_NAME, tailName).apply();
    }

    /**
     * Id of the chosen post tail, sent with posts and comments.
     */
    public static String getSpTail(Context context) {
        // Empty when no tail was chosen; both tail values are written together in putSpTail.
        return sp(context).getString(SP_TAIL, "");
    }

    /**
     * Text of the chosen post tail.
     */
    public static String getSpTailName(Context context) {
        return sp(context).getString(SP_TAIL_NAME, "");
    }

    public static String getVersionName() {
        Context context = AppConfig.getApplication();
        PackageInfo info = getPkgInfo(context, context.getPackageName());
        // Uses the stored Application, so AppConfig.setApplication must have run first.
        return info == null ? "" : info.versionName;
    }

    /**
     * Null when the package is not installed.
     */
    public static PackageInfo getPkgInfo(Context context, String packageName) {
        try {
            // Flag 0 asks for the basic fields only, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean hasQQ(Context context) {
        // An installed check by fixed package name, through getPkgInfo.
        return getPkgInfo(context, "com.tencent.mobileqq") != null;
    }

    public static boolean hasWX(Context context) {
        return getPkgInfo(context, "com.tencent.mm") != null;
    }

    /**
     * True when the package is installed with a version name other than the given one.
     */
    public static boolean isUpdate(Context context, String packageName, String version) {
        PackageInfo info = getPkgInfo(context, packageName);
        // Any difference counts, not only an older install: installed 2.0 against version 1.9 also
        // returns true; TextUtils.equals handles a null on either side.
        return info != null && !TextUtils.equals(info.versionName, version);
    }

    /**
     * Label of the action button for an app: "打开" installed, "更新" older version installed,
     * "下载" otherwise.
     */
    public static String getState(Context context, String packageName, String version) {
        // The not-installed case is checked first, so the update check below only sees installed
        // packages; e.g. installed 1.0 with version 1.0 gives "打开".
        if (getPkgInfo(context, packageName) == null) {
            return "下载";
        }
        return isUpdate(context, packageName, version) ? "更新" : "打开";
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.show("未安装该应用");
            return;
        }
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Installed apps that are not system apps.
     */
    public static List<AppInfo> getUserApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // FLAG_SYSTEM stays set on updated system apps, so those are skipped as well.
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            list.add(toAppInfo(pm, info));
        }
        return list;
    }

    public static AppInfo getUserAppByPackage(Context context, String packageName) {
        PackageInfo info = getPkgInfo(context, packageName);
        // Unlike getUserApps, this applies no system filter, so any installed package is returned.
        return info == null ? null : toAppInfo(context.getPackageManager(), info);
    }

    private static AppInfo toAppInfo(PackageManager pm, PackageInfo info) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppName(info.applicationInfo.loadLabel(pm).toString());
        appInfo.setAppIcon(info.applicationInfo.loadIcon(pm));
        appInfo.setPackageName(info.packageName);
        appInfo.setVersionName(info.versionName);
        appInfo.setSourceDir(info.applicationInfo.sourceDir);
        // Size is the byte length of the main apk as a decimal string, e.g. "5242880" for 5 MB;
        // File.length gives 0 when the file cannot be read.
        appInfo.setSize(String.valueOf(new File(info.applicationInfo.sourceDir).length()));
        return appInfo;
    }

    /**
     * Installed user apps with their icons saved as files, for the file transfer screens.
     */
    public static List<AppInfo2> getSmartAppInfo(Context context) {
        List<AppInfo2> list = new ArrayList<>();
        for (AppInfo appInfo : getUserApps(context)) {
            AppInfo2 info = new AppInfo2();
            info.setAppName(appInfo.getAppName());
            info.setVersionName(appInfo.getVersionName());
            info.setSourceDir(appInfo.getSourceDir());
            info.setSize(appInfo.getSize());
            // Each call writes a new png per app under a fresh random name in the cache folder, so
            // the loop costs one file write per installed app.
            Bitmap icon = FileUtil.getBitmapFromDrawable(appInfo.getAppIcon());
            info.setAppIconPath(FileUtil.getFileFromBitmap(context, icon).getPath());
            list.add(info);
        }
        return list;
    }

    /**
     * Sets a downloaded file as ringtone (type 1), notification sound (2) or alarm (4). Asks for the
     * write-settings permission first when it is missing.
     */
    public static void setRing(Activity activity, int type, String path, String name) {
        // Without the write-settings permission nothing is changed; the user is sent to grant it
        // and must call again afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            ToastUtil.show("请允许修改系统设置");
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            return;
        }
        ContentValues values = new ContentValues();
        // from Android 10 on the media store takes no path from an app; it gets a copy of the file
        boolean copy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (copy) {
            // Only the file name is given here; the file's bytes are copied into the new entry
            // after the insert.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        } else {
            values.put(MediaStore.MediaColumns.DATA, path);
        }
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // Exactly one of the three flags is true for type 1, 2 or 4; any other type sets none of
        // them.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);
        // The collection is chosen by getContentUriForPath, which picks internal or external
        // storage from the path.
        Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
        // && binds tighter than ||: this fails when the insert returned null, or when, on Android
        // 10 and up, the copy into the new entry failed.
        if (uri == null || copy && !copyTo(activity, path, uri)) {
            ToastUtil.show("设置失败");
            return;
        }
        // type is passed straight on, so it must be one of the RingtoneManager type constants.
        RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri);
        ToastUtil.show("设置成功");
    }

    private static boolean copyTo(Context context, String path, Uri uri) {
        // Both streams close on exit; any IOException, whether from opening or from copying,
        // reports false.
        try (InputStream in = new FileInputStream(path); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            FileUtil.copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
