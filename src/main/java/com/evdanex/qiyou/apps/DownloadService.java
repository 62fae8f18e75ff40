package com.evdanex.qiyou.apps;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.dao.AppDao;
import com.evdanex.qiyou.room.entity.AppEntity;
import com.evdanex.qiyou.room.entity.ZipEntity;
import com.evdanex.qiyou.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipFile;

/**
 * Runs the pipeline of one AppEntity ("bean" extra): download through Aria, unzip a .zip
 * package, then hand the apk to the installer. "paused" true stops it where it is.
 */
public class DownloadService extends Service {

    private AppDao appDao;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isZip(AppEntity entity) {
        return entity.getDownloadUrl() != null && entity.getDownloadUrl().toLowerCase().endsWith(".zip");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appDao = AppDataBase.getInstance(this).getAppDao();
        Aria.download(this).register();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        AppEntity bean = (AppEntity) intent.getSerializableExtra("bean");
        if (bean == null) {
            return START_NOT_STICKY;
        }
        boolean paused = intent.getBooleanExtra("paused", false);
        if (paused) {
            // 先停下载任务，记录可能已被删除
            DownloadEntity task = Aria.download(this).getFirstDownloadEntity(bean.getDownloadUrl());
            if (task != null && task.getPercent() < 100) {
                Aria.download(this).load(task.getId()).stop();
            }
        }
        AppEntity entity = appDao.findByDownloadUrl(bean.getDownloadUrl());
        if (entity == null) {
            return START_NOT_STICKY;
        }
        if (paused) {
            pause(entity);
        } else {
            next(entity);
        }
        return START_NOT_STICKY;
    }

    private void pause(AppEntity entity) {
        entity.setIsManualPaused(1);
        entity.setIsWorking(0);
        // 解压无法暂停，只能取消重来
        if (entity.getUnzipProgress() < 100) {
            entity.setUnzipProgress(0);
        }
        appDao.update(entity);
    }

    private void next(AppEntity entity) {
        if (entity.getDownloadProgress() < 100) {
            download(entity);
        } else if (isZip(entity) && entity.getUnzipProgress() < 100) {
            unzip(entity);
        } else {
            install(entity);
        }
    }

    private void download(AppEntity entity) {
        entity.setIsWorking(1);
        DownloadEntity task = Aria.download(this).getFirstDownloadEntity(entity.getDownloadUrl());
        if (task != null) {
            Aria.download(this).load(task.getId()).resume();
        } else {
            File dir = getExternalFilesDir("apps");
            String name = entity.getDownloadUrl().substring(entity.getDownloadUrl().lastIndexOf('/') + 1);
            String path = new File(dir, name).getAbsolutePath();
            entity.setDownPath(path);
            Aria.download(this).load(entity.getDownloadUrl()).setFilePath(path).create();
        }
        appDao.update(entity);
    }

    @Download.onTaskRunning
    protected void running(DownloadTask task) {
        AppEntity entity = appDao.findByDownloadUrl(task.getKey());
        if (entity == null) {
            return;
        }
        entity.setIsWorking(1);
        entity.setSize(task.getFileSize());
        entity.setDownloadProgress(task.getPercent());
        entity.setDownSpeed(task.getSpeed());
        appDao.update(entity);
    }

    @Download.onTaskComplete
    protected void complete(DownloadTask task) {
        AppEntity entity = appDao.findByDownloadUrl(task.getKey());
        if (entity == null) {
            return;
        }
        entity.setDownloadProgress(100);
        entity.setSize(task.getFileSize());
        entity.setDownPath(task.getFilePath());
        entity.setIsWorking(0);
        appDao.update(entity);
        next(entity);
    }

    @Download.onTaskFail
    protected void fail(DownloadTask task) {
        AppEntity entity = appDao.findByDownloadUrl(task.getKey());
        if (entity == null) {
            return;
        }
        entity.setIsWorking(0);
        entity.setIsManualPaused(1);
        appDao.update(entity);
    }

    private void unzip(AppEntity entity) {
        String zipPath = entity.getDownPath();
        String unzipPath = zipPath.substring(0, zipPath.length() - 4);
        entity.setUnzipPath(unzipPath);
        entity.setIsWorking(1);
        appDao.update(entity);
        AppDataBase.getInstance(this).getZipDap().insert(new ZipEntity(unzipPath, zipPath));
        String downloadUrl = entity.getDownloadUrl();
        new Thread(() -> {
            boolean ok = true;
            try (ZipFile zipFile = new ZipFile(zipPath)) {
                int total = zipFile.size();
                int done = 0;
                Enumeration<? extends java.util.zip.ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    AppEntity current = appDao.findByDownloadUrl(downloadUrl);
                    if (current == null || current.getIsManualPaused() == 1) {
                        return;
                    }
                    java.util.zip.ZipEntry zipEntry = entries.nextElement();
                    File out = new File(unzipPath, zipEntry.getName());
                    if (!out.getCanonicalPath().startsWith(new File(unzipPath).getCanonicalPath() + File.separator)) {
                        throw new java.io.IOException("Invalid zip entry: " + zipEntry.getName());
                    }
                    if (zipEntry.isDirectory()) {
                        out.mkdirs();
                    } else {
                        out.getParentFile().mkdirs();
                        try (InputStream in = zipFile.getInputStream(zipEntry); OutputStream os = new FileOutputStream(out)) {
                            FileUtil.copy(in, os);
                        }
                    }
                    done++;
                    current = appDao.findByDownloadUrl(downloadUrl);
                    if (current == null || current.getIsManualPaused() == 1) {
                        return;
                    }
                    current.setUnzipProgress(done * 100 / total);
                    appDao.update(current);
                }
            } catch (Exception e) {
                ok = false;
            }
            boolean success = ok;
            handler.post(() -> {
                AppEntity current = appDao.findByDownloadUrl(downloadUrl);
                if (current == null) {
                    return;
                }
                current.setIsWorking(0);
                if (success) {
                    current.setUnzipProgress(100);
                    appDao.update(current);
                    install(current);
                } else {
                    current.setIsManualPaused(1);
                    appDao.update(current);
                }
            });
        }).start();
    }

    private void install(AppEntity entity) {
        File apk = findApk(entity);
        if (apk == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private File findApk(AppEntity entity) {
        if (!isZip(entity)) {
            return entity.getDownPath() == null ? null : new File(entity.getDownPath());
        }
        File[] files = new File(entity.getUnzipPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".apk")) {
                    return file;
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
