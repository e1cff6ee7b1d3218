// Stand-in for Google Mobile Ads' internal GMSG handler holder (obfuscated, not served by any registry): only the field the fragments read.
package unnamed;

public final class bx2 {
    /** A handler that does nothing. */
    public static final cx2 a = (target, params) -> { };
}
