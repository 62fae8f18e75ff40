/*
 * Shared helpers for screen tests. They launch MainActivity after login, click the views a user
 * would, and build whatever activity that click started from the shadow's record of started
 * intents. Reads are waitFor polls over the decor view's text. A failed wait is rethrown with
 * everything the screen shows, plus the latest toast. Subclasses call userTab or their own
 * launcher first, then chain open, next, tap and shown.
 */
package com.evdanex.qiyou.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.StandInTest;
import com.evdanex.qiyou.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Opens screens as the program does: from MainActivity's tabs, following the started intents. */
abstract class ScreenTest extends StandInTest {

    /** Signs in and opens the "我的" tab of the launcher. */
    static Activity userTab() {
        login();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_user).performClick();
        // Waiting for a text of the user tab makes sure its fragment is shown before callers look
        // up its views.
        shown(main, "我的积分");
        return main;
    }

    /** Clicks the view and opens the screen it started. */
    static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return next(from);
    }

    /** Builds the activity the given one started last. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) {
        // Consumes an intent from the shadow's record without waiting, so it must follow a click
        // that starts an activity at once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, so the test fails instead of erroring.
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows the text, and gives back everything it shows. */
    static String shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> texts(root).contains(text));
        } catch (AssertionError e) {
            // The rethrown message adds the latest toast and everything the screen shows.
            throw new AssertionError(e.getMessage() + ", toast " + ShadowToast.getTextOfLatestToast() + ", shows:\n" + texts(root), e);
        }
        return texts(root);
    }

    /** Waits for the text, then taps the row or button that holds it, as a finger would. */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            waitFor("\"" + text + "\" to tap", () -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shows:\n" + texts(root), e);
        }
        View view = find(root, text);
        // Climbs up from the matched text view. Inside an AdapterView, the row is clicked as an
        // item with its position and id, which a plain click on the row would not do. Otherwise
        // the nearest view with a click listener gets the click, or the root view if none has one.
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (view.hasOnClickListeners()) break;
            view = parent;
        }
        view.performClick();
    }

    /** A finger's tap on the middle of the view, wherever the window has it. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates; for example, a 100×40 view at (20, 300) is touched
        // at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click that View posts after ACTION_UP.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // A hidden or gone view hides its whole subtree. The match is exact on the full text and
        // depth-first, so the first visible match in child order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen's fragment of that class, once its view is there. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        waitFor(cls.getSimpleName(), () -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Fragments that have no view yet are skipped; if several match, the last in the
                // manager's list is returned.
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }
}
