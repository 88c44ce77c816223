/*
 * Registers serialization and parsing objects for KMS AEAD parameters and keys under one type URL,
 * and converts a PrefixType to a TinkVariant.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public abstract class TinkKeyTemplates2 {

    public static final ParametersWriter PARAMETERS_SERIALIZER;
    public static final ParametersReader PARAMETERS_PARSER;
    public static final KeyWriter KEY_SERIALIZER;
    public static final KeyReader KEY_PARSER;

    static {
        ByteSequence typeUrl = AsciiBytes.fromPrintableAscii("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        PARAMETERS_SERIALIZER = new ParametersWriter(KmsAeadParameters.class, ValueHolder5.KMS_AEAD);
        PARAMETERS_PARSER = new ParametersReader(typeUrl, ParametersParsers.KMS_AEAD);
        KEY_SERIALIZER = new KeyWriter(KmsAeadKey.class, KeySerializers.KMS_AEAD);
        KEY_PARSER = new KeyReader(typeUrl, ContextDispatcher.KIND_28);
    }

    public static TinkVariant toOutputPrefix(PrefixType prefixType) throws GeneralSecurityException {
        int ordinal = prefixType.ordinal();
        // Only ordinals 1 and 3 are accepted, giving PREFIXED and UNPREFIXED; any other value is
        // reported by its numeric code.
        if (ordinal != 1) {
            if (ordinal != 3) {
                int code = prefixType.getCode();
                // The capacity is the code's digit count plus the 34 characters of the message
                // prefix; e.g. code 5 gives 35.
                StringBuilder sb = new StringBuilder(String.valueOf(code).length() + 34);
                sb.append("Unable to parse OutputPrefixType: ");
                sb.append(code);
                throw new GeneralSecurityException(sb.toString());
            }
            return TinkVariant.UNPREFIXED;
        }
        return TinkVariant.PREFIXED;
    }
}
