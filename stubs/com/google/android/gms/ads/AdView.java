// Stand-in for Google Mobile Ads' banner view (the ad service is not served by any registry): a
// plain View that SuccessDialog can place; it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
