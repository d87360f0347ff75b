/*
 * Stand-in for the TTAdNative splash-ad SDK, which is not rebuilt here: no network and no real
 * ads. For the code id that it is given it serves a blank placeholder ad, a plain View.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
