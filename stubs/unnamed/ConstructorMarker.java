// Stand-in for the bundled protobuf-lite constructor marker (not served by any registry): a marker, no members are used.
package unnamed;

public final class ConstructorMarker {
}
