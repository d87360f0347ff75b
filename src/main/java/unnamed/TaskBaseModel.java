/*
 * Model contract: getTaskInfo returns an Observable of the wrapped task-list reply.
 */
package unnamed;

import com.lanvatra.beikezhuan.presenter.bean.HttpResult;
import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;

import io.reactivex.Observable;

public interface TaskBaseModel {
    Observable<HttpResult<TaskInfoBean>> getTaskInfo();
}
