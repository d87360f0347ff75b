/*
 * One shared list, created eagerly, to which activities are appended inside WeakReferences, so the
 * list alone does not keep a finished activity in memory.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, held weakly.
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
