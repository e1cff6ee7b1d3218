// Stand-in for Google Play services' internal Objects helper (not served by any registry): null-safe equality.
package unnamed;

public final class ObjectsHelper {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
