/*
 * Task presenter contract that adds loadTaskInfo to attach and detach.
 */
package unnamed;

public abstract class TaskBasePresenter extends BasePresenter<TaskBaseModel, TaskContractView> {
    public abstract void loadTaskInfo();
}
