package com.velnorix.wallpaperapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;
import com.velnorix.wallpaperapp.APIPackage.Config;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/**
 * Runs the wallpaper server stand-in where Config.BASEURL points for the tests of a class.
 */
public abstract class ServerTestBase {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WallpaperServer.start(URI.create(Config.BASEURL).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Runs the main looper until the condition holds: answers and images arrive from other threads.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
