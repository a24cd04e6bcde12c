/*
 * Launches the app's launcher activity and keeps following the activities it starts, saving a PNG
 * of each screen along the way. The walk ends when a screen starts nothing within waitFor's
 * ten-second limit.
 */
package com.torlavan.total.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: the backend stand-in comes up, the app's launcher activity starts under Robolectric,
 * and each screen reached is saved as target/screens/NAME.png. Not a test (surefire's patterns
 * don't match the name): run it with  mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTestCase {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        // Each started intent is launched as a new activity by hand, because Robolectric only
        // records starts and does not perform them.
        while (true) {
            save(activity);
            Intent next = nextStartedOrNull(activity);
            if (next == null) break;
            activity = launch(next);
        }
    }

    /**
     * nextStarted fails with an AssertionError once its wait times out; here that failure just
     * means the chain of screens has come to rest.
     */
    private static Intent nextStartedOrNull(Activity activity) {
        try {
            return nextStarted(activity);
        } catch (AssertionError settled) {
            return null;
        }
    }

    private static void save(Activity activity) throws Exception {
        // Lets queued layout and drawing work run first, so the capture shows the screen as it has
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        int[] result = {-1};
        // Under the NATIVE graphics mode this renders the window into the bitmap. The callback is
        // posted to the main looper, and the idle call after it runs that callback. The status it
        // writes to result is never read.
        PixelCopy.request(activity.getWindow(), bitmap, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens if it is missing. Because files are named by simple class name, a
        // screen reached twice overwrites its earlier image.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + " -> " + file.getPath());
    }
}
