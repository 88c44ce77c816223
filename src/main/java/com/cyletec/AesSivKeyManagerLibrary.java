package com.cyletec;

import android.graphics.BlendMode;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

@SuppressWarnings("deprecation")
/**
 * The Tink half of AesSivKeyManager (AES-SIV key manager: key creation, parameters parsing and
 * serialization, primitive creation) and the helper only it uses, moved out of it as they stand;
 * nothing in the tree builds an AesSivKeyManager and the served library holds the key manager, so
 * this file stays out of the build.
 */
final class AesSivKeyManagerLibrary implements PrimitiveFactory, Decryptor, KeyFactory2, ParametersParser, PrimitiveFactory2, KeySerializer {
  @Override
  public Object decrypt(PlaceListUtils place) throws InvalidAlgorithmParameterException {
    ResponseWrapper wrapper = (ResponseWrapper) place;
    KeyValidator.validate(wrapper.pageConfig);
    return new AesSivCipher(
        ((ByteWrapper) wrapper.clientFactory.payload).unwrap(), wrapper.requestParams);
  }


  @Override
  public PlaceListUtils create(PlaceholderMarker5 parameters)
      throws GeneralSecurityException {
    int kind = this.kind;
    PlaceListUtils key = null;
    SerializedKey serializedKey = (SerializedKey) parameters;
    switch (kind) {
      case 0:
        if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
          try {
            AesGcmSivKeyProto aesGcmSivKeyProto = AesGcmSivKeyProto.parseFrom(
                serializedKey.value,
                ExtensionRegistryLite.getInstance());
            if (aesGcmSivKeyProto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesGcmSivParametersBuilder parametersBuilder =
                AesGcmSivParameters.builder();
            parametersBuilder.setKeySize(aesGcmSivKeyProto.getKeyValue().size());
            parametersBuilder.variant = GcmSivOutputPrefixes.toVariant(serializedKey.prefixType);
            AesGcmSivParameters gcmSivParameters = parametersBuilder.build();
            KeyAssembler assembler = new KeyAssembler(3, false);
            assembler.keyBytes = null;
            assembler.idRequirement = null;
            assembler.parameters = gcmSivParameters;
            byte[] keyBytes = aesGcmSivKeyProto.getKeyValue().toByteArray();
            assembler.keyBytes = new TypedWrapper(ByteWrapper.wrap(keyBytes), 28);
            assembler.idRequirement = serializedKey.idRequirement;
            key = assembler.build();
          } catch (InvalidProtocolException vh) {
            Int16Holder.log("Parsing AesGcmSivKey failed");
          }
        } else {
          Logger5.warn("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        }
        return key;
      default:
        if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
          try {
            AesSivKeyProto aesSivKeyProto = AesSivKeyProto.parseFrom(
                serializedKey.value,
                ExtensionRegistryLite.getInstance());
            if (aesSivKeyProto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            DispatchHolder parametersBuilder =
                AesSivParameters.builder();
            parametersBuilder.setKeySize(aesSivKeyProto.getKeyValue().size());
            parametersBuilder.secondary = OutputPrefixes.toVariant(serializedKey.prefixType);
            AesSivParameters sivParameters = parametersBuilder.build();
            AppServiceHub b =
                new AppServiceHub();
            b.keyBytes = null;
            b.delegate = null;
            b.parameters = sivParameters;
            byte[] keyBytes = aesSivKeyProto.getKeyValue().toByteArray();
            b.keyBytes = new TypedWrapper(ByteWrapper.wrap(keyBytes), 28);
            b.delegate = serializedKey.idRequirement;
            key = b.buildAesSivKey();
          } catch (InvalidProtocolException vh) {
            Int16Holder.log("Parsing AesSivKey failed");
          }
        } else {
          Logger5.warn("Wrong type URL in call to AesSivParameters.parseParameters");
        }
        return key;
    }
  }

  @Override
  public Scheduler3 serializeParameters(BooleanCondition parameters) {
    AesSivParameters params = (AesSivParameters) parameters;

    KeyTemplateBuilder protoKeyTemplate = KeyTemplateProto.newBuilder();
    protoKeyTemplate.setTypeUrl("type.googleapis.com/google.crypto.tink.AesSivKey");

    ProtoBuilder format =
        KeyParamsMessage.newBuilder();
    int keySize = params.keySize;
    format.copyOnWrite();
    KeyParamsMessage.setKeySize((KeyParamsMessage) format.instance, keySize);
    protoKeyTemplate.setValue(((KeyParamsMessage) format.build()).toByteString());
    protoKeyTemplate.setOutputPrefixType(OutputPrefixes.toProtoType(params.prefixType));
    return Scheduler3.wrap(
        (KeyTemplateProto) protoKeyTemplate.build());
  }

  @SuppressWarnings("deprecation")
  @Override
  public SerializedKey createPrimitive(PlaceListUtils place) {
    ResponseWrapper wrapper = (ResponseWrapper) place;
    ProtoBuilder key = AesSivKeyProto.newBuilder();
    byte[] byteArray = ((ByteWrapper) wrapper.clientFactory.payload).unwrap();
    LiteralByteSequence keyValue = ByteSequence.copyFrom(0, byteArray, byteArray.length);
    key.copyOnWrite();
    AesSivKeyProto.setKeyValue((AesSivKeyProto) key.instance, keyValue);
    return SerializedKey.create(
        "type.googleapis.com/google.crypto.tink.AesSivKey",
        ((AesSivKeyProto) key.build()).toByteString(),
        KeyMaterialType.SYMMETRIC,
        OutputPrefixes.toProtoType(wrapper.pageConfig.prefixType), wrapper.pageSize);
  }

  @Override
  public void validatePrimitive(Provider4 pub) {
    pub.get().getClass();
    throw new ClassCastException();
  }

  @Override
  public BooleanCondition parseParameters(Scheduler3 protoKeyTemplate) {
    try {
      KeyTemplateProto proto = (KeyTemplateProto) protoKeyTemplate.value;
      if (proto.getTypeUrl().equals(
          "type.googleapis.com/google.crypto.tink.AesSivKey")) {
        KeyParamsMessage format;
        try {
          format =
              KeyParamsMessage.parseFrom(
                  proto.getValue(), ExtensionRegistryLite.getInstance());
        } catch (InvalidProtocolException e) {
          Logger3.warn("Parsing AesSivParameters failed: ", e);
          return null;
        }
        if (format.getVersion() != 0) {
          throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        DispatchHolder parametersBuilder =
            AesSivParameters.builder();
        parametersBuilder.setKeySize(format.getKeySize());
        parametersBuilder.secondary = OutputPrefixes.toVariant(proto.getOutputPrefixType());
        return parametersBuilder.build();
      } else {
        FunctionDispatcher2.throwWithMessage(
                proto.getTypeUrl(),
                "Wrong type URL in call to AesSivParameters.parseParameters: ");
        return null;
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Rethrows the original throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
