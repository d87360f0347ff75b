/*
 * Runs the app's splash screen. It asks for runtime permissions, and a denial shows a toast and
 * closes the screen. Once they are granted, it fetches the ad configuration in the background and
 * picks where to go next. One branch waits two seconds and then shows a splash ad from one of two
 * ad SDKs, or opens MainActivity directly. The other branch fetches a login switch and opens
 * WXLoginDialogActivity. The shared handler carries the delayed route and a three-second fallback
 * message, and every ad outcome sets adFinished and clears the handler before routing.
 */
package com.lanvatra.beikezhuan.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lanvatra.beikezhuan.MyApplication;
import com.lanvatra.beikezhuan.presenter.bean.ActivityEvent;
import com.lanvatra.beikezhuan.presenter.bean.GlobalAdBean;
import com.lanvatra.beikezhuan.presenter.bean.HttpResult;
import com.lanvatra.beikezhuan.presenter.bean.RedPaperEvent;
import com.lanvatra.beikezhuan.presenter.bean.SwitchBean;
import com.lanvatra.weilankandian.R;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityStack;
import unnamed.AdConfigHelper;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.BasePresenter;
import unnamed.EventDispatcher;
import unnamed.PermissionRequester;
import unnamed.PushHelper;
import unnamed.PushMessage;
import unnamed.PushMessageListener;
import unnamed.RxSchedulers;
import unnamed.SpUtil;
import unnamed.SplashBaseModel;
import unnamed.SplashBasePresenter;
import unnamed.SplashContractView;
import unnamed.SplashPresenter;
import unnamed.ToastUtil;
import unnamed.UrlConfig;
import unnamed.WeakHandler;

public class SplashActivity extends BaseMVPCompatActivity<SplashBasePresenter, SplashBaseModel> implements SplashContractView, WeakHandler.MessageHandler, SplashADListener {

    /**
     * Holds the two-second route runnable and the what-1 fallback message;
     * removeCallbacksAndMessages(null) cancels both at once.
     */
    public final WeakHandler handler = new WeakHandler(this);

    private AtomicInteger atomic = new AtomicInteger(0);
    public FrameLayout splashContainer;


    /**
     * Set in onStop and never reset, so together with adClicked it lets onResume tell that the
     * user came back from an ad click.
     */
    public boolean stopped;
    public boolean adClicked;    //开屏广告是否点击过
    /**
     * handleMessage reads this, so the fallback routes only while no ad callback has reported an
     * outcome.
     */
    public boolean adFinished;   //开屏广告是否已加载完成或者已由于超时或失败而结束
    public TTAdNative adNative;
    public Disposable pendingRequest;
    /**
     * False here, so loadGdtSplashAd both fetches and shows the ad.
     */
    public boolean fetchOnly = false;

    /**
     * Cleared by both request callbacks; onNewIntent and onDestroy dispose it while a request is
     * in flight, so neither callback then fires.
     */
    public Disposable switchDisposable;
    /**
     * Set back to null by whichever callback finishes the config request.
     */
    public Disposable configDisposable;

    public SplashAD gdtSplashAd;

    @Override
    public int getLayoutId() {
        return R.layout.splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so the full-screen,
        // no-title setup comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Handles a push payload carried by the launch intent; onNewIntent does the same for later
        // intents.
        PushHelper.handleIntent(getIntent(), pushCallback);   //处理点击推送消息
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the old one and cancels the route still pending for it. The
        // permission request runs again. If granted, that fetches the ad config and routes again.
        setIntent(intent);
        handler.removeCallbacksAndMessages(null);
        if (switchDisposable != null) {
            switchDisposable.dispose();
        }
        requestPermissions();
        PushHelper.handleIntent(intent, pushCallback);
    }

