/*
 * Static, mutable settings for object storage: credential pair, bucket name and region.
 */
package com.evdanex.qiyou.config;

public class COSConfig {
    public static String secretId = "YOUR_SECRET_ID";
    public static String secretKey = "YOUR_SECRET_KEY";
    public static String bucket = "YOUR_BUCKET";
    public static String region = "ap-nanjing";
}
