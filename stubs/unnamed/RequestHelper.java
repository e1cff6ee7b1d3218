// Stand-in for Google Mobile Ads' internal request helper (not served by any registry): keeps its Context and config.
package unnamed;

import android.content.Context;

public final class RequestHelper {
    public final Context context;
    public final RequestHelperConfig config;

    public RequestHelper(Context context, RequestHelperConfig config) {
        this.context = context;
        this.config = config;
    }
}
