/*
 * Gson fills data reflectively, since there is no setter; a reply without it leaves getData null.
 */
package com.lanvatra.beikezhuan.presenter.bean;

/**
 * The backend's reply envelope; the payload of each endpoint is in data.
 */
public class HttpResult<T> {
    private T data;

    public T getData() {
        return data;
    }
}
