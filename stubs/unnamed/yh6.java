// Stand-in for the obfuscated media sample type MediaFilter checks (not served by any registry): no members used.
package unnamed;

public class yh6 {
}
