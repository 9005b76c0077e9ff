/*
 * Launches the app as the device launcher would and records the first screen the start sequence
 * opens, printing its class and texts and saving a picture of it. The launcher intent names the
 * first activity, which is built and set up. Screens.awaitStarted then returns the intent that
 * activity started, and that second activity is built. The main looper is drained so a pending
 * dialog can show, and the screen's decor view is drawn into a bitmap. A showing dialog is drawn
 * over it behind a dim layer before the bitmap is written out as a PNG.
 */
package com.pet.cnn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.pet.cnn.start.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (mvn -B test -Dtest=StartApp): starts the app from the manifest's launcher
 * with the backend stand-in running, lets the intro play, and shows the first screen a person
 * acts on (the privacy dialog of a first start): its class and texts are printed and a picture of
 * it is written to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = Screens.launcher();
        // The class is loaded from the intent's component, so the test follows whichever activity
        // the manifest marks as launcher; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(first, launcher).setup();
        Intent next = Screens.awaitStarted();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Draining the main looper runs posted work such as showing the dialog; without it
        // getLatestDialog could return null or a dialog not yet shown.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + Screens.texts(root));
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Alpha 204 of 255 (80%) black dims the whole screen beneath the dialog; it is drawn
            // before the translate, so it covers the full bitmap.
            canvas.drawColor(Color.argb(204, 0, 0, 0));
            // Centres the dialog window on the screen: a 720 px wide root (360dp at xhdpi) and a
            // 600 px wide dialog give an x shift of 60 px.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            System.out.println("Dialog texts: " + Screens.texts(window));
        }
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when encoding fails, so the assertion turns a failed picture
            // into a failed test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }
}
