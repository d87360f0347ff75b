/*
 * Stand-in for the com.qq.e splash-ad SDK, which is not rebuilt here: no network and no real ads.
 * For the position id that it is given it serves a blank placeholder ad, a plain View.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
