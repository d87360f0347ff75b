/*
 * loadTaskInfo subscribes to the model's request and routes its reply to the view; only one
 * request is kept at a time, and detachMV disposes it before dropping the view.
 */
package unnamed;

import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;

import io.reactivex.disposables.Disposable;

public class TaskPresenter extends TaskBasePresenter {
    private Disposable request;

    public static TaskPresenter newInstance() {
        return new TaskPresenter();
    }

    @Override
    public TaskBaseModel getModel() {
        return new TaskModel();
    }

    /** Tasks go to showTaskInfo; no task to showTaskInfoError(true), a failed request to (false). */
    @Override
    public void loadTaskInfo() {
        // A request still in flight is cancelled first, so two replies cannot race to the view.
        if (request != null) {
            request.dispose();
        }
        request = model.getTaskInfo().subscribe(result -> {
            TaskInfoBean bean = result.getData();
            // Example: a reply with data {list: []} counts as empty, not as a failed request.
            if (bean == null || bean.list == null || bean.list.isEmpty()) {
                view.showTaskInfoError(true);
            } else {
                view.showTaskInfo(bean);
            }
        }, error -> view.showTaskInfoError(false));
    }

    @Override
    public void detachMV() {
        if (request != null) {
            request.dispose();
        }
        super.detachMV();
    }
}
