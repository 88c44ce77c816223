/*
 * Value holder for a SecretKey and a SecretKeySpec. Equality and hashing use both fields, and the
 * text form is built from their encoded bytes.
 */
package com.cyletec;

import android.util.Base64;

import androidx.annotation.NonNull;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Pair of secret keys, rendered by {@link #toString()} as two Base64 strings joined by a colon
 */
public final class SecretKeyPair {

  @NonNull
  public final SecretKey secretKey;

  @NonNull
  public final SecretKeySpec keySpec;

  public SecretKeyPair(@NonNull SecretKey secretKey, @NonNull SecretKeySpec keySpec) {
    this.secretKey = secretKey;
    this.keySpec = keySpec;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires an exact class match rather than instanceof; since the class is final, the two
    // tests give the same result.
    if (obj == null || SecretKeyPair.class != obj.getClass()) {
      return false;
    }
    SecretKeyPair other = (SecretKeyPair) obj;
    return keySpec.equals(other.keySpec) && secretKey.equals(other.secretKey);
  }

  @Override
  public int hashCode() {
    int hash = 31 + secretKey.hashCode();
    hash = 31 * hash + keySpec.hashCode();
    return hash;
  }

  @NonNull
  @Override
  public String toString() {
    // NO_WRAP keeps each Base64 part free of line breaks, so the colon is the only separator in
    // the result.
    return Base64.encodeToString(secretKey.getEncoded(), Base64.NO_WRAP)
        + ":" + Base64.encodeToString(keySpec.getEncoded(), Base64.NO_WRAP);
  }
}
