/*
 * Immutable pair of strings, both set once in the constructor and exposed as public final fields.
 */
package com.lanvatra.beikezhuan.presenter.bean;

/**
 * Posted when a tapped push message asks MainActivity to refresh.
 */
public class ActivityEvent {
    public final String pdd_help;
    public final String e;

    public ActivityEvent(String pdd_help, String e) {
        this.pdd_help = pdd_help;
        this.e = e;
    }
}
