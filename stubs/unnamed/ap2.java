// Stand-in for Google Mobile Ads' internal flag keys (obfuscated, not served by any registry):
// the two keys the fragments read, each with a settable value.
package unnamed;

public final class ap2 {
    /** The URL the cookies are read from and written to. */
    public static final ap2 O0 = new ap2("https://googleads.g.doubleclick.net");
    /** Appended to a cookie name to clear it. */
    public static final ap2 y0 = new ap2("=; Max-Age=0");

    public Object value;

    public ap2(Object value) {
        this.value = value;
    }
}
