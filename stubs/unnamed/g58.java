// Stand-in for the obfuscated media format holder (not served by any registry):
// the format a and the DRM session b that BaseRenderer reads and clears.
package unnamed;

public class g58 {
    public h32 a;
    public Object b;
}
