/*
 * Plain holder of two public fields, an int and a string.
 */
package com.lanvatra.beikezhuan.presenter.bean;

public class SwitchBean {
    public int mloginSwitch;
    public String mAmount;
}
