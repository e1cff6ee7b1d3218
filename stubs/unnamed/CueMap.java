// Stand-in for the media cue map passed to AudioRendererListener (not served by any registry): no members used.
package unnamed;

public class CueMap {
}
