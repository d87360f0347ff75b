/*
 * Checks TaskActivity's loading, list, empty and error states. Each test either writes the
 * api/task_info response into the data folder or leaves it absent so the request fails. Every test
 * starts the activity and then waits until loadingView is GONE. Only then does it read the
 * RecyclerView rows or check which of emptyView and networkErrorView shows. The retry test serves
 * the file only after the first failure, so one activity sees both outcomes.
 */
package com.lanvatra.beikezhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanvatra.beikezhuan.ui.activity.TaskActivity;
import com.lanvatra.weilankandian.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
    /**
     * The tests read the first title, the second reward and, after a retry, the second title.
     */
    private static final String TWO_TASKS = "{\"data\": {\"list\": [{\"title\": \"签到\", \"reward\": \"+10\"},"
            + " {\"title\": \"阅读\", \"reward\": \"+20\"}]}}";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File data;
    private HttpServer backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        data = tmp.newFolder();
        backend = TestSupport.backend(app, data, System.out);
    }

    @After
    public void tearDown() {
        backend.stop(0);
    }

    private static String rowTitle(TaskActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.fl_task_rv);
        // getChildAt counts the rows the RecyclerView has laid out, not adapter positions. Two
        // short rows are both laid out here.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_task_title)).getText().toString();
    }

    @Test
    public void servedTasksShowOneRowEach() throws Exception {
        TestSupport.serve(data, "api/task_info", TWO_TASKS);
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The loading text is set during setup, before any response.
        assertEquals("正在获取任务...", ((TextView) activity.loadingView.findViewById(R.id.tv_info)).getText());

        TestSupport.idleUntil(() -> activity.loadingView.getVisibility() == View.GONE);

        RecyclerView list = activity.findViewById(R.id.fl_task_rv);
        assertEquals(2, list.getChildCount());
        assertEquals("签到", rowTitle(activity, 0));
        assertEquals("+20", ((TextView) list.getChildAt(1).findViewById(R.id.tv_task_reward)).getText());
    }

    @Test
    public void noTasksShowTheEmptyView() throws Exception {
        TestSupport.serve(data, "api/task_info", "{\"data\": {\"list\": []}}");
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();

        TestSupport.idleUntil(() -> activity.loadingView.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.networkErrorView.getVisibility());
    }

    @Test
    public void failedRequestShowsTheErrorViewAndRetryLoads() throws Exception {
        // No response file is served, so the first request fails.
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        TestSupport.idleUntil(() -> activity.loadingView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.networkErrorView.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        TestSupport.serve(data, "api/task_info", TWO_TASKS);
        // The click must hide the error view at once, before the new response arrives.
        activity.networkErrorView.findViewById(R.id.bt_retry).performClick();
        assertEquals(View.GONE, activity.networkErrorView.getVisibility());
        TestSupport.idleUntil(() -> activity.loadingView.getVisibility() == View.GONE);

        assertEquals("阅读", rowTitle(activity, 1));
    }

    @Test
    public void backIsBlockedWhileLoading() throws Exception {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();

        // Returning true consumes back while loading, so the activity does not finish. The final
        // wait lets the request end before tearDown stops the backend.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        TestSupport.idleUntil(() -> activity.loadingView.getVisibility() == View.GONE);
    }
}
