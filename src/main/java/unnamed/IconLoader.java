package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

public final class IconLoader {
    /**
     * The app's icon from PackageManager, or null when it can't be loaded.
     */
    public static Drawable loadIcon(final Context context, final PackageInfo pi) {
        // Catches Throwable, so even errors such as running out of memory end as a missing icon.
        try {
            return pi.applicationInfo.loadIcon(context.getPackageManager());
        } catch (Throwable e) {
            return null;
        }
    }
}
