// Stand-in for Google Mobile Ads' internal supplier type (obfuscated, not served by any registry): only what the fragments override.
package unnamed;

public interface by4 {
    Object I();
}
