/*
 * Waits for a Future to complete, retrying get() after each interrupt, and restores the thread's
 * interrupt flag once waiting ends.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    public static Object getUninterruptibly(final Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                }
                catch (InterruptedException exception) {
                    // Swallowing the interrupt lets the loop retry get(). The flag is remembered
                    // so finally can restore it, whether get returns or throws ExecutionException.
                    interrupted = true;
                }
            }
        }
        finally {
            // restore the interrupt only once the wait is over
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
