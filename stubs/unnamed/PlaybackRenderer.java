// Stand-in for the media renderer passed to AudioRendererListener (not served by any registry): no members used.
package unnamed;

public class PlaybackRenderer {
}
