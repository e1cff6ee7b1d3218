// Stand-in for a Google Mobile Ads internal numbered enum (not served by any registry): a few values and lookup by number.
package unnamed;

public enum ActionType implements NumberedValue {
    UNKNOWN(0),
    OPEN(1),
    CLOSE(2),
    CLICK(3);

    public final int number;

    ActionType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return this.number;
    }

    /**
     * The value with the given number, or null when there is none.
     */
    public static ActionType fromValue(int number) {
        for (ActionType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
