package unnamed;

import com.lanvatra.beikezhuan.presenter.bean.HttpResult;
import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;

public interface TaskBaseModel {
    jt0<HttpResult<TaskInfoBean>> getTaskInfo();
}
