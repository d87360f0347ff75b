/*
 * Checks SplashActivity against a per-test backend whose responses TestSupport.serve writes into a
 * temporary data folder. setUp starts that backend and registers this object with the default
 * EventBus, and tearDown undoes both. Tests seed preferences and served files first. They then
 * start the splash either with permissions ungranted, so it asks for them, or with startGranted.
 * TestSupport.idleUntil or idleFor waits for its asynchronous requests and delays. Every event
 * posted meanwhile lands in events, so tests can check both what was posted and that nothing was.
 */
package com.lanvatra.beikezhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.lanvatra.beikezhuan.presenter.bean.ActivityEvent;
import com.lanvatra.beikezhuan.presenter.bean.RedPaperEvent;
import com.lanvatra.beikezhuan.ui.activity.MainActivity;
import com.lanvatra.beikezhuan.ui.activity.SplashActivity;
import com.lanvatra.beikezhuan.ui.activity.WXLoginDialogActivity;
import com.lanvatra.weilankandian.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit creates a new test object per test, so this list starts empty every time.
     */
    private final List<Object> events = new ArrayList<>();
    private Application app;
    private File data;
    private HttpServer backend;

    /**
     * Subscribing to Object receives every posted event, because EventBus matches subscribers
     * along the event's type hierarchy by default.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        data = tmp.newFolder();
        backend = TestSupport.backend(app, data, System.out);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is process-wide. A subscriber left registered would keep
        // collecting the next test's events.
        EventBus.getDefault().unregister(this);
        backend.stop(0);
    }

    private ActivityController<SplashActivity> start(Intent intent) {
        // The controller is returned, not the activity, for tests that need newIntent or later
        // lifecycle steps.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private SplashActivity startGranted(Intent intent) {
        // Permissions are granted before setup(), so the splash's check passes and it asks for
        // nothing.
        shadowOf(app).grantPermissions(TestSupport.PERMISSIONS);
        return start(intent).get();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private void loggedIn() {
        // A non-empty xpqod with user_info_is_bind 0 is the logged-in, bound user these tests
        // build on.
        prefs().edit().putString("xpqod", "token").putInt("user_info_is_bind", 0).commit();
    }

    private static Intent push(String content) {
        Bundle message = new Bundle();
        message.putString("content", content);
        return new Intent().putExtra("is_from_push", true).putExtra("push_message_bundle", message);
    }

    @Test
    public void startIsFullscreenAndClearsListPrefsAndStorageFolder() throws Exception {
        // Seeds one entry in sp_datalist_sp and one file in the external-storage folder named by
        // R.string.host; the splash must wipe both on start.
        app.getSharedPreferences("sp_datalist_sp", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.host));
        folder.mkdirs();
        File cached = new File(folder, "cached.tmp");
        assertTrue(cached.createNewFile());

        SplashActivity splash = startGranted(null);

        // Masking with FLAG_FULLSCREEN passes whatever other window flags are also set.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(splash.findViewById(R.id.splash_container));
        assertTrue(app.getSharedPreferences("sp_datalist_sp", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(cached.exists());
    }

    @Test
    public void permissionsAreAskedAndGrantingRoutes() throws Exception {
        TestSupport.serve(data, "login_switch", "{\"data\": {\"mloginSwitch\": 0, \"mAmount\": \"0.3\"}}");
        SplashActivity splash = start(null).get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The ungranted splash asks for all five permissions in one request.
        assertEquals(5, request.requestedPermissions.length);

        shadowOf(app).grantPermissions(TestSupport.PERMISSIONS);
        // new int[5] is all zeros, which equals PERMISSION_GRANTED, so every permission is
        // reported granted. The shadow grant beforehand makes later checks agree.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[5]);

        TestSupport.idleUntil(() -> splash.isFinishing());
        assertEquals(WXLoginDialogActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denyingAPermissionToastsAndFinishes() {
        SplashActivity splash = start(null).get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] results = new int[5];
        // Only the fourth result is denied, and that single denial must toast and finish.
        // configDisposable staying null shows that no config request started.
        results[3] = PackageManager.PERMISSION_DENIED;

        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        assertEquals("权限未授予，请重新授权", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(splash.configDisposable);
    }

    @Test
    public void adConfigIsStored() throws Exception {
        TestSupport.serve(data, "api/home/global_ad",
                "{\"data\": {\"csj\": \"c1\", \"ylh\": \"y1\", \"list\": [{\"resource\": 2, \"adId\": \"a1\"}]}}");
        SplashActivity splash = startGranted(null);

        // configDisposable returning to null marks the ad-config request as ended; the failure
        // case below relies on this too.
        TestSupport.idleUntil(() -> splash.configDisposable == null);

        assertEquals("c1", prefs().getString("global_ad_csj", null));
        assertEquals("y1", prefs().getString("global_ad_ylh", null));
        // The list is stored as a JSON string and checked by substring, so field order and extra
        // fields don't matter.
        assertTrue(prefs().getString("global_ad", "").contains("\"adId\":\"a1\""));
    }

    @Test
    public void emptyIdsEmptyListOrAFailureKeepTheStoredConfig() throws Exception {
        prefs().edit().putString("global_ad_csj", "old").putString("global_ad_ylh", "old")
                .putString("global_ad", "old").commit();
        // The first run serves an empty csj, an empty list and no ylh. The second deletes the file
        // so the request fails, and neither run may overwrite the stored "old" values.
        TestSupport.serve(data, "api/home/global_ad", "{\"data\": {\"csj\": \"\", \"list\": []}}");
        SplashActivity splash = startGranted(null);
        TestSupport.idleUntil(() -> splash.configDisposable == null);

        new File(data, "api/home/global_ad.json").delete();
        SplashActivity failed = startGranted(null);
        TestSupport.idleUntil(() -> failed.configDisposable == null);

        assertEquals("old", prefs().getString("global_ad_csj", null));
        assertEquals("old", prefs().getString("global_ad_ylh", null));
        assertEquals("old", prefs().getString("global_ad", null));
    }

    @Test
    public void newUserGetsTheLoginDialogWithTheServedSwitch() throws Exception {
        TestSupport.serve(data, "login_switch", "{\"data\": {\"mloginSwitch\": 0, \"mAmount\": \"0.3\"}}");
        SplashActivity splash = startGranted(null);
        // The loading dialog already shows right after setup, before any response arrives.
        assertEquals("加载中...", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_info)).getText());

        TestSupport.idleUntil(() -> splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WXLoginDialogActivity.class.getName(), next.getComponent().getClassName());
        // switchFlag carries the served mloginSwitch. Both it and mAmount are copied into
        // WoWifiPreference as loginswitch and acount, and the dialog is dismissed by the time the
        // splash finishes.
        assertEquals(0, next.getIntExtra("switchFlag", -1));
        SharedPreferences wifi = app.getSharedPreferences("WoWifiPreference", Context.MODE_PRIVATE);
        assertEquals(0, wifi.getInt("loginswitch", -1));
        assertEquals("0.3", wifi.getString("acount", null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginSwitchFailureOrUnboundUserUsesSwitchOne() throws Exception {
        loggedIn();
        // The user is unbound (bind 1) and no login_switch is served, so the request fails. The
        // expected outcome is switch 1 with acount "1".
        prefs().edit().putInt("user_info_is_bind", 1).commit();
        SplashActivity splash = startGranted(null);

        TestSupport.idleUntil(() -> splash.isFinishing());

        assertEquals(1, shadowOf(splash).getNextStartedActivity().getIntExtra("switchFlag", -1));
        SharedPreferences wifi = app.getSharedPreferences("WoWifiPreference", Context.MODE_PRIVATE);
        assertEquals(1, wifi.getInt("loginswitch", -1));
        assertEquals("1", wifi.getString("acount", null));
    }

    @Test
    public void loggedInUserGetsRedPacketAtOnceAndMainAfterTwoSeconds() {
        loggedIn();
        // The red packet needs a stored amount, user_we_chat_id naming a key, and that key (wx1)
        // stored as true. noRedPacketWithoutAmountOrBindFlag removes each in turn.
        prefs().edit().putString("amount", "8").putString("user_we_chat_id", "wx1").putBoolean("wx1", true).commit();
        SplashActivity splash = startGranted(push("{}"));

        // The RedPaperEvent is already posted during setup, before any idling.
        assertEquals(1, events.size());
        assertEquals("8", ((RedPaperEvent) events.get(0)).amount);
        // 1900 ms and then 100 ms bracket a 2000 ms delay: nothing is started at 1.9 s, and at 2.0
        // s MainActivity starts with the push bundle passed on.
        TestSupport.idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idleFor(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{}", next.getBundleExtra("push_message_bundle").getString("content"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noRedPacketWithoutAmountOrBindFlag() {
        loggedIn();
        prefs().edit().putString("amount", "8").putString("user_we_chat_id", "wx1").commit();
        // The first start lacks the wx1 flag and the second lacks amount. Both starts feed the
        // same list, so isEmpty covers both.
        startGranted(null);
        prefs().edit().remove("amount").putBoolean("wx1", true).commit();
        startGranted(null);

        assertTrue(events.isEmpty());
    }

    @Test
    public void tappedPushPostsActivityEvent() {
        // With pdd_help "1" the splash posts an ActivityEvent whose e is taken from the content.
        startGranted(push("{\"pdd_help\": \"1\", \"e\": \"refresh\"}"));

        assertEquals(1, events.size());
        assertEquals("refresh", ((ActivityEvent) events.get(0)).e);
    }

    @Test
    public void pushWithOtherHelpEmptyOrMalformedContentPostsNothing() {
        // Help value "2", empty content and unparsable JSON must each be ignored without throwing
        // during setup.
        startGranted(push("{\"pdd_help\": \"2\", \"e\": \"refresh\"}"));
        startGranted(push(""));
        startGranted(push("{not json"));

        assertTrue(events.isEmpty());
    }

    @Test
    public void newIntentHandlesThePushAndAsksForPermissionsAgain() {
        ActivityController<SplashActivity> controller = start(null);
        ShadowActivity.PermissionsRequest first = shadowOf(controller.get()).getLastRequestedPermission();

        // newIntent on the running splash must both handle the push and repeat the permission
        // request, which shows as a new PermissionsRequest object.
        controller.newIntent(push("{\"pdd_help\": \"1\", \"e\": \"x\"}"));

        assertNotSame(first, shadowOf(controller.get()).getLastRequestedPermission());
        assertEquals("x", ((ActivityEvent) events.get(0)).e);
    }
}
