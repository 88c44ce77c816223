/*
 * Builds four serialization objects for XChaCha20-Poly1305 keys in the Tink key format: a
 * serializer and a parser for parameters, and the same pair for keys. Both parsers are tied to the
 * same type URL. The class also maps between OAuthError variant constants and Tink's
 * OutputPrefixType values in both directions.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public abstract class XChaChaKeySerialization {
    public static final ClassKeyedSerializer xChaChaKeyType;
    public static final UrlKeyedParser tinkKeyTemplate;
    public static final ClassKeyedKeySerializer cryptoKeyType;
    public static final UrlKeyedKeyParser rawKeyTemplate;

    static {
        ByteSequence typeUrl = ByteUtil.toBytesFromAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        xChaChaKeyType = new ClassKeyedSerializer(XChaChaParameters.class, new SerializationFunction(9));
        tinkKeyTemplate = new UrlKeyedParser(typeUrl, new SerializationFunction(10));
        cryptoKeyType = new ClassKeyedKeySerializer(XChaChaKey.class, new SerializationFunction(11));
        rawKeyTemplate = new UrlKeyedKeyParser(typeUrl, new SerializationFunction(12));
    }

    /**
     * Any value other than the three listed, including null, goes to throwWithValue with the
     * variant in the message.
     */
    public static OutputPrefixType toPrefixType(OAuthError oAuthError) {
        if (OAuthError.TINK_1 == oAuthError) {
            return OutputPrefixType.TINK;
        }
        if (OAuthError.CRUNCHY_1 == oAuthError) {
            return OutputPrefixType.CRUNCHY;
        }
        if (OAuthError.NO_PREFIX_1 == oAuthError) {
            return OutputPrefixType.RAW;
        }
        ErrorReporter2.throwWithValue(oAuthError, "Unable to serialize variant: ");
        return null;
    }

    /**
     * LEGACY and CRUNCHY both map to CRUNCHY_1, so a LEGACY value does not survive a round trip:
     * it comes back as CRUNCHY.
     */
    public static OAuthError toOutputPrefix(OutputPrefixType outputPrefixType) {
        try {
            switch (outputPrefixType) {
                case TINK:
                    return OAuthError.TINK_1;
                case RAW:
                    return OAuthError.NO_PREFIX_1;
                case LEGACY:
                case CRUNCHY:
                    return OAuthError.CRUNCHY_1;
                default:
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so nothing is checked at runtime and the original object is
        // thrown.
        throw (T) thrown;
    }
}
