/*
 * Holds the signed-in user for the whole process as a lazily created singleton. The uid comes from
 * saved preferences when the instance is first built, and the constructor registers the instance
 * on the default EventBus so that every posted User reaches onUser. The member flag and grade are
 * set separately through their setters.
 */
package com.evdanex.qiyou.util;

import android.text.TextUtils;

import com.evdanex.qiyou.entity.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The signed-in session. The uid is read back from PhoneUtil's preferences at start; member flag and
 * grade come from the server's user data each time it is loaded.
 */
public class UserMgr {

    private static UserMgr instance;

    private String uid;
    private String is_member;
    private String grade_id;
    private User user;

    private UserMgr() {
        uid = PhoneUtil.getSpUid(AppConfig.getApplication());
        // Registration happens only once, on whichever default bus exists when the singleton is
        // built; a replaced default bus has to register the instance again.
        EventBus.getDefault().register(this);
    }

    public static synchronized UserMgr getInstance() {
        if (instance == null) {
            instance = new UserMgr();
        }
        return instance;
    }

    /**
     * Keeps the last user profile posted on the bus (user home, settings).
     */
    @Subscribe
    public void onUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        // Clearing the uid also drops the cached profile and grade but leaves the member flag as
        // it is, so a full sign-out must also reset is_member.
        if (uid == null) {
            user = null;
            grade_id = null;
        }
    }

    public boolean isLogin() {
        // Both a null and an empty uid count as signed out.
        return !TextUtils.isEmpty(uid);
    }

    public boolean isMember() {
        return "1".equals(is_member);
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }
}
