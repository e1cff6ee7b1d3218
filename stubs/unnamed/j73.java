// Stand-in for the obfuscated media library-info registry (not served by any registry):
// b registers a module name.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class j73 {
    public static final Set<String> registeredModules = Collections.synchronizedSet(new LinkedHashSet<>());

    private j73() {
    }

    public static void b(String name) {
        registeredModules.add(name);
    }
}
