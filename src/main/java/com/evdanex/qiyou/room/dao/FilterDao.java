/*
 * Room DAO for the translationFilter table that inserts, updates and lists all Filter rows. It
 * also deletes or finds rows by raw using SQL LIKE, so % and _ in the argument act as wildcards.
 */
package com.evdanex.qiyou.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evdanex.qiyou.room.entity.Filter;

import java.util.List;

@Dao
public interface FilterDao {
    @Insert
    void insert(Filter filter);

    @Query("select * from translationFilter")
    List<Filter> queryAll();

    @Update
    void update(Filter filter);

    @Query("delete from translationFilter where raw like:raw")
    void delByRaw(String raw);

    @Query("select * from translationFilter where raw like:raw")
    Filter findByRaw(String raw);
}
