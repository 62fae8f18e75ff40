/*
 * Serializable holder with public progress, msg, status and file_path fields and no methods.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;

public class FileTransfeBean implements Serializable {

    public int progress;
    public String msg;
    public int status;
    public String file_path;
}
