// Stand-in for the binder callback AdRequestService answers through (not served by any registry): no members used.
package unnamed;

public interface RequestCallback {
}
