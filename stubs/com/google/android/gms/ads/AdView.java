// Stand-in for Google Mobile Ads' banner view (the ad service is not served by any registry): an
// empty FrameLayout that SuccessDialog can place; it loads and shows no ad, so it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
