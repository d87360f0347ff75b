/*
 * Gson fills list from the reply; each Task holds a title and a reward string.
 */
package com.lanvatra.beikezhuan.presenter.bean;

import java.util.List;

public class TaskInfoBean {
    public List<Task> list;

    public static class Task {
        public String title;
        public String reward;
    }
}
