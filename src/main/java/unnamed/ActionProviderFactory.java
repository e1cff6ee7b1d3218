/*
 * Maps an integer to its ActionType through ActionType.fromValue, as a ValueMap.
 */
package unnamed;

public final class ActionProviderFactory implements ValueMap {
    @Override
    public final NumberedValue create(int i) {
        return ActionType.fromValue(i);
    }
}
