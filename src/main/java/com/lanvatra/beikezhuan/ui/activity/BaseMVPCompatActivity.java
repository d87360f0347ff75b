/*
 * Subclasses name the presenter type P and build it in initPresenter; the cast of its result to P
 * is unchecked.
 */
package com.lanvatra.beikezhuan.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import unnamed.BasePresenter;

/**
 * A screen with a presenter: initPresenter's presenter is attached to this activity, its view,
 * before initView runs, and detached when the activity is destroyed.
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter, M> extends BaseCompatActivity {
    public P presenter;

    @NonNull
    public abstract BasePresenter initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the presenter and its model already exist when initView
        // uses them.
        presenter = (P) initPresenter();
        presenter.attachMV(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy drops the presenter's view and lets an overriding
        // detachMV cancel its request.
        presenter.detachMV();
        super.onDestroy();
    }
}
