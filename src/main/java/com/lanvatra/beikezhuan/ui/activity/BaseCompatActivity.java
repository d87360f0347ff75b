/*
 * Base for the app's screens: subclasses give a layout id and an initView hook, and they inherit a
 * loading dialog that the user cannot cancel, an Intent helper that copies extras, and the
 * forwarding of permission answers to PermissionRequester. The dialog is created on first show,
 * reused after that, and dismissed in onDestroy so it is not left on a finished window.
 */
package com.lanvatra.beikezhuan.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvatra.weilankandian.R;

import unnamed.PermissionRequester;

/**
 * A screen: onCreate sets the layout of getLayoutId(), then calls initView.
 */
public abstract class BaseCompatActivity extends Activity {
    private Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content view is set; a subclass opts out by overriding setStatusBar to
        // return false.
        if (setStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getLayoutId());
        initView(savedInstanceState);
    }

    /**
     * true: the screen draws under a translucent status bar, and its view_statusbar fills that
     * strip.
     */
    public boolean setStatusBar() {
        return true;
    }

    /** Opens cls with the extras of intent. */
    public void startActivity(Class<?> cls, Intent intent) {
        Intent start = new Intent(this, cls);
        if (intent != null && intent.getExtras() != null) {
            start.putExtras(intent.getExtras());
        }
        startActivity(start);
    }

    public void showLoadingDialog(String message) {
        // Built once per activity; later calls only replace the message and show the same dialog
        // again.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.loading);
            loadingDialog.setCancelable(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.tv_info)).setText(message);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to PermissionRequester, which emits the result of this activity's
        // pending request; without this call, the Observable returned by request would never emit.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
