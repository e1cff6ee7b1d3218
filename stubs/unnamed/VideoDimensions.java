// Stand-in for the media video size passed to AudioRendererListener (not served by any registry): no members used.
package unnamed;

public class VideoDimensions {
}
