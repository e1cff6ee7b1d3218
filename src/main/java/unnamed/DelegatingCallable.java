/*
 * Adapts a BackgroundTask to Callable: call runs perform and returns null, letting its exceptions
 * reach the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DelegatingCallable implements Callable {
    public final BackgroundTask target;

    public DelegatingCallable(BackgroundTask target) {
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        this.target.perform();
        return null;
    }
}
