/*
 * Builds each service URL by appending a fixed path to BASE_URL, so BASE_URL must end in a slash;
 * for a base of X/, the OCR URL is X/ocr/.
 */
package com.evdanex.qiyou.config;

/**
 * Server addresses. Everything is read at request time, so setting BASE_URL (or the system property
 * "qiyou.server" before start) points the app at another server.
 */
public class ServerConfig {
    /**
     * The system property is read only once, at class load, so any later change needs a direct
     * assignment to BASE_URL.
     */
    public static String BASE_URL = System.getProperty("qiyou.server", "http://127.0.0.1:8866/");

    /**
     * Text recognition (OCR) service.
     */
    public static String getOcrUrl() {
        return BASE_URL + "ocr/";
    }

    /**
     * Text translation service.
     */
    public static String getTransUrl() {
        return BASE_URL + "trans/";
    }
}
