// Stand-in for the media track format passed to AudioRendererListener (not served by any registry): no members used.
package unnamed;

public class TrackFormat {
}
