// Stand-in for the bundled dependency-injection provider type (obfuscated, not served by any registry): only what the fragments call.
package unnamed;

public interface zr7 {
    Object J();
}
