// Stand-in for a Google Mobile Ads internal executor type (obfuscated, not served by any registry): a marker, no members are used.
package unnamed;

public class cw6 {
}
