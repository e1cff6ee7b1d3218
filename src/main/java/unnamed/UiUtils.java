/*
 * Small resource helpers: reading a fraction resource with base 1, converting dp to pixels through
 * the display density, and logging an error under the app's tag.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;

public final class UiUtils {
    public static float getFraction(final Resources resources, final int id) {
        return resources.getFraction(id, 1, 1);
    }

    public static float toPixels(final Resources resources, final int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int toPixelSize(final Resources resources, final int dp) {
        // Rounds to the nearest pixel: at density 1.5, 3 dp is 4.5 px and becomes 5.
        return Math.round(toPixels(resources, dp));
    }

    public static void logError(final Throwable e) {
        Log.e("hexise.uninst", "Error happens", e);
    }
}
