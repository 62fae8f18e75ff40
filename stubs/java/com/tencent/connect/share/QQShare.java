// Stand-in for the Tencent QQ open SDK (not served): the share parameter keys and share types.
package com.tencent.connect.share;

public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "share_type";
    public static final String SHARE_TO_QQ_TITLE = "share_title";
    public static final String SHARE_TO_QQ_SUMMARY = "share_summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "share_target_url";
    public static final String SHARE_TO_QQ_IMAGE_URL = "share_image_url";
    public static final String SHARE_TO_QQ_APP_NAME = "share_app_name";
    public static final String SHARE_TO_QQ_AUDIO_URL = "share_audio_url";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final int SHARE_TO_QQ_TYPE_AUDIO = 2;
}
