/*
 * Walks the app's screens under Robolectric with native graphics, starting from MainActivity and
 * following each activity launch. start() owns the loop and numbers the files from 1. show()
 * prints the current screen's texts and draws it into a fixed-size PNG, and next() turns the
 * oldest recorded launch into a built activity. All three share the main looper, which is idled
 * between steps so posted and delayed work runs before a screen is read.
 */
package com.zenlavo.bradera.camscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Robolectric creates App from the manifest and launches the launcher activity; the main looper
 * runs, and each activity it starts is followed: its name and visible texts are printed and a
 * screenshot is saved as target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Read from the system property screens, and 3 when it is unset or not a number; with 0 or
     * below, n never equals it, so only next() ending the chain stops the loop.
     */
    private static final int MAX_SCREENS = Integer.getInteger("screens", 3);

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // setup() runs create, start, resume and makes the activity visible, so the first screen
        // is fully up before it is captured.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int n = 1; activity != null; n++) {
            // One second of main-looper time passes so work posted with a delay of up to a second
            // has run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
            // Checked after the capture and before next(), so with 3 exactly screens 1, 2 and 3
            // are saved and no fourth launch is looked for.
            if (n == MAX_SCREENS) {
                break;
            }
            activity = next(activity);
        }
    }

    /**
     * Polls at most 30 times, idling one second of looper time after each miss; earlier activities
     * are left as they are, and the new one is built beside them.
     */
    private static Activity next(Activity current) {
        for (int second = 0; second < 30; second++) {
            // getNextStartedActivity removes the oldest recorded launch from the application's
            // queue, so each launch is followed once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                System.out.println("  starts " + intent.getComponent().getClassName());
                Class<? extends Activity> type;
                try {
                    type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                // The recorded intent is passed on so the new activity gets the extras its caller
                // set.
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("  (no next screen)");
        return null;
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        int width = 720;
        int height = 1280;
        // EXACTLY specs force a 720x1280 layout whatever the device size is, so every screenshot
        // has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + png.getPath());
    }

    /**
     * Depth-first in child order; a view that is not VISIBLE is skipped with its whole subtree,
     * and buttons and edit fields print too since they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
