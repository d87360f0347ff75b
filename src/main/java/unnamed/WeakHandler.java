/*
 * Bound to the main looper, so messages are handled on the UI thread whichever thread builds the
 * handler. Once the target has been collected, messages are dropped silently, so the caller must
 * hold the MessageHandler strongly elsewhere for as long as messages should be handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that passes its messages to a MessageHandler held weakly, so that a
 * pending message does not keep an activity alive.
 */
public class WeakHandler extends Handler {
    public interface MessageHandler {
        void handleMessage(Message message);
    }

    private final WeakReference<MessageHandler> target;

    public WeakHandler(MessageHandler handler) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler handler = target.get();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
