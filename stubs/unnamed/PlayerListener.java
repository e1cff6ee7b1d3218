// Stand-in for a media player listener that AudioRendererListener extends (not served by any registry): no members used.
package unnamed;

public interface PlayerListener {
}
