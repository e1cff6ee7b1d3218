package unnamed;

import com.google.android.gms.internal.ads.zzbxu;

import java.util.Set;

/**
 * Aggregates listeners into a single object and dispatches events to them.
 */
public final class AdListenerSet extends ListenerDispatcher implements AdEventListener {
    public AdListenerSet(Set set) {
        super(set);
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        dispatch(new EventForwardAction(event));
    }

    @Override
    public final void onResponse(zzbxu response) {
        dispatch(new ResponseForwardAction(response));
    }
}
