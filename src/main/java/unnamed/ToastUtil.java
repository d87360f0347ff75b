/*
 * Shows a short toast through the application context, so callers need no Context.
 */
package unnamed;

import android.widget.Toast;

import com.lanvatra.beikezhuan.MyApplication;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
