/*
 * Inflates activity_wx_login_dialog with an empty initView, so it only shows that layout under a
 * translucent status bar.
 */
package com.lanvatra.beikezhuan.ui.activity;

import android.os.Bundle;

import com.lanvatra.weilankandian.R;

/**
 * Opened by the splash; this screen's own features are not part of this code.
 */
public class WXLoginDialogActivity extends BaseCompatActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login_dialog;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
