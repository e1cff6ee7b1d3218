// Stand-in for the obfuscated media renderer-capabilities interface (not served by any registry):
// the capability methods BaseRenderer overrides, plus k() and g(h32) which it leaves abstract.
package unnamed;

public interface d88 {
    /** Renderer name. */
    String k();

    /** Format support; BaseRenderer keeps the low three bits. */
    int g(h32 format) throws ny7;

    int J();

    int K() throws ny7;

    void t(c88 listener);

    void H1();
}
