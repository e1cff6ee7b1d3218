package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class PairFutureCallable implements Callable {
    public final nz firstFuture;
    public final nz secondFuture;
    
    public PairFutureCallable(final nz firstFuture, final nz secondFuture) {
        this.firstFuture = firstFuture;
        this.secondFuture = secondFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Blocks on the first future, then the second. Either failure surfaces as
        // ExecutionException, and both results must be Strings.
        Future first = this.firstFuture;
        return new vw5((String) first.get(), (String) this.secondFuture.get());
    }
}
