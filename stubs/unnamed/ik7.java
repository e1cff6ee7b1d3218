// Stand-in for the obfuscated protobuf-lite message marker interface (not served by any registry).
package unnamed;

public interface ik7 {
}
