// Stand-in for Google Mobile Ads' internal event-forwarding action (not served by any registry):
// passes the event to onAdEvent of an AdEventListener.
package unnamed;

public final class EventForwardAction implements ListenerDispatcher.Action {
    public final AdEvent event;

    public EventForwardAction(AdEvent event) {
        this.event = event;
    }

    @Override
    public final void run(Object listener) {
        ((AdEventListener) listener).onAdEvent(this.event);
    }
}
