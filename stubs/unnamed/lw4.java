// Stand-in for a Google Mobile Ads internal module (obfuscated, not served by any registry):
// h() pairs the listener source with its executor in a one-element set.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public class lw4 {
    public static Set h(zw4 source, cw6 executor) {
        return Collections.singleton(new AbstractMap.SimpleImmutableEntry(source, executor));
    }
}
