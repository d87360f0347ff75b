/*
 * Helpers for Robolectric tests: backend starts the local JSON server, serve writes the file that
 * answers a path (the server reads it anew on every request), and idleUntil and idleFor advance
 * the main looper's clock so posted callbacks run.
 */
package com.lanvatra.beikezhuan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import backend.BackendServer;

import com.lanvatra.weilankandian.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

final class TestSupport {
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private TestSupport() {
    }

    /** The backend stand-in on main_host, serving the JSON files of dataDir. */
    static HttpServer backend(Application app, File dataDir, PrintStream log) throws IOException {
        // Only the port comes from main_host; the server listens on loopback and answers under the
        // host string as the first path segment.
        return BackendServer.start(Uri.parse(app.getString(R.string.main_host)).getPort(),
                app.getString(R.string.host), dataDir, log);
    }

    static void serve(File dataDir, String path, String json) throws IOException {
        // For example, serve(dir, "api/task_info", json) writes <dir>/api/task_info.json.
        File file = new File(dataDir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Lets the app's clock and real time run, 10 ms a step, until cond holds (at most 10 s). */
    static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; !cond.getAsBoolean(); i++) {
            if (i == 1000) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Sleeping as well gives background threads that wait in real time, such as the ad
            // SDKs' 300 ms fetch, time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
