// Stand-in for Google Mobile Ads' internal background task (not served by any registry): only what the fragments call.
package unnamed;

public interface BackgroundTask {
    void perform() throws Exception;
}
