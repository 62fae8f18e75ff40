/*
 * Declares the Room operations on the zips table, using zipPath for lookup and deletion; Room
 * generates ZipDao_Impl from these annotations.
 */
package com.evdanex.qiyou.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evdanex.qiyou.room.entity.ZipEntity;

import java.util.List;

@Dao
public interface ZipDao {
    /**
     * REPLACE removes a conflicting row and inserts this entity in its place instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(ZipEntity entity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public void update(ZipEntity entity);

    @Query("delete  from zips where zipPath=(:zipPath)")
    int deleteByZipPath(String zipPath);

    @Query("delete from zips")
    public void delAll();

    @Query("select * from zips order by id desc")
    List<ZipEntity>  queryAll();

    @Query("select * from zips where zipPath=(:zipPath)")
    ZipEntity findByZipPath(String zipPath);
}
