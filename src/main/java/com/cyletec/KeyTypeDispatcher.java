/*
 * Bundles several Tink key-handling roles in one class: creating primitives, serializing and
 * parsing keys and parameters, looking up JCA signatures and releasing resources. The int kind
 * chosen at construction picks the behaviour of the methods that switch on it, which are
 * releaseResource, createPrimitive and parseKey. The XChaCha20-Poly1305 and AES-GCM-SIV
 * serializers, the ECDSA parameter parser and getSignature behave the same for every kind.
 * Failures either throw GeneralSecurityException or go through helpers such as Int16Holder.fail
 * and Logger5.reject, after which the method returns null if the helper returns.
 */
package com.cyletec;

import android.os.Handler;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

public final class KeyTypeDispatcher implements KeyPrimitiveFactory, KeySerializer, ParameterParser, KeyParser, KeyMaterialParser, ParametersSerializer, Releasable {
    /**
     * Shared instances that callers pick by constant. Kind 8 is created only through the
     * ResourceOwner constructor, and kinds 9 to 12 only through the int constructor.
     */
    public static final KeyTypeDispatcher KIND_FIVE = new KeyTypeDispatcher(5);
    public static final KeyTypeDispatcher KIND_FOUR = new KeyTypeDispatcher(4);
    public static final KeyTypeDispatcher KIND_ONE = new KeyTypeDispatcher(1);
    public static final KeyTypeDispatcher KIND_SIX = new KeyTypeDispatcher(6);
    public static final KeyTypeDispatcher KIND_THIRTEEN = new KeyTypeDispatcher(13);
    public static final KeyTypeDispatcher KIND_THREE = new KeyTypeDispatcher(3);
    public static final KeyTypeDispatcher KIND_TWO = new KeyTypeDispatcher(2);
    public static final KeyTypeDispatcher KIND_ZERO = new KeyTypeDispatcher(0);
    public final int kind;

    public KeyTypeDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The owner argument is not stored; the instance always has kind 8, which makes
     * releaseResource call release() on its argument.
     */
    public KeyTypeDispatcher(ResourceOwner owner) {
        this.kind = 8;
    }

