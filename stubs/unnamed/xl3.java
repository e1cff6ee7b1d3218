// Stand-in for Google Mobile Ads' internal ad web view (obfuscated, not served by any registry): only what the fragments call.
package unnamed;

public interface xl3 {
    a n();

    q68 G();

    q68 N();

    interface a {
        void I();
    }
}
