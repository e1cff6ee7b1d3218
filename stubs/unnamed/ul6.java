// Stand-in for Google Mobile Ads' internal function type (obfuscated, not served by any registry): only what the fragments override.
package unnamed;

public interface ul6 {
    Object apply(Object object);
}
