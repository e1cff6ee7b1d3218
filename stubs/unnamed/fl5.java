// Stand-in for the obfuscated media period / stream-format holder type (not served by any registry): no members used.
package unnamed;

public class fl5 {
}
