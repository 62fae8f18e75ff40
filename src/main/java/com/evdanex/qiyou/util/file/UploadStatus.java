/*
 * Integer codes for upload states and error kinds, covering init through completion, pause, and
 * file and I/O errors; FileBlockRequest sets its status from the error and completed codes.
 */
package com.evdanex.qiyou.util.file;

public class UploadStatus {
    public static final int UPLOAD_STATUS_INIT = 0x1;
    public static final int UPLOAD_STATUS_UPLOADING = 0x2;
    public static final int UPLOAD_STATUS_CANCEL = 0x3;
    public static final int UPLOAD_STATUS_ERROR = 0x4;
    public static final int UPLOAD_STATUS_COMPLETED = 0x5;
    public static final int UPLOAD_STATUS_PAUSE = 0x6;
    public static final int UPLOAD_ERROR_FILE_NOT_FOUND = 0x7;
    public static final int UPLOAD_ERROR_IO_ERROR = 0x8;
}
