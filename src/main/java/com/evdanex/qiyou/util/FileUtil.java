/*
 * Turns views and drawables into bitmaps, writes bitmaps or uri content to cache files, and builds
 * object keys for uploads. Cache files get UUID names, so calls never overwrite each other's
 * output. The object keys combine a folder, the current user's uid and a dash-free UUID.
 */
package com.evdanex.qiyou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Bitmap and file helpers, and the object keys that uploads are stored under.
 */
public class FileUtil {

    public static Bitmap getBitmap(View view) {
        // createBitmap rejects a zero size, so a view that has not been laid out yet still yields
        // a 1x1 bitmap instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy, so recycling it affects the drawable
            // too.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a natural size, such as plain colours, report -1 here and are drawn at
        // 1x1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static File getFileFromBitmap(Bitmap bitmap) {
        return getFileFromBitmap(AppConfig.getApplication(), bitmap);
    }

    /**
     * Saves the bitmap as a png in the cache folder.
     */
    public static File getFileFromBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), UUID.randomUUID() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even after a write error, and may then be empty or partial.
        return file;
    }

    /**
     * Copies the content behind the uri into the cache folder.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), UUID.randomUUID().toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            // 读取不完整时删掉缓存文件,上传会按文件不存在失败
            file.delete();
        }
        return file;
    }

    /**
     * Copies in to out until in ends; neither is closed.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Writes only the len bytes read on each pass, since the last read usually fills just part
        // of the buffer.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        // Always copies into a new cache file, even when the uri already points at a local file;
        // the path is returned even when the copy failed and the file was removed.
        return getFileFromUri(context, uri).getPath();
    }

    private static String makeObjKey(String folder, String suffix) {
        // E.g. uid 42 gives post/png/42_ followed by 32 hex digits and .png; the random part keeps
        // one user's keys apart.
        return folder + "/" + UserMgr.getInstance().getUid() + "_" + UUID.randomUUID().toString().replace("-", "") + suffix;
    }

    public static String makeObjKeyAppApk() {
        return makeObjKey("app/apk", ".apk");
    }

    public static String makeObjKeyAppIcon() {
        return makeObjKey("app/icon", ".png");
    }

    public static String makeObjFileListApk() {
        return makeObjKey("file/apk", ".apk");
    }

    public static String makeObjKeyPostPng() {
        return makeObjKey("post/png", ".png");
    }

    public static String makeObjKeyPostVideo() {
        return makeObjKey("post/video", ".mp4");
    }

    public static String makeObjKeyUserHead() {
        return makeObjKey("user/head", ".png");
    }

    public static String makeObjKeyUserSheet() {
        return makeObjKey("user/sheet", ".png");
    }

    public static String makeObjKeyUserWish() {
        return makeObjKey("user/wish", ".png");
    }
}
