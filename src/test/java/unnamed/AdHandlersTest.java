/*
 * Checks a group of small ad-side handlers under Robolectric: an uncaught-exception wrapper,
 * listener fan-out classes, a cookie message handler, an overlay closer and a click-URL fallback.
 * Most tests build their collaborators from lambdas that append to a shared log or counter, then
 * assert the exact order of the calls. The tests that change global values (ap2.O0, ap2.y0, er2.k
 * and the eo8 reporter) save them first and restore them in finally, so later tests see the old
 * values whatever the outcome.
 */
package unnamed;

import static org.junit.Assert.*;

import android.webkit.CookieManager;
import com.google.android.gms.internal.ads.zzbxu;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdHandlersTest {
    @Test
    public void reportsThenPassesOn() {
        List<String> log = new ArrayList<>();
        Thread t = Thread.currentThread();
        Throwable e = new RuntimeException();
        // Logs whether it received the very thread and throwable that were passed in, so the entry
        // shows identity as well as the fact of a call.
        Thread.UncaughtExceptionHandler inner = (th, ex) -> log.add("inner " + (th == t && ex == e));
        new ExceptionReportingHandler((th, ex) -> log.add("report " + (ex == e)), inner).uncaughtException(t, e);
        // The reporter throws an Error here, yet the expected log still has a second "inner true",
        // so a failing reporter must not stop the inner handler from running.
        new ExceptionReportingHandler((th, ex) -> { throw new Error(); }, inner).uncaughtException(t, e);
        // With a null inner handler, only the reporter runs and nothing throws.
        new ExceptionReportingHandler((th, ex) -> log.add("alone"), null).uncaughtException(t, e);
        // Order traced: the first wrapper adds report then inner, the throwing one adds only
        // inner, and the third adds only alone.
        assertEquals(Arrays.asList("report true", "inner true", "inner true", "alone"), log);
    }

    @Test
    public void dispatchesToEveryListener() {
        List<Object> got = new ArrayList<>();
        Set<AdEventListener> set = new HashSet<>();
        // Two distinct anonymous instances, so the HashSet keeps both and each call should arrive
        // twice.
        for (int i = 0; i < 2; i++) {
            set.add(new AdEventListener() {
                public void onAdEvent(AdEvent e) { got.add(e); }
                public void onResponse(zzbxu r) { got.add(r); }
            });
        }
        AdEvent event = new AdEvent();
        zzbxu response = new zzbxu();
        AdListenerSet listeners = new AdListenerSet(set);
        listeners.onAdEvent(event);
        listeners.onResponse(response);
        // Every event reaches both listeners before the response does, because onAdEvent returns
        // in full before onResponse is called.
        assertEquals(Arrays.asList(event, event, response, response), got);

        int[] count = {0};
        CompletionListener one = () -> count[0]++;
        CompletionListener two = () -> count[0]++;
        new AudioSessionNotifier(new HashSet<>(Arrays.asList(one, two))).notifyCompleted();
        assertEquals(2, count[0]);
        ReadyListener ready = () -> count[0] += 10;
        // ReadyCallback gets its listener from the supplier at call time, and the null from the
        // next supplier must be skipped without error, so the count goes 2 + 10 = 12.
        new ReadyCallback(() -> ready).onReady();
        new ReadyCallback(() -> null).onReady();
        assertEquals(12, count[0]);

        // This line has no assertion, so it passes as long as forwarding a playback event to an
        // empty EventSource does not throw.
        new AdEventForwarder(new EventSource() { }, new DecoderStats()).accept(new PlaybackEvent());
    }

    @Test
    public void cookieMessages() {
        Object oldUrl = ap2.O0.value, oldSuffix = ap2.y0.value;
        String url = "https://ads.example.com";
        ap2.O0.value = url;
        // Suffix that the expected cookies below show appended to each stored name when a clear
        // message arrives.
        ap2.y0.value = "=gone";
        try {
            CookieManager cookies = CookieManager.getInstance();
            CookieSyncHandler handler = new CookieSyncHandler(RuntimeEnvironment.getApplication());
            assertSame(cookies, handler.cookieManager);
            handler.a(Map.of("cookie", "a=1"));
            // An empty cookie value is expected to add nothing, so the stored string goes from a=1
            // to a=1; b=2.
            handler.a(Map.of("cookie", ""));
            handler.a(Map.of("cookie", "b=2"));
            assertEquals("a=1; b=2", cookies.getCookie(url));
            // With clear present, the existing names a and b become a=gone and b=gone, and the c=3
            // in the same message is not expected to appear.
            handler.a(Map.of("clear", "1", "cookie", "c=3"));
            assertEquals("a=gone; b=gone", cookies.getCookie(url));
        } finally {
            ap2.O0.value = oldUrl;
            ap2.y0.value = oldSuffix;
        }
    }

    /**
     * Builds an xl3 whose n, G and N return fixed values, so each case below chooses which of the
     * three is present.
     */
    private static xl3 view(xl3.a host, q68 first, q68 second) {
        return new xl3() {
            public a n() { return host; }
            public q68 G() { return first; }
            public q68 N() { return second; }
        };
    }

    @Test
    public void closesFirstOverlayFound() {
        List<String> log = new ArrayList<>();
        q68 g = () -> log.add("G");
        q68 n = () -> log.add("N");
        xl3.a host = () -> log.add("I");
        OverlayCloseHandler handler = new OverlayCloseHandler();
        handler.a(view(host, g, n), null);
        // With no host and no G, only N is expected to run, and nothing is logged under the Ads
        // tag.
        handler.a(view(null, null, n), null);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        // With a host but neither overlay, the host runs again (the final I) and one Ads warning
        // is expected.
        handler.a(view(host, null, null), null);
        assertEquals(Arrays.asList("I", "G", "N", "I"), log);
        assertEquals("A GMSG tried to close something that wasn't an overlay.",
                ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void clickUrlFallbackReportsOnlyWhenFlagSet() {
        Boolean oldFlag = er2.k.value;
        eo8.Reporter reporter = eo8.q();
        Throwable error = new Exception();
        ClickUrlFallbackFunction fallback = new ClickUrlFallbackFunction("https://fb");
        try {
            er2.k.value = false;
            // Cleared so that the null check below reflects only this call; the reporter from
            // eo8.q() is also reset in finally, so it is treated as shared across tests.
            reporter.lastError = null;
            assertEquals("https://fb", fallback.apply(error));
            assertNull(reporter.lastError);
            er2.k.value = true;
            assertEquals("https://fb", fallback.apply(error));
            // With the flag on, the same fallback URL comes back, but the error is now reported
            // under the tag checked next.
            assertSame(error, reporter.lastError);
            assertEquals("prepareClickUrl.attestation2", reporter.lastTag);
        } finally {
            er2.k.value = oldFlag;
            reporter.lastError = null;
            reporter.lastTag = null;
        }
    }
}
