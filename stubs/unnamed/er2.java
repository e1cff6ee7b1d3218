// Stand-in for a Google Mobile Ads internal Boolean flag (obfuscated, not served by any registry):
// k is the flag the fragments read; its value can be set by a caller.
package unnamed;

public final class er2 {
    public static final er2 k = new er2(false);

    public Boolean value;

    public er2(Boolean value) {
        this.value = value;
    }

    public Object e() {
        return this.value;
    }
}
