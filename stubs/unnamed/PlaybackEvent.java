// Stand-in for the media playback event (AudioRendererListener, AdEventForwarder) (not served by any registry): no members used.
package unnamed;

public class PlaybackEvent {
}
