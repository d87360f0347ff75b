/*
 * The list starts empty, so getItemCount is 0 until setData swaps in a bean's list and asks the
 * RecyclerView to redraw every row. Each row is inflated from item_task, its two text views are
 * looked up once in the holder, and they are refilled for each position bound.
 */
package com.lanvatra.beikezhuan.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;
import com.lanvatra.weilankandian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per task: its title and its reward.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {
    private final Context context;
    private List<TaskInfoBean.Task> tasks = new ArrayList<>();

    public TaskAdapter(Context context) {
        this.context = context;
    }

    public void setData(TaskInfoBean bean) {
        // Uses the bean's own list rather than a copy, and redraws every row instead of working
        // out which rows changed.
        tasks = bean.list;
        notifyDataSetChanged();
    }

    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies the layout params, and false leaves attaching the row to the
        // RecyclerView.
        return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskHolder holder, int position) {
        TaskInfoBean.Task task = tasks.get(position);
        holder.title.setText(task.title);
        holder.reward.setText(task.reward);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class TaskHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView reward;

        TaskHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_task_title);
            reward = itemView.findViewById(R.id.tv_task_reward);
        }
    }
}
