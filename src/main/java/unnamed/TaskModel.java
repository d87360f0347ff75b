/*
 * Builds a new service for every call and composes the schedulers, so the request runs off the
 * main thread and its answer arrives on it.
 */
package unnamed;

import com.lanvatra.beikezhuan.presenter.bean.HttpResult;
import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;

import io.reactivex.Observable;

public class TaskModel implements TaskBaseModel {
    @Override
    public Observable<HttpResult<TaskInfoBean>> getTaskInfo() {
        return ApiClient.create(ApiService.class, UrlConfig.getBaseUrl()).getTaskInfo()
                .compose(RxSchedulers.applySchedulers());
    }
}
