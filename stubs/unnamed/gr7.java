// Stand-in for the bundled dependency-injection factory type (obfuscated, not served by any registry): only what the fragments override.
package unnamed;

public interface gr7 {
    Object J();
}
