/*
 * Stores a remembered login in the userlogin table, passing username and password through
 * StringCipher.encrypt before writing and through StringCipher.decrypt when reading back. saveUser
 * removes any earlier row for the user and inserts a new one, and getUser rebuilds a UserInfo from
 * the last row the query returns. The mobile value is stored and returned as given. One instance,
 * created on first use, shares a DBHelper across all calls.
 */
package com.galrenex.leto.game.base.db.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrenex.leto.game.base.bean.UserInfo;
import com.galrenex.leto.game.base.db.DBHelper;
import com.galrenex.leto.game.base.utils.StringCipher;

public class UserLoginDao {
    private static UserLoginDao instance;
    private DBHelper dbHelper = null;
    private String tag="gamebox";

    private UserLoginDao(Context context) {
        dbHelper = new DBHelper(context, null);
    }

    /**
     * Creates the instance on the first call; contexts passed to later calls are not used.
     */
    public static UserLoginDao getInstance(Context context) {
        if (instance == null)
            instance = new UserLoginDao(context);
        return instance;
    }

    /**
     * 保存用户登录信息
     */
    public void saveUser(String username, String password, String mobile) {
        //加密
        username = StringCipher.encrypt(username);
        password = StringCipher.encrypt(password);
        // Clearing the earlier row first means repeated saves do not pile up rows for the same
        // user.
        deleteUser(username);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // 密码前加 "@" 存储，读取时去掉首字符
            db.execSQL("insert into userlogin(username,password,mobile) values(?,?,?)", new Object[]{
                    username, "@" + password, mobile});
        }
        db.close();
    }

    public void deleteUser(String username) {
        //加密
        username = StringCipher.encrypt(username);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Matches on the encrypted form of the argument, since usernames are stored encrypted.
            db.execSQL("delete from userlogin where username=?", new String[]{username});
        }
        db.close();
    }

    public UserInfo getUser() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        UserInfo userInfo = null;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from  userlogin", null);
            // moveToLast takes the final row in the cursor's order; with an empty table has is
            // false and null is returned.
            boolean has = cursor.moveToLast();
            if (has) {
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                userInfo = new UserInfo();
                userInfo.username = username;
                userInfo.mobile = mobile;
                userInfo.password = password;

                // Removes the "@" prefix added by saveUser before decrypting, e.g. a stored "@abc"
                // becomes "abc".
                userInfo.password = password.substring(1, password.length());
                userInfo.username = StringCipher.decrypt(userInfo.username);
                userInfo.password = StringCipher.decrypt(userInfo.password);
            }
            cursor.close();
        }
        db.close();
        return userInfo;
    }

}
