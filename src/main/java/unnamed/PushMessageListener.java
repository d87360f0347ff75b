/*
 * Callback that PushHelper invokes with each message from a tapped notification.
 */
package unnamed;

public interface PushMessageListener {
    void onMessage(PushMessage pushMessage);
}
