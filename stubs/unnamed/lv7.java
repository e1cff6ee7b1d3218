// Stand-in for the obfuscated media crypto-info holder of a decoder buffer (not served by any
// registry): no members used.
package unnamed;

public class lv7 {
}
