// Stand-in for the media decoder-reuse info passed to AudioRendererListener (not served by any registry): no members used.
package unnamed;

public class FormatChangeInfo {
}
