/*
 * Checks that the launcher opens SplashScreen, which starts MainActivity between 2.9 and 3 seconds
 * later. It also checks that the drawer's six options map to the right fragment or page address.
 * Screen options must leave exactly one menu child selected; page options must start a view intent
 * and leave the selection as it was.
 */
package com.velnorix.wallpaperapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.velnorix.wallpaperapp.APIPackage.Config;
import com.velnorix.wallpaperapp.Activities.MainActivity;
import com.velnorix.wallpaperapp.Activities.SplashScreen;
import com.velnorix.wallpaperapp.Fragments.WCategoriesFragment;
import com.velnorix.wallpaperapp.Fragments.WFavWallpaper;
import com.velnorix.wallpaperapp.Fragments.WPopularFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The server runs because MainActivity shows the popular screen as soon as it is created, and that
 * screen fetches from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

    @Test
    public void theLauncherSplashOpensMainActivityAfterThreeSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // At 2900 ms nothing has been started yet; 100 ms more makes 3000 and MainActivity has
        // started, so the delay lies in between.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenOptionShowsItsFragmentAndMarksOnlyThatOption() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup menu = activity.findViewById(R.id.llMenu);
        // Three screen options followed by three page options.
        assertEquals(6, menu.getChildCount());
        Class<?>[] screens = {WPopularFragment.class, WCategoriesFragment.class, WFavWallpaper.class};
        // Option 0 needs no click because onCreate already selected it; visiting 2 before 1 checks
        // that the mark also moves away from an option that isn't a neighbour.
        for (int option : new int[]{0, 2, 1}) {
            if (option > 0) {
                menu.getChildAt(option).performClick();
                // Fragment commits are asynchronous, so the looper must run before the container
                // holds the new fragment.
                shadowOf(getMainLooper()).idle();
            }
            assertEquals(screens[option], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            for (int i = 0; i < menu.getChildCount(); i++) {
                assertEquals(i == option, menu.getChildAt(i).isSelected());
            }
        }
    }

    @Test
    public void aPageOptionOpensItsUrl() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup menu = activity.findViewById(R.id.llMenu);
        String[] urls = {Config.ABOUTUSURL, Config.TERMSANDCONDITION, Config.PRIVACYPOLICY};
        for (int i = 0; i < urls.length; i++) {
            // Children 3 to 5 open the about, terms and privacy pages, in that order.
            menu.getChildAt(3 + i).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only its
            // own option's intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
        assertTrue(menu.getChildAt(0).isSelected());
    }
}
