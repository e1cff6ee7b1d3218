/*
 * Callable that waits for two string futures and combines their results into a vw5.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class PairFutureCallable implements Callable {
    public final ListenableFuture firstFuture;
    public final ListenableFuture secondFuture;
    
    public PairFutureCallable(final ListenableFuture firstFuture, final ListenableFuture secondFuture) {
        this.firstFuture = firstFuture;
        this.secondFuture = secondFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Blocks on the first future, then on the second. A failure in either future or an
        // interrupt propagates, and a non-String result fails the cast.
        return new vw5((String) this.firstFuture.get(), (String) this.secondFuture.get());
    }
}
