// Stand-in for Google Mobile Ads' bundled char matcher (obfuscated, not served by any registry):
// hands on to Guava's CharMatcher.
package unnamed;

import com.google.common.base.CharMatcher;

public final class rl6 {
    public final CharMatcher matcher;

    public rl6(CharMatcher matcher) {
        this.matcher = matcher;
    }

    public static rl6 c(char c) {
        return new rl6(CharMatcher.is(c));
    }
}
