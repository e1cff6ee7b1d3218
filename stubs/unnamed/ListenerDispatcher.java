// Stand-in for Google Mobile Ads' internal listener-set dispatcher (not served by any registry):
// keeps the set and runs an action on every listener in it.
package unnamed;

import java.util.Set;

public class ListenerDispatcher {
    public final Set listeners;

    public ListenerDispatcher(Set listeners) {
        this.listeners = listeners;
    }

    /**
     * Runs the action on each listener of the set, in iteration order.
     */
    public final synchronized void dispatch(Action action) {
        for (Object listener : this.listeners) {
            action.run(listener);
        }
    }

    public interface Action {
        void run(Object listener);
    }
}
