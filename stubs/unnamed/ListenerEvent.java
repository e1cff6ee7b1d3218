// Stand-in for Google Mobile Ads' internal event consumer (not served by any registry): only what the fragments override.
package unnamed;

public interface ListenerEvent {
    void accept(Object obj);
}
