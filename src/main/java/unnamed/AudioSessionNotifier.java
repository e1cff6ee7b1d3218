package unnamed;

import java.util.Set;

/**
 * A wrapper around a {@link Set} of {@link CompletionListener}s that forwards
 * events to the wrapped {@link CompletionListener}s.
 */
public final class AudioSessionNotifier extends ListenerDispatcher {

  /**
   * Events go to the listeners in the given set.
   */
  public AudioSessionNotifier(Set set) {
      super(set);
    }

  /**
   * Notifies every listener in the set.
   */
  public final synchronized void notifyCompleted() {

    // Each element is cast to CompletionListener; any other element type fails the cast.
    dispatch(listener -> ((CompletionListener) listener).onCompleted());
  }
}
