// Stand-in for Google Mobile Ads' internal logger (not served by any registry): error() logs via android.util.Log.
package unnamed;

import android.util.Log;

public final class AdsLogger {
    public static void error(String message) {
        Log.e("Ads", message);
    }
}
