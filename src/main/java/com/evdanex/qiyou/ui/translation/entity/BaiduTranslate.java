/*
 * Holds a list of TransResult entries, each pairing a src string with a dst string; nothing here
 * sets them, so all values come from whatever builds the object.
 */
package com.evdanex.qiyou.ui.translation.entity;

import java.util.List;

public class BaiduTranslate {
    private List<TransResult> trans_result;

    public List<TransResult> getTrans_result() {
        return trans_result;
    }

    public static class TransResult {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
