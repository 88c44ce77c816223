/*
 * Creates the consent SDK, configures it and starts it as a suspending call. A static ServiceKey
 * builds one instance per Context, and the constructor pulls a Tracker config and an Analytics
 * source from their holders. `startConsentSdk` applies optional UI parameters from a raw resource,
 * moves any cached profile to the current app token, picks an app id by build type, then starts
 * the SDK. It suspends until the start callback, which is handed the pending continuation.
 * `reportFailure` forwards a failed response's message to Crashlytics.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import ch.sbb.mobile.android.vnext.SbbApplication;

import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTUXParams;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ConsentBootstrap {
    public static final ServiceKey<ConsentBootstrap> factory;
    public final Tracker config;
    public final Analytics profileIdSource;

    static {
        // The factory wraps a lambda that builds a new ConsentBootstrap from whatever Context the
        // ServiceKey receives.
        Function1 creator = (Function1) context -> new ConsentBootstrap((Context) context);
        ServiceKey holder = new ServiceKey();
        holder.factory = creator;
        factory = holder;
    }

    public ConsentBootstrap(Context context) {
        config = Tracker.DEFAULT_CONFIG.get(context);
        profileIdSource = Analytics.defaultConfig.get(context);
    }

    public static final Object startConsentSdk(ConsentBootstrap bootstrap, Context context, kotlin.coroutines.Continuation continuation) {
        try {
            Analytics profileIdSource = bootstrap.profileIdSource;
            // Resume mode 1 makes this a cancellable suspension point; ConsentStartCallback
            // receives it and is what can resume the caller.
            kotlinx.coroutines.CancellableContinuationImpl suspension = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
            suspension.initCancellability();
            OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(context.getApplicationContext());

            // Optional UI parameters for the consent banner, read from a raw resource.
            InputStream stream = context.getResources().openRawResource(RawResourceIds.ot_ui_params);
            // The getClass() calls in this method act as null checks and throw
            // NullPointerException on a null value.
            stream.getClass();
            Charset charset = kotlin.text.Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(stream, charset);
            BufferedReader reader = new BufferedReader(streamReader, 8192);
            String uiParamsJson;
            try {
                // On a read failure the reader is closed with the error attached and the error is
                // rethrown; on success it is closed just after.
                uiParamsJson = kotlin.io.TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(reader, e);
                }
            }
            reader.close();
            // An empty resource skips UI parameters entirely; malformed JSON is swallowed, leaving
            // uxParams null, so the SDK keeps its defaults.
            if (uiParamsJson.length() > 0) {
                OTUXParams uxParams = null;
                try {
                    uxParams = OTUXParams.OTUXParamsBuilder.newInstance().setUXParams(new JSONObject(uiParamsJson))
                            .setOTSDKTheme("NO_SDK_THEME_OVERRIDE").build();
                } catch (JSONException e) {}
                if (uxParams != null) {
                    sdk.setOTUXParams(uxParams);
                }
            }

            Context applicationContext = context.getApplicationContext();
            OTProfileSyncParams syncParams = new OTProfileSyncParams.OTProfileSyncParamsBuilder()
                    .setIdentifier(profileIdSource.getAppToken()).build();
            syncParams.getClass();
            OTSdkParams sdkParams = OTSdkParams.SdkParamsBuilder.newInstance().setOTCountryCode("CH")
                    .setProfileSyncParams(syncParams).build();
            sdkParams.getClass();

            // Moves the stored consent profile to the current profile id if they differ.
            String dataSubjectIdentifier = sdk.getOTCache().getDataSubjectIdentifier();
            // A missing cached id becomes the empty string, so the rename below runs whenever the
            // app token is non-empty.
            if (dataSubjectIdentifier == null) {
                dataSubjectIdentifier = "";
            }
            String profileId = profileIdSource.getAppToken();
            // Renaming only when the ids differ keeps an already-synced profile untouched on later
            // starts.
            if (!dataSubjectIdentifier.equals(profileId)) {
                OTRenameProfileParams renameParams = OTRenameProfileParams.OTRenameProfileParamsBuilder.newInstance()
                        .setOldProfileID(dataSubjectIdentifier).setNewProfileID(profileId).build();
                renameParams.getClass();
                sdk.renameProfile(renameParams, new RenameProfileCallback());
            }

            applicationContext.getClass();
            // Non-production builds use the id with a "-test" suffix; the cast assumes the
            // application context is an SbbApplication.
            String appId = !((SbbApplication) applicationContext).isProductionBuild()
                    ? "00000000-0000-0000-0000-000000000000-test"
                    : "00000000-0000-0000-0000-000000000000";
            String languageTag = context.getString(StringResources.language_tag_simple);
            languageTag.getClass();
            sdk.startSDK("cdn.cookielaw.org", appId, languageTag, sdkParams, new ConsentStartCallback(suspension, sdk));
            // Returns the value if the callback already resumed, otherwise the suspended marker,
            // so the caller waits for the callback.
            Object result = suspension.getResult();
            CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow, which is needed
            // because this method declares no exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    public static final void reportFailure(ConsentBootstrap bootstrap, ConsentFailure failure) {
        // A null response message throws NullPointerException on the next line, so no error is
        // recorded in that case.
        String responseMessage = failure.response.getResponseMessage();
        responseMessage.getClass();
        FirebaseCrashlytics.getInstance().recordException(new ConsentError(responseMessage));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
