/*
 * Holds a listener and decoder statistics; accept expects a PlaybackEvent, as the cast throws
 * ClassCastException for other non-null objects.
 */
package unnamed;

public final class AdEventForwarder implements ListenerEvent {

  public final EventSource listener;
  public final DecoderStats request;

  public AdEventForwarder(EventSource listener, DecoderStats request) {
    this.listener = listener;
    this.request = request;
  }

  @Override
  public final void accept(Object obj) {
    PlaybackEvent event = (PlaybackEvent) obj;
  }
}
