/*
 * Round-trips rows through the app's Room database singleton: a config row is inserted, changed
 * and read back by id, and a replacement row is found by its target text.
 */
package com.evdanex.qiyou.room;

import static org.junit.Assert.assertEquals;

import com.evdanex.qiyou.room.entity.Replace;
import com.evdanex.qiyou.room.entity.TranslationConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database as the program opens it: the generated DAOs write and read back. */
@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {
    @Test
    public void configAndReplaceRoundTrip() {
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        TranslationConfig config = new TranslationConfig();
        config.setId(77);
        config.setBaidu_key("bk");
        config.setFont_size(18);
        db.getConfigDao().insert(config);
        // The Tencent key is set only after the insert, so reading it back shows that update wrote
        // the changed row and kept the fields inserted earlier.
        config.setTencent_key("tk");
        db.getConfigDao().update(config);
        TranslationConfig read = db.getConfigDao().queryById(77);
        assertEquals("bk", read.getBaidu_key());
        assertEquals("tk", read.getTencent_key());
        assertEquals(18, read.getFont_size());

        Replace replace = new Replace();
        replace.setTarget("apple-77");
        replace.setReplace("苹果");
        db.getReplaceDao().insert(replace);
        assertEquals("苹果", db.getReplaceDao().findByRaw("apple-77").getReplace());
    }
}
