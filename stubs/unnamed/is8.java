// Stand-in for the obfuscated media sample stream interface (not served by any registry):
// only what BaseRenderer calls.
package unnamed;

import java.io.IOException;

public interface is8 {
    /** Whether data is ready to read. */
    boolean K();

    /** Reads a format (-5), a sample (-4) or nothing (-3) into the holder or buffer. */
    int b(g58 formatHolder, DecoderInputBuffer buffer, int flags);

    /** Skips to the position and returns the number of samples skipped. */
    int a(long positionUs);

    void M() throws IOException;
}
