/*
 * Decoder input holder whose data ByteBuffer is allocated lazily, on the heap in mode 1 or direct
 * in mode 2. The buffer is grown on demand while keeping the bytes already written. b() clears it
 * for reuse and prepareForRead flips it for reading.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderInputBuffer extends cv7 {
   public final int bufferMode;
   public h32 format;
   public ByteBuffer supplementalData;
   public final lv7 formatHolder = new lv7();
   public boolean hasSupplementalData;
   public ByteBuffer data;
   public long timeUs;

   static {
      j73.b("media3.decoder");
   }

   public DecoderInputBuffer(int bufferMode, int extra) {
      this.bufferMode = bufferMode;
   }

   @Override
   public void b() {
      super.b();
      if (this.data != null) {
         ((Buffer) this.data).clear();
      }

      if (this.supplementalData != null) {
         ((Buffer) this.supplementalData).clear();
      }

      this.hasSupplementalData = false;
   }

   /**
    * Grows only when position plus length exceeds capacity. With capacity 100, position 80 and
    * length 50, it allocates 130 bytes, keeps the byte order, and copies the 80 written bytes. The
    * position is left at 80 for further writes.
    */
   public final void ensureSpaceForWrite(int length) {
      if (this.data == null) {
         this.data = this.createBuffer(length);
      } else {
         int capacity = this.data.capacity();
         int position = this.data.position();
         length += position;
         if (capacity < length) {
            ByteBuffer buffer = this.createBuffer(length);
            buffer.order(this.data.order());
            if (position > 0) {
               ((Buffer) this.data).flip();
               buffer.put(this.data);
            }

            this.data = buffer;
         }
      }

   }

   public final boolean isEndOfStream() {
      return this.d(1073741824);
   }

   public final void prepareForRead() {
      if (this.data != null) {
         ((Buffer) this.data).flip();
      }

      if (this.supplementalData != null) {
         ((Buffer) this.supplementalData).flip();
      }

   }

   /**
    * Any mode other than 1 or 2 throws rv7 with the current capacity (0 when no buffer exists yet)
    * and the requested size.
    */
   public final ByteBuffer createBuffer(int size) {
      int mode = this.bufferMode;
      if (mode == 1) {
         return ByteBuffer.allocate(size);
      } else if (mode != 2) {
         int currentCapacity;
         if (this.data == null) {
            currentCapacity = 0;
         } else {
            currentCapacity = this.data.capacity();
         }

         throw new rv7(currentCapacity, size);
      } else {
         return ByteBuffer.allocateDirect(size);
      }
   }
}
