/*
 * Stand-in for the com.qq.e splash-ad SDK, which is not rebuilt here: no network and no real ads.
 * For the position id that it is given it serves a blank placeholder ad, a plain View.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
