// Stand-in for the obfuscated media playback-parameters type (not served by any registry):
// only the shared default a.
package unnamed;

public class la4 {
    public static final la4 a = new la4();
}
