/*
 * MemoryAccessor over sun.misc.Unsafe that reads and writes floating-point and boolean values
 * through raw bit patterns. Doubles travel as long bits, floats as int bits and booleans as a
 * single byte. Every method takes the same path whatever variant holds. For byte writes,
 * UnsafeUtil's USE_DIRECT flag picks the direct helper or the Unsafe-based helper.
 */
package com.cyletec;

import sun.misc.Unsafe;

@SuppressWarnings("SunApi")
public final class UnsafeMemoryAccessor extends MemoryAccessor {

  public final int variant;

  public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
    super(unsafe);
    this.variant = variant;
  }

  @Override
  public final double getDouble(long fieldLayout, Object entity) {
    switch (variant) {
      case 0:
        // Reinterprets the 8 bytes as IEEE 754 bits, so a stored long 0x3FF0000000000000 reads
        // back as 1.0.
        return Double.longBitsToDouble(getLong(fieldLayout, entity));
      case 1:
      default:
        return Double.longBitsToDouble(getLong(fieldLayout, entity));
    }
  }

  @Override
  public final float getFloat(long offset, Object target) {
    switch (variant) {
      case 0:
        // Mirrors putFloat: 1.0f is stored as the int 0x3F800000 and converted back here.
        return Float.intBitsToFloat(getInt(offset, target));
      case 1:
      default:
        return Float.intBitsToFloat(getInt(offset, target));
    }
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    switch (variant) {
      case 0:
        {
          if (UnsafeUtil.USE_DIRECT) {
            // The boolean occupies one byte: 1 for true and 0 for false.
            UnsafeUtil.putByteDirect(target, offset, value ? (byte) 1 : (byte) 0);
          } else {
            UnsafeUtil.putByteUnsafe(target, offset, value ? (byte) 1 : (byte) 0);
          }
          break;
        }
      case 1:
      default:
        {
          if (UnsafeUtil.USE_DIRECT) {
            UnsafeUtil.putByteDirect(target, offset, value ? (byte) 1 : (byte) 0);
          } else {
            UnsafeUtil.putByteUnsafe(target, offset, value ? (byte) 1 : (byte) 0);
          }
          break;
        }
    }
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    switch (variant) {
      case 0:
        if (UnsafeUtil.USE_DIRECT) {
          UnsafeUtil.putByteDirect(target, offset, value);
        } else {
          UnsafeUtil.putByteUnsafe(target, offset, value);
        }
        break;
      case 1:
      default:
        if (UnsafeUtil.USE_DIRECT) {
          UnsafeUtil.putByteDirect(target, offset, value);
        } else {
          UnsafeUtil.putByteUnsafe(target, offset, value);
        }
        break;
    }
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    switch (variant) {
      case 0:
        // Double.doubleToLongBits collapses every NaN to one canonical pattern, so a NaN's payload
        // bits do not survive a write.
        putLong(target, offset, Double.doubleToLongBits(value));
        return;
      case 1:
      default:
        putLong(target, offset, Double.doubleToLongBits(value));
    }
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    switch (variant) {
      case 0:
        // putInt takes the offset before the target, the reverse of this method's own parameter
        // order.
        putInt(offset, target, Float.floatToIntBits(value));
        break;
      case 1:
      default:
        putInt(offset, target, Float.floatToIntBits(value));
    }
  }

  @Override
  public final boolean supportsUnaligned() {
    switch (variant) {
      case 0:
        return false;
      case 1:
      default:
        return false;
    }
  }

  /**
   * Reads the byte through the direct or Unsafe-based helper that matches the write path chosen by
   * USE_DIRECT.
   */
  @Override
  public final boolean getBoolean(long offset, Object target) {
    switch (variant) {
      case 0:
        return UnsafeUtil.USE_DIRECT
            ? UnsafeUtil.getBooleanDirect(offset, target)
            : UnsafeUtil.getBooleanUnsafe(offset, target);
      case 1:
      default:
        return UnsafeUtil.USE_DIRECT
            ? UnsafeUtil.getBooleanDirect(offset, target)
            : UnsafeUtil.getBooleanUnsafe(offset, target);
    }
  }
}
