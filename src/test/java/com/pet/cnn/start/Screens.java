/*
 * Helpers that read the app's state through Robolectric: started screens, the shown tab and
 * visible texts. awaitStarted and clearStarted both consume the application's record of started
 * intents, so each started screen is returned at most once. shownTab and texts only read. Every
 * helper runs on the test thread and drives the paused main looper itself.
 */
package com.pet.cnn.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pet.cnn.R;
import com.pet.cnn.ui.main.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * What the start tests read off the screen: the screens that get started, the tab fragment shown,
 * the texts a person sees.
 */
public final class Screens {

    private Screens() {
    }

    /** The activity that the manifest names as the launcher, with the intent that starts it. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity for the package.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Lets time pass on the main looper (animations, delayed posts) until a screen is started. */
    public static Intent awaitStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The deadline is 10 s of real time. Each pass moves the main looper clock 100 ms and
        // sleeps 10 ms so background threads can post back. With passes of at least 10 ms there
        // are at most about 1000 passes, so delayed posts many seconds out can still run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Consumes the intent, so two calls need two started screens.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen was started");
    }

    /** Forgets the screens started so far. */
    public static void clearStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains every recorded start, running pending main looper tasks between reads because
        // they may start more screens. The clock does not move, so delayed posts still wait.
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The class of the tab fragment that the main screen shows. */
    public static Class<?> shownTab(MainActivity main) {
        // Runs pending tasks so a tab switch from a click has been applied before the fragments
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The shown tab is the fragment in mainFrame that is not hidden; when there is none,
            // the method returns null and the caller's assertEquals fails.
            if (f.getId() == R.id.mainFrame && !f.isHidden()) {
                return f.getClass();
            }
        }
        return null;
    }

    /** The texts of the views that are shown, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also checks ancestors, so a hidden branch yields nothing.
        if (!view.isShown()) {
            return out;
        }
        // Buttons and edit fields are TextViews too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth first: a parent's text comes before its children's, which follow in child
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
