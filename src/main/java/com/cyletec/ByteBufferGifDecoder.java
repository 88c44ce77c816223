/*
 * Decides whether a ByteBuffer holds a GIF and decodes it. a asks each header parser in turn for
 * the image type and accepts only GIF, unless an option turns it off. b borrows a parser from a
 * pool shared by all instances, rebinds it to a read-only little-endian view of the buffer,
 * decodes through decodeBuffer and returns the parser to the pool. decodeBuffer reads the header,
 * picks a bitmap config and a power-of-two sample size, and wraps the decoder's first frame as the
 * result.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteBufferGifDecoder implements x58 {
   /**
    * Both pools are static, so every decoder instance shares them and only holds references.
    */
   public static final ex2 sharedBitmapPool = new ex2(16);
   public static final wre sharedParserPool = new wre(6);
   /**
    * The application context is stored, so the decoder keeps no reference to a shorter-lived
    * context.
    */
   public final Context appContext;
   public final ArrayList parsers;
   public final wre parserPool;
   public final ex2 bitmapPool;
   public final tl7 gifDecoderFactory;

   public ByteBufferGifDecoder(Context context, ArrayList parsers, od0 arrayPool, si5 byteBufferPool) {
      this.appContext = context.getApplicationContext();
      this.parsers = parsers;
      this.bitmapPool = sharedBitmapPool;
      this.gifDecoderFactory = new tl7(17, arrayPool, byteBufferPool, false);
      this.parserPool = sharedParserPool;
   }

   @Override
   public final boolean a(Object source, su6 options) throws IOException {
      ByteBuffer buffer = (ByteBuffer)source;
      // When the option keyed by hx3.b is true, the buffer is declined without being inspected.
      if ((Boolean)options.c(hx3.b)) {
         return false;
      }

      ImageHeaderParser$ImageType type = ImageHeaderParser$ImageType.UNKNOWN;
      // A null buffer, or one that no parser recognises, leaves UNKNOWN and is declined. The loop
      // stops at the first parser that reports a known type, even a non-GIF one.
      if (buffer != null) {
         ArrayList parsers = this.parsers;
         int size = parsers.size();
         for (int i = 0; i < size; i++) {
            type = ((q84)parsers.get(i)).a(buffer);
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
               break;
            }
         }
      }

      return type == ImageHeaderParser$ImageType.GIF;
   }

   @Override
   public final u58 b(Object source, int outWidth, int outHeight, su6 options) {
      ByteBuffer buffer = (ByteBuffer)source;
      wre pool = this.parserPool;
      gx3 parser;
      // Polling under the pool's lock keeps concurrent callers off the ArrayDeque, which is not
      // thread-safe. An empty pool yields a fresh parser.
      synchronized (pool) {
         gx3 pooled = (gx3)((ArrayDeque)pool.b).poll();
         parser = pooled == null ? new gx3() : pooled;

         // Every field is reset before reuse, so no header state or bytes from an earlier buffer
         // carry into this decode.
         parser.b = null;
         Arrays.fill(parser.a, (byte)0);
         parser.c = new fx3();
         parser.d = 0;
         // The read-only view has its own position and byte order, so resetting it to 0 and
         // little-endian leaves the caller's buffer untouched.
         parser.b = buffer.asReadOnlyBuffer();
         ((Buffer)parser.b).position(0);
         parser.b.order(ByteOrder.LITTLE_ENDIAN);
      }

      // The finally block returns the parser to the pool even when decoding throws.
      try {
         return this.decodeBuffer(buffer, outWidth, outHeight, parser, options);
      } finally {
         this.parserPool.C(parser);
      }
   }

   public final zw3 decodeBuffer(ByteBuffer byteBuffer, int outWidth, int outHeight, gx3 parser, su6 options) {
      int ignored = mg5.a;
      SystemClock.elapsedRealtimeNanos();
      zw3 result = null;
      try {
         fx3 header = parser.b();
         // Decoding happens only when header.c is positive and header.b is zero; otherwise null is
         // returned.
         if (header.c > 0 && header.b == 0) {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            if (options.c(hx3.a) == zu1.PREFER_RGB_565) {
               config = Bitmap.Config.RGB_565;
            }

            // Both ratios use integer division, and an outWidth or outHeight of zero throws
            // ArithmeticException. For example, ratios 5 and 7 give a minimum of 5, which
            // highestOneBit rounds down to 4.
            int sampleSize = Math.min(header.g / outHeight, header.f / outWidth);
            if (sampleSize == 0) {
               sampleSize = 0;
            } else {
               sampleSize = Integer.highestOneBit(sampleSize);
            }

            // A ratio of 0 (source smaller than target) is raised to a sample size of 1.
            sampleSize = Math.max(1, sampleSize);
            ex2 pool = this.bitmapPool;
            tl7 factory = this.gifDecoderFactory;
            pool.getClass();
            z49 decoder = new z49(factory, header, byteBuffer, sampleSize);
            decoder.c(config);
            decoder.k = (decoder.k + 1) % decoder.l.c;
            Bitmap firstFrame = decoder.b();
            // A null first frame leaves the result null, so b returns null for that buffer.
            if (firstFrame != null) {
               result = new zw3(new yw3(new hm(new ex3(com.bumptech.glide.a.b(this.appContext), decoder, outWidth, outHeight, firstFrame), 1)), 0);
            }
         }
      } finally {
         // Timing is sampled only when this tag is loggable at Log.VERBOSE (2).
         if (Log.isLoggable("BufferGifDecoder", 2)) {
            SystemClock.elapsedRealtimeNanos();
         }
      }

      return result;
   }
}
