/*
 * Tests two groups of helpers in plain JUnit: FutureUtils.getUninterruptibly together with small
 * Callable wrappers, and provider or factory classes that build objects from suppliers. The
 * interrupt test coordinates the main thread with a helper thread. An AtomicInteger counts get
 * calls and the helper watches the main thread's state, so the interrupt arrives while get is
 * blocked.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.ForwardingFuture;
import com.google.common.util.concurrent.Futures;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class ConcurrencyAndProvidersTest {
    @Test
    public void getUninterruptiblyWaitsThroughInterrupt() throws Exception {
        FutureTask<String> task = new FutureTask<>(() -> "v");
        AtomicInteger gets = new AtomicInteger();
        // Counts get calls so the helper thread can tell when the waiter has entered get and when
        // it has entered it again.
        Future<String> future = new ForwardingFuture.SimpleForwardingFuture<String>(task) {
            @Override
            public String get() throws InterruptedException, ExecutionException {
                gets.incrementAndGet();
                return super.get();
            }
        };
        Thread waiter = Thread.currentThread();
        new Thread(() -> {
            while (gets.get() == 0 || waiter.getState() != Thread.State.WAITING) Thread.onSpinWait();
            waiter.interrupt();
            while (gets.get() < 2) Thread.onSpinWait();
            task.run();
        }).start();
        try {
            assertEquals("v", FutureUtils.getUninterruptibly(future));
            assertEquals(2, gets.get());
            // Two gets happened, the first ended by InterruptedException, and the interrupt flag
            // is expected to be set again on return rather than swallowed.
            assertTrue(Thread.currentThread().isInterrupted());
        } finally {
            // Clears the flag so that it cannot leak into later tests on this thread.
            Thread.interrupted();
        }

        Exception cause = new Exception();
        FutureTask<String> failed = new FutureTask<>(() -> { throw cause; });
        failed.run();
        // A failed task should surface as an ExecutionException that carries the original cause.
        ExecutionException e = assertThrows(ExecutionException.class,
                () -> FutureUtils.getUninterruptibly(failed));
        assertSame(cause, e.getCause());
    }

    @Test
    public void callablesWrapTheirWork() throws Exception {
        List<String> log = new ArrayList<>();
        assertNull(new DelegatingCallable(() -> log.add("task")).call());

        // Both futures are already done, so call returns at once with the values in argument
        // order.
        vw5 pair = (vw5) new PairFutureCallable(Futures.immediateFuture("a"), Futures.immediateFuture("b")).call();
        assertEquals("a", pair.first);
        assertEquals("b", pair.second);

        s67 service = new s67(new s67.a() {
            public void e() { log.add("e"); }
            public s67.b W() { return (x, y, z) -> log.add("a0 " + x + y + z) ? "r" : null; }
        });
        // The expected log has s67.a's e running before the function from W gets the three
        // arguments in order; that function's result r is passed back.
        assertEquals("r", new FutureTaskCallable(service, "1", "2", "3").call());
        assertEquals(Arrays.asList("task", "e", "a0 123"), log);
    }

    @Test
    public void providersBuildFromTheirSources() {
        Context context = new ContextWrapper(null);
        RequestHelperConfig config = new RequestHelperConfig();
        RequestHelper helper = (RequestHelper) new RequestHelperFactory(
                new ContextProvider(context), () -> config).get();
        assertSame(context, helper.context);
        assertSame(config, helper.config);

        zw4 source = new zw4();
        // The third supplier gives null, and the result is expected to equal lw4.h applied to the
        // zw4 source and hg3.a.
        Object services = new ServiceSetProvider(new lw4(), () -> source, () -> null).get();
        assertEquals(lw4.h(source, hg3.a), services);

        WebSessionContext session = (WebSessionContext) new UserAgentProvider(
                new VersionInfoParcel(23, 1), null, false).provide();
        assertEquals("Google", session.partnerInfo.name);
        assertEquals("23.1", session.partnerInfo.version);
        assertTrue(session.enabled);

        assertEquals(Collections.emptyList(), EmptyListSupplier.instance.I());

        ActionProviderFactory actions = new ActionProviderFactory();
        // Each ActionType must come back from its own number, and an unknown number such as 99
        // gives null.
        for (ActionType type : ActionType.values()) {
            assertSame(type, actions.create(type.number));
        }
        assertNull(actions.create(99));
    }
}
