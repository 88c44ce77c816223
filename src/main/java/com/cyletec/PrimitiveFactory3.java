/*
 * Groups several key-handling callbacks in one class. An integer keyType, fixed at construction,
 * selects the behaviour of constructPrimitive, parseKey and accept, which switch on it. The other
 * methods ignore keyType: they serialize Ed25519 public keys and RSA SSA PKCS1 parameters, parse
 * AES-GCM-SIV parameters, create key pair generators, supply new objects and dispatch callbacks.
 * The constants are preset instances with fixed keyType values, and the ConstructorToken
 * constructor yields keyType 9. The parsers check the type URL and the version before building
 * anything, and pass failures to Int16Holder.fail, Logger2 or ParseFailures.
 */
package com.cyletec;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.Provider;

public final class PrimitiveFactory3 implements ParametersParserFunction, KeyParserFunction, ParametersSerializerFunction, KeySerializerFunction, KeyPrimitiveFactory, EngineFactory, ObjectSupplier2, CallbackDispatcher, ObjectConsumer {
  /**
   * The number passed is the keyType that the switching methods read. AES_CMAC_PRIMITIVE (2) takes
   * the AES-CMAC branch of constructPrimitive, and XAES_GCM_KEY_PARSER (1) takes the XAES-GCM
   * branch of parseKey. The others fall to the default branches.
   */
  public static final PrimitiveFactory3 INSTANCE_KIND_0 = new PrimitiveFactory3(0);
  public static final PrimitiveFactory3 XAES_GCM_KEY_PARSER = new PrimitiveFactory3(1);
  public static final PrimitiveFactory3 AES_CMAC_PRIMITIVE = new PrimitiveFactory3(2);
  public static final PrimitiveFactory3 INSTANCE_KIND_3 = new PrimitiveFactory3(3);
  public static final PrimitiveFactory3 INSTANCE_KIND_4 = new PrimitiveFactory3(4);
  public static final PrimitiveFactory3 INSTANCE_KIND_5 = new PrimitiveFactory3(5);
  public static final PrimitiveFactory3 INSTANCE_KIND_6 = new PrimitiveFactory3(6);
  public static final PrimitiveFactory3 INSTANCE_KIND_8 = new PrimitiveFactory3(8);
  public static final PrimitiveFactory3 INSTANCE_KIND_14 = new PrimitiveFactory3(14);
  /**
   * Picks the branch in constructPrimitive (2 for AES-CMAC, anything else for PrimitiveCreator),
   * in parseKey (1 for XAES-GCM, anything else for HMAC) and in accept.
   */
  public final int keyType;

  public PrimitiveFactory3(int keyType) {
    this.keyType = keyType;
  }

  /**
   * Each call returns a new SuppliedObject; keyType plays no part.
   */
  @Override
  public Object get() {
    return new SuppliedObject();
  }

  /**
   * Casts to Ed25519PublicKey, so any other key type fails with ClassCastException. The result
   * carries the Ed25519 public key type URL, the proto-encoded key and the asymmetric public
   * material kind. It also carries the output prefix converted from the parameters' variant and
   * the key's id requirement.
   */
  @Override
  public ProtoKeyData serializeKey(final CryptoKey key) throws GeneralSecurityException {
    final Ed25519PublicKey publicKey = (Ed25519PublicKey) key;
    return ProtoKeyData.create("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", Ed25519Serialization.toProtoPublicKey(publicKey).toByteString(), KeyMaterialKind.ASYMMETRIC_PUBLIC,
        (OutputPrefix) Ed25519Serialization.OUTPUT_PREFIX_CONVERTER.toProto(publicKey.parameters.variant), publicKey.idRequirement);
  }

  /**
   * Fixes keyType at 9, which no switch names, so constructPrimitive, parseKey and accept all take
   * their default branch.
   */
  public PrimitiveFactory3(ConstructorToken token) {
    this.keyType = 9;
  }

