/*
 * Holds a list of WordsResult entries, each carrying one words string; with no setters, the list
 * stays null unless it is filled from outside.
 */
package com.evdanex.qiyou.ui.translation.entity;

import java.util.List;

public class BaiduImage {
    private List<WordsResult> words_result;

    public List<WordsResult> getWords_result() {
        return words_result;
    }

    public static class WordsResult {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
