// Stand-in for the obfuscated media period id type (not served by any registry): no members used.
package unnamed;

public class cq8 {
}
