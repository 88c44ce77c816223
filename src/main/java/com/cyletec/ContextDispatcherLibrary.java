package com.cyletec;

import android.content.Context;

import java.io.InputStream;
import java.security.GeneralSecurityException;

import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * The library half of ContextDispatcher (ads, ExoPlayer, Glide, kotlin-reflect, Compose scroll, Tink and
 * kotlinx sharing kinds), moved out of it as it stands; nothing in the app builds these kinds, so this
 * file stays out of the build.
 */
final class ContextDispatcherLibrary implements ErrorPropagator, TypeEquality, SharingStrategy, ScrollLimitListener, StreamSeeker, VersionSelector, LoaderFactory, TaskCallback, ServiceCallback, ListenerCallback, ClientCallback, RemoteCallback, StatusCallback, ParameterParser, KeyMaterialParser {
    public static final ContextDispatcherLibrary KIND_NINETEEN = new ContextDispatcherLibrary(19);
    public static final ContextDispatcherLibrary KIND_TWENTY = new ContextDispatcherLibrary(20);
    public static final ContextDispatcherLibrary KIND_TWENTY_ONE = new ContextDispatcherLibrary(21);
    public static final ContextDispatcherLibrary KIND_TWENTY_TWO = new ContextDispatcherLibrary(22);
    public static final ContextDispatcherLibrary KIND_TWENTY_THREE = new ContextDispatcherLibrary(23);
    public static final ContextDispatcherLibrary KIND_TWENTY_FOUR = new ContextDispatcherLibrary(24);
    public static final ContextDispatcherLibrary KIND_TWENTY_FIVE = new ContextDispatcherLibrary(25);
    public static final ContextDispatcherLibrary KIND_TWENTY_SEVEN = new ContextDispatcherLibrary(27);
    public static final ContextDispatcherLibrary KIND_TWENTY_EIGHT = new ContextDispatcherLibrary(28);
    public static final ContextDispatcherLibrary KIND_TWENTY_NINE = new ContextDispatcherLibrary(29);
    public final int kind;

    public ContextDispatcherLibrary(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 19 to 23 each have their own action. Every other kind, including the 24 to 29
        // constants, casts obj to PendingOperation and cancels it.
        switch (this.kind) {
            case 19:
                ((ErrorSink) obj).deliverError(AdErrorFactory.create(11, null, null));
                return;
            case 20:
                ((StateListener) obj).onStateReset();
                return;
            case 21:
                ((ConnectionClient) obj).disconnect();
                return;
            case 22:
                ((TrackerApi) obj).dispatch();
                return;
            case 23:
                ((ServiceBinding) obj).unbind();
                return;
            default:
                ((PendingOperation) obj).cancel();
                return;
        }
    }

    /**
     * Always throws. Index 1 names parameter 'b' and any other value names 'a'; both branches
     * store the same name.
     */
    public static void reportNullArgument(int i) {
        String str = i != 1 ? "a" : "b";
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = str;
        } else {
            objArr[0] = str;
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        objArr[2] = "equals";
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        throw new IllegalArgumentException(format);
    }

    @Override
    public FlowSource createFlow(Presenter5 presenter5) {
        PresentationContextService2 block = new PresentationContextService2(presenter5, null, 14);
        return new BlockFlow(block, 7);
    }

    @Override
    public long read(ExtractorSourcePosition position) {
        // Always reports -1 and never reads from the position.
        return -1L;
    }

    @Override
    public void onScrollLimit(int i, int i1, int i2, boolean z) {
    }

