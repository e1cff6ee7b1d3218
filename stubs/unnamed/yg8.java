// Stand-in for the obfuscated media renderer configuration type (not served by any registry): no members used.
package unnamed;

public class yg8 {
}
