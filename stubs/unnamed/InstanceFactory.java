// Stand-in for the bundled dependency-injection factory type (not served by any registry): only what the fragments override.
package unnamed;

public interface InstanceFactory {
    Object get();
}
