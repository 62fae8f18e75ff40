/*
 * Holds rating counts for each star level, mapped by Gson from JSON keys. A level can arrive under
 * an integer key such as "1" or a decimal key such as "1.0", and each form fills its own field.
 * The get_$_N0 methods add the two fields for one level, so the total is the same whichever key
 * form was used.
 */
package com.evdanex.qiyou.entity;

import com.google.gson.annotations.SerializedName;

public class AppScore {
    /**
     * Gson fills this field from the key "1". When the key is missing, the int stays at 0.
     */
    @SerializedName(value = "1")
    private int score1;
    @SerializedName(value = "2")
    private int score2;
    @SerializedName(value = "3")
    private int score3;
    @SerializedName(value = "4")
    private int score4;
    @SerializedName(value = "5")
    private int score5;

    /**
     * "1.0" is a different JSON name from "1", so the decimal form needs a field of its own.
     */
    @SerializedName(value = "1.0")
    private int score1Point0;
    @SerializedName(value = "2.0")
    private int score2Point0;
    @SerializedName(value = "3.0")
    private int score3Point0;
    @SerializedName(value = "4.0")
    private int score4Point0;
    @SerializedName(value = "5.0")
    private int score5Point0;

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public int getScore3() {
        return score3;
    }

    public void setScore3(int score3) {
        this.score3 = score3;
    }

    public int getScore4() {
        return score4;
    }

    public void setScore4(int score4) {
        this.score4 = score4;
    }

    public int getScore5() {
        return score5;
    }

    public void setScore5(int score5) {
        this.score5 = score5;
    }

    public int getScore1Point0() {
        return score1Point0;
    }

    public void setScore1Point0(int score1Point0) {
        this.score1Point0 = score1Point0;
    }

    public int getScore2Point0() {
        return score2Point0;
    }

    public void setScore2Point0(int score2Point0) {
        this.score2Point0 = score2Point0;
    }

    public int getScore3Point0() {
        return score3Point0;
    }

    public void setScore3Point0(int score3Point0) {
        this.score3Point0 = score3Point0;
    }

    public int getScore4Point0() {
        return score4Point0;
    }

    public void setScore4Point0(int score4Point0) {
        this.score4Point0 = score4Point0;
    }

    public int getScore5Point0() {
        return score5Point0;
    }

    public void setScore5Point0(int score5Point0) {
        this.score5Point0 = score5Point0;
    }

    /**
     * For example, {"1": 3, "1.0": 2} gives score1 = 3 and score1Point0 = 2, so this returns 5.
     * When only one key is present, the other field is 0 and the sum equals the field that was
     * filled.
     */
    public int get_$_10() {
        return score1 + score1Point0;
    }

    public int get_$_20() {
        return score2 + score2Point0;
    }

    public int get_$_30() {
        return score3 + score3Point0;
    }

    public int get_$_40() {
        return score4 + score4Point0;
    }

    public int get_$_50() {
        return score5 + score5Point0;
    }
}
