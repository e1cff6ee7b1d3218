/*
 * Value object pairing an annotation set with a list of entries and an optional primary key id,
 * compared field by field.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SchemaEntry {
    public final AnnotationSet annotations;
    public final List entries;
    public final Integer primaryKeyId;

    public SchemaEntry(AnnotationSet annotations, List entries, Integer primaryKeyId, EntryMarker marker) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SchemaEntry)) {
            return false;
        }
        // primaryKeyId goes through Objects.equals, so two null ids count as equal, while
        // annotations and entries use their own equals.
        SchemaEntry other = (SchemaEntry) obj;
        return this.annotations.equals(other.annotations) && this.entries.equals(other.entries) && Objects.equals(this.primaryKeyId, other.primaryKeyId);
    }

    /**
     * Leaves out primaryKeyId: entries differing only in id hash the same, which still agrees with
     * equals because equal objects have equal fields.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.annotations, this.entries);
    }

    @Override
    public final String toString() {
        return String.format("(annotations=%s, entries=%s, primaryKeyId=%s)", this.annotations, this.entries, this.primaryKeyId);
    }
}
