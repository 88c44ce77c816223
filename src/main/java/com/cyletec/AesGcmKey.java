/*
 * Wraps raw key bytes as an AES SecretKeySpec, but only when BORING_CRYPTO_REQUIREMENT reports
 * compatible. The key length is validated first; otherwise construction fails through
 * Int16Holder.fail.
 */
package com.cyletec;

import javax.crypto.spec.SecretKeySpec;

public final class AesGcmKey {
   public static final FipsCompatibility BORING_CRYPTO_REQUIREMENT;
   public final SecretKeySpec key;

   static {
      BORING_CRYPTO_REQUIREMENT = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
   }

   public AesGcmKey(byte[] keyBytes) {
      if (BORING_CRYPTO_REQUIREMENT.isCompatible()) {
         // Reading the field initialises the cipher holder class.
         CipherSource cipherSource = AesGcmCipherHolder.CIPHER;
         KeyValidators.validateAesKeySize(keyBytes.length);
         this.key = new SecretKeySpec(keyBytes, "AES");
      } else {
         Int16Holder.fail("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
         // If fail returns, throw null still ends this branch, so the final key field may stay
         // unassigned here.
         throw null;
      }
   }
}
