// Stand-in for Google Mobile Ads' internal flag store (obfuscated, not served by any registry):
// a(key) returns the key's current value.
package unnamed;

public final class rj2 {
    private static final rj2 store = new rj2();

    public static rj2 c() {
        return store;
    }

    public Object a(ap2 key) {
        return key.value;
    }
}
