// Stand-in for Google Mobile Ads' internal message handler type (obfuscated, not served by any registry): only what the fragments override.
package unnamed;

import java.util.Map;

public interface tu3 {
    void a(Map map);
}
