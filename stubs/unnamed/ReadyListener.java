// Stand-in for Google Mobile Ads' internal ready listener (not served by any registry): only what the fragments call.
package unnamed;

public interface ReadyListener {
    void onReady();
}
