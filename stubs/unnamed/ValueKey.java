// Stand-in for Google Mobile Ads' internal key base class (not served by any registry): only what the fragments override.
package unnamed;

public abstract class ValueKey {
    public abstract int getValue();

    public abstract String getName();
}
