// Stand-in for the bundled protobuf-lite message builder (obfuscated, not served by any registry):
// starts from a shared default message and copies it before the first change.
package unnamed;

public class MessageBuilder {
    public Object message;
    public boolean needsCopy;

    public MessageBuilder(Object defaultMessage) {
        this.message = defaultMessage;
        this.needsCopy = true;
    }

    /**
     * Replaces the message with a copy of itself, so later changes leave the original alone.
     */
    public void ensureCopied() {
        this.message = ((Copyable) this.message).copy();
    }

    public interface Copyable {
        Object copy();
    }
}
