/*
 * Makes random transfer codes and wraps them in share text.
 */
package com.evdanex.qiyou.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Transfer codes. The share text ends with "传输码：" and the code, which is where the receive
 * dialog (DialogFileManageGet) cuts the code out of pasted text.
 */
public class EncryptUtil {

    /**
     * 32 symbols, leaving out I, O, 0 and 1; 8 picks give 32^8, about 1.1 trillion, possible
     * codes.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /**
     * A new 8 character code.
     */
    public static String generateCode() {
        // A new SecureRandom on each call; each character is drawn independently with nextInt(32).
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    public static String generateShareCode(String code, String name) {
        return "【" + name + "】复制这段文字打开应用，在文件传输中领取，传输码：" + code;
    }
}
