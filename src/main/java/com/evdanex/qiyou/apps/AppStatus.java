package com.evdanex.qiyou.apps;

/**
 * Where one app stands in the download, unzip and install pipeline.
 */
public enum AppStatus {
    NOT_INSTALLED,
    NOT_UPDATED,
    WAIT_4_DOWNLOAD,
    DOWNLOADING,
    PAUSED_NOT_DOWNLOAD,
    PAUSED_DOWNLOADING,
    WAIT_4_UNZIP,
    UNZIPPING,
    PAUSED_NOT_UNZIP,
    PAUSED_UNZIPPING,
    WAIT_4_INSTALL,
    PAUSED_INSTALLED,
    INSTALLED
}
