/*
 * Starts whatever activity the manifest names as launcher, lets its three-second wait run out,
 * then starts the activity it asked for. Once the popular grid has its first child, about one more
 * second of looper time lets images arrive. The decor view is then drawn into a bitmap, saved as
 * target/start.png, and that path is printed.
 */
package com.velnorix.wallpaperapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command, not one of the tests: launches the app in its host from the
 * manifest's launcher activity against the wallpaper server stand-in and writes a picture of the
 * screen it comes to once the first popular page has loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends ServerTestBase {

    private static Activity launch(Intent intent) throws Exception {
        // Loads the class named in the intent's component and runs the full setup lifecycle, so it
        // works for whichever activity the intent names.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Three seconds is when the splash starts MainActivity, as MainActivityTest pins down.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity main = launch(shadowOf(splash).getNextStartedActivity());
        RecyclerView grid = main.findViewById(R.id.RvPopularWallpapers);
        waitUntil(() -> grid.getChildCount() > 0);
        // 50 passes of 20 ms give the grid about one more second to finish laying out and drawing
        // its images.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View screen = main.getWindow().getDecorView();
        // Sized from the decor view in pixels; at xhdpi each dp is two pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app's popular screen: " + png);
    }
}
