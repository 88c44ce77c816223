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
import kotlinx.coroutines.Job;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketReservationItemDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.ubique.sbb.lib.TouchfahrplanViewModel;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import androidx.viewbinding.ViewBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/*
 * Kinds of SuspendTask2 moved out of it as they stand: 18 and 19 (the ads SDK's ad-quality
 * data store updates, built only by the ads Repository) and the default (the consent SDK's own
 * banner-data download: its Helper, Preferences and cmp.api internals), and 16 (the check-in state
 * collector of the check-in manager CheckInManager of another version, built only by that manager).
 * No app file builds SuspendTask2 with these kinds, so this file stays out of the build.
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
            case 16: {
                SuspendTask2 suspendTask27 = new SuspendTask2((CheckInManager) this.target, continuation, 16);
                suspendTask27.input = obj;
                return suspendTask27;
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
            case 16:
                ((SuspendTask2) create((CheckInState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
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
                case 16: {
                    CheckInState checkInState1 = (CheckInState) this.input;
                    ResultKt.throwOnFailure(obj);
                    // Only a NotReadyState whose details equal READY starts observing. Every other
                    // state cancels any running job and clears the observing flag.
                    boolean newMessage1 = checkInState1 instanceof NotReadyState;
                    CheckInManager checkInManager1 = (CheckInManager) captured;
                    ObserverJobHolder checkInStateObserver1 = checkInManager1.observers;
                    if (newMessage1) {
                        checkInManager1.updateReadyToCheckInObserver(true);
                        if (((NotReadyState) checkInState1).details.equals(CheckInStates.READY)) {
                            // No new job is launched while one exists or observing is set, so
                            // repeated READY states never start a second observer.
                            if ((ExceptionFuture) checkInStateObserver1.job == null && !checkInStateObserver1.observing) {
                                CheckInManager owner = (CheckInManager) checkInStateObserver1.owner;
                                checkInStateObserver1.job = NextScheduleCalculator.launch(owner.scope, DispatcherProvider.forContext(owner.dispatcher),
                                        new ObserverLambda(checkInStateObserver1, null, 4));
                            }
                        } else {
                            Job updateReadyToCheckInObserver = (ExceptionFuture) checkInStateObserver1.job;
                            if (updateReadyToCheckInObserver != null) {
                                updateReadyToCheckInObserver.cancel(null);
                            }
                            checkInStateObserver1.job = null;
                            checkInStateObserver1.observing = false;
                        }
                    } else {
                        Job updateReadyToCheckInObserver = (ExceptionFuture) checkInStateObserver1.job;
                        if (updateReadyToCheckInObserver != null) {
                            updateReadyToCheckInObserver.cancel(null);
                        }
                        checkInStateObserver1.job = null;
                        checkInStateObserver1.observing = false;
                    }
                    return Unit.INSTANCE;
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

    /*
     * Kinds that no file in the tree builds, moved verbatim here: kinds 1/2/6/7/8 (TicketRepository bodies: by id, ticket group data, set, entity), 3 (AccountTicketRepository ticket by id), 4 (TitleHolder), 5 (TicketsAndTravelcardsFragment), 9 (JourneySearchFragment), 10 (ViewPair / TimetableInternationalInputFragment), 11/12 (TouchfahrplanViewModel lists / state), 13 (ErrorHolder), 15 (TicketConfigRepository delete by app id): their create / invoke / invokeSuspend branches as they stood, with this read as self. In SuspendTask2 these kinds now throw naming this file; only kind 0 (AccountTicketRepository's stale-group delete) is built there, kind 14 (TravelerListFragment's list render), moved back, and kind 17 (WalletFragment's retry dialog), moved back for the wallet.
     */
    static Object createMoved(final SuspendTask2 self, Object obj, Continuation continuation) {

        switch (self.stepIndex) {
            case 1:
                return new SuspendTask2((TicketRepository) self.target, (String) self.input, continuation, 1);
            case 2:
                return new SuspendTask2((TicketRepository) self.target, (TicketGroupData) self.input, continuation, 2);
            case 3:
                return new SuspendTask2((AccountTicketRepository) self.input, (String) self.target, continuation, 3);
            case 4: {
                SuspendTask2 suspendTask2 = new SuspendTask2((TitleHolder) self.target, continuation, 4);
                suspendTask2.input = obj;
                return suspendTask2;
            }
            case 5: {
                SuspendTask2 suspendTask21 = new SuspendTask2((TicketsAndTravelcardsFragment) self.target, continuation, 5);
                suspendTask21.input = obj;
                return suspendTask21;
            }
            case 6:
                return new SuspendTask2((Set) self.input, (TicketRepository) self.target, continuation, 6);
            case 7: {
                SuspendTask2 suspendTask22 = new SuspendTask2((TicketRepository) self.target, continuation, 7);
                suspendTask22.input = obj;
                return suspendTask22;
            }
            case 8:
                // The (Object) casts pick the two-Object constructor, so the repository goes into
                // input and the entity into target. Case 8 of invokeSuspend reads them that way
                // round. Without the casts, the TicketRepository-first constructor would match and
                // swap the two fields.
                return new SuspendTask2((Object) (TicketRepository) self.input, (Object) (TicketEntity) self.target, continuation, 8);
            case 9: {
                SuspendTask2 suspendTask23 = new SuspendTask2((JourneySearchFragment) self.target, continuation, 9);
                suspendTask23.input = obj;
                return suspendTask23;
            }
            case 10:
                return new SuspendTask2((ViewPair) self.input, (TimetableInternationalInputFragment) self.target, continuation, 10);
            case 11:
                return new SuspendTask2((TouchfahrplanViewModel) self.input, (ArrayList) self.target, continuation, 11);
            case 12:
                return new SuspendTask2((TouchfahrplanViewModel) self.input, (ViewModelState) self.target, continuation, 12);
            case 13: {
                SuspendTask2 suspendTask24 = new SuspendTask2((ErrorHolder) self.target, continuation, 13);
                suspendTask24.input = obj;
                return suspendTask24;
            }
            case 15:
                return new SuspendTask2((TicketConfigRepository) self.input, (String) self.target, continuation, 15);
            default:
                throw new IllegalStateException();
        }
    }

    static Object invokeMoved(final SuspendTask2 self, Object obj, Object obj2) {

        switch (self.stepIndex) {
            case 1:
                return invokeSuspendMoved((SuspendTask2) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), Unit.INSTANCE);
            case 2:
                return invokeSuspendMoved((SuspendTask2) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), Unit.INSTANCE);
            case 3:
                return invokeSuspendMoved((SuspendTask2) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), Unit.INSTANCE);
            case 4:
                invokeSuspendMoved((SuspendTask2) createMoved(self, (String) obj, (Continuation) obj2), Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                invokeSuspendMoved((SuspendTask2) createMoved(self, (AppError) obj, (Continuation) obj2), Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                invokeSuspendMoved((SuspendTask2) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                return invokeSuspendMoved((SuspendTask2) createMoved(self, (Cursor) obj, (Continuation) obj2), Unit.INSTANCE);
            case 8:
                return invokeSuspendMoved((SuspendTask2) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), Unit.INSTANCE);
            case 9:
                invokeSuspendMoved((SuspendTask2) createMoved(self, (AvailabilityState) obj, (Continuation) obj2), Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                invokeSuspendMoved((SuspendTask2) createMoved(self, (SuspendCallback) obj, (Continuation) obj2), Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                return invokeSuspendMoved((SuspendTask2) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), Unit.INSTANCE);
            case 12:
                invokeSuspendMoved((SuspendTask2) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                invokeSuspendMoved((SuspendTask2) createMoved(self, (Integer) obj, (Continuation) obj2), Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                return invokeSuspendMoved((SuspendTask2) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), Unit.INSTANCE);
            default:
                throw new IllegalStateException();
        }
    }

    static Object invokeSuspendMoved(final SuspendTask2 self, Object obj) {

        try {
            Object captured = self.target;
            CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (self.stepIndex) {
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    TicketRepository baseDataAccess2 = (TicketRepository) captured;
                    Cursor query = AbstractDbHelper.queryDatabase(baseDataAccess2, null, "groupId = ?", new String[]{(String) self.input}, null, 25);
                    // Only the first matching row is mapped. When no group has self id, the result
                    // is null.
                    try {
                        return query.moveToFirst() ? TicketGroupMapper.mapFromCursor(query) : null;
                    } finally {
                        query.close();
                    }
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    AbstractDbHelper baseDataAccess = (TicketRepository) captured;
                    TicketGroupData group = (TicketGroupData) self.input;
                    Moshi.Builder registry = new Moshi.Builder();
                    registry.add(JsonAdapterFactories.standardFactory);
                    registry.add(JsonAdapterFactories.enums);
                    registry.add(JsonAdapterFactories.polymorphic);
                    registry.add(BigDecimalAdapter.INSTANCE);
                    registry.add(BigIntegerAdapter.INSTANCE);
                    registry.add(InstantAdapter.INSTANCE);
                    registry.add(LocalDateAdapter.INSTANCE);
                    registry.add(LocalDateTimeAdapter.INSTANCE);
                    registry.add(ZonedDateTimeAdapter.INSTANCE);
                    // The converter is rebuilt on every call with the same factories and adapters.
                    // PriceBigDecimalAdapter is added last, through addAdapterAndBuild.
                    Moshi converter = registry.add(PriceBigDecimalAdapter.INSTANCE).build();
                    ContentValues values = new ContentValues();
                    values.put("groupId", group.groupId);
                    // Item ids are stored comma-joined, for example ["A1", "B2"] becomes "A1,B2".
                    // Readers must split on the comma.
                    values.put("orderItemIds", CollectionsKt.joinToString(group.orderItemIds, ",", "", "", -1, "...", null));
                    values.put("travelDate", group.travelDate);
                    values.put("validFrom", group.validFrom);
                    values.put("validUntil", group.validUntil);
                    TicketDisplayInfoDto convertToDBValue = group.displayInfo;
                    values.put("displayInfo", converter.adapter(
                            TicketDisplayInfoDto.class).toJson(convertToDBValue));
                    TravelGroupDto convertToDBValue2 = group.travelGroup;
                    values.put("travelGroup", converter.adapter(
                            TravelGroupDto.class).toJson(convertToDBValue2));
                    List convertToDBValue3 = group.notifications;
                    values.put("notifications", converter.adapter(
                            Types.newParameterizedType(List.class, NotificationDto.class))
                            .toJson(convertToDBValue3));
                    List convertToDBValue4 = group.reservations;
                    values.put("reservations", converter.adapter(
                            Types.newParameterizedType(List.class, TicketReservationItemDto.class))
                            .toJson(convertToDBValue4));
                    // The boolean is stored as an integer column: true becomes 1 and false becomes
                    // 0.
                    values.put("showTicketGroupDetails", Integer.valueOf(group.showTicketGroupDetails ? 1 : 0));
                    // Success means insertRow returned a non-null value.
                    return baseDataAccess.insertRow(values) != null;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    AccountTicketRepository locationProvider = (AccountTicketRepository) self.input;
                    AbstractDbHelper baseDataAccess3 = locationProvider.purchasedTickets;
                    String[] selectionArgs = new String[]{(String) captured};
                    Cursor cursor = ((DatabaseProvider) baseDataAccess3.holder).getOpenHelper().getWritableDatabase()
                            .query(ParcelListReader.concat(locationProvider.query, " WHERE t.ticketId = ?"), selectionArgs);
                    TicketDto ticketDto = null;
                    // If several rows match the ticket id, the last one wins. With no match, the
                    // result is null.
                    while (cursor.moveToNext()) {
                        ticketDto = locationProvider.toTicketDto(cursor);
                    }
                    cursor.close();
                    return ticketDto;
                }
                case 4: {
                    String text = (String) self.input;
                    ResultKt.throwOnFailure(obj);
                    SharedUtils.setText(((TitleHolder) captured).titleView, text);
                    return Unit.INSTANCE;
                }
                case 5: {
                    AppError uiError = (AppError) self.input;
                    ResultKt.throwOnFailure(obj);
                    TicketsAndTravelcardsFragment fragment = (TicketsAndTravelcardsFragment) captured;
                    String tag = ErrorDialogFragment.TAG;
                    FragmentUtils.addFragment(fragment, ErrorDialogFactory.newErrorDialog(TicketsAndTravelcardsFragment.errorDialogRequestKey, uiError.toUiError(),
                            0, 0, 0, null, null, null, false, null, null, 8188), tag);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    Set ticketIds = (Set) self.input;
                    // An empty set skips the delete. The block returns Unit.INSTANCE either way,
                    // so the caller never learns the row count.
                    if (ticketIds.size() > 0) {
                        StringBuilder who = new StringBuilder("ticketId IN (");
                        who.append(CollectionsKt.joinToString((Iterable) ticketIds, ", ", "", "", -1, "...", new Transform(3)));
                        who.append(")");
                        String whereClause2 = who.toString();
                        Object[] selectionArgs2 = ((Collection) ticketIds).toArray(new String[0]);
                        ((TicketRepository) captured).delete(whereClause2, (String[]) selectionArgs2);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Cursor cursor = (Cursor) self.input;
                    ResultKt.throwOnFailure(obj);
                    String string3 = cursor.getString(cursor.getColumnIndexOrThrow("validUntil"));
                    boolean expired;
                    // An empty validUntil is never treated as expired.
                    if (string3.length() > 0) {
                        LocalDateTime localDateTime = DateTimeUtils.parseDateTime(string3, DatePattern.PATTERN_REST);
                        // A ticket counts as expired only once the current local time is more than
                        // seven days past validUntil. For example, a ticket valid until noon on
                        // some day is reported from noon seven days later.
                        expired = LocalDateTime.now().isAfter(localDateTime.plus(7L, ChronoUnit.DAYS));
                    } else {
                        expired = false;
                    }
                    // Returns the ticket id for an expired row and null otherwise, so callers can
                    // collect the ids to delete.
                    return expired ? cursor.getString(cursor.getColumnIndexOrThrow("ticketId")) : null;
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    AbstractDbHelper repository = (TicketRepository) self.input;
                    TicketEntity entity = (TicketEntity) captured;
                    ContentValues values2 = new ContentValues();
                    values2.put("ticketId", entity.ticketId);
                    values2.put("orderItemId", entity.orderItemId);
                    values2.put("dossierId", entity.dossierId);
                    values2.put("infoLine", entity.infoLine);
                    values2.put("validFrom", entity.validFrom);
                    values2.put("validUntil", entity.validUntil);
                    // refundState and ticketType must be non-null because name() is called on them
                    // directly. The optional enums below are stored as null when absent. All enums
                    // are stored by their constant name, so renaming a constant changes the stored
                    // value.
                    values2.put("refundState", entity.refundState.name());
                    values2.put("isB2B", Boolean.valueOf(entity.b2b));
                    values2.put("ticketType", entity.ticketType.name());
                    values2.put("traveler", entity.traveler);
                    TravelClass travelClass = entity.travelClass;
                    values2.put("travelClass", travelClass != null ? travelClass.name() : null);
                    values2.put("discountCard", entity.discountCard);
                    PaymentMethodType paymentMethodType = entity.usedPaymentMethodType;
                    values2.put("paymentMethodType", paymentMethodType != null ? paymentMethodType.name() : null);
                    values2.put("swissPassOrGuestId", entity.swissPassOrGuestId);
                    values2.put("displayInfo_ticketType", entity.displayInfoTicketType);
                    values2.put("displayInfo_additionalInfo", entity.displayInfoAdditionalInfo);
                    values2.put("displayInfo_titleLine_firstSegment", entity.displayInfoTitlelineFirstSegment);
                    values2.put("displayInfo_titleLine_lastSegment", entity.displayInfoTitlelineLastSegment);
                    TicketTripType ticketTripType = entity.displayInfoTitlelineDirection;
                    values2.put("displayInfo_titleLine_direction", ticketTripType != null ? ticketTripType.name() : null);
                    values2.put("displayInfo_alternativeTitleLine", entity.displayInfoAlternativeTitleLine);
                    values2.put("displayInfo_connectionBound", entity.displayInfoConnectionBound);
                    // Returns insertRow's result unchanged.
                    return repository.insertRow(values2);
                }
                case 9: {
                    JourneySearchFragment journeySearchFragment = (JourneySearchFragment) captured;
                    AvailabilityState availabilityState = (AvailabilityState) self.input;
                    ResultKt.throwOnFailure(obj);
                    // UNKNOWN resets the departure flag before the secondary action is updated
                    // with the same state.
                    if (availabilityState == AvailabilityState.UNKNOWN) {
                        journeySearchFragment.departureInitialized = false;
                    }
                    journeySearchFragment.updateSecondaryAction(availabilityState);
                    return Unit.INSTANCE;
                }
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    ViewPair viewPair = (ViewPair) self.input;
                    View firstView = viewPair.firstView;
                    View secondView = viewPair.secondView;
                    TimetableInternationalInputFragment timetableInternationalInputFragment = (TimetableInternationalInputFragment) captured;
                    // A view that is laid out and has no layout pending has its final size, so it
                    // is observed right away. Otherwise observation waits for the next layout
                    // change. The trailing 0 and 1 tell the setter and the listener which of the
                    // two views is meant.
                    if (firstView.isLaidOut() && !firstView.isLayoutRequested()) {
                        RoundFrameLayout xBinding7 = viewPair.firstView;
                        ViewModelFlagSetter viewModelFlagSetter = new ViewModelFlagSetter(timetableInternationalInputFragment, 0);
                        ViewExtensionsKt.observeView(viewModelFlagSetter, xBinding7);
                    } else {
                        firstView.addOnLayoutChangeListener(new LayoutChangeListener(viewPair, timetableInternationalInputFragment, 0));
                    }
                    if (secondView.isLaidOut() && !secondView.isLayoutRequested()) {
                        ViewExtensionsKt.observeView(new ViewModelFlagSetter(timetableInternationalInputFragment, 1), secondView);
                    } else {
                        secondView.addOnLayoutChangeListener(new LayoutChangeListener(viewPair, timetableInternationalInputFragment, 1));
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    SearchHistoryStore viewModel4 = ((TouchfahrplanViewModel) self.input).dataSource;
                    ArrayList excludedNames = (ArrayList) captured;
                    SearchHistoryLists history = new SearchHistoryLists();
                    ArrayList latestPlaces = new ArrayList<>();
                    ContentResolver contentResolver = viewModel4.contentResolver;
                    Uri searchHistoryUri = UriConfig.PROVIDER_URI_SEARCH_HISTORY;
                    // The URI must be initialized before the query; otherwise self throws instead
                    // of reading.
                    if (searchHistoryUri == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("PROVIDER_URI_SEARCH_HISTORY");
                        throw null;
                    }
                    Cursor cursor = contentResolver.query(searchHistoryUri, SharedUtils.SEARCH_HISTORY_PROJECTION, null, null, "timestamp DESC");
                    // A null cursor skips the loop, and the result is an empty history with no
                    // latest places. Rows arrive newest first because of the "timestamp DESC"
                    // order.
                    while (cursor != null && cursor.moveToNext()) {
                        int departureIndex = cursor.getColumnIndexOrThrow("departure");
                        String departure;
                        if (cursor.isNull(departureIndex)) {
                            departure = null;
                        } else {
                            departure = cursor.getString(departureIndex);
                        }
                        int targetIndex = cursor.getColumnIndexOrThrow("target");
                        String destination;
                        if (cursor.isNull(targetIndex)) {
                            destination = null;
                        } else {
                            destination = cursor.getString(targetIndex);
                        }
                        int departureExternalIdIndex = cursor.getColumnIndexOrThrow("departureExternalId");
                        String departureId = SearchHistoryStore.normalizeExternalId(cursor.isNull(departureExternalIdIndex) ? null
                                : cursor.getString(departureExternalIdIndex));
                        int targetExternalIdIndex = cursor.getColumnIndexOrThrow("targetExternalId");
                        String destinationId = SearchHistoryStore.normalizeExternalId(cursor.isNull(targetExternalIdIndex) ? null
                                : cursor.getString(targetExternalIdIndex));
                        int departureTypeIndex = cursor.getColumnIndexOrThrow("departureType");
                        String departureType;
                        if (cursor.isNull(departureTypeIndex)) {
                            departureType = null;
                        } else {
                            departureType = cursor.getString(departureTypeIndex);
                        }
                        int targetTypeIndex = cursor.getColumnIndexOrThrow("targetType");
                        String destinationType;
                        if (cursor.isNull(targetTypeIndex)) {
                            destinationType = null;
                        } else {
                            destinationType = cursor.getString(targetTypeIndex);
                        }
                        int longitudeIndex = cursor.getColumnIndexOrThrow("longitude");
                        Double longitude;
                        if (cursor.isNull(longitudeIndex)) {
                            longitude = null;
                        } else {
                            longitude = cursor.getDouble(longitudeIndex);
                        }
                        int latitudeIndex = cursor.getColumnIndexOrThrow("latitude");
                        Double latitude;
                        if (cursor.isNull(latitudeIndex)) {
                            latitude = null;
                        } else {
                            latitude = cursor.getDouble(latitudeIndex);
                        }
                        long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                        ZonedTimestamp zonedTimestamp = new ZonedTimestamp(timestamp, Objects.requireNonNull(TimeZone.getDefault().getID()));
                        // Coordinates are attached only when both latitude and longitude are
                        // present. If one is missing, the entry has no position.
                        HistoryEntry entry = latitude != null && longitude != null
                                ? new HistoryEntry(zonedTimestamp, latitude.doubleValue(), longitude.doubleValue())
                                : new HistoryEntry(zonedTimestamp);
                        // Without an external id, the id is built as type, "|" and name. For
                        // example, type "STATION" and name "Bern" give "STATION|Bern".
                        if (departureId == null) {
                            departureId = StringJoins.concat(departureType, "|", departure);
                        }
                        PlaceType departurePlaceType = PlaceTypeParser.fromValue(departureType);
                        HistoryPlace departurePlace;
                        // A place is kept only if it has a non-empty name, is not of type
                        // COORDINATES, and its name is not in excludedNames.
                        if (departure != null && departure.length() > 0 && departurePlaceType != PlaceType.COORDINATES
                                && !excludedNames.contains(departure)) {
                            departurePlace = new HistoryPlace(departureId, departure, departurePlaceType);
                        } else {
                            departurePlace = null;
                        }
                        if (destinationId == null) {
                            destinationId = StringJoins.concat(destinationType, "|", destination);
                        }
                        PlaceType destinationPlaceType = PlaceTypeParser.fromValue(destinationType);
                        HistoryPlace destinationPlace;
                        if (destination != null && destination.length() > 0 && destinationPlaceType != PlaceType.COORDINATES
                                && !excludedNames.contains(destination)) {
                            destinationPlace = new HistoryPlace(destinationId, destination, destinationPlaceType);
                        } else {
                            destinationPlace = null;
                        }
                        // Only the first, newest row can contribute to latestPlaces, and only when
                        // its timestamp differs from the value checked here.
                        if (cursor.isFirst() && timestamp != 7200000L) {
                            if (departurePlace != null) {
                                latestPlaces.add(departurePlace);
                            }
                            if (destinationPlace != null) {
                                latestPlaces.add(destinationPlace);
                            }
                        }
                        // Rows with neither place are dropped before anything is added. This keeps
                        // entries and routes the same length, so entry i belongs to route i.
                        if (departurePlace == null && destinationPlace == null) {
                            continue;
                        }
                        HistoryRoute route = new HistoryRoute(departurePlace, destinationPlace);
                        history.entries.add(entry);
                        history.routes.add(route);
                    }
                    // The cursor is closed only after the whole loop has finished.
                    if (cursor != null) {
                        cursor.close();
                    }
                    return new ValuePair(history, latestPlaces);
                }
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    SearchHistoryStore viewModel3 = ((TouchfahrplanViewModel) self.input).dataSource;
                    ViewModelState state = (ViewModelState) captured;
                    // A null state writes nothing. Otherwise only the done flag is updated at the
                    // onboarding URI.
                    if (state != null) {
                        ContentValues values = new ContentValues();
                        values.put("done", Boolean.valueOf(state.done));
                        ContentResolver contentResolver = viewModel3.contentResolver;
                        Uri onboardingUri = UriConfig.PROVIDER_URI_ONBOARDING;
                        if (onboardingUri == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("PROVIDER_URI_ONBOARDING");
                            throw null;
                        }
                        contentResolver.update(onboardingUri, values, null, null);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    Integer num0 = (Integer) self.input;
                    ResultKt.throwOnFailure(obj);
                    ((ErrorHolder) captured).errorView.setErrorStringId(num0);
                    return Unit.INSTANCE;
                }
                case 15: {
                    ResultKt.throwOnFailure(obj);
                    // Returns how many rows with self app id were removed, boxed as an Integer.
                    int check_in = ((TicketConfigRepository) self.input).delete("app_id = ?", new String[]{(String) captured});
                    Integer boolean4 = new Integer(check_in);
                    return boolean4;
                }
            default:
                throw new IllegalStateException();
        }
        } catch (Throwable thrown) {
            throw new RuntimeException(thrown);
        }
    }

}
