// Stand-in for the obfuscated media format (not served by any registry):
// only the subsample offset q and the copy-builder b().
package unnamed;

public class h32 {
    /** Subsample offset in microseconds; Long.MAX_VALUE means none. */
    public final long q;

    public h32(long q) {
        this.q = q;
    }

    public t02 b() {
        return new t02(this);
    }
}
