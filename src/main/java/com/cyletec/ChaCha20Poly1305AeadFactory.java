/*
 * Builds a pair of ChaCha-based AEAD ciphers from one key: payload from argument 1 and holder from
 * argument 0. Construction fails first when isFipsAvailable(1) returns false, and mode picks
 * engine variant 0 (mode 0) or 1 (any other mode).
 */
package com.cyletec;

public final class ChaCha20Poly1305AeadFactory extends AbstractDbHelper {

    public final int mode;

    public ChaCha20Poly1305AeadFactory(int mode, byte[] ephemeralPublicKey) {
        // mode must be set before the createCipher calls below, because createCipher reads it to
        // choose the engine variant.
        this.mode = mode;

        if (!TicketUtils.isFipsAvailable(1)) {
            Int16Holder.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }

        payload = createCipher(1, ephemeralPublicKey);
        holder = createCipher(0, ephemeralPublicKey);
    }

    @Override
    public final AeadCipher createCipher(int threadSize, byte[] masterKey) {
        switch (mode) {
            case 0:
                return new ChaChaVariantEngine(masterKey, threadSize, 0);
            default:
                return new ChaChaVariantEngine(masterKey, threadSize, 1);
        }
    }
}
