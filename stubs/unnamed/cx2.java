// Stand-in for Google Mobile Ads' internal GMSG handler type (obfuscated, not served by any registry): only what the fragments override.
package unnamed;

import java.util.Map;

public interface cx2 {
    void a(Object target, Map params);
}
