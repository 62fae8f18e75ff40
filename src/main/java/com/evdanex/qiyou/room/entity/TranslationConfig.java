/*
 * Holds one set of translation settings as a row of the Room table "translationConfig": the baidu
 * and tencent key strings, font size and colour ints, window size, alpha and timing numbers, line
 * sizes, on/off flags, and the from and to strings. It is a plain mutable bean. Room reads and
 * writes it through the getter and setter pair of each private field, and nothing here checks a
 * range or ties one field to another. Nothing here touches the database, so a change made through
 * a setter is kept only after the object is saved again.
 */
package com.evdanex.qiyou.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "translationConfig")
public class TranslationConfig {
    /**
     * With autoGenerate, an id of 0 (the default in a new object) makes Room assign the next key
     * on insert. A non-zero id is inserted as that exact key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The six key strings have no initializer, so each is null in a new object until set. Room
     * maps String to a nullable TEXT column, so null is stored as null.
     */
    private String baidu_key;
    private String baidu_secretKey;
    private String baidu_image_key;
    private String baidu_image_secretKey;
    private String tencent_key;
    private String tencent_secretKey;
    /**
     * The int fields start at 0 and map to non-null INTEGER columns. Their setters store any value
     * as given, including zero or negative numbers.
     */
    private int font_size;
    private int font_color_translate;
    private int font_color_discern;
    private int font_color_bg;
    /**
     * Both floats start at 0.0f and map to REAL columns, and no setter clamps them.
     */
    private float wind_aph;
    private float button_aph;
    private int wind_time;
    private int wind_width;
    private int wind_height;
    private int line_height;
    private int line_width;
    /**
     * Each boolean maps to an INTEGER column holding 0 or 1 and starts false.
     */
    private boolean isTrim;
    private boolean scree_err;
    private boolean only_result;
    private boolean isReplace;
    private boolean isFilter;
    private boolean isSaveRecord;
    private int quickly_time;
    private int mode;
    private boolean isVertical;
    private boolean isTouchChoice;
    private boolean isQuicklyTrans;
    private int windowNum;
    private boolean isAssist;
    private boolean isWindowTrans;
    private boolean isTextTrans;
    /**
     * Like the key strings, from and to start as null and are stored as nullable TEXT.
     */
    private String from;
    private String to;
    private boolean isTencentSdk;

    /**
     * Room calls setId when it builds an object from a row. An insert does not write the generated
     * key back into this object, so a caller that needs the key must take the long the insert
     * method returns.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBaidu_key() {
        return baidu_key;
    }

    public void setBaidu_key(String baidu_key) {
        this.baidu_key = baidu_key;
    }

    public String getBaidu_secretKey() {
        return baidu_secretKey;
    }

    public void setBaidu_secretKey(String baidu_secretKey) {
        this.baidu_secretKey = baidu_secretKey;
    }

    public String getBaidu_image_key() {
        return baidu_image_key;
    }

    public void setBaidu_image_key(String baidu_image_key) {
        this.baidu_image_key = baidu_image_key;
    }

    public String getBaidu_image_secretKey() {
        return baidu_image_secretKey;
    }

    public void setBaidu_image_secretKey(String baidu_image_secretKey) {
        this.baidu_image_secretKey = baidu_image_secretKey;
    }

    public String getTencent_key() {
        return tencent_key;
    }

    public void setTencent_key(String tencent_key) {
        this.tencent_key = tencent_key;
    }

    public String getTencent_secretKey() {
        return tencent_secretKey;
    }

    public void setTencent_secretKey(String tencent_secretKey) {
        this.tencent_secretKey = tencent_secretKey;
    }

    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public int getFont_color_translate() {
        return font_color_translate;
    }

    public void setFont_color_translate(int font_color_translate) {
        this.font_color_translate = font_color_translate;
    }

    public int getFont_color_discern() {
        return font_color_discern;
    }

    public void setFont_color_discern(int font_color_discern) {
        this.font_color_discern = font_color_discern;
    }

    public int getFont_color_bg() {
        return font_color_bg;
    }

    public void setFont_color_bg(int font_color_bg) {
        this.font_color_bg = font_color_bg;
    }

    public float getWind_aph() {
        return wind_aph;
    }

    public void setWind_aph(float wind_aph) {
        this.wind_aph = wind_aph;
    }

    public float getButton_aph() {
        return button_aph;
    }

    public void setButton_aph(float button_aph) {
        this.button_aph = button_aph;
    }

    public int getWind_time() {
        return wind_time;
    }

    public void setWind_time(int wind_time) {
        this.wind_time = wind_time;
    }

    public int getWind_width() {
        return wind_width;
    }

    public void setWind_width(int wind_width) {
        this.wind_width = wind_width;
    }

    public int getWind_height() {
        return wind_height;
    }

    public void setWind_height(int wind_height) {
        this.wind_height = wind_height;
    }

    public int getLine_height() {
        return line_height;
    }

    public void setLine_height(int line_height) {
        this.line_height = line_height;
    }

    public int getLine_width() {
        return line_width;
    }

    public void setLine_width(int line_width) {
        this.line_width = line_width;
    }

    /**
     * The boolean pairs use isX() and setX() around a field that is itself named isX; for example,
     * field isTrim pairs with isTrim() and setTrim(boolean).
     */
    public boolean isTrim() {
        return isTrim;
    }

