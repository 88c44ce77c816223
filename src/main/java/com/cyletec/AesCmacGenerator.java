/*
 * Computes an AES-CMAC tag over a byte array with a fixed AES key and a chosen JCA provider, then
 * cuts the tag to a requested length of at most 16 bytes. The constructor checks
 * FIPS_COMPATIBILITY before it stores anything, so a rejected configuration never yields an
 * instance.
 */
package com.cyletec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacGenerator implements CipherOperation {
    public final SecretKeySpec keySpec;
    public final Provider provider;
    public static final FipsCompatibility FIPS_COMPATIBILITY = FipsCompatibility.ALGORITHM_NOT_FIPS;

    public AesCmacGenerator(byte[] key, Provider provider) {
        if (!FIPS_COMPATIBILITY.isCompatible()) {
            Int16Holder.fail("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        this.keySpec = new SecretKeySpec(key, "AES");
        this.provider = provider;
    }

    @Override
    public final byte[] process(int outputLength, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        // A new Mac is obtained and initialised on every call, so no Mac state carries over
        // between calls or threads.
        Mac mac = Mac.getInstance("AESCMAC", this.provider);
        mac.init(this.keySpec);
        byte[] tag = mac.doFinal(data);
        // The AES-CMAC tag is 16 bytes, the AES block size. With outputLength 8 the first 8 bytes
        // are kept, and with 16 the tag is returned as is. A negative length makes Arrays.copyOf
        // throw NegativeArraySizeException.
        return outputLength != tag.length ? Arrays.copyOf(tag, outputLength) : tag;
    }
}