    @Override
    public void releaseResource(Object obj) {
        // Kind 8 releases the resource, kinds 9 to 12 do nothing, and every other kind treats the
        // object as a PendingCall.
        switch (this.kind) {
            case 8:
                int defaultValue = ConfigConstants.DEFAULT_VALUE;
                ((ReleasableResource) obj).release();
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            default:
                {
                    PendingCall call = (PendingCall) obj;
                    // The global pending counter drops before any listener check, so it decreases
                    // even when no listener or handler exists to be told about it.
                    CallTracker.PENDING_COUNT.getAndDecrement();
                    ListenerRef listenerRef = call.session.listenerRef;
                    // Without a listener only the counter changes; with one, an event with action
                    // code 13 is posted to the listener's dispatcher handler, but only if that
                    // handler is set.
                    if (listenerRef != null) {
                        int requestId = call.request.id;
                        EventAction action = new EventAction(13);
                        EventDispatcher dispatcher = ((CallbackHost) listenerRef.target).eventDispatcher;
                        Handler handler = dispatcher.handler;
                        if (handler != null) {
                            // Posting runs the DispatchTask on the handler's looper thread rather
                            // than on the releasing thread.
                            handler.post(new DispatchTask(dispatcher, action, 1));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public Object createPrimitive(PlaceUtils key) throws GeneralSecurityException {
        // Kind 2 wraps a legacy serialized key; every other kind builds an ECDSA signer from a
        // parsed private key.
        int i = this.kind;
        Object obj = null;
        switch (i) {
            case 2:
                {
                    KeySerialization serialization = ((LegacyKeyHolder) key).serialization;
                    ((KeyMaterialType) serialization.keyMaterialType).ordinal();
                    // The global registry picks the key manager by the serialization's type URL
                    // and builds the raw primitive from the serialized key bytes.
                    RawPrimitive rawPrimitive = (RawPrimitive) KeyManagerRegistry.GLOBAL
                            .getKeyManager(RawPrimitive.class, (String) serialization.typeUrl)
                            .getPrimitive((ByteSequence) serialization.value);
                    // Chooses the prefix by ordinal: 1 uses the Tink prefix built from the id
                    // requirement, 2 and 4 the legacy prefix, and 3 the empty prefix. Any other
                    // ordinal fails with "unknown output prefix type".
                    int ordinal = ((OutputPrefixType) serialization.outputPrefixType).ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                OutputPrefix.EMPTY.toByteArray();
                            } else {
                                if (ordinal != 4) {
                                    Int16Holder.fail("unknown output prefix type");
                                    return obj;
                                }
                                OutputPrefix.legacyPrefix((Integer) serialization.idRequirement).toByteArray();
                            }
                        } else {
                            OutputPrefix.legacyPrefix((Integer) serialization.idRequirement).toByteArray();
                        }
                    } else {
                        OutputPrefix.tinkPrefix((Integer) serialization.idRequirement).toByteArray();
                    }
                    obj = new LegacyPrimitiveWrapper();
                    return obj;
                }
            default:
                {
                    EcdsaKeyHolder ecdsaKey = (EcdsaKeyHolder) key;
                    Provider provider = SecurityProviders.getPreferredProvider();
                    // Hash, signature encoding and curve are mapped from the key's parameter enums
                    // through the ECDSA conversion tables before use.
                    HashAlgorithm hashAlgorithm = (HashAlgorithm) EcdsaConversions.HASH_TYPES.convert(ecdsaKey.parameters.ecdsaParameters.hashType);
                    EnumBiMap signatureEncodings = EcdsaConversions.SIGNATURE_ENCODINGS;
                    EcdsaParametersData parameters = ecdsaKey.parameters;
                    SignatureEncoding signatureEncoding = (SignatureEncoding) signatureEncodings.convert(parameters.ecdsaParameters.signatureEncoding);
                    ECParameterSpec spec = EllipticCurves.getCurveSpec((CurveType) EcdsaConversions.CURVE_TYPES.convert(parameters.ecdsaParameters.curveType));
                    BigInteger privateValue = (BigInteger) ecdsaKey.privateValue.value;
                    // Pairs the stored private scalar with the curve's domain parameters, the form
                    // KeyFactory needs to produce an ECPrivateKey.
                    ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(privateValue, spec);
                    // A null preferred provider makes the KeyFactory come from EngineFactory's
                    // policy instead of from a specific provider.
                    ECPrivateKey privateKey = (ECPrivateKey) (provider != null ? KeyFactory.getInstance("EC", provider)
                            : (KeyFactory) EngineFactory.KEY_FACTORY.policy.getInstance("EC")).generatePrivate(privateKeySpec);
                    parameters.outputPrefix.toByteArray();
                    EcdsaSigner signer = new EcdsaSigner();
                    // FipsUtil.isCompatible(2) gates signer creation. When it holds, the hash is
                    // checked as a valid signature hash and the signer is returned; otherwise the
                    // FIPS failure is raised, and the result is null if fail returns.
                    if (FipsUtil.isCompatible(2)) {
                        Validators.validateSignatureHash(hashAlgorithm);
                        // Forms the JCA algorithm name by suffixing the hash name; for example, a
                        // hash named SHA256 gives SHA256withECDSA.
                        hashAlgorithm.toString().concat("withECDSA");
                        obj = signer;
                    } else {
                        Int16Holder.fail("Can not use ECDSA in FIPS-mode, as BoringCrypto is not available.");
                    }
                    return obj;
                }
        }
    }

    /**
     * Serializes an XChaCha20-Poly1305 key. The raw key bytes go into a key proto, which is stored
     * with the Tink type URL, the symmetric key material type, the output prefix type derived from
     * the key's variant, and the key's id requirement.
     */
    @Override
    public KeySerialization serializeXChaChaKey(PlaceUtils key) throws GeneralSecurityException {
        XChaChaKeyData xChaChaKey = (XChaChaKeyData) key;
        TypeUrlBytes typeUrlBytes = XChaChaSerialization.TYPE_URL_BYTES;
        MessageLiteBuilder builder = XChaChaKeyProto.newBuilder();
        byte[] keyBytes = ((KeyBytes) xChaChaKey.keyValue.value).toByteArray();
        // Takes the whole key, starting at offset 0 and spanning keyBytes.length bytes.
        LiteralBytes keyValue = ByteSequence.copyFrom(0, keyBytes, keyBytes.length);
        // Protobuf lite builders must copy their instance before mutation, so that a previously
        // built message is not changed.
        builder.copyOnWrite();
        ((XChaChaKeyProto) builder.instance).setKeyValue(keyValue);
        return KeySerialization.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                ((XChaChaKeyProto) builder.build()).toByteString(), KeyMaterialType.SYMMETRIC,
                XChaChaSerialization.toOutputPrefixType(xChaChaKey.parameters.variant), xChaChaKey.idRequirement);
    }

    /**
     * Turns a key template into ECDSA parameters. The type URL must name an ECDSA private key, the
     * template value is parsed as an ECDSA key format, and the format's hash, encoding and curve,
     * plus the template's output prefix type, fill the builder.
     */
    @Override
    public KeyMaterialHolder parseEcdsaParameters(ParametersHolder parametersHolder) throws GeneralSecurityException {
        TypeUrlBytes typeUrlBytes = EcdsaSerialization.TYPE_URL_BYTES;
        KeyTemplateProto template = (KeyTemplateProto) parametersHolder.proto;
        if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
            EcdsaKeyFormatProto format;
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                ByteSequence value = template.getValue();
                ProtoExtensionRegistry defaultRegistry = ProtoExtensionRegistry.DEFAULT;
                int runtimeMode = ProtoRuntimeState.MODE;
                format = EcdsaKeyFormatProto.parseFrom(value, ProtoExtensionRegistry.EMPTY);
            } catch (ProtoParseException e) {
                // A malformed template value ends here with the parse error as cause; null is
                // returned if the helper returns.
                Failures.failWithCause("Parsing EcdsaParameters failed: ", e);
                return null;
            }
            ParametersBuilder builder = new ParametersBuilder(12);
            builder.hashType = EcdsaSerialization.toHashType(format.getParams().getHashType());
            builder.signatureEncoding = EcdsaSerialization.toSignatureEncoding(format.getParams().getEncoding());
            builder.curveType = EcdsaSerialization.toCurveType(format.getParams().getCurve());
            // The variant comes from the template's output prefix type, not from the parsed
            // format.
            builder.variant = EcdsaSerialization.toVariant(template.getOutputPrefixType());
            return builder.build();
        }
        // Any other type URL is rejected with the URL appended to the message, and null is
        // returned if reject returns.
        Logger5.reject("Wrong type URL in call to EcdsaProtoSerialization.parseParameters: ".concat(String.valueOf(template.getTypeUrl())));
        return null;
    }

    @Override
    public PlaceUtils parseKey(KeySerialization serialization) throws GeneralSecurityException {
        // Kind 5 parses an Ed25519 private key; every other kind parses an RSA-SSA-PSS public key.
        int i = this.kind;
        PlaceUtils key = null;
        switch (i) {
            case 5:
                {
                    TypeUrlBytes typeUrlBytes = Ed25519Serialization.TYPE_URL_BYTES;
                    String typeUrl = (String) serialization.typeUrl;
                    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                        try {
                            if (false) {
                                throw (ProtoParseException) null;
                            }
                            ByteSequence value = (ByteSequence) serialization.value;
                            ProtoExtensionRegistry defaultRegistry = ProtoExtensionRegistry.DEFAULT;
                            int runtimeMode = ProtoRuntimeState.MODE;
                            Ed25519PrivateKeyProto privateKeyProto = Ed25519PrivateKeyProto.parseFrom(value, ProtoExtensionRegistry.EMPTY);
                            // These version checks throw GeneralSecurityException from inside the
                            // try, but the catch handles only ProtoParseException, so the
                            // exception reaches the caller unchanged.
                            if (privateKeyProto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            Ed25519PublicKeyProto publicKeyProto = privateKeyProto.getPublicKey();
                            // The embedded public key must also be version 0, so a version-0
                            // private key holding a version-1 public key is still rejected.
                            if (publicKeyProto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            // Variant and id requirement come from the outer serialization rather
                            // than from the proto, so the same key bytes can parse under different
                            // prefix types.
                            Ed25519PublicKeyData publicKey = Ed25519PublicKeyData.create(
                                    (Ed25519Variant) Ed25519Serialization.VARIANT_MAP.convertBack((OutputPrefixType) serialization.outputPrefixType),
                                    KeyBytes.copyFrom(publicKeyProto.getKeyValue().toByteArray()), (Integer) serialization.idRequirement);
                            byte[] privateBytes = privateKeyProto.getKeyValue().toByteArray();
                            // The private bytes are wrapped in a SecretValue and tied to the
                            // public key just built.
                            key = Ed25519PrivateKeyData.create(publicKey, new SecretValue(KeyBytes.copyFrom(privateBytes), 7));
                        } catch (ProtoParseException e) {
                            // Only proto parse errors are reported here; null is returned if fail
                            // returns.
                            Int16Holder.fail("Parsing Ed25519PrivateKey failed");
                        }
                    } else {
                        Logger5.reject("Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: "
                                .concat(String.valueOf(typeUrl)));
                    }
                    return key;
                }
            default:
                {
                    TypeUrlBytes typeUrlBytes = RsaSsaPssSerialization.TYPE_URL_BYTES;
                    String typeUrl = (String) serialization.typeUrl;
                    if (typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey")) {
                        try {
                            if (false) {
                                throw (ProtoParseException) null;
                            }
                            ByteSequence value = (ByteSequence) serialization.value;
                            ProtoExtensionRegistry defaultRegistry = ProtoExtensionRegistry.DEFAULT;
                            int runtimeMode = ProtoRuntimeState.MODE;
                            RsaSsaPssPublicKeyProto publicKeyProto = RsaSsaPssPublicKeyProto.parseFrom(value, ProtoExtensionRegistry.EMPTY);
                            if (publicKeyProto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            byte[] modulusBytes = publicKeyProto.getN().toByteArray();
                            // Signum 1 reads the bytes as an unsigned big-endian magnitude, so
                            // neither a leading zero byte nor a set top bit changes the value. For
                            // example, a 257-byte encoding that starts with 0x00 and is followed
                            // by a 2048-bit modulus still gives bitLength 2048.
                            BigInteger modulus = new BigInteger(1, modulusBytes);
                            int bitLength = modulus.bitLength();
                            BigInteger defaultExponent = RsaSsaPssParametersData.DEFAULT_PUBLIC_EXPONENT;
                            RsaSsaPssParametersBuilder builder = new RsaSsaPssParametersBuilder();
                            EnumBiMap hashTypes = RsaSsaPssSerialization.HASH_TYPES;
                            builder.signatureHash = (RsaSsaPssHash) hashTypes.convertBack(publicKeyProto.getParams().getSigHash());
                            builder.mgf1Hash = (RsaSsaPssHash) hashTypes.convertBack(publicKeyProto.getParams().getMgf1Hash());
                            byte[] exponentBytes = publicKeyProto.getE().toByteArray();
                            builder.publicExponent = new BigInteger(1, exponentBytes);
                            // The modulus size comes from the bits of the actual modulus, not from
                            // a separate field.
                            builder.setModulusSize(bitLength);
                            builder.setSaltLength(publicKeyProto.getParams().getSaltLength());
                            builder.variant = (RsaSsaPssVariant) RsaSsaPssSerialization.VARIANT_MAP.convertBack((OutputPrefixType) serialization.outputPrefixType);
                            RsaSsaPssParametersData parameters = builder.build();
                            RsaSsaPssPublicKeyBuilder keyBuilder = new RsaSsaPssPublicKeyBuilder(false);
                            keyBuilder.parameters = parameters;
                            keyBuilder.modulus = modulus;
                            keyBuilder.idRequirement = (Integer) serialization.idRequirement;
                            key = keyBuilder.build();
                        } catch (ProtoParseException | IllegalArgumentException e) {
                            Int16Holder.fail("Parsing RsaSsaPssPublicKey failed");
                        }
                    } else {
                        // A type URL other than the RSA-SSA-PSS public key one is rejected; null
                        // is returned if reject returns.
                        Logger5.reject("Wrong type URL in call to RsaSsaPssProtoSerialization.parsePublicKey: "
                                .concat(String.valueOf(typeUrl)));
                    }
                    return key;
                }
        }
    }

    /**
     * Returns a JCA Signature for the algorithm name. It comes from the default provider search
     * when provider is null and from the given provider otherwise. Any failure, such as an unknown
     * algorithm, is rethrown unchanged without being declared.
     */
    @Override
    public Object getSignature(String str, Provider provider) {
        try {
            if (provider == null) {
                return Signature.getInstance(str);
            }
            return Signature.getInstance(str, provider);
        } catch (Throwable thrown) {
            // The throw keyword only satisfies flow analysis; sneakyThrow itself throws and never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns AES-GCM-SIV parameters into a key template that carries the Tink type URL, a key
     * format holding only the key size, and the output prefix type derived from the variant.
     */
    @Override
    public ParametersHolder serializeAesGcmSivKey(KeyMaterialHolder keyMaterialHolder) throws GeneralSecurityException {
        AesGcmSivKey parameters = (AesGcmSivKey) keyMaterialHolder;
        TypeUrlBytes typeUrlBytes = AesGcmSivSerialization.TYPE_URL_BYTES;
        KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        MessageLiteBuilder formatBuilder = AesGcmSivKeyFormatProto.newBuilder();
        int keySize = parameters.keySize;
        // The builder copies its instance before the key size is written, as protobuf lite
        // requires.
        formatBuilder.copyOnWrite();
        ((AesGcmSivKeyFormatProto) formatBuilder.instance).setKeySize(keySize);
        templateBuilder.setValue(((AesGcmSivKeyFormatProto) formatBuilder.build()).toByteString());
        templateBuilder.setOutputPrefixType(AesGcmSivSerialization.toOutputPrefixType(parameters.variant));
        return ParametersHolder.create((KeyTemplateProto) templateBuilder.build());
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and checked exceptions pass
        // through without wrapping.
        throw (T) thrown;
    }
}
