// Stand-in for the obfuscated renderer-capabilities listener (not served by any registry).
package unnamed;

public interface c88 {
    void a(a88 renderer);
}
