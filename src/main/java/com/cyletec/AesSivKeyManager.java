/*
 * Holds an int kind, 7 when built from a ConfigHolder, else the given value; rethrow wraps any
 * Throwable in an IllegalStateException, and sourceOverBlendMode returns BlendMode.SRC_OVER.
 */
package com.cyletec;

import android.graphics.BlendMode;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

@SuppressWarnings("deprecation")
public final class AesSivKeyManager {
  public final int kind;

  public AesSivKeyManager(ConfigHolder configHolder) {
    kind = 7;
  }

  public AesSivKeyManager(int i) {
    kind = i;
  }

  public static void rethrow(Throwable th) {
    throw new IllegalStateException(th);
  }

  public static BlendMode sourceOverBlendMode() {
    return BlendMode.SRC_OVER;
  }


}
