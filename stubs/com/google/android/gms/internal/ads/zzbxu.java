// Stand-in for a Google Mobile Ads internal ad response (obfuscated, not served by any registry): a marker, no members are used.
package com.google.android.gms.internal.ads;

public class zzbxu {
}
