// Stand-in for Google Mobile Ads' internal response-forwarding action (not served by any registry):
// passes the response to onResponse of an AdEventListener.
package unnamed;

import com.google.android.gms.internal.ads.zzbxu;

public final class ResponseForwardAction implements ListenerDispatcher.Action {
    public final zzbxu response;

    public ResponseForwardAction(zzbxu response) {
        this.response = response;
    }

    @Override
    public final void run(Object listener) {
        ((AdEventListener) listener).onResponse(this.response);
    }
}
