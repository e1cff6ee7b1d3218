/*
 * Thin wrapper that logs errors and warnings, with their throwable, under the single tag
 * hexise.uninst.
 */
package unnamed;

import android.util.Log;

public class AppLogger {
    public void error(final String msg, final Throwable e) {
        Log.e("hexise.uninst", msg, e);
    }

    public void warn(final String msg, final Throwable e) {
        Log.w("hexise.uninst", msg, e);
    }
}
