/*
 * Serializable user profile covering identity, contact details, binding and membership flags,
 * progress counters and medals. Most values are Strings. is_bind_qq, is_bind_wx, is_attention and
 * isRegister are ints that default to 0 when absent, while is_member and is_pwd are Strings, so
 * compare each kind accordingly. Only name, head, sex, age, birthday, sign, email, is_pwd,
 * is_bind_qq and is_attention have setters; every other field changes only through reflective
 * binding.
 */
package com.evdanex.qiyou.entity;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {
    private String uid;
    private String name;
    private String head;
    private String sex;
    private String age;
    private String birthday;
    private String sign;
    private String phone;
    private String email;
    private String qq;
    private String password;
    private String wx_name;
    private String grade_id;
    private String is_member;
    private String is_pwd;
    private int is_bind_qq;
    private int is_bind_wx;
    private int is_attention;
    /**
     * Named in camelCase, unlike its snake_case neighbours. A name-based binder such as Gson reads
     * it from a key spelled exactly this way.
     */
    private int isRegister;
    private String exp;
    private String integral;
    private String contribution;
    private String touxian;
    private String touxian2;
    private String sign_count;
    private String sh_count;
    /**
     * Declared with UserMedal elements even though getMedals exposes a raw List.
     */
    private List<UserMedal> medals;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * birthday can be set but has no getter, so nothing outside this class reads it back.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public String getPassword() {
        return password;
    }

    public String getWx_name() {
        return wx_name;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getIs_pwd() {
        return is_pwd;
    }

    public void setIs_pwd(String is_pwd) {
        this.is_pwd = is_pwd;
    }

    public int getIs_bind_qq() {
        return is_bind_qq;
    }

    public void setIs_bind_qq(int is_bind_qq) {
        this.is_bind_qq = is_bind_qq;
    }

    public int getIs_bind_wx() {
        return is_bind_wx;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public String getExp() {
        return exp;
    }

    public String getIntegral() {
        return integral;
    }

    public String getContribution() {
        return contribution;
    }

    public String getTouxian() {
        return touxian;
    }

    public String getTouxian2() {
        return touxian2;
    }

    public String getSign_count() {
        return sign_count;
    }

    public String getSh_count() {
        return sh_count;
    }

    // 个人主页里是 UserMedal，其余地方当 Medal 用（UserMedal 继承 Medal）
    public List getMedals() {
        // The raw return type lets callers assign the list to List<Medal> or List<UserMedal>
        // without a cast, at the cost of an unchecked warning. The stored list itself is returned
        // unchanged.
        return medals;
    }
}
