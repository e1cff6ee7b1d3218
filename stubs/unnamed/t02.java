// Stand-in for the obfuscated media format builder (not served by any registry):
// copies a format, C sets the subsample offset, E builds.
package unnamed;

public class t02 {
    public long q;

    public t02(h32 format) {
        this.q = format.q;
    }

    public t02 C(long subsampleOffsetUs) {
        this.q = subsampleOffsetUs;
        return this;
    }

    public h32 E() {
        return new h32(this.q);
    }
}
