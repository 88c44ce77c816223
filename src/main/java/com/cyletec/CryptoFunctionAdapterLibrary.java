package com.cyletec;

import android.net.Uri;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * The library half of CryptoFunctionAdapter (its Tink XAesGcm and XChaCha20Poly1305 key, parameter and
 * primitive kinds), moved out of it as it stands; nothing in the app builds these kinds, so this file
 * stays out of the build. Its Combiner apply (two Booleans), its Predicate test and its apply kinds
 * 18, 20, 21, 25 and default, which no file in the tree builds either (the app builds only the
 * apply kinds 15, 17, 24, 26 and 27), are moved here the same way.
 */
final class CryptoFunctionAdapterLibrary implements Decryptor, KeyFactory2, ParametersSerializer, PrimitiveFactory2, PrimitiveFactory, Combiner, io.reactivex.rxjava3.functions.Predicate {

    public final int kind;

    public CryptoFunctionAdapterLibrary(int i) {
        this.kind = i;
    }
    @Override
    public BooleanCondition parseParameters(Scheduler3 tl) {
        switch (this.kind) {
            // Kind 5 reads an XAesGcm key template. The type URL must match exactly, and only
            // format version 0 is accepted.
            case 5:
                TemplateProto template = (TemplateProto) tl.keyTemplate;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                    XAesGcmFormatProto format;
                    try {
                        // Parsed with an empty registry, so no extensions are recognized.
                        format = XAesGcmFormatProto.parseFrom(template.getValue(), ProtoRegistry.empty());
                    } catch (InvalidProtocolException e) {
                        ParseFailures.fail("Parsing XAesGcmParameters failed: ", e);
                        return null;
                    }
                    if (format.getVersion() == 0) {
                        XAesGcmVariant variant = XAesGcmVariants.fromProto(template.getOutputPrefixType());
                        return XAesGcmParams.create(format.getParams().getSaltSize(), variant);
                    }
                    SecurityFailures.fail("Only version 0 parameters are accepted");
                    return null;
                }
                FunctionDispatcher2.wrongTypeUrl(template.getTypeUrl(), "Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ");
                return null;
            default:
                TemplateProto template2 = (TemplateProto) tl.keyTemplate;
                if (template2.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    XChaChaFormatProto format2;
                    try {
                        format2 = XChaChaFormatProto.parseFrom(template2.getValue(), ProtoRegistry.empty());
                    } catch (InvalidProtocolException e2) {
                        ParseFailures.fail("Parsing XChaCha20Poly1305Parameters failed: ", e2);
                        return null;
                    }
                    if (format2.getVersion() == 0) {
                        XChaChaVariant variant2 = tya.fromProto(template2.getOutputPrefixType());
                        // XChaCha parameters carry only the output-prefix variant; the format
                        // holds no other fields.
                        return new XChaChaParams(variant2);
                    }
                    SecurityFailures.fail("Only version 0 parameters are accepted");
                    return null;
                }
                FunctionDispatcher2.wrongTypeUrl(template2.getTypeUrl(), "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: ");
                return null;
        }
    }

    @Override
    public PlaceListUtils create(PlaceholderMarker5 qr) throws GeneralSecurityException {
        switch (this.kind) {

            // Kind 7 parses an XAesGcm key. The version must be 0 and the key exactly 32 bytes.
            // These GeneralSecurityExceptions are not caught by the catch below and reach the
            // caller.
            case 7:
                KeySerialization serialization = (KeySerialization) qr;
                if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                    try {
                        XAesGcmKeyProto keyProto = XAesGcmKeyProto.parseFrom(serialization.value, ProtoRegistry.empty());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        if (keyProto.getKeyValue().size() != 32) {
                            throw new GeneralSecurityException("Only 32 byte key size is accepted");
                        }
                        XAesGcmVariant variant = XAesGcmVariants.fromProto(serialization.outputPrefixType);
                        XAesGcmParams params = XAesGcmParams.create(keyProto.getParams().getSaltSize(), variant);
                        return XAesGcmSecretKey.create(params, new TypedWrapper(KeyBytes.copyFrom(keyProto.getKeyValue().toByteArray()), 28), serialization.idRequirement);
                    } catch (InvalidProtocolException e) {
                        SecurityFailures.fail("Parsing XAesGcmKey failed");
                        return null;
                    }
                }
                // A wrong type URL is logged and returns null instead of throwing.
                Logger2.error("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
                return null;
            default:
                KeySerialization serialization2 = (KeySerialization) qr;
                // For XChaCha20Poly1305 only the version is checked, not the key length.
                if (serialization2.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        VersionedKeyValue keyProto2 = VersionedKeyValue.parseFrom(serialization2.value, ProtoRegistry.empty());
                        if (keyProto2.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        XChaChaVariant variant2 = tya.fromProto(serialization2.outputPrefixType);
                        return XChaChaSecretKey.create(variant2, new TypedWrapper(KeyBytes.copyFrom(keyProto2.getKeyValue().toByteArray()), 28), serialization2.idRequirement);
                    } catch (InvalidProtocolException e2) {
                        SecurityFailures.fail("Parsing XChaCha20Poly1305Key failed");
                        return null;
                    }
                }
                Logger2.error("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
                return null;
        }
    }

    @Override
    public Object decrypt(PlaceListUtils dyfVar) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (this.kind) {
            case 3:
                XAesGcmSecretKey key = (XAesGcmSecretKey) dyfVar;
                // Salt size must be 8 to 12 inclusive: 12 is accepted, 13 is rejected.
                if (key.params.saltSize < 8 || key.params.saltSize > 12) {
                    SecurityFailures.fail("invalid salt size");
                    return null;
                }
                return new XAesGcmAead(((KeyBytes) key.keyBytes.value).toByteArray(), key.outputPrefix, key.params.saltSize);
            default:
                XChaChaSecretKey chaChaKey = (XChaChaSecretKey) dyfVar;
                CipherSupplier cipherSupplier = XChaChaAead.CIPHER;
                try {
                    // Probes for a ChaCha cipher. If creating it throws GeneralSecurityException,
                    // the fallback AEAD is used; otherwise a fresh cipher's provider is passed on.
                    ChaChaCiphers.create();
                } catch (GeneralSecurityException e) {
                    return new XChaChaFallbackAead(((KeyBytes) chaChaKey.keyBytes.value).toByteArray(), 3, chaChaKey.outputPrefix.toByteArray());
                }
                Cipher cipher = ChaChaCiphers.create();
                return new XChaChaAead(((KeyBytes) chaChaKey.keyBytes.value).toByteArray(), chaChaKey.outputPrefix.toByteArray(), cipher.getProvider());
        }
    }

    @Override
    public Scheduler3 createPrimitive(BooleanCondition oy) {
        switch (this.kind) {
            // Kind 4 nests the salt size in the params, the params in the format, and the format
            // bytes in the template; the version is left unset.
            case 4: {
                XAesGcmParams params = (XAesGcmParams) oy;
                TemplateProtoBuilder builder = TemplateProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
                ProtoBuilder formatBuilder = XAesGcmFormatProto.newBuilder();
                ProtoBuilder paramsBuilder = XAesGcmParamsProto.newBuilder();
                int saltSize = params.saltSize;
                // copyOnWrite must come before each direct write to the builder's instance, so the
                // builder writes to its own copy.
                paramsBuilder.copyOnWrite();
                XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.instance, saltSize);
                XAesGcmParamsProto paramsProto = (XAesGcmParamsProto) paramsBuilder.build();
                formatBuilder.copyOnWrite();
                XAesGcmFormatProto.setParams((XAesGcmFormatProto) formatBuilder.instance, paramsProto);
                builder.setValue(((XAesGcmFormatProto) formatBuilder.build()).toByteString());
                builder.setOutputPrefixType(XAesGcmVariants.toProto(params.variant));
                return Scheduler3.of((TemplateProto) builder.build());
            }
            default: {
                XChaChaParams params = (XChaChaParams) oy;
                TemplateProtoBuilder builder = TemplateProto.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
                // The XChaCha format has no fields, so the default instance is serialized.
                builder.setValue(XChaChaFormatProto.getDefaultInstance().toByteString());
                builder.setOutputPrefixType(tya.toProto(params.variant));
                return Scheduler3.of((TemplateProto) builder.build());
            }
        }
    }

    @Override
    public KeySerialization serializeKey(PlaceListUtils dyfVar) {
        switch (this.kind) {
            // Kind 6 stores the key bytes and salt size, with no version set, and tags the
            // material as symmetric.
            case 6: {
                XAesGcmSecretKey key = (XAesGcmSecretKey) dyfVar;
                ProtoBuilder keyBuilder = XAesGcmKeyProto.newBuilder();
                byte[] bytes = ((KeyBytes) key.keyBytes.value).toByteArray();
                LiteralByteSequence keyValue = ByteSequence.copyFrom(0, bytes, bytes.length);
                keyBuilder.copyOnWrite();
                XAesGcmKeyProto.setKeyValue((XAesGcmKeyProto) keyBuilder.instance, keyValue);
                ProtoBuilder paramsBuilder = XAesGcmParamsProto.newBuilder();
                XAesGcmParams params = key.params;
                int saltSize = params.saltSize;
                paramsBuilder.copyOnWrite();
                XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.instance, saltSize);
                XAesGcmParamsProto paramsProto = (XAesGcmParamsProto) paramsBuilder.build();
                keyBuilder.copyOnWrite();
                XAesGcmKeyProto.setParams((XAesGcmKeyProto) keyBuilder.instance, paramsProto);
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", ((XAesGcmKeyProto) keyBuilder.build()).toByteString(), KeyMaterial.SYMMETRIC, XAesGcmVariants.toProto(params.variant), key.idRequirement);
            }
            // For XChaCha only the key bytes are stored; the variant becomes the output-prefix
            // type.
            default: {
                XChaChaSecretKey key = (XChaChaSecretKey) dyfVar;
                ProtoBuilder keyBuilder = VersionedKeyValue.newBuilder();
                byte[] bytes = ((KeyBytes) key.keyBytes.value).toByteArray();
                LiteralByteSequence keyValue = ByteSequence.copyFrom(0, bytes, bytes.length);
                keyBuilder.copyOnWrite();
                VersionedKeyValue.setKeyValue((VersionedKeyValue) keyBuilder.instance, keyValue);
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ((VersionedKeyValue) keyBuilder.build()).toByteString(), KeyMaterial.SYMMETRIC, tya.toProto(key.params.variant), key.idRequirement);
            }
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Ignores kind: every instance combines two Booleans the same way.
        return NudgeRepository3.combine((Boolean) obj, (Boolean) obj2);
    }

    public Object apply(Object obj) {
        switch (this.kind) {
            case 18:
                return ((ContentHolder) obj).getContent();
            case 20:
                return ((DetailHolder) obj).getDetailUrl();
            case 21:
                return ((EntryRecord) obj).getPrimary();
            case 25:
                return ((EntryRecord) obj).getSecondary();
            default:
                return NudgeRepository3.mapCapture((CaptureRecord) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 19:
                return NudgeRepository3.matchesError((Throwable) obj);
            case 22:
                return ErrorChecks.matchesError((Throwable) obj);
            case 23:
                return NudgeRepository3.matchesUri((Uri) obj);
            default:
                return NudgeRepository3.matchesFailure((Throwable) obj);
        }
    }
}
