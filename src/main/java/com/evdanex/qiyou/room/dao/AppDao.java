/*
 * Declares the operations on the apps table: insert, update by primary key, delete and lookup by
 * downloadUrl, and an observable list sorted by queueTimeInMill with the largest value first.
 */
package com.evdanex.qiyou.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evdanex.qiyou.room.entity.AppEntity;

import java.util.List;

@Dao
public interface AppDao {
    @Insert
    void insert(AppEntity entity);

    @Update
    void update(AppEntity entity);

    @Query("delete from apps where downloadUrl=(:downloadUrl)")
    void deleteByDownloadUrl(String downloadUrl);

    @Query("select * from apps order by queueTimeInMill desc")
    LiveData<List<AppEntity>> getLiveList();

    /**
     * If several rows share the URL, only one is returned. If none match, the result is null.
     */
    @Query("select * from apps where downloadUrl=(:downloadUrl)")
    AppEntity findByDownloadUrl(String downloadUrl);
}
