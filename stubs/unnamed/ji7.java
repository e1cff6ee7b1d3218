// Stand-in for the obfuscated protobuf-lite default parser (not served by any registry):
// keeps the default instance it parses into.
package unnamed;

public class ji7<T> implements mk7<T> {
    public final T defaultInstance;

    public ji7(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
