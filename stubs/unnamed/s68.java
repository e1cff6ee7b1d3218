// Stand-in for Google Mobile Ads' internal logger (obfuscated, not served by any registry): g() logs a warning.
package unnamed;

import android.util.Log;

public final class s68 {
    public static void g(String message) {
        Log.w("Ads", message);
    }
}