  /**
   * A null provider uses the default JCA lookup; otherwise the given provider is asked. Any
   * failure, including a checked NoSuchAlgorithmException, is rethrown unchanged through
   * sneakyThrow.
   */
  @Override
  public Object getInstance(String algorithm, Provider provider) {
    try {
      if (provider == null) {
        return KeyPairGenerator.getInstance(algorithm);
      }
      return KeyPairGenerator.getInstance(algorithm, provider);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Only keyType 2 has its own branch, and it accepts only 32-byte AES-CMAC keys. A 16-byte key,
   * for example, calls Int16Holder.fail and returns null if that call returns. Every other keyType
   * casts the key to SourceKey and passes it to PrimitiveCreator.create.
   */
  @Override
  public Object constructPrimitive(final CryptoKey keyData) throws GeneralSecurityException {
    switch (keyType) {
      case 2: {
        AesCmacKey keyO = (AesCmacKey) keyData;
        PrimitiveHandle handle = AesCmacPrimitiveSupport.HANDLE;
        AesCmacPrimitive primitive;
        if (keyO.parameters.keySizeBytes == 32) {
          primitive = new AesCmacPrimitive(keyO);
        } else {
          Int16Holder.fail("AesCmacKey size wrong, must be 32 bytes");
          primitive = null;
        }
        return primitive;
      }
      default:
        return PrimitiveCreator.create((SourceKey) keyData);
    }
  }

  /**
   * Accepts only the AES-GCM-SIV key type URL. Any other URL is reported to Logger2 and yields
   * null.
   */
  @Override
  public CryptoParameters parseParameters(final ProtoParametersData serialization) throws GeneralSecurityException {
    SerializationHandle handle = AesGcmSivSerialization.HANDLE;
    KeyTemplateProto keyProto = (KeyTemplateProto) serialization.template;
    if (keyProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
      AesGcmSivKeyFormat format;
      try {
        if (false) {
          throw (ProtoParseException) null;
        }
        ByteSequence value = keyProto.getValue();
        ExtensionRegistry defaultRegistry = ExtensionRegistry.DEFAULT;
        int protoConstant = ProtoConstants.VALUE;
        // A malformed payload raises ProtoParseException, which is reported through ParseFailures
        // and returns null.
        format = AesGcmSivKeyFormat.parseFrom(value, ExtensionRegistry.EMPTY);
      } catch (ProtoParseException e) {
        ParseFailures.report("Parsing AesGcmSivParameters failed: ", e);
        return null;
      }
      // Only format version 0 is handled, and only with 16- or 32-byte keys. A size of 24 throws
      // InvalidAlgorithmParameterException with the message naming 24.
      if (format.getVersion() == 0) {
        int keySize = format.getKeySize();
        if (keySize != 16 && keySize != 32) {
          throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
              Integer.valueOf(keySize)));
        }
        // The variant comes from the template's output prefix, not from the parsed format.
        AesGcmSivVariant variant = AesGcmSivSerialization.toVariant(keyProto.getOutputPrefix());
        return new AesGcmSivParameters(keySize, variant);
      }
      Int16Holder.fail("Only version 0 parameters are accepted");
      return null;
    }
    Logger2.report("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ".concat(String.valueOf(keyProto.getTypeUrl())));
    return null;
  }

  /**
   * The second argument is ignored. The first must be a CallbackListener, and its onCallback runs
   * once.
   */
  @Override
  public void dispatch(Object p0, SparseBooleanKeys p1) {
    ((CallbackListener) p0).onCallback();
  }

