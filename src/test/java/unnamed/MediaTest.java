/*
 * Tests media input buffering and a renderer base class in plain JUnit. The DecoderInputBuffer
 * tests cover growth, read preparation, clearing and allocation modes. The nested Renderer and
 * Stream give BaseRenderer what it needs, so that readSource and skipSource can be traced against
 * a stream offset of 5000. The last test checks that MediaFilter runs its two checks in order and
 * stops at the first failure.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;
import org.junit.Test;

public class MediaTest {
    /**
     * Flag value that the tests set by hand; it is checked only through isEndOfStream and through
     * the renderer's -3 result.
     */
    private static final int END_OF_STREAM = 1073741824;

    @Test
    public void bufferGrowsKeepingBytesAndOrder() {
        DecoderInputBuffer buffer = new DecoderInputBuffer(1, 0);
        // Mode 1 with nothing allocated yet: the first request allocates exactly 100 bytes.
        buffer.ensureSpaceForWrite(100);
        assertEquals(100, buffer.data.capacity());
        byte[] bytes = new byte[80];
        new Random(1).nextBytes(bytes);
        buffer.data.put(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // With 80 bytes written and 30 more needed, the new capacity is 80 + 30 = 110, and the
        // content and little-endian order carry over.
        buffer.ensureSpaceForWrite(30);
        assertEquals(110, buffer.data.capacity());
        assertEquals(ByteOrder.LITTLE_ENDIAN, buffer.data.order());
        // The limit becomes the 80 written bytes and the position becomes 0.
        buffer.prepareForRead();
        assertEquals(80, buffer.data.limit());
        assertEquals(0, buffer.data.position());
        assertEquals(ByteBuffer.wrap(bytes), buffer.data);

        buffer.flags = END_OF_STREAM;
        assertTrue(buffer.isEndOfStream());
        // b resets the flags to 0 and clears the data, so the position is 0 and the limit returns
        // to the full 110 capacity.
        buffer.b();
        assertEquals(0, buffer.flags);
        assertEquals(0, buffer.data.position());
        assertEquals(110, buffer.data.limit());
    }

    @Test
    public void bufferModesAndChannelRemap() {
        DecoderInputBuffer direct = new DecoderInputBuffer(2, 0);
        // Mode 2 is expected to allocate a direct buffer.
        direct.ensureSpaceForWrite(8);
        assertTrue(direct.data.isDirect());
        DecoderInputBuffer none = new DecoderInputBuffer(0, 0);
        // Mode 0 never allocates: rv7 carries the required 8 and a current capacity of 0 with no
        // buffer, or 4 with the buffer set below.
        rv7 e = assertThrows(rv7.class, () -> none.ensureSpaceForWrite(8));
        assertEquals(0, e.currentCapacity);
        assertEquals(8, e.requiredCapacity);
        none.data = ByteBuffer.allocate(4);
        e = assertThrows(rv7.class, () -> none.ensureSpaceForWrite(8));
        assertEquals(4, e.currentCapacity);

        // Seven channels map to six and six map to three; no other counts are checked here.
        assertEquals(6, ResultCodeMapper.remapChannelCount(7));
        assertEquals(3, ResultCodeMapper.remapChannelCount(6));
    }

    static class Renderer extends BaseRenderer {
        Renderer() { super(1); }

        public String k() { return "test"; }
        /**
         * The fixed support value 13 feeds the createRendererException check further down.
         */
        public int g(h32 format) { return 13; }
        public void onStreamChanged(h32[] formats, long start, long offset, cq8 id) { }
        public void onRelease() { }
        public void onPositionReset(long position, boolean joining) { }
    }

    static class Stream implements is8 {
        int result, flags;
        long timeUs, skippedTo;
        h32 format;

        public boolean K() { return true; }
        /**
         * Copies the configured flags, time and format into the buffer and holder, then returns
         * result, so the test controls each read.
         */
        public int b(g58 holder, DecoderInputBuffer buffer, int readFlags) {
            buffer.flags = flags;
            buffer.timeUs = timeUs;
            holder.a = format;
            return result;
        }
        /**
         * Records the position it was given, so the test can see it after the renderer has removed
         * its offset.
         */
        public int a(long positionUs) { skippedTo = positionUs; return 1; }
        public void M() { }
    }

    @Test
    public void rendererWalksStatesAndReadsInRendererTime() throws Exception {
        Renderer r = new Renderer();
        Stream stream = new Stream();
        // w before s is rejected, so a new renderer must go through s first.
        assertThrows(IllegalStateException.class, r::w);
        // The offset 5000 is the second-to-last argument, and every read time below is shifted by
        // it.
        r.s(new f88(), new h32[0], stream, 0, false, false, 0, 5000, null);
        assertEquals(1, r.l());
        // m is rejected in state 1, before w has moved the renderer to state 2.
        assertThrows(IllegalStateException.class, r::m);
        g58 holder = new g58();
        DecoderInputBuffer buffer = new DecoderInputBuffer(1, 0);
        stream.result = -4;
        stream.timeUs = 1000;
        assertEquals(-4, r.readSource(holder, buffer, 0));
        // Stream time 1000 plus offset 5000 gives 6000.
        assertEquals(6000, buffer.timeUs);
        stream.timeUs = 500;
        r.readSource(holder, buffer, 0);
        assertEquals(5500, buffer.timeUs);
        // x keeps the highest time read so far, 6000, and not the latest one, 5500.
        assertEquals(6000, r.x());

        stream.flags = END_OF_STREAM;
        // The end-of-stream flag turns the read result into -3 and makes x Long.MIN_VALUE; after
        // v, the same flagged read gives -4 again.
        assertEquals(-3, r.readSource(holder, buffer, 0));
        assertEquals(Long.MIN_VALUE, r.x());
        r.v();
        assertEquals(-4, r.readSource(holder, buffer, 0));

        stream.result = -5;
        stream.format = new h32(200);
        assertEquals(-5, r.readSource(holder, buffer, 0));
        // A format read (-5) has its q shifted by the offset as well: 200 + 5000 = 5200.
        assertEquals(5200, holder.a.q);

        assertEquals(1, r.skipSource(6000));
        // Skipping to 6000 reaches the stream as 6000 - 5000 = 1000.
        assertEquals(1000, stream.skippedTo);
        ny7 error = r.createRendererException(new Exception(), new h32(0), true, 9);
        // 13 & 7 = 5, so only the low three bits of g's result are kept.
        assertEquals(13 & 7, error.rendererFormatSupport);
        assertEquals("test", error.rendererName);

        // w then m take the state from 1 to 2 and back to 1, and a brings it to 0.
        r.w();
        assertEquals(2, r.l());
        r.m();
        assertEquals(1, r.l());
        r.a();
        assertEquals(0, r.l());
    }

    @Test
    public void mediaFilterNeedsBothChecks() throws Exception {
        List<String> calls = new ArrayList<>();
        boolean[] pass = new boolean[2];
        MediaFilter filter = new MediaFilter(new fu1()) {
            // calls.add returns true, so each check logs itself before returning its pass flag.
            public boolean isSupported(yh6 sample) { return calls.add("supported") && pass[0]; }
            public boolean isWithinWindow(yh6 sample, long pos) { return calls.add("window " + pos) && pass[1]; }
        };
        yh6 sample = new yh6();
        assertFalse(filter.isMatch(sample, 7));
        pass[0] = true;
        assertFalse(filter.isMatch(sample, 7));
        pass[1] = true;
        assertTrue(filter.isMatch(sample, 7));
        // The first call stops after the failed support check, and the window check runs only once
        // support passes.
        assertEquals(Arrays.asList("supported", "supported", "window 7", "supported", "window 7"), calls);
    }
}
