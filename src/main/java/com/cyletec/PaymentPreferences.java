/*
 * Stores payment method, travel token, check-in and map-style cache keys, among others, in one
 * lazily opened SharedPreferences and exposes two flows over it. Readers return null or false when
 * a key is missing. Writers each open their own editor and apply it asynchronously. Every call to
 * setPaymentMethodInvalid emits an event on eventBus, surfaced as stateRepository, and the
 * past-trips flag is mirrored into a StateFlow seeded from storage at construction. Instances come
 * from the ServiceKey factory through getInstance or get.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.SharedPreferences;
import com.squareup.moshi.Moshi;

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;

import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

public final class PaymentPreferences {
    public static final ServiceKey<PaymentPreferences> jsonFactory;
    public final SynchronizedLazy prefsLazy;
    public final MutableFlag eventBus;
    public final Flow stateRepository;
    public final MutableStateFlow hasPastTrips;
    public final StateFlow pastTripsState;

    static {
        // The key's factory builds a new instance from a Context; whether instances are shared is
        // decided by ServiceKey.get.
        Function1 factory = (Function1) context -> new PaymentPreferences((Context) context);
        ServiceKey trackingEvent = new ServiceKey();
        trackingEvent.factory = factory;
        jsonFactory = trackingEvent;
    }

    public PaymentPreferences(Context context) {
        this.prefsLazy = new SynchronizedLazy(new ContextProvider2(6, context));
        this.eventBus = new MutableFlag(false);
        // receiveAsFlow over the flag's state channel: when several collectors run at once, each
        // emitted event reaches only one of them.
        this.stateRepository = FlowKt.receiveAsFlow(this.eventBus.state);
        // Reading KEY_HAS_PAST_TRIPS here forces the lazy preferences to open during construction
        // rather than on first use.
        this.hasPastTrips = StateFlowKt.MutableStateFlow(Boolean.valueOf(getPreferences().getBoolean("KEY_HAS_PAST_TRIPS", false)));
        this.pastTripsState = FlowKt.asStateFlow(this.hasPastTrips);
    }

    public final PaymentMethodInfo.B2C getPaymentMethod() {
        String id = getPreferences().getString("KEY_PAYMENT_METHOD_ID", null);
        String typeName = getPreferences().getString("KEY_PAYMENT_METHOD_TYPE", null);
        PaymentMethodType paymentMethodType = null;
        if (typeName != null) {
            PaymentMethodType[] values = PaymentMethodType.values();
            int i = 0;
            while (true) {
                if (i >= values.length) {
                    break;
                }
                PaymentMethodType candidate = values[i];
                // A stored type must match an enum constant's name exactly, case included; an
                // unknown type yields null, just as a missing one does.
                if (StringsKt.equals(candidate.name(), typeName, false)) {
                    paymentMethodType = candidate;
                    break;
                }
                i++;
            }
        }
        // A result needs both a stored id and a recognised type; either one alone gives null.
        if (id == null || paymentMethodType == null) {
            return null;
        }
        return new PaymentMethodInfo.B2C(id, paymentMethodType);
    }

    public final PriceBigDecimal getPendingPayment() {
        String string = getPreferences().getString("KEY_PAYMENT_PENDING", null);
        if (string == null) {
            return null;
        }
        // The pending amount is stored as JSON text and parsed back with PriceBigDecimalAdapter.
        return PriceBigDecimalAdapter.INSTANCE.fromJson(string);
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }

    public final TravelTokenResponseDto getTravelToken() {
        // A fresh Moshi is built on every read with the same adapters setTravelToken writes with.
        // The two lists must stay identical for stored tokens to round-trip.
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
        Moshi codec = registry.add(PriceBigDecimalAdapter.INSTANCE).build();
        String string = getPreferences().getString("KEY_TRAVEL_TOKEN_V4", null);
        try {
            return string != null ? codec.adapter(TravelTokenResponseDto.class).fromJson(string) : null;
        } catch (java.io.IOException e) {
            // Moshi's checked exception for unreadable JSON is rethrown unchecked, as a Kotlin caller sees it.
            throw new java.io.UncheckedIOException(e);
        }
    }

    public final boolean hasInvalidPaymentMethod() {
        // Reports invalid only after a method was ever selected, so the invalid flag set when a
        // never-chosen method is cleared stays hidden.
        return getPreferences().getBoolean("KEY_HAS_EVER_SELECTED_PAYMENT_METHOD", false) && getPreferences().getBoolean("KEY_PAYMENT_METHOD_INVALID", false);
    }

    /**
     * Checked in as far as this store knows: a travel token and a check-in time are both stored.
     */
    public final boolean isCheckedIn() {
        // The stored token JSON is parsed on every call, so a malformed token makes this method
        // throw.
        return getTravelToken() != null && getPreferences().getString("KEY_CHECKED_IN_SINCE", null) != null;
    }

    public final boolean isOnboardingCompleted() {
        return getPreferences().getBoolean("KEY_ONBOARDING_COMPLETED", false);
    }

    public final void setAgbUpdatePending(boolean agbUpdatePending) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("KEY_AGB_UPDATE_PENDING", agbUpdatePending);
        editor.apply();
    }

    public final void setCheckedInOnAnotherDevice(CheckOutReason checkedInState) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        // A null reason stores null, which SharedPreferences treats as removing the key.
        editor.putString("KEY_CHECKED_IN_ON_ANOTHER_DEVICE", checkedInState != null ? checkedInState.name() : null);
        editor.apply();
    }

    public final void setLastFetchCustomerStateSyncDateTime(LocalDateTime localDateTime) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as ISO text through DateTimeUtils; null removes the key.
        editor.putString("KEY_LAST_FETCH_CUSTOMER_STATE_SYNC_DATE_TIME", localDateTime != null ? DateTimeUtils.formatIsoDateTime(localDateTime) : null);
        editor.apply();
    }

    public final void setHasPastTrips(boolean hasPastTrips) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("KEY_HAS_PAST_TRIPS", hasPastTrips);
        editor.apply();
        // The StateFlow is updated right after the write. A true value also marks the first-usage
        // info as shown, while false leaves that key untouched.
        StringUtils.setStateValue(hasPastTrips, this.hasPastTrips, null);
        if (hasPastTrips) {
            SharedPreferences preferences2 = getPreferences();
            preferences2.getClass();
            SharedPreferences.Editor editor2 = preferences2.edit();
            editor2.putBoolean("KEY_HAS_SHOWN_FIRST_USAGE_INFO", true);
            editor2.apply();
        }
    }

    public final void setAllowedCheckinsWithoutBluetooth(int allowedCheckinsWithoutBluetooth) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("KEY_NUMBER_OF_ALLOWED_CHECKINS_WITHOUT_BLUETOOTH", allowedCheckinsWithoutBluetooth);
        editor.apply();
    }

    public final void setPaymentMethod(PaymentMethodInfo.B2C b2c) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing also marks the method invalid. Setting one marks it valid and records that a
        // method was ever selected. Those writes and the eventBus event go through separate
        // editors and happen before this editor's removals or puts are applied at the end.
        if (b2c == null) {
            editor.remove("KEY_PAYMENT_METHOD_ID");
            editor.remove("KEY_PAYMENT_METHOD_TYPE");
            setPaymentMethodInvalid(true);
        } else {
            editor.putString("KEY_PAYMENT_METHOD_ID", b2c.sbbId);
            editor.putString("KEY_PAYMENT_METHOD_TYPE", b2c.type.name());
            setPaymentMethodInvalid(false);
            SharedPreferences preferences2 = getPreferences();
            preferences2.getClass();
            SharedPreferences.Editor editor2 = preferences2.edit();
            editor2.putBoolean("KEY_HAS_EVER_SELECTED_PAYMENT_METHOD", true);
            editor2.apply();
        }
        editor.apply();
    }

    public final void setPaymentMethodInvalid(boolean paymentMethodInvalid) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("KEY_PAYMENT_METHOD_INVALID", paymentMethodInvalid);
        editor.apply();
        // Emits after the write is applied, on every call, even when the value is unchanged.
        this.eventBus.emit(Unit.INSTANCE);
    }

    public static PaymentPreferences getInstance(Context context) {
        // Both static lookup entry points resolve through the same ServiceKey.
        return jsonFactory.get(context);
    }

    public static PaymentPreferences get(Context context) {
        return getInstance(context);
    }

    public final void resetLastCustomerStateSync() {
        // Passing null removes the stored sync time.
        setLastFetchCustomerStateSyncDateTime(null);
    }

    /**
     * Drops every cached map style JSON, URL and cache timestamp, the _OLD copies included, so the
     * next map load fetches the styles again.
     */
    public final void resetMapStyleJson() {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.remove("KEY_MAPLIBRE_STYLE_JSON");
        edit.remove("KEY_MAPLIBRE_STYLE_JSON_DARK");
        edit.remove("KEY_MAPLIBRE_STYLE_JSON_AERIAL");
        edit.remove("KEY_MAPLIBRE_STYLE_JSON_OLD");
        edit.remove("KEY_MAPLIBRE_STYLE_JSON_DARK_OLD");
        edit.remove("KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP");
        edit.remove("KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP_OLD");
        edit.remove("KEY_MAPLIBRE_STYLE_URL");
        edit.remove("KEY_MAPLIBRE_STYLE_URL_DARK");
        edit.remove("KEY_MAPLIBRE_STYLE_URL_AERIAL");
        edit.remove("KEY_MAPLIBRE_STYLE_URL_OLD");
        edit.remove("KEY_MAPLIBRE_STYLE_URL_DARK_OLD");
        edit.apply();
    }

    public final SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public final String getPendingGtcVersion() {
        return getPreferences().getString("KEY_PENDING_PUT_GTC_DECISION_VERSION", null);
    }

    public final void setPendingGtcVersion(String pendingGtcVersion) {
        // Alias that writes the same key getPendingGtcVersion reads.
        setPendingPutGtcDecisionVersion(pendingGtcVersion);
    }

    public final void setPendingPutGtcDecisionVersion(String pendingPutGtcDecisionVersion) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_PENDING_PUT_GTC_DECISION_VERSION", pendingPutGtcDecisionVersion);
        editor.apply();
    }

    public final void setResetTemporarilyAt(LocalDateTime localDateTime) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor editor = preferences.edit();
        // Stored as ISO text through DateTimeUtils; null removes the key.
        editor.putString("KEY_RESET_TEMPORARILY_AT", localDateTime != null ? DateTimeUtils.formatIsoDateTime(localDateTime) : null);
        editor.apply();
    }

    public final void setTravelToken(TravelTokenResponseDto travelTokenResponseDto) {
        SharedPreferences preferences = getPreferences();
        preferences.getClass();
        SharedPreferences.Editor edit = preferences.edit();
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
        // Serialized with the same adapter set that getTravelToken uses to read it back.
        edit.putString("KEY_TRAVEL_TOKEN_V4", registry.add(PriceBigDecimalAdapter.INSTANCE).build().adapter(TravelTokenResponseDto.class).toJson(travelTokenResponseDto));
        edit.apply();
    }

    public final void refreshPaymentMethod(PaymentMethodsDto paymentMethodsDto) {
        PaymentMethodInfo.B2C paymentMethod = getPaymentMethod();
        if (paymentMethod != null) {
            // Owned: the id is among the DTO's methods, its private ones first, then its roles'
            // business methods (the order findPaymentMethod(id, false) searches); a business one is
            // no valid private choice.
            boolean isPrivate = false;
            for (ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto method : paymentMethodsDto.getAllPaymentMethods()) {
                // Both scans run to the end of their lists rather than stopping at the first
                // match.
                isPrivate |= method.getIdentifier().equals(paymentMethod.sbbId);
            }
            boolean isBusinessAccount = false;
            for (ch.sbb.mobile.android.vnext.common.dto.UserRoleDto role : paymentMethodsDto.getRoles()) {
                for (ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto method : role.getB2bPaymentMethods()) {
                    isBusinessAccount |= method.getIdentifier().equals(paymentMethod.sbbId);
                }
            }
            // Example: an id found only in a role's business list gives isPrivate false, so the
            // method is kept but flagged invalid. An id found nowhere is cleared through
            // setPaymentMethod(null), which also flags it invalid. Without a stored method nothing
            // changes.
            if (isPrivate || isBusinessAccount) {
                setPaymentMethodInvalid(!isPrivate);
            } else {
                setPaymentMethod(null);
            }
        }
    }
}
