/*
 * Shows a contact's avatar, name and mobile, passed in as intent extras through launch. The copy
 * button puts the mobile onto the clipboard.
 */
package com.lanvatra.beikezhuan.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatra.beikezhuan.MyApplication;
import com.lanvatra.weilankandian.R;

import unnamed.CircleTransform;
import unnamed.DisplayUtil;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;

public class TeacherActivity extends BaseCompatActivity implements View.OnClickListener {
    public String mobile;

    /**
     * The extra keys set here must match those read in initView; any argument may be null or
     * empty.
     */
    public static void launch(Context context, String name, String mobile, String avatar) {
        Intent intent = new Intent(context, TeacherActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("avatar", avatar);
        context.startActivity(intent);
    }

    @Override
    public boolean setStatusBar() {
        return super.setStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarView(findViewById(R.id.view_statusbar), Color.WHITE, DisplayUtil.getStatusBarHeight(this));

        ImageView ivTeacherIcon = findViewById(R.id.iv_teacher_icon);
        TextView tvTeacherNickname = findViewById(R.id.tv_teacher_nickname);
        TextView tvTeacherWxname = findViewById(R.id.tv_teacher_wxname);
        Button btnTeacherCopy = findViewById(R.id.btn_teacher_copy);
        btnTeacherCopy.setOnClickListener(this);

        Intent intent = getIntent();
        String avatar = intent.getStringExtra("avatar");
        // Each field is applied only when its extra is non-empty, so the layout's defaults stay in
        // place otherwise.
        if (!TextUtils.isEmpty(avatar)) {
            // Crops the avatar to a circle, with a placeholder drawable shown until it loads.
            ImageOptions opt = ImageOptions.transformOf(new CircleTransform()).placeholder(R.drawable.team_head_url);
            ImageLoader.with(MyApplication.getContext()).load(avatar).apply(opt).into(ivTeacherIcon);
        }
        String name = intent.getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            tvTeacherNickname.setText(name);
        }
        // Kept in a field so copyMobileToClipboard can use it later.
        mobile = intent.getStringExtra("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            tvTeacherWxname.setText(mobile);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_teacher_copy:
                //复制
                copyMobileToClipboard();
                break;
            default:
                break;
        }
    }

    public final void copyMobileToClipboard() {
        // An empty or missing mobile shows a "no data" toast instead of copying.
        if (!TextUtils.isEmpty(mobile)) {
            //复制到剪切板
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the mobile on the clipboard as plain text with the label "copyContent",
            // replacing what was there.
            ClipData clipData = ClipData.newPlainText("copyContent", mobile);
            clipboard.setPrimaryClip(clipData);
            ToastUtil.show("复制成功!");
        }else{
            ToastUtil.show("暂无数据!");
        }
    }
}
