// Stand-in for Google Mobile Ads' internal Context provider (not served by any registry): holds a Context.
package unnamed;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public Object get() {
        return this.context;
    }
}