  /**
   * keyType 1 parses XAES-GCM keys and every other keyType parses HMAC keys. Either branch returns
   * null when the type URL differs, after a Logger2 report, or when parsing fails, after
   * Int16Holder.fail.
   */
  @Override
  public CryptoKey parseKey(final ProtoKeyData x) throws GeneralSecurityException {
    CryptoKey key = null;
    switch (keyType) {
      case 1: {
        SerializationHandle handle = XAesGcmSerialization.HANDLE;
        if (((String) x.typeUrl).equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
          try {
            if (false) {
              throw (ProtoParseException) null;
            }
            ByteSequence value = (ByteSequence) x.value;
            ExtensionRegistry defaultRegistry = ExtensionRegistry.DEFAULT;
            int protoConstant = ProtoConstants.VALUE;
            XAesGcmKeyProto proto = XAesGcmKeyProto.parseFrom(value, ExtensionRegistry.EMPTY);
            // Checks run in order: the version must be 0, then the key value must be exactly 32
            // bytes. Either failure throws GeneralSecurityException, which the ProtoParseException
            // catch does not intercept.
            if (proto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            if (proto.getKeyValue().size() != 32) {
              throw new GeneralSecurityException("Only 32 byte key size is accepted");
            }
            // The salt size comes from the proto's params and the variant from the serialized
            // output prefix. The raw key bytes are wrapped with SecretBytes, and the id
            // requirement is carried into the key.
            XAesGcmParameters parameters = XAesGcmParameters.create(XAesGcmSerialization.toVariant((OutputPrefix) x.outputPrefix), proto.getParams().getSaltSize());
            byte[] keyBytes = proto.getKeyValue().toByteArray();
            key = XAesGcmKey.create(parameters, new SampleLock(SecretBytes.wrap(keyBytes), 7), (Integer) x.idRequirement);
          } catch (ProtoParseException e) {
            Int16Holder.fail("Parsing XAesGcmKey failed");
          }
        } else {
          Logger2.report("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
        }
        return key;
      }
      default: {
        EnumConverter converter = HmacSerialization.OUTPUT_PREFIX_CONVERTER;
        if (((String) x.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
          try {
            if (false) {
              throw (ProtoParseException) null;
            }
            ByteSequence value = (ByteSequence) x.value;
            ExtensionRegistry defaultRegistry = ExtensionRegistry.DEFAULT;
            int protoConstant = ProtoConstants.VALUE;
            HmacKeyProto proto = HmacKeyProto.parseFrom(value, ExtensionRegistry.EMPTY);
            if (proto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Key size is taken from the length of the stored key bytes, so a 32-byte value gives
            // size 32. Tag size and hash come from the proto's params, and the variant comes from
            // the output prefix.
            HmacParametersBuilder padVar = new HmacParametersBuilder(13);
            padVar.setKeySize(proto.getKeyValue().size());
            padVar.setTagSize(proto.getParams().getTagSize());
            padVar.hashType = (HmacHashType) HmacSerialization.HASH_TYPE_CONVERTER.fromProto(proto.getParams().getHash());
            padVar.variant = (HmacVariant) HmacSerialization.OUTPUT_PREFIX_CONVERTER.fromProto((OutputPrefix) x.outputPrefix);
            HmacParameters prefix = padVar.build();
            HmacKeyBuilder keyBuilder = new HmacKeyBuilder(false);
            keyBuilder.parameters = prefix;
            byte[] keyBytes = proto.getKeyValue().toByteArray();
            keyBuilder.keyBytes = new SampleLock(SecretBytes.wrap(keyBytes), 7);
            keyBuilder.idRequirement = (Integer) x.idRequirement;
            key = keyBuilder.build();
          } catch (ProtoParseException | IllegalArgumentException e) {
            Int16Holder.fail("Parsing HmacKey failed");
          }
        } else {
          Logger2.report("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        return key;
      }
    }
  }

  @Override
  public ProtoParametersData serializeParameters(final CryptoParameters k) throws GeneralSecurityException {
    // Builds a template for the RSA SSA PKCS1 private key type URL. The hash type goes into
    // params, then params, modulus bits and public exponent go into the key format. The serialized
    // format becomes the template value, and the output prefix is converted from the variant.
    RsaSsaPkcs1Parameters privateKey = (RsaSsaPkcs1Parameters) k;
    SerializationHandle handle = RsaSsaPkcs1Serialization.HANDLE;
    KeyTemplateBuilder privateKeyBuilder = KeyTemplateProto.newBuilder();
    privateKeyBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
    final ProtoBuilder localBuilderO = RsaSsaPkcs1KeyFormat.newBuilder();
    final ProtoBuilder localBuilder = RsaSsaPkcs1Params.newBuilder();
    HashTypeProto localKey = (HashTypeProto) RsaSsaPkcs1Serialization.HASH_TYPE_CONVERTER.toProto(privateKey.hashType);
    // Each direct write to a builder's instance follows a copyOnWrite call; keep that pairing when
    // adding fields.
    localBuilder.copyOnWrite();
    ((RsaSsaPkcs1Params) localBuilder.instance).setHashType(localKey);
    RsaSsaPkcs1Params params = (RsaSsaPkcs1Params) localBuilder.build();
    localBuilderO.copyOnWrite();
    ((RsaSsaPkcs1KeyFormat) localBuilderO.instance).setParams(params);
    // The modulus size is stored in bits, exactly as held in the parameters.
    final int modulusSize = privateKey.modulusSizeBits;
    localBuilderO.copyOnWrite();
    ((RsaSsaPkcs1KeyFormat) localBuilderO.instance).setModulusSizeInBits(modulusSize);
    byte[] exponentBytes = BigIntegers.toBigEndianBytes(privateKey.publicExponent);
    LiteralByteSequence emptySequence = ByteSequence.EMPTY;
    LiteralByteSequence exponent = ByteSequence.copyFrom(0, exponentBytes, exponentBytes.length);
    localBuilderO.copyOnWrite();
    ((RsaSsaPkcs1KeyFormat) localBuilderO.instance).setPublicExponent(exponent);
    privateKeyBuilder.setValue(((RsaSsaPkcs1KeyFormat) localBuilderO.build()).toByteString());
    privateKeyBuilder.setOutputPrefix((OutputPrefix) RsaSsaPkcs1Serialization.OUTPUT_PREFIX_CONVERTER.toProto(privateKey.variant));
    return ProtoParametersData.create((KeyTemplateProto) privateKeyBuilder.build());
  }

  @Override
  public void accept(Object x) {
    // Every branch casts the argument to ConsumedValue and returns, so an argument of any other
    // type fails with ClassCastException whatever the keyType.
    switch (keyType) {
      case 10: {
        final ConsumedValue localInput = (ConsumedValue) x;
        return;
      }
      case 11: {
        final ConsumedValue localInput = (ConsumedValue) x;
        return;
      }
      case 12: {
        final ConsumedValue localInput = (ConsumedValue) x;
        return;
      }
      default: {
        final ConsumedValue localInput = (ConsumedValue) x;
        return;
      }
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as is. The
    // RuntimeException return type lets callers write throw sneakyThrow(thrown).
    throw (T) thrown;
  }
}
