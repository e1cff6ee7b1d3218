// Stand-in for Google Mobile Ads' internal builder of the l1 message (not served by any registry):
// holds the registered default instance and a fresh instance to build on.
package com.google.android.gms.internal.ads;

import unnamed.mi7;

public final class k1 {
    public final l1 defaultInstance;
    public final l1 instance;

    /** The argument is an unused marker; l1 passes null. */
    public k1(Object unused) {
        this.defaultInstance = (l1) u5.defaultInstances.get(l1.class);
        this.instance = (l1) this.defaultInstance.e0(mi7.NEW_MUTABLE_INSTANCE, null, null);
    }
}
