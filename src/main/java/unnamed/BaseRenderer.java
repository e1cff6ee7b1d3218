/*
 * Shared base for renderers. It tracks a lifecycle in state: 0, then 1 after enabling, then 2
 * after starting. It holds the current sample stream and its formats, and shifts sample and format
 * times by streamOffsetUs as they are read. Callers enable with s, start with w, stop with m back
 * to 1, and release with a back to 0; r and y are only accepted at state 0. Subclasses hook in
 * through onEnable, onStreamChanged, onPositionReset, onStarted, onStopped, onRelease and onReset.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseRenderer implements a88, d88 {
   public c88 listener;
   public la4 playbackParameters;
   public yg8 configuration;
   public final int trackType;
   public f88 playerId;
   public final g58 formatInputHolder;
   /**
    * Long.MIN_VALUE is the marker that h() tests for; otherwise this holds the largest shifted
    * sample time read so far.
    */
   public long lastReadPositionUs;
   public fl5 mediaPeriodHolder;
   public long readingPositionUs;
   public int rendererIndex;
   public is8 sampleStream;
   public int state;
   /**
    * Set by v() and cleared by resetPosition and a(); n() checks that it is false before taking a
    * new stream.
    */
   public boolean streamIsFinal;
   public h32[] streamFormats;
   public boolean pendingRecovery;
   public final Object lock;
   public long streamOffsetUs;

   public BaseRenderer(int trackType) {
      this.lock = new Object();
      this.trackType = trackType;
      this.formatInputHolder = new g58();
      this.lastReadPositionUs = Long.MIN_VALUE;
      this.playbackParameters = la4.a;
   }

   /**
    * Reads the listener under the lock but calls it outside the lock, so t or H1 on another thread
    * does not wait for the callback to finish.
    */
   public final void notifyListener() {
      c88 currentListener;
      synchronized (this.lock) {
         currentListener = this.listener;
      }

      if (currentListener != null) {
         currentListener.a(this);
      }

   }

   public void onReset() {
   }

   public void onStarted() throws ny7 {
   }

   @Override
   public p58 C1() {
      return null;
   }

   public void onStopped() {
   }

   @Override
   public final d88 D1() {
      return this;
   }

   /**
    * When h() is true, readiness follows streamIsFinal; otherwise the sample stream's K() decides.
    */
   public final boolean isReady() {
      if (this.h()) {
         return this.streamIsFinal;
      }
      return this.sampleStream.K();
   }

   @Override
   public final is8 G1() {
      return this.sampleStream;
   }

   public final h32[] getStreamFormats() {
      h32[] formats = this.streamFormats;
      formats.getClass();
      return formats;
   }

   @Override
   public final void H1() {
      synchronized (this.lock) {
         this.listener = null;
      }
   }

   @Override
   public final int J() {
      return this.trackType;
   }

   @Override
   public int K() throws ny7 {
      return 0;
   }

   /**
    * Clears streamIsFinal and sets both positions before the subclass hook, so h() is false
    * afterwards unless positionUs is Long.MIN_VALUE.
    */
   public final void resetPosition(long positionUs, boolean joining) throws ny7 {
      this.streamIsFinal = false;
      this.readingPositionUs = positionUs;
      this.lastReadPositionUs = positionUs;
      this.onPositionReset(positionUs, joining);
   }

   /**
    * A -4 read with buffer.f() true resets lastReadPositionUs to the marker and yields -4 only
    * when streamIsFinal is set, else -3. Other -4 reads shift timeUs by streamOffsetUs, e.g. 1000
    * + 5000 = 6000, and raise lastReadPositionUs to at least that value. A -5 read rebuilds the
    * format with q shifted the same way, unless q is Long.MAX_VALUE.
    */
   public final int readSource(g58 formatHolder, DecoderInputBuffer buffer, int flags) {
      int result = this.sampleStream.b(formatHolder, buffer, flags);
      if (result == -4) {
         if (buffer.f()) {
            this.lastReadPositionUs = Long.MIN_VALUE;
            return this.streamIsFinal ? -4 : -3;
         } else {
            buffer.timeUs += this.streamOffsetUs;
            this.lastReadPositionUs = Math.max(this.lastReadPositionUs, buffer.timeUs);
        }
      } else if (result == -5) {
         h32 format = formatHolder.a;
         format.getClass();
         long subsampleOffsetUs = format.q;
         if (subsampleOffsetUs != Long.MAX_VALUE) {
            t02 builder = format.b();
            builder.C(subsampleOffsetUs + this.streamOffsetUs);
            formatHolder.a = builder.E();
            return -5;
         }
      }

      return result;
   }

   public final g58 clearFormatHolder() {
      g58 holder = this.formatInputHolder;
      holder.b = null;
      holder.a = null;
      return holder;
   }

   /**
    * Converts the renderer position back into the stream's time base before skipping; for example,
    * 6000 with an offset of 5000 skips to 1000.
    */
   public final int skipSource(long positionUs) {
      return this.sampleStream.a(positionUs - this.streamOffsetUs);
   }

   public final long getReadingPositionUs() {
      return this.readingPositionUs;
   }

   public final fl5 getStreamFormatHolder() {
      fl5 holder = this.mediaPeriodHolder;
      holder.getClass();
      return holder;
   }

   /**
    * Format support defaults to 4. It is replaced by the low three bits of g(format) when a format
    * is given and no query is already running. A ny7 thrown by g keeps the default, and finally
    * clears the guard either way.
    */
   public final ny7 createRendererException(Throwable cause, h32 format, boolean isRecoverable, int errorCode) {
      int formatSupport = 4;
      if (format != null && !this.pendingRecovery) {
         this.pendingRecovery = true;
         try {
            formatSupport = this.g(format) & 7;
         } catch (ny7 e) {
            // support stays at the default value
         } finally {
            this.pendingRecovery = false;
         }
      }

      return ny7.b(cause, this.k(), this.rendererIndex, format, formatSupport, isRecoverable, errorCode);
   }

   public final f88 getPlayerId() {
      f88 id = this.playerId;
      id.getClass();
      return id;
   }

   public final yg8 getConfiguration() {
      yg8 config = this.configuration;
      config.getClass();
      return config;
   }

   public void onEnable(boolean joining, boolean mayRenderStartOfStream) throws ny7 {
   }

   public void onConfigured() {
   }

   /**
    * Release is allowed only from state 1; it drops the stream, the formats and the holder
    * contents before calling onRelease.
    */
   @Override
   public final void a() {
      bk5.f(this.state == 1);
      g58 holder = this.formatInputHolder;
      holder.b = null;
      holder.a = null;
      this.state = 0;
      this.sampleStream = null;
      this.streamFormats = null;
      this.streamIsFinal = false;
      this.onRelease();
   }

   @Override
   public final void b() throws IOException {
      this.sampleStream.M();
   }

   @Override
   public void c(int messageType, Object message) throws ny7 {
   }

   @Override
   public final void e(int index, yg8 configuration, fl5 holder) {
      this.rendererIndex = index;
      this.configuration = configuration;
      this.mediaPeriodHolder = holder;
      this.onConfigured();
   }

   @Override
   public final boolean h() {
      return this.lastReadPositionUs == Long.MIN_VALUE;
   }

   @Override
   public void i() {
   }

   @Override
   public final boolean j() {
      return this.streamIsFinal;
   }

   @Override
   public final int l() {
      return this.state;
   }

   /**
    * Stop moves state 2 back to 1 before calling onStopped.
    */
   @Override
   public final void m() {
      bk5.f(this.state == 2);
      this.state = 1;
      this.onStopped();
   }

   /**
    * Overwrites lastReadPositionUs only while it holds the Long.MIN_VALUE marker, so a stream swap
    * keeps the read position already reached.
    */
   @Override
   public final void n(h32[] formats, is8 stream, long startPositionUs, long offsetUs, cq8 mediaPeriodId) throws ny7 {
      bk5.f(!this.streamIsFinal);
      this.sampleStream = stream;
      if (this.lastReadPositionUs == Long.MIN_VALUE) {
         this.lastReadPositionUs = startPositionUs;
      }

      this.streamFormats = formats;
      this.streamOffsetUs = offsetUs;
      this.onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId);
   }

   @Override
   public final void p(long positionUs) throws ny7 {
      this.resetPosition(positionUs, false);
   }

   /**
    * The parameters are replaced only when ds6.g returns false for the current and new values.
    */
   @Override
   public final void q(la4 parameters) {
      if (!ds6.g(this.playbackParameters, parameters)) {
         this.playbackParameters = parameters;
      }
   }

   @Override
   public final void r() {
      bk5.f(this.state == 0);
      g58 holder = this.formatInputHolder;
      holder.b = null;
      holder.a = null;
      this.onReset();
   }

   /**
    * The order matters here. State becomes 1 before onEnable, then n installs the stream, and
    * resetPosition runs last so that onPositionReset sees the new stream and offset.
    */
   @Override
   public final void s(f88 playerId, h32[] formats, is8 stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs, cq8 mediaPeriodId) throws ny7 {
      bk5.f(this.state == 0);
      this.playerId = playerId;
      this.state = 1;
      this.onEnable(joining, mayRenderStartOfStream);
      this.n(formats, stream, startPositionUs, offsetUs, mediaPeriodId);
      this.resetPosition(startPositionUs, joining);
   }

   @Override
   public final void t(c88 listener) {
      synchronized (this.lock) {
         this.listener = listener;
      }
   }

   @Override
   public void u(float currentSpeed, float targetSpeed) {
   }

   @Override
   public final void v() {
      this.streamIsFinal = true;
   }

   /**
    * Start moves state 1 to 2, then calls onStarted.
    */
   @Override
   public final void w() throws ny7 {
      bk5.f(this.state == 1);
      this.state = 2;
      this.onStarted();
   }

   @Override
   public final long x() {
      return this.lastReadPositionUs;
   }

   @Override
   public final void y() {
      bk5.f(this.state == 0);
      this.onPrepare();
   }

   public void onPrepare() {
   }

   public abstract void onStreamChanged(h32[] formats, long startPositionUs, long offsetUs, cq8 mediaPeriodId) throws ny7;

   public abstract void onRelease();

   public abstract void onPositionReset(long positionUs, boolean joining) throws ny7;
}
