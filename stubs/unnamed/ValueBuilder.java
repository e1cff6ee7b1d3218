// Stand-in for the bundled protobuf-lite nested builder (not served by any registry): only what the fragments call.
package unnamed;

public interface ValueBuilder {
    Object build();
}
