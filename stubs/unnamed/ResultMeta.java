// Stand-in for a bundled result metadata type (not served by any registry): a marker, no members are used.
package unnamed;

public class ResultMeta {
}
