// Stand-in for the obfuscated media track passed to TrackEventListener (not served by any registry): no members used.
package unnamed;

public class do7 {
}
