// Stand-in for Play services' internal app-set-id info (not served by any registry): no members used.
package com.google.android.gms.appset;

public class zzc {
}
