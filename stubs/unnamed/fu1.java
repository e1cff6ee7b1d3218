// Stand-in for the obfuscated media demuxer type MediaFilter holds (not served by any registry): no members used.
package unnamed;

public class fu1 {
}
