// Stand-in for Google Mobile Ads' bundled string splitter (obfuscated, not served by any registry):
// hands on to Guava's Splitter.
package unnamed;

import com.google.common.base.Splitter;

import java.util.List;

public final class vm6 {
    public final Splitter splitter;

    public vm6(Splitter splitter) {
        this.splitter = splitter;
    }

    public static vm6 c(rl6 separator) {
        return new vm6(Splitter.on(separator.matcher));
    }

    public Iterable<String> d(String text) {
        return this.splitter.split(text);
    }

    public List<String> f(String text) {
        return this.splitter.splitToList(text);
    }
}
