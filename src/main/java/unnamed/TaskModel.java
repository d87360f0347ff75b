package unnamed;

import com.lanvatra.beikezhuan.presenter.bean.HttpResult;
import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;

public class TaskModel implements TaskBaseModel {
    @Override
    public jt0<HttpResult<TaskInfoBean>> getTaskInfo() {
        return ApiClient.create(ApiService.class, UrlConfig.getBaseUrl()).getTaskInfo()
                .compose(RxSchedulers.applySchedulers());
    }
}
