/*
 * Checks the splash's ad path with an empty data folder behind the backend and the user stored as
 * logged in. startWithAd stores a global_ad list, starts the splash and advances 2 s. awaitAdShown
 * then waits for the ad view in splashContainer and identifies it by content description. Each
 * test advances the clock further and checks whether MainActivity was started. The cases are
 * resource 2, another resource, a missing or empty id, the 3 s fallback, and a click followed by
 * stop and resume.
 */
package com.lanvatra.beikezhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.lanvatra.beikezhuan.ui.activity.MainActivity;
import com.lanvatra.beikezhuan.ui.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A logged-in user with "is_open_screen_ad" 1; the backend serves no new ad config. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private HttpServer backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestSupport.backend(app, tmp.newFolder(), System.out);
        shadowOf(app).grantPermissions(TestSupport.PERMISSIONS);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("xpqod", "token")
                .putInt("user_info_is_bind", 0).putInt("is_open_screen_ad", 1).commit();
    }

    @After
    public void tearDown() {
        backend.stop(0);
    }

    /** Starts the splash with this stored ad config and lets its 2 s pass. */
    private ActivityController<SplashActivity> startWithAd(String config) {
        if (config != null) {
            // A null config leaves global_ad unset, which is the no-stored-config case.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("global_ad", config).commit();
        }
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.idleFor(2000);
        return controller;
    }

    private static String ad(int resource, String adId) {
        // E.g. ad(2, "ylh-1") gives {"list": [{"resource": 2, "adId": "ylh-1"}]}. The id is not
        // escaped, so it must contain no quotes.
        return "{\"list\": [{\"resource\": " + resource + ", \"adId\": \"" + adId + "\"}]}";
    }

    private static void assertMainOpened(SplashActivity splash) {
        // getNextStartedActivity consumes the intent, so a second call returns null unless
        // something new was started; the fallback test relies on this.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void awaitAdShown(SplashActivity splash, String adId) throws InterruptedException {
        // The added view's content description is "ad " plus its id, which tells which ad was
        // placed.
        TestSupport.idleUntil(() -> splash.splashContainer.getChildCount() == 1);
        assertEquals("ad " + adId, splash.splashContainer.getChildAt(0).getContentDescription());
    }

    @Test
    public void resourceTwoShowsTheAdInTheContainerThenMain() throws Exception {
        SplashActivity splash = startWithAd(ad(2, "ylh-1")).get();

        awaitAdShown(splash, "ylh-1");
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Another 3000 ms lets the shown ad end; only then is MainActivity expected.
        TestSupport.idleFor(3000);
        assertMainOpened(splash);
    }

    @Test
    public void otherResourceShowsTheOtherSdksAdThenMain() throws Exception {
        SplashActivity splash = startWithAd(ad(1, "csj-1")).get();

        awaitAdShown(splash, "csj-1");
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idleFor(3000);
        assertMainOpened(splash);
    }

    @Test
    public void noStoredConfigOrEmptyAdIdOpensMainAtOnce() {
        assertMainOpened(startWithAd(null).get());
        // Both cases open MainActivity within startWithAd's 2 s. An empty adId counts as no
        // config.
        assertMainOpened(startWithAd(ad(2, "")).get());
    }

    @Test
    public void fallbackOpensMainWhenNoAdCameWithinThreeSeconds() throws Exception {
        SplashActivity splash = startWithAd(ad(1, "slow")).get();

        // No ad view has arrived yet, so after 3 s the fallback has opened MainActivity;
        // assertMainOpened consumes that intent.
        TestSupport.idleFor(3000);

        assertMainOpened(splash);
        // the late ad still arrives and ends, and opens MainActivity no second time
        TestSupport.idleUntil(() -> splash.splashContainer.getChildCount() == 1);
        TestSupport.idleFor(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void clickedAdThenStoppedAndResumedOpensMain() throws Exception {
        ActivityController<SplashActivity> controller = startWithAd(ad(2, "ylh-1"));
        SplashActivity splash = controller.get();
        awaitAdShown(splash, "ylh-1");

        // The click, then pause/stop and restart/resume, leave the splash and come back to it; the
        // return must open MainActivity.
        splash.splashContainer.getChildAt(0).performClick();
        controller.pause().stop();
        controller.restart().resume();

        assertMainOpened(splash);
    }
}
