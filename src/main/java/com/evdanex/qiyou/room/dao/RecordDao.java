/*
 * Declares the searchRecord table operations that RecordDao_Impl carries out, each blocking the
 * calling thread until done.
 */
package com.evdanex.qiyou.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evdanex.qiyou.room.entity.SearchRecord;

import java.util.List;

/**
 * 数据库的 Dao（data access objects) :顾名思义，也就是数据访问对象
 * 主要是用于访问 SQLite 的增删改查操作
 */
@Dao
public interface RecordDao {

    /**
     * With ABORT, an insert that breaks a key or constraint throws rather than replacing the
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertUser(SearchRecord searchRecord);

    @Delete
    void delete(SearchRecord data);

    @Query("DELETE FROM searchRecord")
    void deleteAll();

    @Query("SELECT * FROM searchRecord")
    List<SearchRecord> loadAll();

    @Query("SELECT * FROM searchRecord WHERE key_word=(:keyword)")
    SearchRecord findByKeyWord(String keyword);


}
