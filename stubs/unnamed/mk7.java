// Stand-in for the obfuscated protobuf-lite parser interface (not served by any registry):
// no members used.
package unnamed;

public interface mk7<T> {
}
