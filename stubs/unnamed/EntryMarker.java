// Stand-in for a bundled schema constructor marker (not served by any registry): a marker, no members are used.
package unnamed;

public final class EntryMarker {
}
