// Stand-in for Google Mobile Ads' internal completion listener (not served by any registry): only what the fragments call.
package unnamed;

public interface CompletionListener {
    void onCompleted();
}
