// Stand-in for the obfuscated media player passed to TrackEventListener (not served by any registry): no members used.
package unnamed;

public class ai7 {
}
