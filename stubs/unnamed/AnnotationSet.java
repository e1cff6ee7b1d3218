// Stand-in for a bundled schema annotation set (not served by any registry): a marker, plain Object equality.
package unnamed;

public class AnnotationSet {
}
