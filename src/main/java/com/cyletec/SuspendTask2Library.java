package com.cyletec;

import android.content.Context;
import android.content.SharedPreferences;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;
import java.io.IOException;
import java.util.Collections;
import java.net.URL;
import okhttp3.OkHttpClient;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

/*
 * Kinds of SuspendTask2 moved out of it as they stand: 18 and 19 (the ads SDK's ad-quality
 * data store updates, built only by the ads Repository) and the default (the consent SDK's own
 * banner-data download: its Helper, Preferences and cmp.api internals). No app file builds
 * SuspendTask2 with these kinds, so this file stays out of the build.
 */
final class SuspendTask2Library extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stepIndex;
    public final Object target;
    public Object input;

    SuspendTask2Library(Object obj, Object obj2, Continuation continuation, int index) {
        super(2, continuation);
        stepIndex = index;
        this.input = obj;
        this.target = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (stepIndex) {
            case 18: {
                SuspendTask2 suspendTask25 = new SuspendTask2((String) this.target, continuation, 18);
                suspendTask25.input = obj;
                return suspendTask25;
            }
            case 19: {
                SuspendTask2 suspendTask29 = new SuspendTask2((AdQualityData) this.target, continuation, 19);
                suspendTask29.input = obj;
                return suspendTask29;
            }
            default:
                return new SuspendTask2((String) this.input,
                        (com.lansano.otpublishers.headless.Internal.Helper.e) this.target, continuation, 20);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (stepIndex) {
            case 18:
                return ((SuspendTask2) create((DataResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((SuspendTask2) create((DataResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return new SuspendTask2((String) this.input,
                        (com.lansano.otpublishers.headless.Internal.Helper.e) this.target, (Continuation) obj2, 20)
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object captured = this.target;
            CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (stepIndex) {
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    // The updated map is returned as a newly built message. The key must be
                    // non-null; the getClass() calls throw a NullPointerException otherwise.
                    ForwardingWrapper getvalue2 = (DataResponseBuilder) ((DataResponse) this.input).toBuilder();
                    Collections.unmodifiableMap(((DataResponse) getvalue2.message).getMap()).getClass();
                    String exchangeRate = (String) captured;
                    exchangeRate.getClass();
                    getvalue2.ensureMutable();
                    ((DataResponse) getvalue2.message).getMutableMap().remove(exchangeRate);
                    return (DataResponse) getvalue2.build();
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    // The data is stored under its own key, so a later put with the same key
                    // replaces the earlier entry. The key must be non-null.
                    ForwardingWrapper getvalue3 = (DataResponseBuilder) ((DataResponse) this.input).toBuilder();
                    Collections.unmodifiableMap(((DataResponse) getvalue3.message).getMap()).getClass();
                    AdQualityData errorStringId9 = (AdQualityData) captured;
                    String screenKey = errorStringId9.getKey();
                    screenKey.getClass();
                    getvalue3.ensureMutable();
                    ((DataResponse) getvalue3.message).getMutableMap().put(screenKey, errorStringId9);
                    return (DataResponse) getvalue3.build();
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    String str = (String) this.input;
                    com.lansano.otpublishers.headless.Internal.Helper.e consentHelper = (com.lansano.otpublishers.headless.Internal.Helper.e) captured;
                    String str2 = "https://mobile-data.onetrust.io/cfw/cmp/v1/banner";
                    // Only the values "dev" and "qa", in any letter case, switch the banner host
                    // from the .io domain to the .dev domain. An empty string or any other value
                    // keeps the .io host.
                    if (str.length() != 0 && (str.equalsIgnoreCase("dev") || str.equalsIgnoreCase("qa"))) {
                        str2 = StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/banner", ".io", ".dev", true);
                    }
                    Context context = consentHelper.b_2;
                    com.lansano.otpublishers.headless.cmp.api.i bannerApiHelper = new com.lansano.otpublishers.headless.cmp.api.i(context);

                    com.lansano.otpublishers.headless.cmp.api.p banner = new Retrofit.Builder().baseUrl("https://mobile-data.onetrust.io/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .client(new OkHttpClient.Builder()
                                    .addInterceptor(new com.lansano.otpublishers.headless.cmp.api.g(bannerApiHelper, 2))
                                    .build()).build().create(com.lansano.otpublishers.headless.cmp.api.p.class);

                    // A malformed banner URL throws here, before any request is made, and
                    // propagates through sneakyThrow.
                    URL url = new URL(str2);
                    OTProxyType.BannerData data = new OTProxyType.BannerData(url);
                    String proxyDomainURLString = OTCustomConfigurator.Companion.getProxyDomainURLString(data);
                    new JSONObject();
                    String fullHandlebarsId;
                    // With a non-empty proxy domain, the request goes to that domain. Otherwise
                    // the banner URL itself is passed on, and the try block with its preference
                    // writes is skipped entirely.
                    if (proxyDomainURLString != null && proxyDomainURLString.length() != 0) {
                        Call<String> callBis = banner.a(proxyDomainURLString);
                        // Starts empty so that a caught IOException leaves the method returning an
                        // empty string.
                        fullHandlebarsId = "";
                        try {
                            Response bestItem;
                            if (callBis != null) {
                                bestItem = callBis.execute();
                            } else {
                                bestItem = null;
                            }
                            // Fails fast with a NullPointerException if no response was produced.
                            // That exception is not an IOException, so the catch below does not
                            // swallow it.
                            bestItem.getClass();
                            OTLogger.c(4, "NetworkRequestHandler", "Requesting OTT data from : ".concat(proxyDomainURLString));
                            OTLogger.c(4, "NetworkRequestHandler", "Banner response code = " + bestItem.code());
                            if (com.lansano.otpublishers.headless.cmp.api.i.g(bestItem)) {
                                fullHandlebarsId = String.valueOf(bestItem.body());
                                com.lansano.otpublishers.headless.Internal.authenticatedconsent.a getscriptSrc =
                                        new com.lansano.otpublishers.headless.Internal.Helper.e(3, context).R();
                                // The multi-profile decision is made twice on purpose: once for
                                // the download status and once for the header flag. Each time,
                                // OT_ENABLE_MULTI_PROFILE is read as a string defaulting to the
                                // string form of false. An active profile id missing from storage
                                // is read as the empty string.
                                SharedPreferences preferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                                        .concat(".OT_CMP_DEFAULT_USER"), 0);
                                // switch to the active profile's preferences when multi-profile is enabled
                                boolean adaptSoon = com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a_3;
                                SharedPreferences profilePreferences;
                                SharedPreferences profilePreferences2;
                                int multiProfile;
                                if (adaptSoon && com.lansano.otpublishers.headless.Internal.Helper.g.V((adaptSoon
                                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context, ".OT_CMP_DEFAULT_USER")
                                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context, "OTT_DEFAULT_USER")).b()
                                        .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                                    String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                    OTLogger.c(3, "OTCMP", "activeprofileId = " + activeProfileId);
                                    profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                            preferences, activeProfileId, 0);
                                    profilePreferences2 = null;
                                    multiProfile = 1;
                                } else if (!com.lansano.otpublishers.headless.Internal.Helper.g.V((com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a_3
                                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context, ".OT_CMP_DEFAULT_USER")
                                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context, "OTT_DEFAULT_USER")).b()
                                        .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                                    profilePreferences = null;
                                    profilePreferences2 = null;
                                    multiProfile = 0;
                                } else {
                                    String activeProfileId = preferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                    profilePreferences2 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                            preferences, activeProfileId, 1);
                                    profilePreferences = null;
                                    multiProfile = 1;
                                }
                                // When a_3 is set, the wrapper built in the first branch is used.
                                // When it is not set, the wrapper from the else branch is used.
                                // With multi-profile off, the default-user preferences stay in
                                // place.
                                if (com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a_3 && multiProfile != 0) {
                                    preferences = profilePreferences;
                                } else if (multiProfile != 0) {
                                    preferences = profilePreferences2;
                                }
                                // Fails fast if the profile lookup left preferences null.
                                preferences.getClass();
                                OTLogger.c(3, "OTCMP", "Saving data download status : 1");
                                // The download status is recorded before the body is handed on,
                                // and before the header flag is cleared.
                                preferences.edit().putInt("OT_CMP_DATA_DOWNLOAD_STATUS", 1).apply();
                                new com.lansano.otpublishers.headless.Internal.Helper.n(1, context).c(fullHandlebarsId);
                                SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                                        .concat(".OT_CMP_DEFAULT_USER"), 0);
                                boolean entryClasses = com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a_3;
                                SharedPreferences profilePreferences3;
                                SharedPreferences profilePreferences4;
                                int multiProfile2;
                                if (entryClasses && com.lansano.otpublishers.headless.Internal.Helper.g.V((entryClasses
                                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context, ".OT_CMP_DEFAULT_USER")
                                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context, "OTT_DEFAULT_USER")).b()
                                        .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                    OTLogger.c(3, "OTCMP", "activeprofileId = " + activeProfileId);
                                    profilePreferences3 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                            sharedPreferences, activeProfileId, 0);
                                    profilePreferences4 = null;
                                    multiProfile2 = 1;
                                } else if (!com.lansano.otpublishers.headless.Internal.Helper.g.V((com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a_3
                                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context, ".OT_CMP_DEFAULT_USER")
                                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(0, context, "OTT_DEFAULT_USER")).b()
                                        .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                                    profilePreferences3 = null;
                                    profilePreferences4 = null;
                                    multiProfile2 = 0;
                                } else {
                                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                    profilePreferences4 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                            sharedPreferences, activeProfileId, 1);
                                    profilePreferences3 = null;
                                    multiProfile2 = 1;
                                }
                                // Same selection rule as for the download status, applied to the
                                // freshly read preferences.
                                if (com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a_3 && multiProfile2 != 0) {
                                    sharedPreferences = profilePreferences3;
                                } else if (multiProfile2 != 0) {
                                    sharedPreferences = profilePreferences4;
                                }
                                sharedPreferences.edit().putBoolean("OT_CMP_ADD_RENAME_HEADER", false).apply();
                                OTLogger.c(4, "OTCMP", "Banner data fetch api success :  " + bestItem);
                                String jsonString = com.lansano.otpublishers.headless.cmp.api.i.h(fullHandlebarsId);
                                new com.lansano.otpublishers.headless.Internal.Helper.e(3, context).y(getscriptSrc, jsonString);
                            } else {
                                fullHandlebarsId = bannerApiHelper.b(banner.a(str2), str2);
                                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.w(10,
                                        bestItem.raw().receivedResponseAtMillis(),
                                        bestItem.raw().sentRequestAtMillis());
                            }
                        } catch (IOException e2) {
                            // Only I/O failures are logged and absorbed here; the method then
                            // returns the empty string. Other exceptions leave the method.
                            IntMath.logError("Banner data fetch api failed : ", e2.getMessage(), "OTCMP");
                        }
                    } else {
                        fullHandlebarsId = bannerApiHelper.b(banner.a(str2), str2);
                    }
                    // Either the proxied body, the fallback result, or the empty string after an
                    // I/O failure.
                    return fullHandlebarsId.toString();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
