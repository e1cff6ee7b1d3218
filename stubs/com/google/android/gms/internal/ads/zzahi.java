// Stand-in for Google Mobile Ads' internal parcelable ad info (obfuscated, not served by any registry):
// reads a String and an int from the parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class zzahi {
    public final String a;
    public final int b;

    public zzahi(Parcel parcel) {
        this.a = parcel.readString();
        this.b = parcel.readInt();
    }
}
