/*
 * Derives an app identifier from the app's options and a short instance id from a stored public
 * key. The constructor checks the app is not deleted before each read of its context or options.
 * getInstanceId locks on the shared preferences so that it reads the key and derives the id as one
 * step. It returns null when no key is stored, when the key cannot be parsed, or when SHA1 is
 * unavailable.
 */
package com.cyletec;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class InstanceIdProvider {
  public static final String[] scopes = {"*", "FCM", "GCM", ""};
  public final SharedPreferences prefs;
  public final String appId;

  public InstanceIdProvider(AppContext firebaseApp) {
    firebaseApp.ensureNotDeleted();
    prefs = firebaseApp.applicationContext.getSharedPreferences("com.google.android.gms.appid", 0);
    firebaseApp.ensureNotDeleted();
    AppOptions options = firebaseApp.options;
    String appId = options.senderId;
    if (appId == null) {
      firebaseApp.ensureNotDeleted();
      String appIdFallback = options.applicationId;
      // The fallback applies only to ids starting with "1:" or "2:" that split into exactly four
      // parts, for example "1:123:android:abc" gives "123". An empty second part gives null. Any
      // other id is used whole.
      if (appIdFallback.startsWith("1:") || appIdFallback.startsWith("2:")) {
        final String[] parts = appIdFallback.split(":");
        if (parts.length != 4) {
          appIdFallback = null;
        } else {
          appIdFallback = parts[1];
          if (appIdFallback.isEmpty()) {
            appIdFallback = null;
          }
        }
      }
      appId = appIdFallback;
    }
    this.appId = appId;
  }



  public final String getInstanceId() {
    synchronized (prefs) {
      String localKey = prefs.getString("|S||P|", null);
      if (localKey == null) {
        return null;
      }
      Key publicKey = null;
      try {
        // Flag 8 is Base64.URL_SAFE, so the stored key is read in the URL-safe alphabet.
        byte[] keyBytes = Base64.decode(localKey, 8);
        publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
      } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException exception) {
        String message = exception.toString();
      }
      // Any parse failure was caught above and leaves publicKey null, so such failures end here as
      // null.
      if (publicKey == null) {
        return null;
      }
      byte[] encoded = publicKey.getEncoded();
      try {
        byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
        // Keeps the low four bits of the first byte and sets its high nibble to 0x7, so 0xA3
        // becomes 0x73.
        digest[0] = (byte) (((digest[0] & 15) + 112) & 255);
        // Only the first 8 digest bytes are encoded. Flags 11 are URL_SAFE, NO_WRAP and
        // NO_PADDING, giving 11 characters.
        return Base64.encodeToString(digest, 0, 8, 11);
      } catch (NoSuchAlgorithmException e2) {
        return null;
      }
    }
  }
}
