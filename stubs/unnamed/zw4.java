// Stand-in for a Google Mobile Ads internal listener source (obfuscated, not served by any registry): a marker, no members are used.
package unnamed;

public class zw4 {
}
