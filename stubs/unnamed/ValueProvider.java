// Stand-in for Google Mobile Ads' internal value provider (not served by any registry): only what the fragments override.
package unnamed;

public interface ValueProvider {
    Object provide();
}
