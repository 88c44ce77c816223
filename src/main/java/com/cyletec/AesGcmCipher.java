package com.cyletec;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Mode 0 holds a keystore SecretKey and does the work. Mode 1 wraps a mode-0 instance for the same
 * alias and retries each call once on keystore failures.
 */
public final class AesGcmCipher implements SymmetricCipher {

    // Class variables
    public final int mode;
    public final Object delegate;

    /**
     * Mode 0 constructor. The key is read with a null password, so only keys stored without one
     * can load.
     */
    public AesGcmCipher(String str, KeyStore keyStore) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        this.mode = 0; // Set the mode to 0

        // Get the secretKey from the keyStore
        SecretKey secretKey = (SecretKey) keyStore.getKey(str, null);
        // Set the delegate to the secret key
        this.delegate = secretKey;
        // Check if the secretKey was null, then throw an InvalidKeyException
        if (this.delegate == null) {
            throw new InvalidKeyException("Keystore cannot load the key with ID: ".concat(str));
        }
    }

    /**
     * Mode 1 constructor. Opens AndroidKeyStore and delegates to a mode-0 cipher for the same key
     * ID.
     */
    public AesGcmCipher(String str) throws GeneralSecurityException {
        this.mode = 1;
        KeyStore keyStore;
        try {
            // Get the keystore instance
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Load the keystore
            keyStore.load(null);
        } catch (IOException e) {
            // IOException from load is rewrapped so callers handle a single checked type.
            throw new GeneralSecurityException(e);
        }
        // Wrap a cipher that uses the key from the keystore
        this.delegate = new AesGcmCipher(str, keyStore);
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException {
        switch (this.mode) {
            case 0:
                // Limit is Integer.MAX_VALUE minus 28, so the output length of plaintext plus 12
                // plus 16 still fits in an int. Too-long input returns null instead of throwing.
                if (plaintext.length > 2147483619) {
                    Int16Holder.warn("plaintext too long");
                    plaintext = null;
                } else {
                    // Output layout: 12-byte IV, ciphertext, 16-byte tag
                    byte[] output = new byte[(plaintext.length + 12 + 16)];
                    // Output example: 100 bytes of plaintext give a 128-byte array, with the IV at
                    // 0-11, ciphertext at 12-111 and the tag at 112-127.
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 1 is ENCRYPT_MODE. No IV is supplied, so the provider generates a fresh
                    // one on each call, and it is read back below.
                    cipher.init(1, (SecretKey) this.delegate);
                    cipher.updateAAD(associatedData);
                    int length = plaintext.length;
                    // doFinal writes after the 12-byte IV slot. It must report plaintext length
                    // plus 16 tag bytes, for example 116 for 100 bytes.
                    if (cipher.doFinal(plaintext, 0, length, output, 12) == plaintext.length + 16) {
                        byte[] iv = cipher.getIV();
                        // The IV goes in front so decrypt can recover it from the first 12 bytes.
                        if (iv.length == 12) {
                            System.arraycopy(iv, 0, output, 0, 12);
                            plaintext = output;
                        } else {
                            Int16Holder.warn("IV has unexpected length");
                            plaintext = null;
                        }
                    } else {
                        Int16Holder.warn("encryption failed: bytesWritten is wrong");
                        plaintext = null;
                    }
                }
                // In mode 0, null is the failure result for length and IV problems. Cipher errors
                // still throw.
                return plaintext;
            default:
                // Retry once after a short random delay if the keystore operation fails
                try {
                    return ((AesGcmCipher) this.delegate).encrypt(plaintext, associatedData);
                } catch (ProviderException | GeneralSecurityException e) {
                    try {
                        // Waits 0-99 ms before the single retry. An interrupt only shortens the
                        // wait.
                        Thread.sleep((long) ((int) (Math.random() * 100.0d)));
                    } catch (InterruptedException ignored) {
                    }
                    // If the retry fails too, that exception reaches the caller.
                    return ((AesGcmCipher) this.delegate).encrypt(plaintext, associatedData);
                }
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        try {
            switch (this.mode) {
                case 0:
                    // Check if the ciphertext is too short
                    if (ciphertext.length < 12 + 16) {
                        // The minimum is 28 bytes of IV plus tag. An empty plaintext encrypts to
                        // exactly 28 bytes.
                        throw new BadPaddingException("ciphertext too short");
                    }
                    // Let us get the GCMParameterSpec and get a Cipher instance
                    GCMParameterSpec aps = new GCMParameterSpec(128, ciphertext, 0, 12);
                    // The 128-bit tag length matches the 16 bytes appended by encrypt. doFinal
                    // reads everything after the IV, ciphertext and tag together.
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Init the cipher
                    cipher.init(2, (SecretKey) this.delegate, aps);
                    // Let us update the AAD
                    cipher.updateAAD(associatedData);
                    // Do the final processing
                    return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
                default:
                    try {
                        if (false) {
                            throw (BadPaddingException) null;
                        }
                        return ((AesGcmCipher) this.delegate).decrypt(ciphertext, associatedData);
                    } catch (BadPaddingException e) {
                        // Authentication failures are not retried, because wrong data or a wrong
                        // tag would fail the same way again.
                        throw e;
                    } catch (ProviderException | GeneralSecurityException e) {
                        // Try to sleep and wait a short period
                        try {
                            Thread.sleep((long) ((int) (Math.random() * 100.0d)));
                        } catch (InterruptedException ignored) {
                        }
                        // Try to decrypt the ciphertext again
                        return ((AesGcmCipher) this.delegate).decrypt(ciphertext, associatedData);
                    }
            }
        } catch (Throwable cause) {
            // Lets checked exceptions escape even though decrypt declares none.
            throw sneakyThrow(cause);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
