// Stand-in for the bundled dependency-injection provider type (not served by any registry): only what the fragments call.
package unnamed;

public interface InstanceProvider {
    Object get();
}
