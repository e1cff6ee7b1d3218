// Stand-in for Google Mobile Ads' internal ad event listener (not served by any registry): only what the fragments call.
package unnamed;

import com.google.android.gms.internal.ads.zzbxu;

public interface AdEventListener {
    void onAdEvent(AdEvent event);

    void onResponse(zzbxu response);
}
