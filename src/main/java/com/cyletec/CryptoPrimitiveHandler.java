/*
 * Converts key parameters and keys between objects and serialized key templates for RSA-PSS,
 * Ed25519, HMAC, XAES-GCM and AES-GCM-SIV, and builds primitives for RSA-PSS and HMAC keys. It
 * also serves as a callback for codec ranking, MAC lookup, an app-set binder call and a listener
 * release. One class implements many single-method interfaces. The final int type, fixed at
 * construction, picks the branch in serializeKey, createPrimitive and dispatchRelease, and the
 * other methods ignore it. The shared static instances cover types 0 to 6 and 14, and instances
 * hold no mutable state.
 */
package com.cyletec;

import android.os.Parcel;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;

import javax.crypto.Mac;

public final class CryptoPrimitiveHandler implements KeySerializerFunction, KeyPrimitiveFactory, ParametersSerializerFunction, KeyParserFunction, ParametersParserFunction, EngineInstanceFactory, ObjectCallback, PairConsumer, ObjectToIntFunction {
    public static final CryptoPrimitiveHandler ZERO = new CryptoPrimitiveHandler(0);
    public static final CryptoPrimitiveHandler ONE = new CryptoPrimitiveHandler(1);
    public static final CryptoPrimitiveHandler TWO = new CryptoPrimitiveHandler(2);
    public static final CryptoPrimitiveHandler THREE = new CryptoPrimitiveHandler(3);
    public static final CryptoPrimitiveHandler FOUR = new CryptoPrimitiveHandler(4);
    public static final CryptoPrimitiveHandler FIVE = new CryptoPrimitiveHandler(5);
    public static final CryptoPrimitiveHandler SIX = new CryptoPrimitiveHandler(6);
    public static final CryptoPrimitiveHandler FOURTEEN = new CryptoPrimitiveHandler(14);
    /**
     * Branch selector. In serializeKey, 1 means XAES-GCM and anything else HMAC. In
     * createPrimitive, 2 means HMAC PRF and anything else RSA-PSS. In dispatchRelease, only 8
     * acts.
     */
    public final int type;

    public CryptoPrimitiveHandler(int n) {
        this.type = n;
    }

    /**
     * The flag's value is ignored: true and false both give type 8, the only type dispatchRelease
     * acts on.
     */
    public CryptoPrimitiveHandler(boolean bl) {
        this.type = 8;
    }

    /**
     * The token only picks this overload. It gives type 9, which every type switch here sends to
     * its default branch.
     */
    public CryptoPrimitiveHandler(ConstructorToken marker) {
        this.type = 9;
    }

