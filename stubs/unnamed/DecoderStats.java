// Stand-in for the media decoder counters (AudioRendererListener, AdEventForwarder) (not served by any registry): no members used.
package unnamed;

public class DecoderStats {
}
