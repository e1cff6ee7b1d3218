// Stand-in for Google Mobile Ads' internal ad-request parcel (not served by any registry): no members used.
package com.google.android.gms.internal.ads;

public class zzbwv {
}
