// Stand-in for the obfuscated media buffer base (not served by any registry): the flags word,
// b() clears it, d() tests a flag, f() is end of stream (the flag DecoderInputBuffer.isEndOfStream tests).
package unnamed;

public class cv7 {
    public int flags;

    public void b() {
        this.flags = 0;
    }

    public final boolean d(int flag) {
        return (this.flags & flag) == flag;
    }

    public final boolean f() {
        return d(1073741824);
    }
}
