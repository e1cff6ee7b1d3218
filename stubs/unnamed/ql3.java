// Stand-in for the obfuscated checked media exception MediaFilter's checks may throw
// (not served by any registry).
package unnamed;

public class ql3 extends Exception {
}