    /**
     * Rebuilds RSA-PSS parameters from a template whose type URL names an RSA-PSS private key. The
     * template value is parsed as a key format message. Its config holds both hash types and the
     * salt length, its payload holds the public exponent, and its version field holds the modulus
     * size. Any other type URL is logged and yields null, as does a parse failure once it has been
     * reported.
     */
    @Override
    public final CryptoParameters parseParameters(DispatchHolder serialization) throws GeneralSecurityException {
        ProtoSerializer serializer = RsaPssSerialization.serializer;
        KeyTemplateProto template = (KeyTemplateProto) serialization.secondary;
        if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
            ConfigMessage7 format;
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                ByteSequence value = template.getValue();
                LazySingleton sharedInstance = LazySingleton.sharedInstance;
                int schemaState = ProtoSchemaRuntime.state;
                format = ConfigMessage7.parseFrom(value, LazySingleton.defaultInstance);
            } catch (InvalidProtoException e) {
                ParseErrors.report("Parsing RsaSsaPssParameters failed: ", e);
                return null;
            }
            BigInteger defaultExponent = RsaPssParams.DEFAULT_PUBLIC_EXPONENT;
            RsaPssParamsBuilder builder = new RsaPssParamsBuilder();
            EnumConverter hashTypes = RsaPssSerialization.hashTypes;
            builder.sigHashType = (RsaPssHashType) hashTypes.convertBack(format.getConfig().getSigHash());
            builder.mgf1HashType = (RsaPssHashType) hashTypes.convertBack(format.getConfig().getMgf1Hash());
            byte[] exponentBytes = format.getPayload().toByteArray();
            // The payload is read as an unsigned big-endian number, so a high first byte cannot
            // make it negative; for example, bytes 0x01 0x00 0x01 give 65537.
            builder.publicExponent = new BigInteger(1, exponentBytes);
            builder.setModulusSizeBits(format.getVersion());
            builder.setSaltLengthBytes(format.getConfig().getSaltLength());
            // The template's output prefix type decides the variant, mapped back through the
            // serialization's variant converter.
            builder.variant = (RsaPssVariant) RsaPssSerialization.variants.convertBack(template.getOutputPrefixType());
            return builder.build();
        }
        Logger2.i("Wrong type URL in call to RsaSsaPssProtoSerialization.parseParameters: ".concat(String.valueOf(template.getTypeUrl())));
        return null;
    }

    /**
     * Turns a serialized Ed25519 public key record into a verifying key. The record value is
     * parsed as a key message whose flags field must be 0 and whose payload holds the public key
     * bytes. The output prefix type picks the variant, and the record's id requirement is passed
     * on unchanged. A wrong type URL is logged and gives null.
     */
    @Override
    public final CryptoKey parsePublicKey(ProtoKeyRecord serialization) throws GeneralSecurityException {
        ProtoSerializer serializer = Ed25519Serialization.serializer;
        String typeUrl = (String) serialization.typeUrl;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PublicKey")) {
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                ByteSequence value = (ByteSequence) serialization.value;
                LazySingleton sharedInstance = LazySingleton.sharedInstance;
                int schemaState = ProtoSchemaRuntime.state;
                SettingsMessage2 publicKeyProto = SettingsMessage2.parseFrom(value, LazySingleton.defaultInstance);
                if (publicKeyProto.getFlags() != 0) {
                    // This is thrown inside the try but is not an InvalidProtoException, so it
                    // reaches the caller rather than the catch below.
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                return Ed25519VerifyingKey.create((Ed25519Variant) Ed25519Serialization.variants.convertBack((OutputPrefixKind) serialization.outputPrefixType), ImmutableBytes.copyFrom(publicKeyProto.getPayload().toByteArray()), (Integer) serialization.idRequirement);
            } catch (InvalidProtoException e) {
                // Only a malformed value ends here; if fail returns, the method gives null.
                Int16Holder.fail("Parsing Ed25519PublicKey failed");
                return null;
            }
        }
        Logger2.i("Wrong type URL in call to Ed25519ProtoSerialization.parsePublicKey: ".concat(String.valueOf(typeUrl)));
        return null;
    }

    /**
     * Serializes parameters into a key template. Type 1 expects XAES-GCM parameters and every
     * other type expects HMAC parameters, so a mismatched argument fails the cast with
     * ClassCastException. Each branch builds the nested parameter message, places it in a format
     * message, stores the format's bytes as the template value and sets the output prefix from the
     * variant.
     */
    @Override
    public final DispatchHolder serializeKey(CryptoParameters parameters) throws GeneralSecurityException {
        switch (this.type) {
            default: {
                HmacParams hmacParams = (HmacParams) parameters;
                EnumConverter variantConverter = HmacSerialization.variants;
                KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                ProtoBuilder formatBuilder = SettingsMessage4.newBuilder();
                ProtoBuilder paramsBuilder = KeyStatusMessage.newBuilder();
                int tagSize = hmacParams.tagSize;
                // ensureMutable comes before each direct write to a builder's instance, and the
                // same pattern repeats for every field below.
                paramsBuilder.ensureMutable();
                ((KeyStatusMessage) paramsBuilder.instance).setLevel(tagSize);
                HashTypeProto hashType = (HashTypeProto) HmacSerialization.hashTypes.convert(hmacParams.hashType);
                paramsBuilder.ensureMutable();
                ((KeyStatusMessage) paramsBuilder.instance).setStatus(hashType);
                KeyStatusMessage paramsProto = (KeyStatusMessage) paramsBuilder.build();
                formatBuilder.ensureMutable();
                ((SettingsMessage4) formatBuilder.instance).setConfig(paramsProto);
                // Key size goes on the outer format message, while tag size and hash type sit in
                // its nested parameters.
                int keySize = hmacParams.keySize;
                formatBuilder.ensureMutable();
                ((SettingsMessage4) formatBuilder.instance).setRetries(keySize);
                // Only the format's serialized bytes enter the template, so a reader must parse
                // them back with the matching message type.
                templateBuilder.setValue(((SettingsMessage4) formatBuilder.build()).toByteString());
                templateBuilder.setOutputPrefixType((OutputPrefixKind) HmacSerialization.variants.convert(hmacParams.variant));
                return DispatchHolder.forSource((KeyTemplateProto) templateBuilder.build());
            }
            case 1: {
                XAesGcmParams xaesParams = (XAesGcmParams) parameters;
                ProtoSerializer serializer = TinkKeyTemplates.AEAD_TEMPLATE;
                KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
                ProtoBuilder formatBuilder = ConfigMessage3.newBuilder();
                ProtoBuilder paramsBuilder = ProtoMessage4.newBuilder();
                int saltSize = xaesParams.saltSize;
                paramsBuilder.ensureMutable();
                ((ProtoMessage4) paramsBuilder.instance).setValue(saltSize);
                ProtoMessage4 paramsProto = (ProtoMessage4) paramsBuilder.build();
                formatBuilder.ensureMutable();
                ((ConfigMessage3) formatBuilder.instance).setDetails(paramsProto);
                templateBuilder.setValue(((ConfigMessage3) formatBuilder.build()).toByteString());
                XAesGcmVariant variant = xaesParams.variant;
                // Only two variants map: TINK keeps the TINK prefix and NO_PREFIX becomes RAW. Any
                // other variant throws instead of producing a template.
                OutputPrefixKind prefixKind;
                if (variant != XAesGcmVariant.TINK) {
                    if (variant != XAesGcmVariant.NO_PREFIX) {
                        throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.label));
                    }
                    prefixKind = OutputPrefixKind.RAW;
                } else {
                    prefixKind = OutputPrefixKind.TINK;
                }
                templateBuilder.setOutputPrefixType(prefixKind);
                return DispatchHolder.forSource((KeyTemplateProto) templateBuilder.build());
            }
        }
    }

    /**
     * Builds a primitive for a key. Type 2 returns a new HMAC PRF only when
     * FipsCompatibility.isCompatible(2) holds. Every other type treats the key as an RSA-PSS
     * private key and tries the signer factory first.
     */
    @Override
    public final Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        int type = this.type;
        Object primitive = null;
        switch (type) {
            case 2: {
                HmacPrf prf = new HmacPrf();
                if (FipsCompatibility.isCompatible(2)) {
                    primitive = prf;
                } else {
                    // If fail returns, primitive stays null and null is returned.
                    Int16Holder.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return primitive;
            }
            default: {
                ConfigSnapshot2 rsaKey = (ConfigSnapshot2) key;
                try {
                    primitive = RsaPssSigner.create(rsaKey);
                } catch (NoSuchProviderException e) {
                    // No provider available: rebuild and check the key through a plain KeyFactory
                    KeyFactory keyFactory = (KeyFactory) CryptoEngineFactory.KEY_FACTORY.policy.getInstance("RSA");
                    RsaPublicKeyData publicKey = rsaKey.parent;
                    RsaPublicKeyData publicKeyRef = rsaKey.parent;
                    BigInteger modulus = publicKey.modulus;
                    RsaPssParams params = publicKeyRef.parameters;
                    RsaPssParams paramsRef = publicKeyRef.parameters;
                    BigInteger publicExponent = params.publicExponent;
                    // The CRT key combines the public part (the modulus and the parameters' public
                    // exponent) with six private values. Third is the private exponent, first and
                    // second are the primes, fourth and fifth are the prime exponents and sixth is
                    // the CRT coefficient, in the order RSAPrivateCrtKeySpec takes them.
                    BigInteger privateExponent = (BigInteger) rsaKey.third.value;
                    BigInteger primeP = (BigInteger) rsaKey.first.value;
                    BigInteger primeQ = (BigInteger) rsaKey.second.value;
                    BigInteger primeExponentP = (BigInteger) rsaKey.fourth.value;
                    BigInteger primeExponentQ = (BigInteger) rsaKey.fifth.value;
                    BigInteger crtCoefficient = (BigInteger) rsaKey.sixth.value;
                    // generatePrivate can throw InvalidKeySpecException, a
                    // GeneralSecurityException that this method passes on to its caller.
                    RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) keyFactory.generatePrivate(new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient));
                    EnumConverter hashConverter = HashTypeConverters.hashTypes;
                    // Both hash types go through the same converter, so the equality test below
                    // compares values of one kind.
                    HashAlgorithm sigHash = (HashAlgorithm) hashConverter.convert(paramsRef.sigHashType);
                    HashAlgorithm mgf1Hash = (HashAlgorithm) hashConverter.convert(paramsRef.mgf1HashType);
                    publicKeyRef.outputPrefix.toByteArray();
                    RsaPssSigner signer = new RsaPssSigner();
                    // In FIPS-only mode the fallback refuses RSA-PSS. Otherwise it checks the
                    // signature hash, then the hash pair, then the modulus bit length and the
                    // public exponent, in that order, before the public key is made.
                    if (!FipsUtil.isFipsOnly()) {
                        KeyValidators.validateSignatureHash(sigHash);
                        // The MGF1 hash must equal the signature hash, for example SHA-256 with
                        // SHA-256.
                        if (sigHash.equals(mgf1Hash)) {
                            KeyValidators.validateRsaModulusSize(privateKey.getModulus().bitLength());
                            KeyValidators.validateRsaPublicExponent(privateKey.getPublicExponent());
                            KeyFactory publicKeyFactory = (KeyFactory) CryptoEngineFactory.KEY_FACTORY.policy.getInstance("RSA");
                            BigInteger keyModulus = privateKey.getModulus();
                            BigInteger keyPublicExponent = privateKey.getPublicExponent();
                            RSAPublicKey rsaPublicKey = (RSAPublicKey) publicKeyFactory.generatePublic(new RSAPublicKeySpec(keyModulus, keyPublicExponent));
                            primitive = signer;
                        } else {
                            Int16Holder.fail("sigHash and mgf1Hash must be the same");
                        }
                    } else {
                        Int16Holder.fail("Can not use RSA PSS in FIPS-mode, as BoringCrypto module is not available.");
                    }
                }
                // Holds the factory's signer, the fallback signer, or null when a fail call
                // returned.
                return primitive;
            }
        }
    }

    // Scores the platform's software codecs higher than all others
    @Override
    public final int applyAsInt(Object o) {
        final CodecInfo codecInfo = (CodecInfo) o;
        final HashMap decoderCache = CodecSelector.decoderCache;
        // The prefix match is case-sensitive. For example, "c2.android.aac.decoder" scores 1, and
        // any name outside both prefixes scores 0.
        if (codecInfo.name.startsWith("OMX.google")) {
            return 1;
        }
        if (codecInfo.name.startsWith("c2.android")) {
            return 1;
        }
        return 0;
    }

    /**
     * Looks up a MAC by algorithm name. With no provider it uses the platform's default provider
     * search; otherwise it asks only the given provider. An unknown algorithm throws
     * NoSuchAlgorithmException.
     */
    @Override
    public final Object getMacInstance(String str, Provider provider) throws GeneralSecurityException {
        if (provider == null) {
            return Mac.getInstance(str);
        }
        return Mac.getInstance(str, provider);
    }

    /**
     * Sends the app-set service a request through a raw binder transaction, with a callback that
     * wraps the listener. The first argument is the client holding the service proxy; the second
     * is the listener.
     */
    @Override
    public final void accept(Object o, Object o2) {
        try {
            AppSetClient client = (AppSetClient) o;
            ResultListener2 listener = (ResultListener2) o2;
            AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
            com.google.android.gms.appset.zza request = new com.google.android.gms.appset.zza(null, null);
            AppSetCallback callback = new AppSetCallback(listener);
            Parcel data = Parcel.obtain();
            // Token, presence flag, request and callback are written in the order the remote side
            // reads them, so reordering them breaks the call.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int parcelState = ParcelHelper.state;
            // Marks the request parcelable as present
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make this a two-way call that waits for the reply.
                service.remote.transact(1, data, reply, 0);
                // readException rethrows an exception that the service wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when the transaction throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any failure, including RemoteException, leaves as it was thrown, without being
            // wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Only type 8, made by the boolean constructor, tells the listener it was selected. Every
     * other type ignores the call.
     */
    @Override
    public final void dispatchRelease(Object o) {
        switch (this.type) {
            case 8: {
                ((CallbackListener) o).onSelect();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Serializes an AES-GCM-SIV key into a record. The record holds the type URL, the key bytes
     * inside a key proto, the symmetric material kind, the output prefix from the parameters'
     * variant, and the key's id requirement.
     */
    @Override
    public final ProtoKeyRecord createAesGcmSivKey(CryptoKey key) throws GeneralSecurityException {
        AesGcmSivSecretKey aesKey = (AesGcmSivSecretKey) key;
        ProtoSerializer serializer = AesGcmSivSerialization.serializer;
        ProtoBuilder builder = AesGcmSivKeyProto.newBuilder();
        byte[] keyBytes = ((ImmutableBytes) aesKey.keyBytes.value).toByteArray();
        // Offset 0 with the full length takes every key byte.
        LiteralByteSequence keyValue = ByteSequence.copyOf(0, keyBytes, keyBytes.length);
        builder.ensureMutable();
        ((AesGcmSivKeyProto) builder.instance).setKeyValue(keyValue);
        return ProtoKeyRecord.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey", ((AesGcmSivKeyProto) builder.build()).toByteString(), KeyMaterialKind.SYMMETRIC,
                AesGcmSivSerialization.toOutputPrefixType(aesKey.parameters.variant), aesKey.idRequirement);
    }

    // Lets a checked exception pass through a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the original exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...) so that
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
