package com.cyletec;

/*
 * The library half of ErrorFactory (ads signals and listeners, ExoPlayer extractor and subtitle
 * factories, tink key parameters, the Compose node search), moved out of it as it stands; nothing
 * in the app builds or calls it, so this file stays out of the build with the rest of those copies.
 */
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
public final class ErrorFactoryLibrary implements AsyncTransformer, CacheProvider, DefaultSupplier, ValueResolver, PrimitiveConstructorFactory, PairConsumer, TrackProvider, Writable, AdCallback, AdConsumer, KeyDeserializer, ParametersDeserializer {
    public static ErrorFactoryLibrary instance;
    public static final ErrorFactoryLibrary INSTANCE_17 = new ErrorFactoryLibrary(17);
    public static final ErrorFactoryLibrary INSTANCE_18 = new ErrorFactoryLibrary(18);
    public static final ErrorFactoryLibrary INSTANCE_19 = new ErrorFactoryLibrary(19);
    public static final ErrorFactoryLibrary INSTANCE_20 = new ErrorFactoryLibrary(20);
    public static final ErrorFactoryLibrary INSTANCE_21 = new ErrorFactoryLibrary(21);
    public static final ErrorFactoryLibrary INSTANCE_22 = new ErrorFactoryLibrary(22);
    public static final ErrorFactoryLibrary INSTANCE_23 = new ErrorFactoryLibrary(23);
    public static final ErrorFactoryLibrary INSTANCE_24 = new ErrorFactoryLibrary(24);
    public static final ErrorFactoryLibrary INSTANCE_25 = new ErrorFactoryLibrary(25);
    public static final ErrorFactoryLibrary INSTANCE_27 = new ErrorFactoryLibrary(27);
    public static final ErrorFactoryLibrary INSTANCE_28 = new ErrorFactoryLibrary(28);
    public static final ErrorFactoryLibrary INSTANCE_29 = new ErrorFactoryLibrary(29);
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

    public ErrorFactoryLibrary(int type) {
        this.type = type;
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
}
