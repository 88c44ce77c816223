/*
 * Builds four static serialization handles for one key type. The parameters writer and reader and
 * the key writer and reader are set up here, and both readers are keyed by the type URL bytes. It
 * also maps a PrefixType to an EcCurve by ordinal.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public abstract class TinkKeyTemplates {
    public static final ParametersWriter AEAD_TEMPLATE;
    public static final ParametersReader AEAD_RAW_TEMPLATE;
    public static final KeyWriter STREAMING_TEMPLATE;
    public static final KeyReader HYBRID_TEMPLATE;

    static {
        // One byte form of the type URL is shared by both readers.
        TypeUrlBytes typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        AEAD_TEMPLATE = new ParametersWriter(AesGcmParameters2.class, CryptoPrimitiveHandler.ONE);
        AEAD_RAW_TEMPLATE = new ParametersReader(typeUrl, ParametersParseFunction.INSTANCE);
        STREAMING_TEMPLATE = new KeyWriter(AesGcmKey2.class, KeySerializeFunction.INSTANCE);
        HYBRID_TEMPLATE = new KeyReader(typeUrl, PrimitiveFactory3.FACTORY_1);
    }

    /**
     * Ordinal 1 maps to TINK and 3 to NO_PREFIX, and every other ordinal throws.
     */
    public static EcCurve toOutputPrefixType(PrefixType prefixType) throws GeneralSecurityException {
        int ordinal = prefixType.ordinal();
        if (ordinal == 1) {
            return EcCurve.TINK;
        }
        if (ordinal == 3) {
            return EcCurve.NO_PREFIX;
        }
        int number = prefixType.getNumber();
        // The message reports getNumber(), not the ordinal. The builder's capacity is the digit
        // count plus 34, the length of the fixed prefix.
        throw new GeneralSecurityException(StringUtils.concat(new StringBuilder(String.valueOf(number).length() + 34), "Unable to parse OutputPrefixType: ", number));
    }
}
