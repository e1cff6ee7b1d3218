// Stand-in for Google Mobile Ads' bundled list helper (obfuscated, not served by any registry): D() makes a new empty list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ka8 {
    public static List D() {
        return new ArrayList();
    }
}
