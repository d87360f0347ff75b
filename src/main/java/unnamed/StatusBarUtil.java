/*
 * Colours a spacer view and sets its height in pixels; the view must already have layout params
 * from its parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** Sizes view to the status bar, which the screen draws under, and colours it. */
    public static void setStatusBarView(View view, int color, int height) {
        view.setBackgroundColor(color);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
