/*
 * Empty class: it declares no fields, methods or constructor.
 */
package com.lanvatra.beikezhuan.presenter.bean;

public class UserDetails2Bean {
}
