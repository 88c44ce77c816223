package com.cyletec;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypt-then-MAC of short strings (session tokens, discovery data): AES-CBC with a random IV for
 * confidentiality and HMAC-SHA256 over IV and ciphertext for integrity, the key pair being a
 * {@link SecretKeyPair} (AES key, HMAC key) and the result an {@link EncryptedPayload}. Written from
 * its callers (SessionStore; SwissPassMobileManager names the same helper AesCrypto).
 */
public final class PayloadCipher {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final String HMAC = "HmacSHA256";
    private static final int AES_KEY_BITS = 128;
    private static final int HMAC_KEY_BYTES = 32;
    private static final int IV_BYTES = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    private PayloadCipher() {
    }

    /** A fresh random key pair. */
    public static SecretKeyPair generateKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(AES_KEY_BITS, RANDOM);
        SecretKey aesKey = generator.generateKey();
        byte[] hmacKey = new byte[HMAC_KEY_BYTES];
        RANDOM.nextBytes(hmacKey);
        return new SecretKeyPair(aesKey, new SecretKeySpec(hmacKey, HMAC));
    }

    /** The key pair from its text form, as SecretKeyPair.toString writes it ("aesKey:hmacKey", Base64). */
    public static SecretKeyPair keys(String keysText) throws GeneralSecurityException {
        String[] parts = keysText.split(":");
        if (parts.length != 2) {
            throw new GeneralSecurityException("Cannot parse aesKey:hmacKey");
        }
        byte[] aesKey = Base64.decode(parts[0], Base64.NO_WRAP);
        byte[] hmacKey = Base64.decode(parts[1], Base64.NO_WRAP);
        return new SecretKeyPair(new SecretKeySpec(aesKey, "AES"), new SecretKeySpec(hmacKey, HMAC));
    }

    public static EncryptedPayload encrypt(String plaintext, SecretKeyPair keys) throws GeneralSecurityException {
        byte[] iv = new byte[IV_BYTES];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, keys.secretKey, new IvParameterSpec(iv));
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        return new EncryptedPayload(mac(iv, ciphertext, keys), iv, ciphertext);
    }

    /** The plaintext; a payload whose MAC does not match is rejected before decrypting. */
    public static String decrypt(EncryptedPayload payload, SecretKeyPair keys)
            throws GeneralSecurityException, UnsupportedEncodingException {
        byte[] expected = mac(payload.iv, payload.ciphertext, keys);
        if (!MessageDigest.isEqual(expected, payload.mac)) {
            throw new GeneralSecurityException("MAC check failed");
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, keys.secretKey, new IvParameterSpec(payload.iv));
        return new String(cipher.doFinal(payload.ciphertext), "UTF-8");
    }

    public static String decryptString(EncryptedPayload payload, SecretKeyPair keys)
            throws GeneralSecurityException, UnsupportedEncodingException {
        return decrypt(payload, keys);
    }

    private static byte[] mac(byte[] iv, byte[] ciphertext, SecretKeyPair keys) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(HMAC);
        mac.init(keys.keySpec);
        mac.update(iv);
        return mac.doFinal(ciphertext);
    }
}
