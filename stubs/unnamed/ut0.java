// Stand-in for the obfuscated OMID/webkit script-injection helper (not served by any registry):
// only what omid's utils.i calls.
package unnamed;

import android.webkit.WebView;

import java.util.Set;

public final class ut0 {
    private ut0() {
    }

    /** Runs the script in the WebView's current page, on the caller's thread. */
    public static void h(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    /** Plain stand-in for document-start injection: hands the script on to h; listener unused. */
    public static void a(WebView webView, String script, Set<String> urlRegexes, ut0.a listener) {
        h(webView, script);
    }

    /** Listener for the injected script; no members used. */
    public interface a {
    }
}
