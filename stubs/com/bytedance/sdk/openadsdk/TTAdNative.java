/*
 * Stand-in for the TTAdNative splash-ad SDK, which is not rebuilt here: no network and no real
 * ads. For the code id that it is given it serves a blank placeholder ad, a plain View.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    /** Real time that loading the placeholder takes, off the main thread, like a fetch. */
    static final long LOAD_MS = 300;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The ad reaches listener on the main thread. */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        // The timeout is ignored, and onError and onTimeout never fire; the SDK calls them on a
        // failed or overlong load.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Thread.sleep(LOAD_MS);
            } catch (InterruptedException e) {
                return;
            }
            main.post(() -> listener.onSplashAdLoad(new TTSplashAd(context, adSlot.codeId)));
        }).start();
    }
}
