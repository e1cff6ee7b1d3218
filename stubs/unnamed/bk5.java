// Stand-in for the obfuscated media assertions helper (not served by any registry): state check f.
package unnamed;

public final class bk5 {
    private bk5() {
    }

    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
