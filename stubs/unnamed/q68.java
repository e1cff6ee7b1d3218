// Stand-in for Google Mobile Ads' internal ad overlay (obfuscated, not served by any registry): J() closes it.
package unnamed;

public interface q68 {
    void J();
}
