// Stand-in for a Google Mobile Ads internal event source (not served by any registry): a marker, no members are used.
package unnamed;

public interface EventSource {
}