    /**
     * Parses the push content as JSON and posts an ActivityEvent only when "pdd_help" is exactly
     * "1" and "e" is non-empty. For example, {"pdd_help":"1","e":"x"} posts, while "pdd_help":"0"
     * or a missing "e" does not. Malformed JSON is caught and printed, and onDestroy sets this
     * field to null.
     */
    public PushMessageListener pushCallback = new PushMessageListener() {
        @Override
        public void onMessage(PushMessage pushMessage) {
            //处理点击推送消息
            pushMessage.getTitle();
            String content = pushMessage.getContent();
            if (TextUtils.isEmpty(content)) return;
            try {
                JSONObject object = new JSONObject(content);
                String e = object.optString("e");
                String pdd_help = object.optString("pdd_help");
                //是否点击了通知栏消息
                if (TextUtils.equals(pdd_help, "1") && !TextUtils.isEmpty(e)) {
                    //通知MainActivity刷新
                    EventDispatcher.getInstance().post(new ActivityEvent(pdd_help, e));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers this activity with the app's activity stack.
        ActivityStack.getInstance().add(this);
        splashContainer = findViewById(R.id.splash_container);
        // This starts the whole routing chain. The preference clearing and file deletion below run
        // straight away, without waiting for the user's answer.
        requestPermissions();
        SpUtil.clear(this, "sp_datalist_sp");
        //清理外部存储目录下的缓存文件
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + MyApplication.getContext().getResources().getString(R.string.host));
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the path cannot be listed, hence the null check.
            if (files != null && files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    @Override
    public boolean setStatusBar() {
        return false;
    }

    @Override
    public void handleMessage(Message message) {
        // Message 1 is the fallback queued three seconds after an ad load starts.
        if (message.what == 1) {
            if (!adFinished) {
                goToMainActivity();
            }
        }
    }


    //获取要显示的splash广告
    public final void fetchGlobalAdConfig() {
        // Each app id is stored only when non-empty, so an empty value leaves the earlier stored
        // id in place. The whole bean is serialized to "global_ad" only when its list has entries.
        this.configDisposable = ApiClient.create(ApiService.class, UrlConfig.getBaseUrl()).getGlobalAd()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<HttpResult<GlobalAdBean>>() {
                    @Override
                    public void accept(HttpResult<GlobalAdBean> result) throws Exception {
                        configDisposable = null;
                        GlobalAdBean globalAdBean = result.getData();
                        if (globalAdBean != null) {
                            String appIdCSJ = globalAdBean.csj;
                            String appIdYLH = globalAdBean.ylh;
                            Logger.wtf("广告appid:" + appIdCSJ + "-----" + appIdYLH);
                            if (!TextUtils.isEmpty(appIdCSJ)) {
                                SpUtil.putString(SplashActivity.this, "global_ad_csj", appIdCSJ);
                            }
                            if (!TextUtils.isEmpty(appIdYLH)) {
                                SpUtil.putString(SplashActivity.this, "global_ad_ylh", appIdYLH);
                            }
                            List<GlobalAdBean.LsitBean> lsitBeans = globalAdBean.list;
                            if (lsitBeans != null && !lsitBeans.isEmpty()) {
                                Gson gson = new Gson();
                                String stringGlobalAd = gson.toJson(globalAdBean, GlobalAdBean.class);
                                if (!TextUtils.isEmpty(stringGlobalAd)) {
                                    SpUtil.putString(MyApplication.getContext(), "global_ad", stringGlobalAd);
                                }
                                Logger.wtf("存储的信息为:" + stringGlobalAd);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure nothing is overwritten, so earlier stored ad settings stay in
                        // use.
                        configDisposable = null;
                        Logger.wtf("获取广告配置失败" + throwable.getMessage());
                    }
                });
    }

    /**
     * Both outcomes open WXLoginDialogActivity and finish. Success stores the server's switch and
     * amount in the "WoWifiPreference" store and passes the switch as "switchFlag". Failure writes
     * defaults of 1 and "1" instead.
     */
    public final void fetchSwitchAndLogin() {
        showLoadingDialog("加载中...");
        //获取登陆入口开关
        this.switchDisposable = ApiClient.create(ApiService.class, UrlConfig.getBaseUrl()).getLoginSwitch()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<HttpResult<SwitchBean>>() {
                    @Override
                    public void accept(HttpResult<SwitchBean> result) throws Exception {
                        hideLoadingDialog();
                        switchDisposable = null;
                        SwitchBean switchBean = result.getData();
                        SpUtil.putIntIn(SplashActivity.this, "loginswitch", switchBean.mloginSwitch, "WoWifiPreference");
                        SpUtil.putStringIn(SplashActivity.this, "acount", switchBean.mAmount, "WoWifiPreference");
                        Intent intent = new Intent();
                        intent.putExtra("switchFlag", switchBean.mloginSwitch);
                        startActivity(WXLoginDialogActivity.class, intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        switchDisposable = null;
                        hideLoadingDialog();
                        SpUtil.putIntIn(SplashActivity.this, "loginswitch", 1, "WoWifiPreference");
                        SpUtil.putStringIn(SplashActivity.this, "acount", "1", "WoWifiPreference");
                        Intent intent = new Intent();
                        intent.putExtra("switchFlag", 1);
                        startActivity(WXLoginDialogActivity.class, intent);
                        finish();
                    }
                });
    }


    public final void goToMainActivity() {
        // Once the splash is finishing, a later ad outcome or the fallback opens nothing more.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // Push extras are copied only when the launch intent says it came from a push, so
        // MainActivity can act on the same message.
        boolean pushNotify = getIntent().getBooleanExtra("is_from_push", false);
        if (pushNotify) {
            Bundle bundle = getIntent().getBundleExtra("push_message_bundle");
            intent.putExtra("is_from_push", true);
            intent.putExtra("push_message_bundle", bundle);
        }
        startActivity(intent);
        // Removes any ad view so nothing from the ad remains in the closing splash.
        this.splashContainer.removeAllViews();
        finish();
    }

    /**
     * 优量汇开屏广告加载
     *
     * @param activity
     * @param container  广告加载区域根布局
     * @param posId
     * @param listener   优量汇广告监听
     * @param fetchDelay 广告最大拉取时间
     */
    public final void loadGdtSplashAd(Activity activity, ViewGroup container, String posId, SplashADListener listener, int fetchDelay) {
        // fetchDelay is in milliseconds; showSplashAd passes 3000.
        gdtSplashAd = new SplashAD(activity, posId, listener, fetchDelay);
        if (fetchOnly) { // 拉取广告
            gdtSplashAd.fetchAdOnly();
        } else { // 拉取并展示广告
            gdtSplashAd.fetchAndShowIn(container);
        }
    }


    /**
     * 动态获取权限
     */
    @SuppressLint("CheckResult")
    public final void requestPermissions() {
        // Asks for phone-state, storage and location permissions in one request, whose consumer
        // receives a single boolean.
        PermissionRequester rxPermissions = new PermissionRequester(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // The config fetch runs asynchronously, so routing starts at once and does not
                    // wait for it.
                    fetchGlobalAdConfig();
                    routeAfterSplash();
                } else {
                    ToastUtil.show("权限未授予，请重新授权");
                    finish();
                }
            }
        });
    }

    //判断要执行的跳转
    public final void routeAfterSplash() {
        // An empty "xpqod" value leads to the login-switch flow. A non-empty value with
        // "user_info_is_bind" equal to 0 takes the delayed MainActivity or ad path. Any other bind
        // value, such as 1, also goes to the login-switch flow.
        if (!TextUtils.isEmpty(SpUtil.getString(MyApplication.getContext(), "xpqod"))) {
            if (SpUtil.getInt(MyApplication.getContext(), "user_info_is_bind") == 0) {
                Intent intentUnBind = new Intent();
                boolean pushNotify = getIntent().getBooleanExtra("is_from_push", false);
                if (pushNotify) {
                    Bundle bundle = getIntent().getBundleExtra("push_message_bundle");
                    intentUnBind.putExtra("is_from_push", true);
                    intentUnBind.putExtra("push_message_bundle", bundle);
                }
                // After 2000 ms this runnable either starts the ad or opens MainActivity; it is
                // dropped if the handler is cleared first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //开屏广告
                        boolean isOpenScreenAd = SpUtil.getInt(SplashActivity.this, "is_open_screen_ad") == 1;
                        if (isOpenScreenAd) {
                            // adNative is created here, before showSplashAd, because
                            // loadCsjSplashAd uses it.
                            adNative = TTAdSdk.getAdManager().createAdNative(SplashActivity.this);
                            // Fallback: if no ad callback sets adFinished within 3 seconds,
                            // handleMessage opens MainActivity.
                            handler.sendEmptyMessageDelayed(1, 1000 * 3);
                            showSplashAd();
                        } else {
                            // intentUnBind carries the same push extras that goToMainActivity
                            // would forward.
                            startActivity(MainActivity.class, intentUnBind);
                            finish();
                        }
                    }
                }, 2000);

                //微信已绑定时发送金币红包事件
                String tokenUserid = SpUtil.getString(SplashActivity.this, "user_we_chat_id");
                boolean bindWx = SpUtil.getBoolean(MyApplication.getContext(), tokenUserid);
                String amount = SpUtil.getString(MyApplication.getContext(), "amount");
                String msg = "恭喜您获得金币红包";
                if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(msg) && bindWx) {
                    EventDispatcher.getInstance().post(new RedPaperEvent(msg, amount));
                }
            } else {
                fetchSwitchAndLogin();
            }
        } else {
            fetchSwitchAndLogin();
        }
    }


    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return SplashPresenter.newInstance();
    }

    @Override
    public void onADExposure() {
        Logger.wtf("YLH的广告onADExposure");
    }

    @Override
    public void onADDismissed() {
        // The ad ended normally; marking it finished keeps the fallback from routing a second
        // time.
        Logger.wtf("YLH的广告onADDismissed");
        adFinished = true;
        goToMainActivity();
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.wtf("YLH的广告onNoAD" + error.getErrorMsg() + "code:" + error.getErrorCode());
        // No ad was available; the flag is set before routing so handleMessage will not act as
        // well.
        adFinished = true;

        // 如果加载广告失败，则直接跳转
        goToMainActivity();
    }

    @Override
    public void onADPresent() {
        Logger.wtf("YLH的广告onADPresent");
    }

    @Override
    public void onADClicked() {
        Logger.wtf("YLH的广告onADClicked");
        // Read in onResume, where it combines with stopped to route after the user comes back from
        // the ad.
        adClicked = true;
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Logger.wtf("YLH的广告onADTick");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Logger.wtf("YLH的广告onADLoaded");
        // A loaded ad cancels the fallback; routing then waits for onADDismissed or onNoAD.
        adFinished = true;
        handler.removeCallbacksAndMessages(null);
    }

    public final void showSplashAd() {
        // A null bean or an empty ad id skips the ad and opens MainActivity. Resource 2 selects
        // the GDT SDK, and any other value uses the CSJ SDK.
        GlobalAdBean.LsitBean adBeanAD = AdConfigHelper.getSplashAdBean();
        if (adBeanAD != null) {
            int advResource = adBeanAD.resource;
            String advId = adBeanAD.adId;
            Logger.wtf("广告类型:" + advResource);
            if (!TextUtils.isEmpty(advId)) {
                if (advResource == 2) { //2是优量汇
                    // The activity itself is the SplashADListener, so its onAD* methods receive
                    // this ad's callbacks.
                    loadGdtSplashAd(SplashActivity.this, splashContainer, adBeanAD.adId, SplashActivity.this, 3000);
                } else {
                    loadCsjSplashAd(adBeanAD.adId);
                }
            } else {
                goToMainActivity();
            }
        } else {
            goToMainActivity();
        }
    }


    /**
     * 穿山甲开屏广告加载
     *
     * @param codeId
     */
    public final void loadCsjSplashAd(String codeId) {

        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                // Errors and timeouts both mark the ad finished and route straight away.
                adFinished = true;
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                adFinished = true;
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A returned ad cancels the fallback, so from here the interaction callbacks
                // decide when to leave.
                adFinished = true;
                handler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null) {
                    // The container is emptied first so only one splash view is shown.
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        adClicked = true;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        // Skipping or letting the ad run out both open MainActivity;
                        // goToMainActivity ignores any repeat call once finishing.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
                // Type 4 ads get a download listener; the only thing it does is set hasShow on the
                // first active-download callback.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000); //3s超时时间
    }


    @Override
    public void onResume() {
        // Only after the activity has been stopped and an ad was clicked does a return here cancel
        // pending work and go on to MainActivity.
        if (stopped && adClicked) {
            handler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the activity left the foreground, for example while an ad click opened
        // another screen.
        stopped = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The login-switch request is disposed and the pending route and fallback are removed,
        // so they do not run after destroy. pushCallback is also set to null.
        handler.removeCallbacksAndMessages(null);
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
        if (switchDisposable != null) {
            switchDisposable.dispose();
        }
        pushCallback = null;
    }

}
