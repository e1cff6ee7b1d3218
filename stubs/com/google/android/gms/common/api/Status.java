// Stand-in for Play services' result status (not served by any registry): no members used.
package com.google.android.gms.common.api;

public class Status {
}
