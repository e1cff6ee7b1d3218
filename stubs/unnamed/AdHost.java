// Stand-in for Google Mobile Ads' internal ad host (not served by any registry): only what the fragments call.
package unnamed;

public interface AdHost {
    ReadyListener getReadyCallback();
}
