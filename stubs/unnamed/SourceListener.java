// Stand-in for a media source listener that AudioRendererListener extends (not served by any registry): no members used.
package unnamed;

public interface SourceListener {
}
