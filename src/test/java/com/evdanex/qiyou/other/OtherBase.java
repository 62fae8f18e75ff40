/*
 * Shared Robolectric steps for the share tests: a tap that first drains the main looper, and a
 * move to the next screen that checks the started class before building it.
 */
package com.evdanex.qiyou.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evdanex.qiyou.StandInTest;

import org.robolectric.Robolectric;

/** Helpers for this folder's tests. */
abstract class OtherBase extends StandInTest {


    /** A tap, after the looper has run what the last tap posted. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Opens the screen the activity started last, which must be cls. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() drives the new screen through create, start and resume, so callers can find and
        // tap its views at once.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
