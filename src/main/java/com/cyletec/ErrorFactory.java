package com.cyletec;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import android.os.Parcel;
import android.os.RemoteException;

import ch.sbb.mobile.android.vnext.common.model.Text;

import com.google.android.gms.ads.internal.client.zzr;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import kotlin.text.StringsKt;

/**
 * One class serves many interfaces. The int type picks the behavior where a method switches on it,
 * as handle and parseParameters do.
 */
public final class ErrorFactory implements AsyncTransformer, CacheProvider, DefaultSupplier, ValueResolver, PrimitiveConstructorFactory, PairConsumer, TrackProvider, Writable, AdCallback, AdConsumer, KeyDeserializer, ParametersDeserializer {
    public static ErrorFactory instance;
    public static final ErrorFactory INSTANCE_17 = new ErrorFactory(17);
    public static final ErrorFactory INSTANCE_18 = new ErrorFactory(18);
    public static final ErrorFactory INSTANCE_19 = new ErrorFactory(19);
    public static final ErrorFactory INSTANCE_20 = new ErrorFactory(20);
    public static final ErrorFactory INSTANCE_21 = new ErrorFactory(21);
    public static final ErrorFactory INSTANCE_22 = new ErrorFactory(22);
    public static final ErrorFactory INSTANCE_23 = new ErrorFactory(23);
    public static final ErrorFactory INSTANCE_24 = new ErrorFactory(24);
    public static final ErrorFactory INSTANCE_25 = new ErrorFactory(25);
    public static final ErrorFactory INSTANCE_27 = new ErrorFactory(27);
    public static final ErrorFactory INSTANCE_28 = new ErrorFactory(28);
    public static final ErrorFactory INSTANCE_29 = new ErrorFactory(29);
    public final int type;

    @Override
    public Object transform(Object value) throws JSONException {
        JSONObject signals = (JSONObject) value;
        AdLogger.debug("Ad request signals:");
        AdLogger.debug(signals.toString(2));
        return signals;
    }

    @Override
    public MediaExtractor[] getDefaultTracks() {
        AtomicInteger idCounter = ExtractorIds.nextId;
        return new MediaExtractor[]{new PrimaryExtractor(), new SecondaryExtractor()};
    }

    public ErrorFactory(int type) {
        this.type = type;
    }

    /**
     * Code VXA-7006 with the unknown title and message and no source throwable.
     */
    public static AppError createUnknownError() {
        AppError error = new AppError(null);
        error.clientErrorCode = "VXA-7006";
        error.title = new Text(Strings.error_unknown_title, null);
        error.message = new Text(Strings.error_unknown_message, null);
        return error;
    }

    /**
     * Known codes take title, message and details from the catalog and drop retryAction. Unknown
     * codes fall back to VXA-7008 and keep it. retryAction must be non-null either way.
     */
    public static AppError create(String code, boolean retryable, AlertStyle severity) {
        return fromErrorCode(code, retryable, severity);
    }

    public static AppError fromErrorCode(String code, boolean retryable, AlertStyle retryAction) {
        retryAction.getClass();
        ErrorDefinition definition = (ErrorDefinition) ErrorCatalog.definitions.get(code);
        if (definition != null) {
            AppError error = new AppError(null);
            error.clientErrorCode = code;
            error.title = new Text(definition.titleRes, null);
            error.message = new Text(definition.messageRes, null);
            error.hasRetry = retryable;
            error.applyDetails(definition.details);
            return error;
        }
        AppError error = new AppError(null);
        error.clientErrorCode = "VXA-7008";
        error.title = new Text(Strings.error_unknown_title, null);
        error.message = new Text(Strings.error_unknown_message, null);
        error.hasRetry = retryable;
        error.severity = retryAction;
        return error;
    }

    public static AppError fromException(Throwable throwable) {
        return fromThrowable(throwable);
    }

