/*
 * handleIntent ignores a null intent and one without the push flag; otherwise it builds a
 * PushMessage from the bundle and calls the listener once, or not at all if the bundle is absent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * A tapped notification opens the app with "is_from_push" true and the message, "title" and
 * "content", in the Bundle "push_message_bundle".
 */
public final class PushHelper {
    private PushHelper() {
    }

    public static void handleIntent(Intent intent, PushMessageListener listener) {
        if (intent == null || !intent.getBooleanExtra("is_from_push", false)) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("push_message_bundle");
        if (bundle != null) {
            listener.onMessage(new PushMessage(bundle.getString("title"), bundle.getString("content")));
        }
    }
}
