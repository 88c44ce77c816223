package com.cyletec;

import java.nio.ByteBuffer;

/**
 * Matrix utility methods.
 */
public class Matrix4fUtil {
  /**
   * Chosen once, during class initialization, and shared by all callers.
   */
  public static final Matrix4fUtil INSTANCE;

  static {
    Matrix4fUtil instance = null;
    try {
      // Both flags set is a conflict. The check sits inside the try, so the catch below sees it
      // and, with forceUnsafe set, rethrows.
      if (UnsafeOptions.noUnsafe && UnsafeOptions.forceUnsafe)
        throw new ConfigException("Cannot enable both -Djoml.nounsafe and -Djoml.forceUnsafe", 3, null);
      instance = UnsafeOptions.noUnsafe ? new Matrix4fUtil() : new UnsafeMatrix4fUtil();
    } catch (Throwable e2) {
      if (UnsafeOptions.forceUnsafe)
        throw new ConfigException(
            "Unsafe is not supported but its use was forced via -Djoml.forceUnsafe", 3, e2);
      /* Unsafe is not supported, so fall back to pure Java */
      instance = new Matrix4fUtil();
    }
    INSTANCE = instance;
  }

  /**
   * Resets the given matrix to the identity.
   *
   * @param dest the matrix to reset to the identity
   */
  public static void resetToIdentity(Matrix4x4f dest) {
    // All sixteen fields are written, so no earlier value survives.
    dest.m00 = 1.0f;
    dest.m01 = 0.0f;
    dest.m02 = 0.0f;
    dest.m03 = 0.0f;
    dest.m10 = 0.0f;
    dest.m11 = 1.0f;
    dest.m12 = 0.0f;
    dest.m13 = 0.0f;
    dest.m20 = 0.0f;
    dest.m21 = 0.0f;
    dest.m22 = 1.0f;
    dest.m23 = 0.0f;
    dest.m30 = 0.0f;
    dest.m31 = 0.0f;
    dest.m32 = 0.0f;
    dest.m33 = 1.0f;
  }

  /**
   * Copy the contents of the matrix
   *
   * @param mat
   *          the matrix whose contents are copied
   * @param address
   *          the byte index in the buffer where the matrix contents start
   * @param byteBuffer
   *          the ByteBuffer that is written to with absolute puts
   */
  public void writeToBuffer(Matrix4x4f mat, int address, ByteBuffer byteBuffer) {
    // Writes 16 floats of 4 bytes each, row by row from m00 to m33, into 64 bytes. For example,
    // with address 64, m00 goes at 64 and m33 at 124. Absolute puts leave the buffer position
    // unchanged and use the buffer's byte order. Fewer than address + 64 bytes throws
    // IndexOutOfBoundsException.
    if (address == 0) {
      byteBuffer.putFloat( 0, mat.m00); byteBuffer.putFloat( 4, mat.m01); byteBuffer.putFloat( 8, mat.m02); byteBuffer.putFloat( 12, mat.m03);
      byteBuffer.putFloat( 16, mat.m10); byteBuffer.putFloat( 20, mat.m11); byteBuffer.putFloat( 24, mat.m12); byteBuffer.putFloat( 28, mat.m13);
      byteBuffer.putFloat( 32, mat.m20); byteBuffer.putFloat( 36, mat.m21); byteBuffer.putFloat( 40, mat.m22); byteBuffer.putFloat( 44, mat.m23);
      byteBuffer.putFloat( 48, mat.m30); byteBuffer.putFloat( 52, mat.m31); byteBuffer.putFloat( 56, mat.m32); byteBuffer.putFloat( 60, mat.m33);
      return;
    }
    byteBuffer.putFloat( address + 0, mat.m00); byteBuffer.putFloat( address + 4, mat.m01); byteBuffer.putFloat( address + 8, mat.m02); byteBuffer.putFloat( address + 12, mat.m03);
    byteBuffer.putFloat( address + 16, mat.m10); byteBuffer.putFloat( address + 20, mat.m11); byteBuffer.putFloat( address + 24, mat.m12); byteBuffer.putFloat( address + 28, mat.m13);
    byteBuffer.putFloat( address + 32, mat.m20); byteBuffer.putFloat( address + 36, mat.m21); byteBuffer.putFloat( address + 40, mat.m22); byteBuffer.putFloat( address + 44, mat.m23);
    byteBuffer.putFloat( address + 48, mat.m30); byteBuffer.putFloat( address + 52, mat.m31); byteBuffer.putFloat( address + 56, mat.m32); byteBuffer.putFloat( address + 60, mat.m33);
  }
}
