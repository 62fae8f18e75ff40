/*
 * Declares the operations on the replaces table, whose rows hold an id, a target and a replace
 * string, that ReplaceDao_Impl runs.
 */
package com.evdanex.qiyou.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evdanex.qiyou.room.entity.Replace;

import java.util.List;

@Dao
public interface ReplaceDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Replace replace);

    /**
     * An update finds the row by id. With ABORT, a constraint clash throws instead of being
     * skipped.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Replace replace);

    @Query("delete from replaces")
    void delAll();

    @Query("delete from replaces where target=(:target)")
    void delByRaw(String target);

    @Query("select * from replaces order by id desc")
    List<Replace> queryAll();


    @Query("select * from replaces where target=(:target)")
    Replace findByRaw(String target);
}
