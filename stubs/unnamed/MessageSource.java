// Stand-in for the bundled protobuf-lite message-or-builder type (not served by any registry): a marker, no members are used.
package unnamed;

public interface MessageSource {
}
