// Stand-in for a Google measurement protobuf-lite message (obfuscated, not served by any registry): a plain value, no members are used.
package com.google.android.gms.internal.measurement;

public class v {
}
