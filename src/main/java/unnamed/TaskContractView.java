/*
 * Screen contract that receives either the loaded tasks or an error flag from TaskPresenter.
 */
package unnamed;

import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;

public interface TaskContractView {
    void showTaskInfo(TaskInfoBean bean);

    /** isEmpty: the request worked but there is no task; false: the request failed. */
    void showTaskInfoError(boolean isEmpty);
}
