// Stand-in for the obfuscated media "buffer too small" exception (not served by any registry).
package unnamed;

public class rv7 extends RuntimeException {
    public final int currentCapacity;
    public final int requiredCapacity;

    public rv7(int currentCapacity, int requiredCapacity) {
        super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
        this.currentCapacity = currentCapacity;
        this.requiredCapacity = requiredCapacity;
    }
}
