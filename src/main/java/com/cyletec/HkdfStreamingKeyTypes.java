/*
 * Converts between the HkdfStreamingKeyProto message and the StreamingKey value for AES-GCM-HKDF
 * streaming keys, and sets up four shared template and codec objects for that key type. parseKey
 * copies derived key size, segment size and hash type from the proto and takes the key size from
 * its caller. serializeKey writes the same three fields back and leaves key size out. Hash types
 * map among SHA1, SHA256 and SHA512 in both directions, and any other value fails.
 */
package com.cyletec;

import java.security.GeneralSecurityException;

public abstract class HkdfStreamingKeyTypes {
    public static final AesGcmTemplate aes128GcmTemplate;
    public static final HkdfTemplate hkdfTemplate;
    public static final AesGcmCodec aesGcmCodec;
    public static final HkdfCodec hkdfCodec;

    static {
        // Both HKDF objects share this one type URL; the AES-GCM objects are keyed by class
        // instead.
        KeyTypeUrl typeUrl = TypeUrls.typeUrlOf("type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey");
        aes128GcmTemplate = new AesGcmTemplate(StreamingKey.class, new TemplateFactory(16));
        hkdfTemplate = new HkdfTemplate(typeUrl, new TemplateFactory(17));
        aesGcmCodec = new AesGcmCodec(AesGcmKey.class, new TemplateFactory(18));
        hkdfCodec = new HkdfCodec(typeUrl, new TemplateFactory(19));
    }

    public static StreamingKey parseKey(HkdfStreamingKeyProto keyProto, int n) throws GeneralSecurityException {
        StreamingKeyBuilder keyBuilder = StreamingKey.builder();
        // The key size comes from the caller, not from the proto.
        keyBuilder.keySizeBytes = n;
        keyBuilder.derivedKeySizeBytes = keyProto.getDerivedKeySize();
        keyBuilder.segmentSizeBytes = keyProto.getSegmentSize();
        keyBuilder.hashType = toHashTypeValue(keyProto.getHashType());
        return keyBuilder.build();
    }

    public static HkdfStreamingKeyProto serializeKey(StreamingKey key) {
        Builder2 keyFormatBuilder = HkdfStreamingKeyProto.newBuilder();
        int derivedKeySizeBytes = key.derivedKeySizeBytes;
        // copyOnWrite runs before each direct write to the builder's instance; keep that pairing
        // when adding fields.
        keyFormatBuilder.copyOnWrite();
        HkdfStreamingKeyProto.setDerivedKeySize((HkdfStreamingKeyProto) keyFormatBuilder.instance, derivedKeySizeBytes);
        int segmentSizeBytes = key.segmentSizeBytes;
        keyFormatBuilder.copyOnWrite();
        HkdfStreamingKeyProto.setSegmentSize((HkdfStreamingKeyProto) keyFormatBuilder.instance, segmentSizeBytes);
        HashAlgorithm hashTypeValue;
        if (HashTypeValue.SHA1 == key.hashType) {
            hashTypeValue = HashAlgorithm.SHA1;
        } else if (HashTypeValue.SHA256 == key.hashType) {
            hashTypeValue = HashAlgorithm.SHA256;
        } else if (HashTypeValue.SHA512 == key.hashType) {
            hashTypeValue = HashAlgorithm.SHA512;
        } else {
            // An unmapped hash type is handed to ErrorReporter2 and yields null instead of a
            // proto, so callers must handle null.
            ErrorReporter2.reportUnexpected(key.hashType, "Unable to serialize HashType ");
            return null;
        }
        keyFormatBuilder.copyOnWrite();
        HkdfStreamingKeyProto.setHashType((HkdfStreamingKeyProto) keyFormatBuilder.instance, hashTypeValue);
        return (HkdfStreamingKeyProto) keyFormatBuilder.build();
    }

    private static HashTypeValue toHashTypeValue(HashAlgorithm hashAlgorithm) throws GeneralSecurityException {
        switch (hashAlgorithm) {
            case SHA1:
                return HashTypeValue.SHA1;
            case SHA256:
                return HashTypeValue.SHA256;
            case SHA512:
                return HashTypeValue.SHA512;
            default:
                // Reports the enum's numeric value so that an unrecognised wire value can be
                // identified.
                throw new GeneralSecurityException("Unable to parse HashType: " + hashAlgorithm.getNumber());
        }
    }
}
