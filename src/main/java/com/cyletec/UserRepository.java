/*
 * Wraps a lazily opened SharedPreferences store that holds the payment method, the pending
 * payment, and the ride subscription and registration settings. Enum values are read back by
 * exact, case-sensitive name match, and null is returned when a value is missing or unknown. A
 * static ServiceKey holds a factory that builds instances from a Context. Writes use apply, or the
 * synchronous commit where a commit flag is offered. setPaymentMethod also emits a Unit into a
 * StateHolder5.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.SharedPreferences;

import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideRegistrationState;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;

import java.time.Duration;
import com.squareup.moshi.Moshi;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;

public final class UserRepository {

    public final StateHolder5 serializer;
    public final SynchronizedLazy preferencesLazy;

    public static final ServiceKey<UserRepository> gsonFactory;

    static {
        // The lambda casts its argument to Context, so getInstance must be passed one.
        Function1 factory = (Function1) context -> new UserRepository((Context) context);
        ServiceKey c = new ServiceKey();
        c.factory = factory;
        gsonFactory = c;
    }

    public static UserRepository getInstance(Context context) {
        // Creating instances, and any reuse of them, is left to ServiceKey.
        return gsonFactory.getInstance(context);
    }

    public UserRepository(Context context) {

        super();
        // The preferences are resolved through SynchronizedLazy on the first getPrefs call, not
        // here.
        preferencesLazy = new SynchronizedLazy(new ContextProvider2(19, context));

        Duration sessionTimeout = Analytics.defaultConfig.getInstance(context).sessionTimeout;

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

        TextUtils2.createAdapted(registry, PriceBigDecimalAdapter.INSTANCE, registry);

        // setPaymentMethod emits into this holder; its state is turned into a flow on the next
        // line.
        serializer = new StateHolder5(false);

        FlowKt.receiveAsFlow(serializer.state);
    }

    public final PaymentMethodInfo.B2C getPaymentMethod() {
        // Both keys are read before either is checked, and a missing key gives null.
        String id = getPrefs().getString("KEY_PAYMENT_METHOD_ID", null);
        String typeStr = getPrefs().getString("KEY_PAYMENT_METHOD_TYPE", null);
        PaymentMethodType type = null;

        if (typeStr != null) {
            PaymentMethodType[] values = PaymentMethodType.values();

            int i = 0;
            // The labeled block ends the scan at the first exact name match; because the match is
            // case-sensitive, a stored name that differs only in case finds no type.
            outer: {
                int length = values.length;
                while (i < length) {
                    PaymentMethodType v = values[i];
                    if (StringsKt.equals(v.name(), typeStr, false)) {
                        type = v;
                        break outer;
                    }
                    i++;
                }
            }

        }

        // A stored id with a missing or unknown type, or a type without an id, gives null.
        if (id != null && type != null) {
            PaymentMethodInfo.B2C result = new PaymentMethodInfo.B2C(id, type);
            return result;
        }
        return null;
    }

    public final PriceBigDecimal getPendingPayment() {
        // Returns null when nothing is stored; otherwise the stored JSON text is passed to the
        // price adapter.
        String json = getPrefs().getString("KEY_PAYMENT_PENDING", null);
        if (json == null) return null;

        return PriceBigDecimalAdapter.INSTANCE.fromJson(json);
    }

    /**
     * Every read and write goes through here, so the first call to any method opens the store.
     */
    public final SharedPreferences getPrefs() {
        Object lazy = preferencesLazy.getValue();
        return (SharedPreferences)lazy;
    }

    public final MyRideSubscriptionModel getSubscriptionModel() {
        // Returns null when the key is absent and also when the stored name matches no constant
        // exactly.
        String subscriptionModelString = getPrefs().getString("KEY_SUBSCRIPTION_MODEL", null);

        if (subscriptionModelString == null) {
            return null;
        }

        MyRideSubscriptionModel[] values = MyRideSubscriptionModel.values();

        int i = 0;
        MyRideSubscriptionModel result = null;
        outer: {
            int length = values.length;
            while (i < length) {
                MyRideSubscriptionModel value = values[i];
                if (StringsKt.equals(value.name(), subscriptionModelString, false)) {
                    result = value;
                    break outer;
                }
                i++;
            }
        }

        return result;
    }

    public final MyRideRegistrationState getRegistrationState() {
        // Same lookup as getSubscriptionModel: an absent key or an unknown name both give null.
        String registrationStateString = getPrefs().getString("KEY_REGISTRATION_STATE", null);

        if (registrationStateString == null) {
            return null;
        }

        MyRideRegistrationState[] values = MyRideRegistrationState.values();

        int i = 0;
        MyRideRegistrationState result = null;
        outer: {
            int length = values.length;
            while (i < length) {
                MyRideRegistrationState value = values[i];
                if (StringsKt.equals(value.name(), registrationStateString, false)) {
                    result = value;
                    break outer;
                }
                i++;
            }
        }

        return result;
    }

    /**
     * Only SMART is adjusted; BASIC, null and the other models come back unchanged. For example,
     * with the stored date three days ahead, SMART is reported as BASIC, and from that date on
     * SMART is returned.
     */
    public final MyRideSubscriptionModel getEffectiveSubscriptionModel() {
        MyRideSubscriptionModel base = getSubscriptionModel();

        if (base == MyRideSubscriptionModel.SMART) {
            SharedPreferences prefs = getPrefs();
            LocalDate date = null;
            String dateString = prefs.getString("KEY_FIRST_POSSIBLE_SMART_ACTIVATION_DATE", null);
            // With no stored date the model stays SMART.
            if (dateString != null) {
                date = DateTimeUtils.parse(dateString, DatePattern.PATTERN_REST_YEAR_MONTH_DAY);
            }
            // Before the first possible activation date the basic model applies
            if (date != null && LocalDate.now().compareTo(date) < 0) {
                return MyRideSubscriptionModel.BASIC;
            }
            return MyRideSubscriptionModel.SMART;
        }

        return base;
    }

    /**
     * Removes every key in this store, payment, subscription and registration alike. commit writes
     * synchronously before returning, while apply updates memory at once and writes to disk in the
     * background.
     */
    public final void clear(boolean commit) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();

        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * The flag edits use their own editors and are applied before the emit. The ID and type edits
     * are also applied before the emit.
     */
    public final void setPaymentMethod(PaymentMethodInfo.B2C paymentMethod) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        // A non-null method stores its id and type name and clears the invalid flag; null removes
        // both keys and sets the flag.
        if (paymentMethod != null) {
            editor.putString("KEY_PAYMENT_METHOD_ID", paymentMethod.sbbId);
            editor.putString("KEY_PAYMENT_METHOD_TYPE", paymentMethod.type.name());

            // Clear the invalidation marker
            SharedPreferences prefs2 = getPrefs();
            SharedPreferences.Editor editor2 = prefs2.edit();
            editor2.putBoolean("KEY_PAYMENT_METHOD_INVALID", false);
            editor2.apply();
            editor.apply();

            StateHolder5 holder = serializer;
            // Emitted after the applies. Because apply updates the in-memory map at once, anything
            // that reads the store after the emit sees the new values.
            holder.emit(Unit.INSTANCE);

            SharedPreferences prefs3 = getPrefs();
            SharedPreferences.Editor editor3 = prefs3.edit();
            // Set only on the non-null path and after the emit; only clear removes it again.
            editor3.putBoolean("KEY_HAS_EVER_SELECTED_PAYMENT_METHOD", true);
            editor3.apply();
        } else {
            // The has-ever-selected flag is left as it was.
            editor.remove("KEY_PAYMENT_METHOD_ID");
            editor.remove("KEY_PAYMENT_METHOD_TYPE");

            // Mark the payment method as invalid
            SharedPreferences prefs4 = getPrefs();
            SharedPreferences.Editor editor4 = prefs4.edit();
            editor4.putBoolean("KEY_PAYMENT_METHOD_INVALID", true);
            editor4.apply();
            editor.apply();

            StateHolder5 holder = serializer;
            holder.emit(Unit.INSTANCE);
        }
    }

    public final void setRegistrationState(MyRideRegistrationState state, boolean commit) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // state must not be null, since its name() is taken; getRegistrationState reads it back.
        editor.putString("KEY_REGISTRATION_STATE", state.name());

        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public final void setSmartSubscriptionActivated(boolean activated) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("KEY_IS_SMART_SUBSCRIPTION_ACTIVATED", activated);
        // Always applied asynchronously; nothing in this class reads this flag.
        editor.apply();
    }

    public final void setSubscriptionModel(MyRideSubscriptionModel subscriptionModel, boolean commit) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        // A null model stores null, which SharedPreferences treats as removing the key, so
        // getSubscriptionModel then returns null.
        String name = subscriptionModel != null ? subscriptionModel.name() : null;
        editor.putString("KEY_SUBSCRIPTION_MODEL", name);

        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
