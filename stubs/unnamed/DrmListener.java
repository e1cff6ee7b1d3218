// Stand-in for a DRM session listener that AudioRendererListener extends (not served by any registry): no members used.
package unnamed;

public interface DrmListener {
}
