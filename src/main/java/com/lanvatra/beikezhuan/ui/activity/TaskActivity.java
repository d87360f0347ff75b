/*
 * Shows the user's task list in a RecyclerView, with three stacked overlay states: loading, empty
 * and network error. loadTasks shows the loading view and asks the presenter for data. The view
 * methods showTaskInfo and showTaskInfoError then hide the loading view and choose what stays
 * visible. The retry button on the error view calls loadTasks again, and the back key is blocked
 * while loading is shown.
 */
package com.lanvatra.beikezhuan.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;
import com.lanvatra.beikezhuan.ui.adapter.TaskAdapter;
import com.lanvatra.weilankandian.R;

import unnamed.BasePresenter;
import unnamed.DisplayUtil;
import unnamed.StatusBarUtil;
import unnamed.TaskBaseModel;
import unnamed.TaskBasePresenter;
import unnamed.TaskContractView;
import unnamed.TaskPresenter;

public class TaskActivity extends BaseMVPCompatActivity<TaskBasePresenter, TaskBaseModel> implements TaskContractView, View.OnClickListener {
    /**
     * Assigned at the start of initView because the inflate calls and loadTasks reach it through
     * getRootLayout.
     */
    public FrameLayout rootLayout;
    public View emptyView;
    public View networkErrorView;
    /**
     * Created lazily on the first loadTasks call, so the show methods null-check it.
     */
    public View loadingView;

    public TaskAdapter taskAdapter;

    @Override
    public boolean setStatusBar() {
        return super.setStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarView(findViewById(R.id.view_statusbar), Color.WHITE, DisplayUtil.getStatusBarHeight(this));
        rootLayout = findViewById(R.id.fl_task_root);
        FrameLayout  frameLayout = findViewById(R.id.fl_task_rvroot);
        RecyclerView recyclerView = findViewById(R.id.fl_task_rv);

        // The root layout is passed only as the inflation parent; with attachToRoot false, the
        // view is then added to the list's frame.
        networkErrorView = getLayoutInflater().inflate(R.layout.view_network_error, getRootLayout(), false);
        frameLayout.addView(networkErrorView);
        // The error and empty views start hidden, so the list is visible until a load reports a
        // result.
        networkErrorView.setVisibility(View.GONE);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, getRootLayout(), false);
        frameLayout.addView(emptyView);
        emptyView.setVisibility(View.GONE);

        Button btnRetry = networkErrorView.findViewById(R.id.bt_retry);
        btnRetry.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stops touches from being split across rows, and turns off nested scrolling so the list
        // does not join a parent's scrolling.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        taskAdapter = new TaskAdapter(this);
        recyclerView.setAdapter(taskAdapter);
        //加載
        loadTasks();
    }



    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TaskPresenter.newInstance();
    }


    @Override
    public void showTaskInfo(TaskInfoBean bean) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        networkErrorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // A successful result hides both overlays and hands the bean to the adapter.
        taskAdapter.setData(bean);
    }

    @Override
    public void showTaskInfoError(boolean isEmpty) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // isEmpty true shows the empty view; false is treated as a network error and shows the
        // retry view.
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            networkErrorView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    public final void loadTasks() {
        // Inflated and attached only once; later calls reuse the same view.
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.loading, getRootLayout(), false);
            getRootLayout().addView(loadingView);
        }
        loadingView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The message is reset on every load, so each retry shows the same text.
        TextView tvInfo = ButterKnife.findById(loadingView, R.id.tv_info);
        tvInfo.setText("正在获取任务...");
        //获取任务数据
        presenter.loadTaskInfo();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_retry) {
            loadTasks();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true uses up the back key while loading is visible, so the screen cannot be
        // closed mid-load.
        if (keyCode == KeyEvent.KEYCODE_BACK && loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }
}
