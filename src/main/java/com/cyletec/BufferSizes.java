/*
 * Supplies a fixed buffer size: getBufferSize always returns 512.
 */
package com.cyletec;

public abstract class BufferSizes {
   public static int getBufferSize() {
      return 512;
   }
}
