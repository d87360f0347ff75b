/*
 * Gson fills these public fields from the JSON that AdConfigHelper reads back from preferences.
 */
package com.lanvatra.beikezhuan.presenter.bean;

import java.util.List;

/**
 * Ad config: the app ids of the two splash-ad SDKs and the ads to show.
 */
public class GlobalAdBean {
    public String csj;
    public String ylh;
    /**
     * May be null or empty, in which case AdConfigHelper yields no ad.
     */
    public List<LsitBean> list;

    public static class LsitBean {
        /** 2 selects the com.qq.e SDK, any other value TTAdNative. */
        public int resource;
        public String adId;
    }
}
