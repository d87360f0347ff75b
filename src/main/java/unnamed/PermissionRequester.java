/*
 * request returns a cold Observable, so nothing is checked until it is subscribed. Missing
 * permissions are asked for with one fixed request code, and the emitter waits in a static map
 * keyed by activity until BaseCompatActivity forwards the system's answer. The map holds
 * activities weakly, and a second request from the same activity before the answer replaces the
 * first emitter.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks the user for permissions. request gives true at once when all are granted already;
 * otherwise the system asks for the missing ones, and the user's answer, which the activity hands
 * to onRequestPermissionsResult, gives true only when all were granted.
 */
public final class PermissionRequester {
    private static final int REQUEST_CODE = 0x5e;
    private static final Map<Activity, ObservableEmitter<Boolean>> PENDING = new WeakHashMap<>();

    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                return;
            }
            PENDING.put(activity, emitter);
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        });
    }

    /** The user's answer to a request that this class made for activity. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        // Other request codes, or an activity with no waiting emitter, are ignored; remove lets
        // each answer reach at most one request.
        ObservableEmitter<Boolean> emitter = requestCode == REQUEST_CODE ? PENDING.remove(activity) : null;
        if (emitter == null) {
            return;
        }
        // An interrupted request comes back with no results: nothing was granted.
        boolean granted = grantResults.length > 0;
        // Example: results GRANTED then DENIED turn granted from true to false, so the request
        // emits false.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        emitter.onNext(granted);
    }
}
