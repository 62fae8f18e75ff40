/*
 * Launches the app the way the device launcher would, waits for the home data to appear, and then
 * renders the whole window to a PNG file. The launch intent comes from the package manager, so the
 * test checks the manifest's launcher entry instead of naming the activity. The screen text is
 * polled with the inherited waitFor and texts helpers. Drawing happens only after that wait, so
 * the captured image holds the loaded list.
 */
package com.evdanex.qiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evdanex.qiyou.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: the manifest's launcher under Robolectric, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends StandInTest {

    @Test
    public void launcherShowsHomeTabWithStandInData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the merged manifest.
        // When none is declared it returns null, and the next line fails with a
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Robolectric's setup() runs the activity through create, start, post-create, resume and
        // visible, so the window exists before its decor view is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // The data arrives asynchronously, so the text is polled until the expected title appears
        // instead of being read right after setup.
        waitFor("home data", () -> texts(root).contains("星际远航"));
        String shown = texts(root);
        System.out.println("== first screen ==\n" + shown);

        // A window under Robolectric has no size of its own. An exact 1080×1920 measure and layout
        // gives every view bounds before draw; without it the views would draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The class-level NATIVE graphics mode is what makes this canvas rasterise real pixels
        // into the bitmap.
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run. mkdirs creates
        // the folder on the first run and does nothing once it exists.
        File out = new File("target/screenshots/main_activity.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect. compress returns false when
            // encoding fails, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot " + out.getAbsolutePath());
    }
}
