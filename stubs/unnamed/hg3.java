// Stand-in for a Google Mobile Ads internal executor holder (obfuscated, not served by any registry): only the field the fragments read.
package unnamed;

public final class hg3 {
    public static final cw6 a = new cw6();
}
