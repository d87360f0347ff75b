/*
 * A Robolectric test of the Retrofit service against a local HTTP backend that TestSupport starts
 * in setUp; the backend serves files from a temporary folder and logs each request it receives.
 * One test checks the method, path, query and form encoding of four endpoints and the parsing of a
 * reply; the other checks that a 404, a disposed request and a stopped backend each behave as
 * expected.
 */
package com.lanvatra.beikezhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanvatra.beikezhuan.presenter.bean.HttpResult;
import com.lanvatra.beikezhuan.presenter.bean.TaskInfoBean;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.RxSchedulers;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Collects the backend's log as UTF-8; the autoflushing PrintStream makes each line visible as
     * soon as it is written.
     */
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();
    /**
     * Without a scheduler, each call runs synchronously on the subscribing thread, so successes
     * and errors fill this list in call order.
     */
    private final List<Object> results = new ArrayList<>();
    private File data;
    private HttpServer backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        data = tmp.newFolder();
        backend = TestSupport.backend(app, data, new PrintStream(requests, true, "UTF-8"));
        api = ApiClient.create(ApiService.class, UrlConfig.getBaseUrl());
    }

    @After
    public void tearDown() {
        backend.stop(0);
    }

    private String requests() {
        return new String(requests.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void endpointsSendTheirRequestsAndParseTheReply() throws Exception {
        TestSupport.serve(data, "api/task_info", "{\"data\": {\"list\": [{\"title\": \"签到\", \"reward\": \"+10\"}]}}");
        // Makes sure the services point at the test backend, so the logged paths below start with
        // /appserver/.
        assertEquals("http://localhost:18964/appserver/", UrlConfig.getBaseUrl());

        // The null argument is dropped from the query, and this call reaches the error consumer as
        // an HttpException because no reply is served for its path.
        api.addPintuanAddress("Li", "138", null, "Xian", "Yanta", "No 1", 1).subscribe(results::add, results::add);
        // A POST with form fields: the null field is dropped, and the space in the device id is
        // encoded as %20.
        api.submitWithdrawal("138", 5, null, "alipay", "dev 1", "1234").subscribe(results::add, results::add);
        api.getArticleDetail("42").subscribe(results::add, results::add);
        api.getTaskInfo().subscribe(results::add, results::add);

        assertEquals("backend: GET /appserver/api/pintuan/add_address?name=Li&mobile=138&city=Xian&area=Yanta"
                        + "&detail=No%201&is_default=1\n"
                        + "backend: POST /appserver/api/withdrawal form: mobile=138&money_id=5&account_type=alipay"
                        + "&device_id=dev%201&sms_code=1234\n"
                        + "backend: GET /appserver/api/article/42\n"
                        + "backend: GET /appserver/api/task_info\n",
                requests());
        assertTrue(results.get(0) instanceof HttpException);
        @SuppressWarnings("unchecked")
        HttpResult<TaskInfoBean> tasks = (HttpResult<TaskInfoBean>) results.get(3);
        assertEquals("签到", tasks.getData().list.get(0).title);
    }

    @Test
    public void failedRepliesReachTheErrorConsumerAndDisposedRequestsNothing() throws Exception {
        api.getLoginSwitch().subscribe(results::add, results::add);
        // Nothing is served yet, so the backend answers 404 and Retrofit raises an HttpException.
        assertEquals(404, ((HttpException) results.get(0)).code());

        TestSupport.serve(data, "login_switch", "{\"data\": {\"mloginSwitch\": 1}}");
        // With applySchedulers the call runs on the io pool, so disposing it at once must keep its
        // result from being delivered.
        Disposable request = api.getLoginSwitch().compose(RxSchedulers.applySchedulers())
                .subscribe(results::add, results::add);
        request.dispose();
        // Waits for the io thread, then lets TestSupport idle, so any result queued for the main
        // thread would already have been added.
        Thread.sleep(300);
        TestSupport.idleFor(100);
        assertEquals(1, results.size());

        // With the backend stopped, the connection fails and reaches the error consumer as an
        // IOException.
        backend.stop(0);
        api.getLoginSwitch().subscribe(results::add, results::add);
        assertTrue(results.get(1) instanceof java.io.IOException);
    }
}
