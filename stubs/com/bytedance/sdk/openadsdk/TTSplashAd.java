/*
 * Stand-in for the TTAdNative splash-ad SDK, which is not rebuilt here: no network and no real
 * ads. For the code id that it is given it serves a blank placeholder ad, a plain View.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    /** How long the ad shows before onAdTimeOver, like a splash ad's countdown. */
    static final long DISPLAY_MS = 3000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, String codeId) {
        view = new View(context);
        view.setBackgroundColor(0xFFFFA000);
        view.setContentDescription("ad " + codeId);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    /** The placeholder opens no app download. */
    public int getInteractionType() {
        return 2;
    }

    /** The ad shows from now on and ends with onAdTimeOver after DISPLAY_MS. */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        // There is no skip control, so onAdSkip never fires, unlike the SDK's ad.
        this.listener = listener;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onAdShow(view, getInteractionType()));
        main.postDelayed(listener::onAdTimeOver, DISPLAY_MS);
    }

    /**
     * The body is empty, so this listener is never called, whereas the SDK reports download
     * progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }
}
