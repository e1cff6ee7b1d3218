// Stand-in for a Google Mobile Ads internal constant holder (obfuscated, not served by any registry): only the field the fragments read.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class h35 {
    public static final List a = Collections.emptyList();
}
