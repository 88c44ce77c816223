/*
 * Implements Tink-style key and parameter serializers, a key primitive factory and two callbacks
 * in one class. The shared kind field picks the branch. encodeKey, decodeParameters and accept
 * switch on kind. createPrimitive, decodeKey and encodeParameters run the same code for every
 * instance. The static constants are shared instances with fixed kinds. Kind 8 comes only from the
 * CallbackSource constructor.
 */
package com.cyletec;

import android.os.Handler;
import android.os.SystemClock;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

/**
 * Shared implementation of several key, parameter and callback functions; {@code kind} selects
 * the behavior of each call.
 */
public final class TinkKeySerializer
implements KeyEncoder,
KeyDecoder,
ParametersEncoder,
ParametersDecoder,
KeyPrimitiveFactory,
ValueCallback,
ValueListener {
    /**
     * Each constant's kind decides its behavior in the switching methods, so code should go by the
     * kind value listed here.
     */
    public static final TinkKeySerializer CHACHA20_POLY1305 = new TinkKeySerializer(0);
    public static final TinkKeySerializer AES_CMAC = new TinkKeySerializer(1);
    public static final TinkKeySerializer XCHACHA20_POLY1305 = new TinkKeySerializer(2);
    public static final TinkKeySerializer ECDSA = new TinkKeySerializer(3);
    public static final TinkKeySerializer ED25519 = new TinkKeySerializer(4);
    public static final TinkKeySerializer RSA_PSS = new TinkKeySerializer(5);
    public static final TinkKeySerializer AES_GCM = new TinkKeySerializer(6);
    public static final TinkKeySerializer SIGNATURE_SET = new TinkKeySerializer(13);
    public static final TinkKeySerializer HMAC_SET = new TinkKeySerializer(14);
    /**
     * Fixed at construction. Each switching method casts its input to the type its branch expects,
     * so a mismatched input throws ClassCastException.
     */
    public final int kind;

    public TinkKeySerializer(int n) {
        this.kind = n;
    }

    /**
     * Fixes kind at 8, which makes accept call onStop on the given CallbackListener.
     */
    public TinkKeySerializer(CallbackSource source) {
        this.kind = 8;
    }

    @Override
    public SerializedKey encodeKey(PlaceUtils key) throws GeneralSecurityException {
        // Kind 4 serializes an EcdsaPublicKeyInfo as a public key. Every other kind treats the key
        // as an RsaPssPrivateKeyInfo and serializes it as a private key.
        switch (this.kind) {
            case 4: {
                EcdsaPublicKeyInfo publicKey = (EcdsaPublicKeyInfo)key;
                // The output prefix comes from the key's parameter variant, and the id requirement
                // is copied from the key.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", EcdsaSerialization.toProto(publicKey).toByteString(), KeyMaterialKind.ASYMMETRIC_PUBLIC, EcdsaSerialization.toPrefixType(publicKey.parameters.variant), publicKey.idRequirement);
            }
            default: {
                RsaPssPrivateKeyInfo privateKey = (RsaPssPrivateKeyInfo)key;
                TypeUrlBytes typeUrl = Managers.TYPE_URL;
                MessageBuilder2 builder = MessageBase0.newBuilder();
                // Every direct write to builder.message in this branch is preceded by
                // ensureMutable. Keep that pairing when adding or reordering fields.
                builder.ensureMutable();
                ((MessageBase0)builder.message).resetVersion();
                // The private key proto embeds the full public key proto, built from the key's
                // public half.
                RsaPssPublicKeyProto publicKeyProto = Managers.toPublicKeyProto(privateKey.publicKey);
                builder.ensureMutable();
                ((MessageBase0)builder.message).setPublicKey(publicKeyProto);
                // Each of the six private values (private exponent, P, Q, both CRT exponents,
                // coefficient) takes the same path. It becomes unsigned bytes, is copied whole
                // from offset 0 into a byte string, and is then set on the message.
                byte[] privateExponent = BigIntegerBytes.toUnsignedBytes((BigInteger)privateKey.privateExponent.value);
                LiteralBytes empty = ByteStringData.EMPTY;
                LiteralBytes privateExponentBytes = ByteStringData.copyFrom(0, privateExponent, privateExponent.length);
                builder.ensureMutable();
                ((MessageBase0)builder.message).setPrivateExponent(privateExponentBytes);
                byte[] primeP = BigIntegerBytes.toUnsignedBytes((BigInteger)privateKey.primeP.value);
                LiteralBytes primePBytes = ByteStringData.copyFrom(0, primeP, primeP.length);
                builder.ensureMutable();
                ((MessageBase0)builder.message).setPrimeP(primePBytes);
                byte[] primeQ = BigIntegerBytes.toUnsignedBytes((BigInteger)privateKey.primeQ.value);
                LiteralBytes primeQBytes = ByteStringData.copyFrom(0, primeQ, primeQ.length);
                builder.ensureMutable();
                ((MessageBase0)builder.message).setPrimeQ(primeQBytes);
                byte[] primeExponentP = BigIntegerBytes.toUnsignedBytes((BigInteger)privateKey.primeExponentP.value);
                LiteralBytes primeExponentPBytes = ByteStringData.copyFrom(0, primeExponentP, primeExponentP.length);
                builder.ensureMutable();
                ((MessageBase0)builder.message).setPrimeExponentP(primeExponentPBytes);
                byte[] primeExponentQ = BigIntegerBytes.toUnsignedBytes((BigInteger)privateKey.primeExponentQ.value);
                LiteralBytes primeExponentQBytes = ByteStringData.copyFrom(0, primeExponentQ, primeExponentQ.length);
                builder.ensureMutable();
                ((MessageBase0)builder.message).setPrimeExponentQ(primeExponentQBytes);
                byte[] crtCoefficient = BigIntegerBytes.toUnsignedBytes((BigInteger)privateKey.crtCoefficient.value);
                LiteralBytes crtCoefficientBytes = ByteStringData.copyFrom(0, crtCoefficient, crtCoefficient.length);
                builder.ensureMutable();
                ((MessageBase0)builder.message).setCrtCoefficient(crtCoefficientBytes);
                // Builds the message once all fields are set. The prefix type and id requirement
                // come from the public key, not from the private key object.
                LiteralBytes encoded = ((MessageBase0)builder.build()).toByteString();
                KeyMaterialKind materialKind = KeyMaterialKind.ASYMMETRIC_PRIVATE;
                EnumMapper prefixTypes = Managers.PREFIX_TYPES;
                RsaPssPublicKeyInfo publicKey = privateKey.publicKey;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", encoded, materialKind, (OutputPrefix)prefixTypes.map(publicKey.parameters.variant), publicKey.idRequirement);
            }
        }
    }

    @Override
    public Object createPrimitive(PlaceUtils key) throws GeneralSecurityException {
        // Ignores kind and expects an EcdsaPublicKeyInfo. It maps the curve to a Java
        // ECParameterSpec and pairs it with the stored public point.
        EcdsaPublicKeyInfo publicKey = (EcdsaPublicKeyInfo)key;
        byte[] standardSuffix = EcSignatureVerifier.STANDARD_SUFFIX;
        Provider provider = SecurityProviders.preferredProvider();
        EnumMapper curves = EcSignatureVerifier.CURVES;
        EcdsaParams parameters = publicKey.parameters;
        ECParameterSpec spec = CurveSpecs.specFor((CurveKind)curves.map(parameters.curve));
        ECPoint point = publicKey.publicPoint;
        ECPublicKeySpec keySpec = new ECPublicKeySpec(point, spec);
        // Uses the preferred security provider when there is one. Otherwise it falls back to the
        // EC KeyFactory from CryptoEngines.
        ECPublicKey ecPublicKey = (ECPublicKey)(provider != null ? KeyFactory.getInstance("EC", provider) : (KeyFactory)CryptoEngines.KEY_FACTORY.strategy.getInstance("EC")).generatePublic(keySpec);
        // The hash and signature encoding are mapped from the parameters. The SUFFIXED variant
        // selects VARIANT_SUFFIX, and every other variant selects STANDARD_SUFFIX. The output
        // prefix is passed as bytes.
        return new EcSignatureVerifier(ecPublicKey, (HashKind)EcSignatureVerifier.HASH_TYPES.map(parameters.hash), (SignatureEncoding)EcSignatureVerifier.ENCODINGS.map(parameters.encoding), publicKey.outputPrefix.toByteArray(), parameters.variant != SignatureVariant.SUFFIXED ? EcSignatureVerifier.STANDARD_SUFFIX : EcSignatureVerifier.VARIANT_SUFFIX, provider);
    }

    @Override
    public KeyParams decodeParameters(DispatchHolder holder) throws GeneralSecurityException {
        // Remains null, and is returned without an exception, when the type URL does not match or
        // the template value fails to parse.
        KeyParams parameters = null;
        // Kind 0 reads ChaCha20Poly1305 templates. Every other kind reads AES-CMAC templates.
        switch (this.kind) {
            case 0: {
                TypeUrlBytes typeUrl = ChaChaSerialization.TYPE_URL;
                KeyTemplateProto template = (KeyTemplateProto)holder.secondary;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        ByteStringData value = template.getValue();
                        LazySingleton instance = LazySingleton.instance;
                        int flags = ProtoRuntime.FLAGS;
                        // The parsed message is discarded. Parsing only checks that the value is
                        // well-formed, because the parameters depend solely on the output prefix
                        // type.
                        ChaChaParamsProto.parseFrom(value, LazySingleton.defaultInstance);
                    }
                    catch (InvalidProtoException exception) {
                        FailureReporter.report("Parsing ChaCha20Poly1305Parameters failed: ", exception);
                        return parameters;
                    }
                    ChaChaVariant variant = ChaChaSerialization.toVariant(template.getOutputPrefixType());
                    parameters = new ChaChaPolyParameters(variant);
                } else {
                    // A mismatched type URL is logged and yields null instead of throwing.
                    Logger5.log("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ".concat(String.valueOf(template.getTypeUrl())));
                }
                return parameters;
            }
            default: {
                TypeUrlBytes typeUrl = AesCmacSerialization.TYPE_URL;
                KeyTemplateProto template = (KeyTemplateProto)holder.secondary;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    ConfigMessage5 message;
                    try {
                        ByteStringData value = template.getValue();
                        LazySingleton instance = LazySingleton.instance;
                        int flags = ProtoRuntime.FLAGS;
                        message = ConfigMessage5.parseFrom(value, LazySingleton.defaultInstance);
                    }
                    catch (InvalidProtoException exception) {
                        FailureReporter.report("Parsing AesCmacParameters failed: ", exception);
                        return parameters;
                    }
                    AesCmacParamsBuilder builder = new AesCmacParamsBuilder();
                    // Key size comes from the message's code, tag size from its payload's size,
                    // and the variant from the template's output prefix type.
                    builder.setKeySize(message.getCode());
                    builder.setTagSize(message.getPayload().getSize());
                    builder.variant = AesCmacSerialization.toVariant(template.getOutputPrefixType());
                    parameters = builder.build();
                } else {
                    Logger5.log("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ".concat(String.valueOf(template.getTypeUrl())));
                }
                return parameters;
            }
        }
    }

    @Override
    public PlaceUtils decodeKey(SerializedKey serialized) throws GeneralSecurityException {
        TypeUrlBytes typeUrl = XChaChaSerialization.TYPE_URL;
        // Ignores kind. A key with any other type URL is logged and yields null.
        if (!((String)serialized.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            Logger5.log("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        }
        try {
            ByteStringData value = (ByteStringData)serialized.value;
            LazySingleton instance = LazySingleton.instance;
            int flags = ProtoRuntime.FLAGS;
            XChaChaKeyProto keyProto = XChaChaKeyProto.parseFrom(value, LazySingleton.defaultInstance);
            // Any version other than 0 throws GeneralSecurityException. Only InvalidProtoException
            // is caught below, so this exception reaches the caller.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            CancelledMarker variant = XChaChaSerialization.toVariant((OutputPrefix)serialized.prefixType);
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            // The key bytes go through ByteCopies.copyOf before being wrapped. The id requirement
            // is taken from the serialized key.
            return XChaChaKeys.create(variant, new IntrinsicType(ByteCopies.copyOf(keyBytes), 7), (Integer)serialized.idRequirement);
        }
        catch (InvalidProtoException exception) {
            Int16Holder.report("Parsing XChaCha20Poly1305Key failed");
            return null;
        }
    }

    @Override
    public DispatchHolder encodeParameters(KeyParams params) throws GeneralSecurityException {
        // Ignores kind and casts to sff. Only its field a affects the result, by choosing the
        // output prefix type.
        sff edParams = (sff)params;
        TypeUrlBytes typeUrl = Ed25519Serialization.TYPE_URL;
        KeyTemplateBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        // The value is always the default Ed25519 key format's bytes, so templates built here
        // differ only in output prefix.
        builder.setValue(Ed25519KeyFormatProto.getDefaultInstance().toByteString());
        builder.setOutputPrefixType((OutputPrefix)Ed25519Serialization.PREFIX_TYPES.map(edParams.a));
        return DispatchHolder.forSource((KeyTemplateProto)builder.build());
    }

    @Override
    public void accept(Object object) {
        // Kind 13 reports audio playback progress. Kinds 9 to 12 only cast the object. Kind 8
        // calls onStop. Any other kind only casts and calls getClass, so a null object throws
        // NullPointerException.
        switch (this.kind) {
            default: {
                ((CallbackTarget)object).getClass();
                return;
            }
            case 13: {
                StreamCallback callback = (StreamCallback)object;
                AudioStreamSink sink = callback.sink;
                // Ignores callbacks that are no longer the sink's active one, and does nothing
                // when the sink has no listener.
                if (callback != sink.activeCallback) return;
                if (sink.listener == null) return;
                EventPayload payload = sink.payload;
                int unitSize = payload.unitSize;
                long duration;
                // With a known unit size, frames are retries divided by unitSize using integer
                // division. For example, 4801 with unitSize 4 gives 1200 frames, which are turned
                // into a duration at the track's sample rate.
                if (unitSize != -1) {
                    long frames = ((RequestKey)payload.requestKey).retries / unitSize;
                    AudioOutput output = sink.output;
                    output.getClass();
                    duration = TimeUtil.durationFor(output.track.getSampleRate(), frames);
                } else {
                    // duration not known
                    duration = -9223372036854775807L;
                }
                long startTime = sink.startTimeMs;
                // Both values are on the SystemClock.elapsedRealtime clock, so the difference is
                // the time since the sink's recorded start.
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                ListenerHolder listener = sink.listener;
                int retries = ((RequestKey)sink.payload.requestKey).retries;
                EventDispatcher dispatcher = ((AudioRenderer)listener.owner).eventDispatcher;
                long durationMs = TimeUtil.toMillis(duration);
                Handler handler = dispatcher.handler;
                // Without a handler the progress event is dropped. Otherwise a DelayedLogTask
                // carrying retries, duration in milliseconds and elapsed time is posted to the
                // handler's thread.
                if (handler == null) return;
                handler.post(new DelayedLogTask(dispatcher, retries, durationMs, elapsed));
                return;
            }
            case 12: {
                ListenerHandle handle = (ListenerHandle)object;
                return;
            }
            case 11: {
                ListenerHandle handle = (ListenerHandle)object;
                return;
            }
            case 10: {
                ListenerHandle handle = (ListenerHandle)object;
                return;
            }
            case 9: {
                ListenerHandle handle = (ListenerHandle)object;
                return;
            }
            // Case 8 leaves the switch and falls through to the onStop call below.
            case 8: 
        }
        ((CallbackListener)object).onStop();
    }
}
