/*
 * Forwards onReady to whatever ready callback the host holds at call time, doing nothing when it
 * is null.
 */
package unnamed;

public final class ReadyCallback implements ReadyListener {
    public final AdHost host;

    public ReadyCallback(AdHost host) {
        this.host = host;
    }

    @Override
    public final void onReady() {
        if (this.host.getReadyCallback() != null) {
            this.host.getReadyCallback().onReady();
        }
    }
}
