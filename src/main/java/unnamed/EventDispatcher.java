/*
 * A single eager instance whose post hands any object to the default bus, which delivers it to
 * subscribers registered for that type.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events to their subscribers through EventBus's default bus.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
