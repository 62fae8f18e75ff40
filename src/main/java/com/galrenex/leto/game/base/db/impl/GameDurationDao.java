/*
 * Keeps a running play-time total per game in the gameduration table, one row per gameId that also
 * holds a gameType code. addOrUpdateGameDuration is the accumulating entry point: it checks
 * hasGameRecord, then either adds the new amount to the value read by getGameDuration and writes
 * it back with updateGameDuration, or creates a row through insertGameDuration. The other read
 * methods sum durations over every row or over the rows of one type. All methods share one
 * DBHelper held by the instance that getInstance returns.
 */
package com.galrenex.leto.game.base.db.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galrenex.leto.game.base.db.DBHelper;
import com.galrenex.leto.game.base.trace.LetoTrace;

public class GameDurationDao {
    private DBHelper dbHelper;
    public static final String DURATION_TABLE_NAME = "gameduration";
    /**
     * Codes written to the gameType column; getGameDurationByType filters rows by these values.
     */
    public static final int GAME_TYPE_MINIGAME = 0;
    public static final int GAME_TYPE_APK = 1;

    public static final String TAG = "GameDurationDao";

    private GameDurationDao(Context context) {
        dbHelper = new DBHelper(context, null);
    }

    private static GameDurationDao agentDbDao;

    /**
     * Synchronized so that concurrent first calls build a single instance; once it exists, the
     * context passed to later calls is not used.
     */
    public static synchronized GameDurationDao getInstance(Context context) {
        if (agentDbDao == null)
            agentDbDao = new GameDurationDao(context);
        return agentDbDao;
    }

    /**
     * 新增游戏时长
     */
    public void addGameDuration(String gameId,long gameDuration) {
        // Despite its name this overwrites rather than adds: matching rows get exactly the given
        // value, and nothing is inserted when no row has this gameId.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("gameDuration",gameDuration);
        db.update(DURATION_TABLE_NAME,contentValues,"gameId=?",new String[]{gameId});
    }

    public void addOrUpdateGameDuration(String gameId,long gameDuration,int gameType){
        // The existing-row path keeps the row's original gameType; gameType is only stored when a
        // new row is inserted.
        if (hasGameRecord(gameId)){
            // New total is the stored value plus the increment, e.g. stored 120 plus 30 gives 150;
            // a missing row would read as 0.
            long saveVolume = getGameDuration(gameId)+ gameDuration;
            LetoTrace.d(TAG, String.format("save game = %s, duration= %d, type= %d", gameId, saveVolume, gameType));
            updateGameDuration(gameId,saveVolume);
        }else {
            LetoTrace.d(TAG,String.format("new game = %s, duration= %d, type= %d", gameId, gameDuration, gameType));
            insertGameDuration(gameId,gameDuration,gameType);
        }
    }
    /**
     * 删除所有游戏时长
     */
    public void deleteDurationDb() {
        // A null where clause removes every row; count is the number of rows deleted.
        int count = dbHelper.getWritableDatabase().delete(DURATION_TABLE_NAME, null, null);
        LetoTrace.e(TAG, "删除 count=" + count);
    }

    /**
     * 删除指定游戏时长
     * @param gameId
     */
    public void deleteGameDuration(String gameId) {
        int count = dbHelper.getWritableDatabase().delete(DURATION_TABLE_NAME, "gameId=?", new String[]{gameId});
        LetoTrace.e(TAG, "删除" +gameId +" count=" + count);
    }
    //获取所有游戏时长的和
    public long getAllGameDuration(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        long gameDuration = 0 ;
        if (db.isOpen()) {
            // Adds gameDuration from every row; the result is 0 when the table is empty or the
            // database is not open.
            Cursor cursor = db.rawQuery("select * from " + DURATION_TABLE_NAME, null);
            while (cursor.moveToNext()) {
                gameDuration += (cursor.getLong(cursor.getColumnIndex("gameDuration")));
            }
            cursor.close();
        }
        db.close();
        return gameDuration ;
    }
    public long getCount(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // An aggregate query always yields one row, so moveToFirst succeeds; count(gameId) skips
        // rows whose gameId is null.
        Cursor cursor = db.rawQuery("select count(gameId) from " + DURATION_TABLE_NAME, null);
        cursor.moveToFirst();
        Long result = cursor.getLong(0);
        cursor.close();
        return result;

    }
    //获取指定gameId的游戏游戏时长
    public long getGameDuration(String gameId){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        long gameDuration = 0 ;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from " + DURATION_TABLE_NAME +" where gameId =?", new String[]{gameId});
            // Only the first matching row is read; with no match the method returns 0.
            if (cursor.moveToNext()) {
                gameDuration = cursor.getLong(cursor.getColumnIndex("gameDuration"));
            }
            cursor.close();
        }
        db.close();
        return gameDuration ;
    }

    //获取指定gameType的游戏游戏时长
    public long getGameDurationByType(int gameType){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        long gameDuration = 0 ;
        if (db.isOpen()) {
            // The type code is bound as a string argument; the sum covers every row with that
            // type, 0 if none match.
            Cursor cursor = db.rawQuery("select * from " + DURATION_TABLE_NAME +" where gameType =?", new String[]{String.valueOf(gameType)});
            while (cursor.moveToNext()) {
                gameDuration += (cursor.getLong(cursor.getColumnIndex("gameDuration")));
            }
            cursor.close();
        }
        db.close();
        return gameDuration ;
    }
    //是否有指定gameId的游戏记录
    public boolean hasGameRecord(String gameId){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        boolean hasResult = false ;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from " + DURATION_TABLE_NAME +" where gameId=?", new String[]{gameId});
            // True as soon as one matching row exists; the row contents are not read.
            if (cursor.moveToNext()) {
                hasResult = true;
            }
            cursor.close();
        }
        db.close();
        return hasResult ;
    }

    //游戏游戏时长插入
    public void insertGameDuration (String gameId,long duration,int gameType){
        // Deleting first means the gameId has only one row after the insert, so later lookups by
        // gameId see this value; userId is always written as an empty string.
        deleteGameDuration(gameId);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        if (database.isOpen()) {
            database.execSQL("insert into gameduration(gameId,gameType,gameDuration,userId) values(?,?,?,?)", new Object[]{
                    gameId, gameType,duration, ""});
        }
        database.close();
    }

    //游戏游戏时长修改
    public void updateGameDuration(String gameId,long duration){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("gameDuration",duration);
        // Replaces the stored total with the given value; callers wanting accumulation go through
        // addOrUpdateGameDuration.
        db.update(DURATION_TABLE_NAME,contentValues,"gameId=?",new String[]{gameId});
    }
}
