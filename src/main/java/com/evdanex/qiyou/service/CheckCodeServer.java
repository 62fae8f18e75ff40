/*
 * A started service whose callbacks do no work.
 */
package com.evdanex.qiyou.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service of the file upload; FileManageUploadNextActivity stops it once the upload
 * has finished. It holds no state of its own.
 */
public class CheckCodeServer extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the process is killed, the system does not recreate this service by
        // itself.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request.
        return null;
    }
}
