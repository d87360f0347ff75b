/*
 * Stand-in for the com.qq.e splash-ad SDK, which is not rebuilt here: no network and no real ads.
 * For the position id that it is given it serves a blank placeholder ad, a plain View.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    /** Real time that loading the placeholder takes, off the main thread, like a fetch. */
    static final long LOAD_MS = 300;
    /** How long the ad shows before onADDismissed, like a splash ad's countdown. */
    static final long DISPLAY_MS = 3000;

    private final SplashADListener listener;
    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        // fetchDelay is ignored, and onADTick and onNoAD never fire, whereas the SDK ticks the
        // countdown and reports failed fetches.
        this.listener = listener;
        view = new View(activity);
        view.setBackgroundColor(0xFF1E88E5);
        view.setContentDescription("ad " + posId);
        view.setOnClickListener(v -> listener.onADClicked());
    }

    /** Loads the ad: onADLoaded alone. */
    public void fetchAdOnly() {
        load(() -> listener.onADLoaded(expireTimestamp()));
    }

    /** Loads the ad and shows it in container until onADDismissed after DISPLAY_MS. */
    public void fetchAndShowIn(final ViewGroup container) {
        load(() -> {
            container.addView(view);
            listener.onADLoaded(expireTimestamp());
            listener.onADPresent();
            listener.onADExposure();
            main.postDelayed(listener::onADDismissed, DISPLAY_MS);
        });
    }

    private void load(final Runnable loaded) {
        new Thread(() -> {
            try {
                Thread.sleep(LOAD_MS);
            } catch (InterruptedException e) {
                return;
            }
            main.post(loaded);
        }).start();
    }

    private static long expireTimestamp() {
        return System.currentTimeMillis() + 30 * 60 * 1000L;
    }
}