    @Override
    public Object rethrowException(SocialModalPresenter2 exception) {
        try {
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public PocType createSeekMap() {
        return new UnseekableMap(-9223372036854775807L, 0L);
    }

    @Override
    public void onScrollProgress(int i, int i1, int i2, int i3) {
    }

    @Override
    public AdLoaderType buildLoader(ProvideForYouParams factory) {
        return new UrlStreamLoader(factory.getLoader(UrlModel.class, InputStream.class), 1);
    }

    @Override
    public void seek(long j) {
    }

    /**
     * The remote version is queried first. When it is non-zero, selection is 1 and the local
     * version is never queried, so it stays 0. Otherwise a non-zero local version gives -1, and
     * both zero gives 0.
     */
    public StatusResult select(Context context, ScheduledFuture2 source) {
        StatusResult result = new StatusResult();
        result.localVersion = 0;
        result.remoteVersion = 0;
        result.selection = 0;
        if ((result.remoteVersion = source.getRemoteVersion(context, true)) != 0) {
            result.selection = 1;
            return result;
        }
        if ((result.localVersion = source.getLocalVersion(context)) != 0) {
            result.selection = -1;
        }
        return result;
    }

    @Override
    public Object createPrimitive(PlaceUtils key) throws GeneralSecurityException {
        KeySerialization serialization = ((LegacyKeyHolder) key).serialization;
        KeyMaterialType keyMaterialType = (KeyMaterialType) serialization.keyMaterialType;
        Integer idRequirement = (Integer) serialization.idRequirement;
        keyMaterialType.ordinal();
        WrappedPrimitive wrapped = (WrappedPrimitive) KeyManagerRegistry.GLOBAL
                .getKeyManager(WrappedPrimitive.class, (String) serialization.typeUrl)
                .getPrimitive((ByteSequence) serialization.value);
        OutputPrefixType outputPrefixType = (OutputPrefixType) serialization.outputPrefixType;
        int ordinal = outputPrefixType.ordinal();
        byte[] prefix;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    prefix = OutputPrefix.EMPTY.toByteArray();
                } else {
                    if (ordinal != 4) {
                        // The message names the offending prefix type.
                        throw new GeneralSecurityException("unknown output prefix type ".concat(String.valueOf(outputPrefixType)));
                    }
                    prefix = OutputPrefix.legacyPrefix(idRequirement).toByteArray();
                }
            } else {
                prefix = OutputPrefix.legacyPrefix(idRequirement).toByteArray();
            }
        } else {
            prefix = OutputPrefix.tinkPrefix(idRequirement).toByteArray();
        }
        return new LegacyFullPrimitive(wrapped, prefix);
    }

    @Override
    public boolean areEqual(TypeConstructorRef first, TypeConstructorRef second) {
        if (first == null) {
            reportNullArgument(0);
            throw null;
        }
        if (second == null) {
            reportNullArgument(1);
            throw null;
        }
        return first.equals(second);
    }

    @Override
    public PlaceUtils parseKey(KeySerialization serialization) throws GeneralSecurityException {
        int i = this.kind;
        AeadKeyBase key = null;
        switch (i) {
            case 28:
                {
                    TypeUrlBytes typeUrlBytes = KmsAeadSerialization.TYPE_URL_BYTES;
                    if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                        try {
                            if (false) {
                                throw (ProtoParseException) null;
                            }
                            ByteSequence value = (ByteSequence) serialization.value;
                            ProtoExtensionRegistry defaultRegistry = ProtoExtensionRegistry.DEFAULT;
                            int runtimeMode = ProtoRuntimeState.MODE;
                            KmsAeadKeyProto keyProto = KmsAeadKeyProto.parseFrom(value, ProtoExtensionRegistry.EMPTY);
                            if (keyProto.getVersion() != 0) {
                                String s = String.valueOf(keyProto);
                                // 49 is the length of the literal prefix, so a 20-character proto
                                // text gives capacity 69.
                                int capacity = s.length() + 49;
                                String message = new StringBuilder(capacity)
                                        .append("KmsAeadKey are only accepted with version 0, got ").append(s)
                                        .toString();
                                // Thrown outside the parse-failure path, so the catch below does
                                // not intercept it.
                                throw new GeneralSecurityException(message);
                            }
                            String keyUri = keyProto.getParams().getKeyUri();
                            KmsAeadVariant variant = KmsAeadSerialization.toVariant((OutputPrefixType) serialization.outputPrefixType);
                            key = KmsAeadKeyData.create(new KmsAeadParametersData(keyUri, variant), (Integer) serialization.idRequirement);
                        } catch (ProtoParseException e) {
                            Failures.failWithCause("Parsing KmsAeadKey failed: ", e);
                        }
                    } else {
                        Logger5.reject("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
                    }
                    return key;
                }
            default:
                {
                    TypeUrlBytes typeUrlBytes = AesCtrHmacSerialization.TYPE_URL_BYTES;
                    if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                        try {
                            if (false) {
                                throw (ProtoParseException) null;
                            }
                            ByteSequence value = (ByteSequence) serialization.value;
                            ProtoExtensionRegistry defaultRegistry = ProtoExtensionRegistry.DEFAULT;
                            int runtimeMode = ProtoRuntimeState.MODE;
                            AesCtrHmacAeadKeyProto keyProto = AesCtrHmacAeadKeyProto.parseFrom(value, ProtoExtensionRegistry.EMPTY);
                            // The outer key and both inner keys must all be version 0, and each
                            // check has its own message.
                            if (keyProto.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            if (keyProto.getAesCtrKey().getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                            }
                            if (keyProto.getHmacKey().getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                            }
                            AesCtrHmacParametersBuilder parametersBuilder = new AesCtrHmacParametersBuilder(7);
                            // Sizes come from the actual key byte lengths, so a 32-byte AES key
                            // sets an AES key size of 32.
                            parametersBuilder.setAesKeySize(keyProto.getAesCtrKey().getKeyValue().size());
                            parametersBuilder.setHmacKeySize(keyProto.getHmacKey().getKeyValue().size());
                            parametersBuilder.setIvSize(keyProto.getAesCtrKey().getParams().getIvSize());
                            parametersBuilder.setTagSize(keyProto.getHmacKey().getParams().getTagSize());
                            parametersBuilder.hashType = AesCtrHmacSerialization.toHashType(keyProto.getHmacKey().getParams().getHash());
                            parametersBuilder.variant = AesCtrHmacSerialization.toVariant((OutputPrefixType) serialization.outputPrefixType);
                            AesCtrHmacParametersData parameters = parametersBuilder.build();
                            AesCtrHmacKeyBuilder keyBuilder = new AesCtrHmacKeyBuilder(11);
                            keyBuilder.parameters = parameters;
                            KeyBytes aesKeyBytes = KeyBytes.copyFrom(keyProto.getAesCtrKey().getKeyValue().toByteArray());
                            keyBuilder.aesKey = new SecretValue(aesKeyBytes, 7);
                            KeyBytes hmacKeyBytes = KeyBytes.copyFrom(keyProto.getHmacKey().getKeyValue().toByteArray());
                            keyBuilder.hmacKey = new SecretValue(hmacKeyBytes, 7);
                            keyBuilder.idRequirement = (Integer) serialization.idRequirement;
                            key = keyBuilder.build();
                        } catch (ProtoParseException e) {
                            Int16Holder.fail("Parsing AesCtrHmacAeadKey failed");
                        }
                    } else {
                        Logger5.reject("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                    }
                    return key;
                }
        }
    }

    @Override
    public String toString() {
        // Only kind 7 has its own text. No shared constant uses kind 7, so it only applies to
        // instances built with the constructor.
        switch (this.kind) {
            case 7:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
