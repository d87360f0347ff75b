/*
 * Drives the whole app in Robolectric as one printed run, not as assertions. It starts
 * BackendServer on the port of main_host, stores any given preferences, grants the permissions,
 * then starts the launcher intent or a named activity. The main loop advances the main looper in
 * 10 ms steps and prints each new toast. It follows every activity the current one starts and
 * reprints the view tree whenever it changes. start builds and idles each activity, and screen
 * renders a decor view through dump. The loop compares those strings to spot changes, and finally
 * stops the server even when a start throws.
 */
package com.lanvatra.beikezhuan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.lanvatra.weilankandian.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a tap on its icon does, with the backend stand-in of stubs/ on main_host, and
 * prints each screen that shows. The five permissions are granted as by a user who taps "allow".
 * Run: mvn -q test -Dtest=Launch
 * Optional: -Dlaunch.prefs="xpqod=abc;user_info_is_bind=int:0;is_open_screen_ad=int:1" sets a
 * returning user's stored values (int: and bool: give the type, else a string);
 * -Dlaunch.push='{"pdd_help":"1","e":"x"}' starts it as a tapped notification with that content;
 * -Dlaunch.activity=TaskActivity -Dlaunch.extras="name=A;mobile=1" starts that screen instead, with
 * those string extras, as "am start" does.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Parsing main_host as a Uri is only for getPort(), which returns -1 when the string
        // carries no explicit port.
        Uri mainHost = Uri.parse(app.getString(R.string.main_host));
        // backend.data defaults to stubs/data relative to the working directory. System.out is
        // passed as the server's stream, so its output lands among the screen dumps.
        HttpServer backend = BackendServer.start(mainHost.getPort(), app.getString(R.string.host),
                new File(System.getProperty("backend.data", "stubs/data")), System.out);
        try {
            // Prefs are written before any activity exists, so the first screen already reads
            // them. An empty property splits into one empty pair, which storePrefs skips.
            storePrefs(app, System.getProperty("launch.prefs", ""));
            // Granting before the first start makes the app's checks for these five permissions
            // report granted.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

            // The launcher intent is the default. launch.activity replaces it wholly, so its
            // extras go on a bare explicit intent.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String screen = System.getProperty("launch.activity");
            if (screen != null) {
                // The simple name is resolved only inside the ui.activity package, e.g.
                // TaskActivity becomes com.lanvatra.beikezhuan.ui.activity.TaskActivity.
                intent = new Intent().setClassName(app, "com.lanvatra.beikezhuan.ui.activity." + screen);
                for (String pair : System.getProperty("launch.extras", "").split(";")) {
                    // The limit of 2 keeps later '=' in the value: "url=a=b" gives key url and
                    // value "a=b". Pairs with no '=' are dropped, and every extra is a string.
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        intent.putExtra(kv[0], kv[1]);
                    }
                }
            }
            String push = System.getProperty("launch.push");
            if (push != null) {
                // The push content is nested as a Bundle under push_message_bundle with key
                // content. It is added on top of whichever intent was chosen above.
                Bundle message = new Bundle();
                message.putString("content", push);
                intent.putExtra("is_from_push", true).putExtra("push_message_bundle", message);
            }
            Activity activity = start(intent);
            // Only a change in the latest toast text prints, so the same text shown twice in a row
            // prints once.
            String toast = null;
            screen = screen(activity);
            System.out.print(screen);
            // up to 15 s of the app's clock, 10 ms a step, until a screen starts nothing for 8 s
            for (int step = 0, idle = 0; step < 1500 && idle < 800; step++, idle++) {
                // idleFor moves the looper clock 10 ms and runs what falls due. The real sleep
                // gives work on other threads wall time to finish and post back.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
                if (!Objects.equals(toast, ShadowToast.getTextOfLatestToast())) {
                    toast = ShadowToast.getTextOfLatestToast();
                    System.out.println("toast: " + toast);
                }
                // getNextStartedActivity consumes the intent, so each start is followed once. The
                // new activity becomes the tracked one, and resetting idle buys it another 8 s,
                // within the 15 s cap.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    activity = start(next);
                    idle = 0;
                }
                // The whole tree is rebuilt each step and compared as a string, so any text or
                // visibility change reprints it.
                if (!screen.equals(screen(activity))) {
                    screen = screen(activity);
                    System.out.print(screen);
                }
            }
            // isFinishing shows whether the last tracked activity had already called finish when
            // the run ended.
            System.out.println("last screen: " + activity.getClass().getSimpleName()
                    + (activity.isFinishing() ? " (finished)" : ""));
        } finally {
            // stop(0) closes the server at once without waiting for exchanges in flight.
            backend.stop(0);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // An intent with no explicit component makes getComponent() null, and this line throws
        // NullPointerException. The launcher intent and the launch.activity intent both name a
        // class.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create through resume and visible, and the following idle runs what those
        // steps posted before the extras are logged.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + cls.getSimpleName() + " extras=" + extras(intent.getExtras()));
        return activity;
    }

    private static void storePrefs(Application app, String prefs) {
        // Each value prefix picks the type, e.g. is_open_screen_ad=int:1 stores int 1, and bool:
        // stores true only for "true" in any case. A malformed int throws NumberFormatException
        // before commit, ending the run with nothing stored.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (String pair : prefs.split(";")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            if (kv[1].startsWith("int:")) {
                editor.putInt(kv[0], Integer.parseInt(kv[1].substring(4)));
            } else if (kv[1].startsWith("bool:")) {
                editor.putBoolean(kv[0], Boolean.parseBoolean(kv[1].substring(5)));
            } else {
                editor.putString(kv[0], kv[1]);
            }
        }
        // commit writes synchronously, so the values are persisted before the app's first read.
        editor.commit();
    }

    private static String extras(Bundle extras) {
        if (extras == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : extras.keySet()) {
            // Output looks like {a=1, b=2}. A length over 1 means something follows the brace, so
            // the first key gets no separator, and a nested Bundle prints through its own
            // toString.
            sb.append(sb.length() > 1 ? ", " : "").append(key).append('=').append(extras.get(key));
        }
        return sb.append('}').toString();
    }

    private static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder("=== screen of " + activity.getClass().getSimpleName() + " ===\n");
        dump(activity.getWindow().getDecorView(), 0, activity.getResources(), sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, Resources res, StringBuilder out) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Each line is indented two spaces per depth and carries the class's simple name.
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                // Ids with no resource entry, such as ids assigned in code, print as hex instead.
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            // The text check also catches TextView subclasses such as Button and EditText.
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.getContentDescription() != null) {
            sb.append(" (").append(v.getContentDescription()).append(')');
        }
        out.append(sb).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1, res, out);
            }
        }
    }
}
