// Stand-in for Google Mobile Ads' internal int-to-value lookup (not served by any registry): only what the fragments call.
package unnamed;

public interface ValueMap {
    NumberedValue create(int i);
}
