// Stand-in for the obfuscated media util helper (not served by any registry): null-safe equality g.
package unnamed;

import java.util.Objects;

public final class ds6 {
    private ds6() {
    }

    public static boolean g(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
