/*
 * Shared singleton whose I() returns ka8.D(), for use wherever a by4 is expected.
 */
package unnamed;

public final class EmptyListSupplier
implements by4 {
    public static final EmptyListSupplier instance = new EmptyListSupplier();

    @Override
    public final Object I() {
        return ka8.D();
    }
}
