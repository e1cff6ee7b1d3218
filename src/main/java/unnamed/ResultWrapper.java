/*
 * Holds either a value with its metadata or a failure; each constructor leaves the other side null
 * and consumed false.
 */
package unnamed;

/**
 * A class that wraps the value and exceptions.
 */
public final class ResultWrapper {

    public final Object value;
    public final ResultMeta meta;
    public final ResultFailure failure;
    public boolean consumed;

    public ResultWrapper(ResultFailure failure) {
        this.value = null;
        this.meta = null;
        this.failure = failure;
        this.consumed = false;
    }

    public ResultWrapper(Object value, ResultMeta meta) {
        this.value = value;
        this.meta = meta;
        this.failure = null;
        this.consumed = false;
    }

    public static ResultWrapper ofFailure(ResultFailure exception) {
        return new ResultWrapper(exception);
    }

    public static ResultWrapper ofValue(Object value, ResultMeta meta) {
        return new ResultWrapper(value,meta);
    }

    /**
     * Success means no failure object, so ofValue with a null value still succeeds and
     * ofFailure(null) also reports success.
     */
    public boolean isSuccess() {
        return failure == null;
    }
}
