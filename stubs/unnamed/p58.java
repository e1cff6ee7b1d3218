// Stand-in for the obfuscated media clock interface (not served by any registry): no members used.
package unnamed;

public interface p58 {
}
