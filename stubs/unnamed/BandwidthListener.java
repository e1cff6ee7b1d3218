// Stand-in for a bandwidth listener that AudioRendererListener extends (not served by any registry): no members used.
package unnamed;

public interface BandwidthListener {
}
