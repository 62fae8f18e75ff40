package com.evdanex.qiyou.apps;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.dao.AppDao;
import com.evdanex.qiyou.room.entity.AppEntity;

import java.util.List;

/**
 * The rows of table apps as LiveData, their status, and the calls that drive DownloadService.
 */
public class AppModel extends AndroidViewModel {

    private final AppDao appDao;
    private final LiveData<List<AppEntity>> liveList;

    public AppModel(@NonNull Application application) {
        super(application);
        appDao = AppDataBase.getInstance(application).getAppDao();
        liveList = appDao.getLiveList();
    }

    public LiveData<List<AppEntity>> getLiveList() {
        return liveList;
    }

    public AppEntity getAppEntityByDownloadUrl(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }
        return appDao.findByDownloadUrl(downloadUrl);
    }

    public AppStatus getStatus(DetailGame game) {
        AppEntity entity = getAppEntityByDownloadUrl(game.getDown_url());
        if (entity != null) {
            return getStatus(entity);
        }
        return installedStatus(game.getPackageX(), game.getVersion());
    }

    public AppStatus getStatus(AppEntity entity) {
        if (entity.getIsInstalled() == 1) {
            return AppStatus.INSTALLED;
        }
        boolean paused = entity.getIsManualPaused() == 1;
        boolean working = entity.getIsWorking() == 1;
        if (entity.getDownloadProgress() < 100) {
            if (paused) {
                return entity.getDownloadProgress() == 0 ? AppStatus.PAUSED_NOT_DOWNLOAD : AppStatus.PAUSED_DOWNLOADING;
            }
            return working ? AppStatus.DOWNLOADING : AppStatus.WAIT_4_DOWNLOAD;
        }
        if (DownloadService.isZip(entity) && entity.getUnzipProgress() < 100) {
            if (paused) {
                return entity.getUnzipProgress() == 0 ? AppStatus.PAUSED_NOT_UNZIP : AppStatus.PAUSED_UNZIPPING;
            }
            return working ? AppStatus.UNZIPPING : AppStatus.WAIT_4_UNZIP;
        }
        if (installedStatus(entity.getRealPackage(), entity.getRealVersion()) == AppStatus.INSTALLED) {
            return AppStatus.INSTALLED;
        }
        return paused ? AppStatus.PAUSED_INSTALLED : AppStatus.WAIT_4_INSTALL;
    }

    private AppStatus installedStatus(String packageName, String version) {
        if (TextUtils.isEmpty(packageName)) {
            return AppStatus.NOT_INSTALLED;
        }
        try {
            PackageInfo info = getApplication().getPackageManager().getPackageInfo(packageName, 0);
            if (version == null || TextUtils.equals(version, info.versionName)) {
                return AppStatus.INSTALLED;
            }
            return AppStatus.NOT_UPDATED;
        } catch (PackageManager.NameNotFoundException e) {
            return AppStatus.NOT_INSTALLED;
        }
    }

    public void startDownload(DetailGame game) {
        AppEntity entity = getAppEntityByDownloadUrl(game.getDown_url());
        if (entity == null) {
            entity = new AppEntity();
            entity.setName(game.getName());
            entity.setIcon(game.getIcon());
            entity.setAppDesc(game.getIntroduction());
            entity.setDownloadUrl(game.getDown_url());
            entity.setWebPackage(game.getPackageX());
            entity.setWebVersion(game.getVersion());
            entity.setRealPackage(game.getPackageX());
            entity.setRealVersion(game.getVersion());
        }
        startDownload(entity);
    }

    public void startDownload(AppEntity entity) {
        entity.setIsManualPaused(0);
        entity.setQueueTimeInMill(System.currentTimeMillis());
        if (getAppEntityByDownloadUrl(entity.getDownloadUrl()) == null) {
            appDao.insert(entity);
            entity = getAppEntityByDownloadUrl(entity.getDownloadUrl());
        } else {
            appDao.update(entity);
        }
        sendToService(entity, false);
    }

    public void pauseInstallProcess(String downloadUrl) {
        AppEntity entity = getAppEntityByDownloadUrl(downloadUrl);
        if (entity != null) {
            sendToService(entity, true);
        }
    }

    public void continueInstallProcess(String downloadUrl) {
        AppEntity entity = getAppEntityByDownloadUrl(downloadUrl);
        if (entity != null) {
            entity.setIsManualPaused(0);
            appDao.update(entity);
            sendToService(entity, false);
        }
    }

    public void deleteAppEntity(String downloadUrl) {
        appDao.deleteByDownloadUrl(downloadUrl);
    }

    private void sendToService(AppEntity entity, boolean paused) {
        Intent intent = new Intent(getApplication(), DownloadService.class);
        intent.putExtra("bean", entity);
        intent.putExtra("paused", paused);
        getApplication().startService(intent);
    }
}
