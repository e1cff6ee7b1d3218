// Stand-in for Google Mobile Ads' internal numbered enum contract (not served by any registry): only what the fragments use.
package unnamed;

public interface NumberedValue {
    int getNumber();
}
