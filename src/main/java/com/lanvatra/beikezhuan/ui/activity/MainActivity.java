/*
 * Inflates activity_main and leaves initView empty; the base class supplies the translucent status
 * bar.
 */
package com.lanvatra.beikezhuan.ui.activity;

import android.os.Bundle;

import com.lanvatra.weilankandian.R;

/**
 * Opened by the splash; this screen's own features are not part of this code.
 */
public class MainActivity extends BaseCompatActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
