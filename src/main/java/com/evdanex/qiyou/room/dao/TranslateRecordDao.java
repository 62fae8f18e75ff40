/*
 * Declares Room operations on the translates table: an insert and an update that throw on a
 * constraint clash, deletes of one row by id or of all rows, and reads by id or by createdAt.
 */
package com.evdanex.qiyou.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evdanex.qiyou.room.entity.TranslateRecord;

import java.util.List;

@Dao
public interface TranslateRecordDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(TranslateRecord record);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(TranslateRecord record);

    @Query("delete from translates")
    void delAll();

    @Query("delete from translates where id=(:id)")
    void delById(int id);


    /**
     * Rows are ordered by descending createdAt, not by id.
     */
    @Query("select * from translates order by createdAt desc")
    List<TranslateRecord> queryAll();


    @Query("select * from translates where id=(:id)")
    TranslateRecord findById(int id);

}
