/*
 * Shared Robolectric support. Subclasses get a fresh backend stub that starts before each test and
 * stops after it. Every test class uses the static helpers to start activities, drive the main
 * looper, read started intents, and fake being offline or having only a web browser installed.
 * waitUntil mixes real sleeps with looper idling, for work that finishes on other threads. idleFor
 * only moves the looper's clock forward.
 */
package com.daltelio.desivideos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Starts the backend stub for each test, and waits for the app's background loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Set anew by startBackend before each test. Subclasses read its requests list to see which
     * URLs the app fetched, in order.
     */
    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Polls at most 1000 times, 10 ms apart, so about ten seconds. It idles the main looper after
     * each sleep so results posted back from other threads get handled. The final assert fails
     * with "timed out" if the condition never holds.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity has
        // attached and laid out its views.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    public static Intent nextStarted() {
        // Returns and removes the oldest started intent not yet read, or null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starting an activity then needs an app that handles it; only http(s) links have one. */
    public static void onlyWebBrowserInstalled() throws Exception {
        // With checkActivities on, starting an intent that no registered activity resolves throws
        // instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        // Only http and https view intents resolve now, so a market: store link finds no handler.
        // The rate tests use this to force the web fallback.
        packages.addIntentFilterForActivity(browser, filter);
    }

    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is exactly the case NetworkChecker.isConnected treats as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
