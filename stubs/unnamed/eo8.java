// Stand-in for Google Mobile Ads' internal SDK singletons (obfuscated, not served by any registry):
// q() is the exception reporter, s() gives the CookieManager; only what the fragments call.
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

public final class eo8 {
    private static final Reporter reporter = new Reporter();
    private static final CookieSource cookies = new CookieSource();

    public static Reporter q() {
        return reporter;
    }

    public static CookieSource s() {
        return cookies;
    }

    /** Keeps the last reported error and its tag. */
    public static final class Reporter {
        public Throwable lastError;
        public String lastTag;

        public void x(Throwable error, String tag) {
            this.lastError = error;
            this.lastTag = tag;
        }
    }

    public static final class CookieSource {
        /** The process CookieManager, or null when it cannot be had. */
        public CookieManager a(Context context) {
            try {
                return CookieManager.getInstance();
            } catch (Throwable th) {
                return null;
            }
        }
    }
}
