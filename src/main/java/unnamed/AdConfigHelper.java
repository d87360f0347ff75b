/*
 * Reads the stored JSON through the application context, so MyApplication.onCreate must have run,
 * and parses it with a new Gson on each call; an unset key returns null without parsing.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanvatra.beikezhuan.MyApplication;
import com.lanvatra.beikezhuan.presenter.bean.GlobalAdBean;

public final class AdConfigHelper {
    private AdConfigHelper() {
    }

    /** The first ad of the config that the splash stored under "global_ad", or null. */
    public static GlobalAdBean.LsitBean getSplashAdBean() {
        String json = SpUtil.getString(MyApplication.getContext(), "global_ad");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        GlobalAdBean bean = new Gson().fromJson(json, GlobalAdBean.class);
        return bean.list == null || bean.list.isEmpty() ? null : bean.list.get(0);
    }
}
