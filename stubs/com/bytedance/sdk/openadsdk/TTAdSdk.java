/*
 * Stand-in for the TTAdNative splash-ad SDK, which is not rebuilt here: no network and no real
 * ads. For the code id that it is given it serves a blank placeholder ad, a plain View.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