    public void setTrim(boolean isTrim) {
        this.isTrim = isTrim;
    }

    public boolean isScree_err() {
        return scree_err;
    }

    public void setScree_err(boolean scree_err) {
        this.scree_err = scree_err;
    }

    public boolean isOnly_result() {
        return only_result;
    }

    public void setOnly_result(boolean only_result) {
        this.only_result = only_result;
    }

    public boolean isReplace() {
        return isReplace;
    }

    public void setReplace(boolean isReplace) {
        this.isReplace = isReplace;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public void setFilter(boolean isFilter) {
        this.isFilter = isFilter;
    }

    public boolean isSaveRecord() {
        return isSaveRecord;
    }

    public void setSaveRecord(boolean isSaveRecord) {
        this.isSaveRecord = isSaveRecord;
    }

    public int getQuickly_time() {
        return quickly_time;
    }

    public void setQuickly_time(int quickly_time) {
        this.quickly_time = quickly_time;
    }

    /**
     * No set of allowed mode values is defined here, and any int is stored unchanged; windowNum
     * and quickly_time are just as open.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }

    public boolean isTouchChoice() {
        return isTouchChoice;
    }

    public void setTouchChoice(boolean isTouchChoice) {
        this.isTouchChoice = isTouchChoice;
    }

    public boolean isQuicklyTrans() {
        return isQuicklyTrans;
    }

    public void setQuicklyTrans(boolean isQuicklyTrans) {
        this.isQuicklyTrans = isQuicklyTrans;
    }

    public int getWindowNum() {
        return windowNum;
    }

    public void setWindowNum(int windowNum) {
        this.windowNum = windowNum;
    }

    public boolean isAssist() {
        return isAssist;
    }

    public void setAssist(boolean isAssist) {
        this.isAssist = isAssist;
    }

    public boolean isWindowTrans() {
        return isWindowTrans;
    }

    public void setWindowTrans(boolean isWindowTrans) {
        this.isWindowTrans = isWindowTrans;
    }

    public boolean isTextTrans() {
        return isTextTrans;
    }

    public void setTextTrans(boolean isTextTrans) {
        this.isTextTrans = isTextTrans;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public boolean isTencentSdk() {
        return isTencentSdk;
    }

    /**
     * Like every setter here, this only assigns the field, so every holder of the same object sees
     * the change at once.
     */
    public void setTencentSdk(boolean isTencentSdk) {
        this.isTencentSdk = isTencentSdk;
    }
}
