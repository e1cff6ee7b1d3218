// Stand-in for a Google Mobile Ads internal protobuf message used as l1's secondary config
// (not served by any registry): no members used.
package com.google.android.gms.internal.ads;

public class s1 {
}
