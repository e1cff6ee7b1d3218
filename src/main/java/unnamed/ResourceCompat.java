/*
 * Reads a color resource with Context.getColor on Marshmallow and later, and with the deprecated
 * Resources.getColor before that.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ResourceCompat {
    @SuppressWarnings("deprecation")
    public static int getColor(final Context context, final int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        }
        return context.getResources().getColor(id);
    }
}
