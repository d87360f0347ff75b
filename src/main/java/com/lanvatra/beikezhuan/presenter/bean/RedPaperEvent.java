/*
 * Immutable event holding a message and an amount, both kept as strings and set once.
 */
package com.lanvatra.beikezhuan.presenter.bean;

/**
 * Posted by the splash when a bound user has a coin red packet waiting.
 */
public class RedPaperEvent {
    public final String msg;
    public final String amount;

    public RedPaperEvent(String msg, String amount) {
        this.msg = msg;
        this.amount = amount;
    }
}
