// Stand-in for the bundled dependency-injection preconditions (obfuscated, not served by any registry): b() is a null check.
package unnamed;

public final class or7 {
    public static Object b(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
