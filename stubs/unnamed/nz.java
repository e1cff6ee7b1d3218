// Stand-in for a Google Mobile Ads internal future type (obfuscated, not served by any registry): a plain Future.
package unnamed;

import java.util.concurrent.Future;

public interface nz extends Future {
}