    /**
     * Order matters here. Retrofit's HttpException is a RuntimeException, so it must be tested
     * before the RuntimeException branch, which would otherwise unwrap its cause. A null throwable
     * reaches the final VXA-7008 fallback.
     */
    public static AppError fromThrowable(Throwable throwable) {
        if (throwable instanceof AppError) {
            return (AppError) throwable;
        }
        // The throwable's message is kept even where the code below sets its own title and
        // message.
        AppError error = new AppError(throwable != null ? throwable.getMessage() : null);
        error.throwable = throwable;
        if (throwable instanceof ClientStateException) {
            error.clientErrorCode = "VXA-7007";
            error.title = new Text(Strings.error_unknown_title, null);
            error.message = new Text(Strings.error_unknown_message, null);
            return error;
        }
        if (throwable instanceof BackendError) {
            AppError.applyBackendError(error, (BackendError) throwable);
            return error;
        }
        if (throwable instanceof HttpException) {
            // Throws NullPointerException if the exception carries no response.
            BackendError backendError = new BackendError(Objects.requireNonNull(((HttpException) throwable).response()));
            error.throwable = backendError;
            AppError.applyBackendError(error, backendError);
            return error;
        }
        if (throwable instanceof IllegalDataException) {
            error.clientErrorCode = "VXA-7036";
            error.title = new Text(Strings.error_generic_title, null);
            error.message = new Text(Strings.error_general, null);
            FirebaseCrashlytics.getInstance().recordException(throwable);
            return error;
        }
        // Other runtime exceptions are classified by their cause, and a null cause yields
        // VXA-7008. source is then reset to the wrapper.
        if (throwable instanceof RuntimeException) {
            AppError causeError = fromThrowable(((RuntimeException) throwable).getCause());
            causeError.throwable = throwable;
            return causeError;
        }
        if (throwable instanceof IOException) {
            IOException e = (IOException) throwable;
            // TLS handshake and peer verification failures are reported to CrashReporter and map
            // to VXA-7002, with retryable left unset.
            if (!(e instanceof SSLHandshakeException) && !(e instanceof SSLPeerUnverifiedException)) {
                if (e instanceof SocketTimeoutException) {
                    error.clientErrorCode = "VXA-7003";
                    error.title = new Text(Strings.error_connection_cannotconnect_title, null);
                    error.message = new Text(Strings.error_connection_cannotconnect_message, null);
                    error.hasRetry = true;
                    return error;
                }
                if (!(e instanceof UnknownHostException) && !(e instanceof ConnectException)) {
                    // Not retryable, and it shares code VXA-7036 with IllegalDataException.
                    if (e instanceof InvalidPayloadException) {
                        error.clientErrorCode = "VXA-7036";
                        error.title = new Text(Strings.error_generic_title, null);
                        error.message = new Text(Strings.error_general, null);
                        error.hasRetry = false;
                        return error;
                    }
                    if (e instanceof ServiceErrorException) {
                        ServiceErrorException serviceError = (ServiceErrorException) e;
                        String errorMessage = serviceError.errorMessage;
                        // The service's own code gets the SPC- prefix. Its message is used only
                        // when not blank.
                        error.clientErrorCode = StringUtils.prefixed(serviceError.code, "SPC-");
                        error.title = new Text(Strings.error_generic_title, null);
                        error.message = !StringsKt.isBlank(errorMessage) ? new Text(errorMessage, 6, null) : new Text(Strings.error_unknown_message, null);
                        error.hasRetry = true;
                        return error;
                    }
                    // Any other I/O failure counts as a retryable connection error.
                    error.clientErrorCode = "VXA-7005";
                    error.title = new Text(Strings.error_connection_cannotconnect_title, null);
                    error.message = new Text(Strings.error_connection_cannotconnect_message, null);
                    error.hasRetry = true;
                    return error;
                }
                // An unresolvable host or a refused connection.
                error.clientErrorCode = "VXA-7004";
                error.title = new Text(Strings.error_connection_cannotconnect_title, null);
                error.message = new Text(Strings.error_connection_cannotconnect_message, null);
                error.hasRetry = true;
                return error;
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            error.clientErrorCode = "VXA-7002";
            error.title = new Text(Strings.error_generic_title, null);
            error.message = new Text(Strings.error_invalid_certificate_message, null);
            return error;
        }
        // Only certificate failures get their own code. Other security exceptions fall through to
        // VXA-7008.
        if (throwable instanceof GeneralSecurityException) {
            GeneralSecurityException e = (GeneralSecurityException) throwable;
            if (e instanceof CertificateException) {
                FirebaseCrashlytics.getInstance().recordException(e);
                error.clientErrorCode = "VXA-7002";
                error.title = new Text(Strings.error_generic_title, null);
                error.message = new Text(Strings.error_invalid_certificate_message, null);
                return error;
            }
        }
        error.clientErrorCode = "VXA-7008";
        error.title = new Text(Strings.error_unknown_title, null);
        error.message = new Text(Strings.error_unknown_message, null);
        return error;
    }

    /**
     * Same as createUnknownError except for the code, VXA-7008.
     */
    public static AppError createGenericError() {
        AppError error = new AppError(null);
        error.clientErrorCode = "VXA-7008";
        error.title = new Text(Strings.error_unknown_title, null);
        error.message = new Text(Strings.error_unknown_message, null);
        return error;
    }

    public static final void readStringArray(String key, JSONObject object) throws JSONException {
        // optJSONArray yields null for an absent or non-array value, so nothing is read then.
        JSONArray array = object.optJSONArray(key);
        if (array != null) {
            ArrayList list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            Collections.unmodifiableList(list);
        }
    }

    @Override
    public int getKind() {
        return 16;
    }

    @Override
    public void accept(Object clientObject, Object listenerObject) {
        ResultListener2 listener = (ResultListener2) listenerObject;
        ServiceClient client = (ServiceClient) clientObject;
        if (client.hasFeature(CoreUtils.SET_MOCK_MODE_WITH_CALLBACK)) {
            BinderProxy service = (RemoteService) client.getService();
            ResultBinder callback = new ResultBinder(null, listener);
            Parcel parcel = service.obtainParcel();
            int state = ParcelHelper.state;
            parcel.writeInt(1);
            parcel.writeStrongBinder(callback);
            service.transact(parcel, 84);
            return;
        }
        BinderProxy service = (RemoteService) client.getService();
        Parcel parcel = service.obtainParcel();
        int state = ParcelHelper.state;
        parcel.writeInt(1);
        service.transact(parcel, 12);
        listener.complete(null);
    }

    @Override
    public void applyConfiguration(OutputSink sink, long duration, OutputFormat format, int streamCount, boolean reconfigure) {
        sink.configure(duration, format, streamCount, reconfigure);
    }

    @Override
    public Object construct(PlaceUtils key) {
        return PrimitiveBuilder.create((KeyData) key);
    }

    @Override
    public boolean hasMatchingNode(ModifierNode node) {
        OwnerStack ownerStack = null;
        while (node != null) {
            // A disabled listener is not descended into, and the search moves on to the stack.
            if (node instanceof CallbackListener2) {
                if (((CallbackListener2) node).isEnabled()) {
                    return true;
                }
            } else if ((node.kindSet & 16) != 0 && (node instanceof DelegatingNode)) {
                DelegatingNode delegatingNode = (DelegatingNode) node;
                int count = 0;
                for (ModifierNode child = delegatingNode.delegate; child != null; child = child.next) {
                    if ((child.kindSet & 16) != 0) {
                        count++;
                        if (count == 1) {
                            node = child;
                        } else {
                            if (ownerStack == null) {
                                ownerStack = new OwnerStack(new ModifierNode[16]);
                            }
                            // On the second match, the first match held in node also goes onto the
                            // stack, so every sibling is taken from there.
                            if (node != null) {
                                ownerStack.add(node);
                                node = null;
                            }
                            ownerStack.add(child);
                        }
                    }
                }
                // A single matching child is visited next without touching the stack.
                if (count == 1) {
                    continue;
                }
            }
            // The loop ends once this yields null.
            node = OwnerLookup.pop(ownerStack);
        }
        return false;
    }

    @Override
    public KeyParameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        int type = this.type;
        AeadParameters parameters = null;
        switch (type) {
            case 28:
                {
                    ParameterSerializer serializer = KmsEnvelopeSerialization.SERIALIZER;
                    KeyTemplateProto template = (KeyTemplateProto) serialization.template;
                    if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                        KmsEnvelopeKeyFormat format;
                        try {
                            ProtoBytes value = template.getValue();
                            ProtoExtensions registry = ProtoExtensions.instance;
                            int version = ProtoRuntime.version;
                            format = KmsEnvelopeKeyFormat.parseFrom(value, ProtoExtensions.empty);
                        } catch (InvalidProtoException e) {
                            ProtoErrors.wrap("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
                            // parameters is still null at this return.
                            return parameters;
                        }
                        parameters = KmsEnvelopeSerialization.toParameters(format, template.getOutputPrefixType());
                    } else {
                        Checks.fail("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: "
                                .concat(String.valueOf(template.getTypeUrl())));
                    }
                    return parameters;
                }
            default:
                {
                    ParameterSerializer serializer = AesEaxSerialization.SERIALIZER;
                    KeyTemplateProto template = (KeyTemplateProto) serialization.template;
                    if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                        AesEaxKeyFormat format;
                        try {
                            ProtoBytes value = template.getValue();
                            ProtoExtensions registry = ProtoExtensions.instance;
                            int version = ProtoRuntime.version;
                            format = AesEaxKeyFormat.parseFrom(value, ProtoExtensions.empty);
                        } catch (InvalidProtoException e) {
                            ProtoErrors.wrap("Parsing AesEaxParameters failed: ", e);
                            return parameters;
                        }
                        ParametersBuilder builder = new ParametersBuilder(11);
                        builder.setKeySize(format.getKeySize());
                        builder.setIvSize(format.getParams().getIvSize());
                        builder.setDefaultTagSize();
                        // The output prefix type decides the key variant.
                        builder.variant = AesEaxSerialization.toVariant(template.getOutputPrefixType());
                        parameters = builder.build();
                    } else {
                        Checks.fail("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: "
                                .concat(String.valueOf(template.getTypeUrl())));
                    }
                    return parameters;
                }
        }
    }

    @Override
    public boolean accepts(FormatHolder format) {
        return false;
    }

    @Override
    public Object createDigest() {
        try {
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            Logger4.report(e);
            return null;
        }
    }

    @Override
    public int getPriority(FormatHolder format) {
        return 1;
    }

    @Override
    public boolean supportsSink(OutputSink sink) {
        return true;
    }

    @Override
    public CueParser createHandle(FormatHolder format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void handle(Object target) {
        switch (this.type) {
            case 19:
                ((AdEventTarget) target).notifyEvent();
                return;
            case 20:
                ((AdStateListener) target).onStateChanged();
                return;
            case 21:
                {
                    BannerAdManager manager = (BannerAdManager) target;
                    // Monitor locks are reentrant, so the nested block on the same manager doesn't
                    // block.
                    synchronized (manager) {
                        if (manager.loader.isReady()) {
                            AdRequestConfig config = manager.config;
                            zzr adSize = config.adSize;
                            AdSizeSource sizeSource = manager.sizeSource;
                            // With a size source and multiple sizes allowed, the ad size is
                            // rebuilt from that one size.
                            if (sizeSource != null && config.multipleSizes) {
                                adSize = AdSizes.combine(manager.context, Collections.singletonList(sizeSource.size));
                            }
                            synchronized (manager) {
                                AdRequestConfig currentConfig = manager.config;
                                currentConfig.adSize = adSize;
                                // multipleSizes now follows options.fluid.
                                currentConfig.multipleSizes = manager.options.fluid;
                            }
                            // refreshing brackets the request and is cleared even after a
                            // RemoteException, since that exception is caught.
                            config.refreshing = true;
                            try {
                                manager.requestAd(config.request);
                            } catch (RemoteException e) {
                                AdLogger.warn("Failed to refresh the banner ad.");
                            }
                            manager.config.refreshing = false;
                        } else {
                            AdLoaderState loader = manager.loader;
                            ErrorCounter counter = loader.counter;
                            LoadListener listener = loader.listener;
                            int code;
                            // The error code is read under the counter's lock and reported outside
                            // it.
                            synchronized (counter) {
                                code = counter.code;
                            }
                            listener.onFailed(code);
                        }
                    }
                    return;
                }
            case 22:
                ((AdLoadListener) target).onLoaded();
                return;
            case 23:
                {
                    VideoController controller = ((VideoAdHolder) target).ad.getVideoController();
                    VideoLifecycleCallbacks callbacks = null;
                    // A missing controller or missing callbacks, and any RemoteException, leave
                    // the video end unreported without failing.
                    if (controller != null) {
                        try {
                            callbacks = controller.getLifecycleCallbacks();
                        } catch (RemoteException e) {
                            // ignored
                        }
                    }
                    if (callbacks != null) {
                        try {
                            callbacks.onVideoEnd();
                        } catch (RemoteException e) {
                            // ignored
                        }
                    }
                    return;
                }
            default:
                ((AdDisplayListener) target).onDisplayed();
                return;
        }
    }

    public static com.cyletec.internal.ParsingErrorEvent.Builder create(Throwable throwable, String comment) {
        return new com.cyletec.internal.ParsingErrorEvent.Builder(throwable).setComment(comment);
    }
}
