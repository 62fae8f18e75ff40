/*
 * Inflates every XML file in the app's layout folder under a Robolectric runner, so a layout that
 * names a missing or broken view class fails. Each file name is turned into its R.layout field by
 * reflection. Failures are collected, and all of them are reported in one assertion.
 */
package com.evdanex.qiyou;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app (src/main/res/layout) inflates with the views it names (types, custom widgets). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // The app theme is applied so that theme attributes used in the layouts can be resolved.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory of the test run, and every file name must
        // equal an R.layout field name.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            try {
                // Inflating against a throwaway parent without attaching lets root layout params
                // resolve; a name with no field throws a checked exception that is not caught, so
                // the test errors out.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
