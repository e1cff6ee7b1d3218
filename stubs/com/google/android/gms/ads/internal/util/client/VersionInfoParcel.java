// Stand-in for Google Mobile Ads' VersionInfoParcel (not served by any registry): only the two version fields read.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public final int b;
    public final int c;

    public VersionInfoParcel(int b, int c) {
        this.b = b;
        this.c = c;
    }
}
