// Stand-in for the obfuscated media player id type (not served by any registry): no members used.
package unnamed;

public class f88 {
}
