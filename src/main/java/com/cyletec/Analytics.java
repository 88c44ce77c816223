/*
 * Stores and reads app settings in one private SharedPreferences file: a lazily created app token,
 * guest payment methods, selected tabs, last travel class, night mode, consent flags and
 * onboarding flags. Getters turn stored enum names back into constants and fall back to a fixed
 * default when nothing matches. Setters write through an editor and call apply(), so the write to
 * disk happens in the background. Instances come from getInstance, which delegates to the static
 * ServiceKey whose factory calls the constructor with a Context. The constructor reads or creates
 * the app token to derive sessionTimeout.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.Set;
import java.util.UUID;
import kotlin.text.StringsKt;

public final class Analytics {

    /**
     * Key whose factory builds an Analytics from the Context handed to get(); getInstance is the
     * only lookup path through it.
     */
    public static final ServiceKey<Analytics> defaultConfig;

    /**
     * Same instance as sharedPreferences; every accessor below goes through this field.
     */
    public final SharedPreferences prefs;

    public final SharedPreferences sharedPreferences;

    /**
     * Between 0 and 1799 seconds, and fixed per install because it depends only on the persisted
     * app token.
     */
    public final Duration sessionTimeout;

    static {
        ServiceKey checkOutDataRequest = new ServiceKey();
        checkOutDataRequest.factory = (Function1) context -> new Analytics((Context) context);
        defaultConfig = checkOutDataRequest;
    }

    public static Analytics getInstance(Context context) {
        return defaultConfig.get(context);
    }

    public Analytics(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ch.sbb.mobile.android.repository.apppreferences", 0);
        this.prefs = sharedPreferences;
        this.sharedPreferences = sharedPreferences;
        // Offset below 1800 seconds derived from the app token
        Duration ofSeconds = Duration.ofSeconds(Math.floorMod(StringHelpers.javaStyleHash(getAppToken()), 1800L));
        ofSeconds.getClass();
        // floorMod keeps the result non-negative: a hash of -5 gives 1795 seconds, where the %
        // operator would give -5.
        this.sessionTimeout = ofSeconds;
    }

    /**
     * Returns the stored token, or on the first call creates a random UUID string, stores it and
     * returns it, so later calls and new instances see the same token. apply() makes the new value
     * visible in memory at once and writes it to disk in the background.
     */
    public final String getAppToken() {
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString("appToken", null);
        if (string == null) {
            string = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("appToken", string);
            editor.apply();
        }
        return string;
    }

    /**
     * Parses a comma-separated list of enum names matched case-sensitively, and drops names that
     * match no constant. If the key is absent or no name matches, the defaultGuestTypes list is
     * returned instead of an empty one. A stored value of "," is one such case: it splits into two
     * empty strings, and neither matches.
     */
    public final List<PaymentMethodType> getGuestPaymentMethods() {
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString("KEY_GUEST_PAYMENT_METHODS", null);
        List<PaymentMethodType> h = null;
        if (string != null) {
            h = new ArrayList();
            Iterator it = StringsKt.split(string, new char[]{','}, false, 0).iterator();
            while (it.hasNext()) {
                String s = (String) it.next();
                PaymentMethodType paymentMethodType = null;
                for (PaymentMethodType paymentMethodType2 : PaymentMethodType.values()) {
                    if (StringsKt.equals(paymentMethodType2.name(), s, false)) {
                        paymentMethodType = paymentMethodType2;
                        break;
                    }
                }
                if (paymentMethodType != null) {
                    h.add(paymentMethodType);
                }
            }
        }
        if (h == null) {
            h = CollectionsKt.emptyList();
        }
        if (h.isEmpty()) {
            h = PaymentMethodType.defaultGuestTypes;
        }
        return h;
    }

    /**
     * An absent key, or a stored name that matches no constant exactly, yields PLAN; a null stored
     * value fails every comparison.
     */
    public final NavigationTab getSelectedFancyTab() {
        String string = this.prefs.getString("KEY_SELECTED_FANCYTAB", null);
        NavigationTab tab = NavigationTab.PLAN;
        NavigationTab tab2 = null;
        for (NavigationTab tab3 : NavigationTab.values()) {
            if (StringsKt.equals(tab3.name(), string, false)) {
                tab2 = tab3;
                break;
            }
        }
        if (tab2 == null) {
            if (tab != null) {
                return tab;
            }
            Log2.report(CollectionUtils2.concat5("No match found for '", string, "' in ", Reflection.getOrCreateKotlinClass(NavigationTab.class).getQualifiedName(), ", no fallback provided"));
            return null;
        }
        return tab2;
    }

    /**
     * Same lookup as getSelectedFancyTab, with TIMETABLE as the result for an absent or
     * unrecognised name.
     */
    public final HomeTab getSelectedTimetableTab() {
        String string = this.prefs.getString("KEY_SELECTED_TIMETABLE_TAB", null);
        HomeTab timetableTab = HomeTab.TIMETABLE;
        HomeTab timetableTab2 = null;
        for (HomeTab timetableTab3 : HomeTab.values()) {
            if (StringsKt.equals(timetableTab3.name(), string, false)) {
                timetableTab2 = timetableTab3;
                break;
            }
        }
        if (timetableTab2 == null) {
            if (timetableTab != null) {
                return timetableTab;
            }
            Log2.report(CollectionUtils2.concat5("No match found for '", string, "' in ", Reflection.getOrCreateKotlinClass(HomeTab.class).getQualifiedName(), ", no fallback provided"));
            return null;
        }
        return timetableTab2;
    }

    /**
     * Same lookup pattern, returning SECOND when the stored name is absent or unrecognised;
     * setTravelClass writes the key read here.
     */
    public final TravelClass getLastUsedTravelClass() {
        String string = this.prefs.getString("KEY_LAST_USED_TRAVELCLASS", null);
        TravelClass travelClass = TravelClass.SECOND;
        TravelClass travelClass2 = null;
        for (TravelClass travelClass3 : TravelClass.values()) {
            if (StringsKt.equals(travelClass3.name(), string, false)) {
                travelClass2 = travelClass3;
                break;
            }
        }
        if (travelClass2 == null) {
            if (travelClass != null) {
                return travelClass;
            }
            Log2.report(CollectionUtils2.concat5("No match found for '", string, "' in ", Reflection.getOrCreateKotlinClass(TravelClass.class).getQualifiedName(), ", no fallback provided"));
            return null;
        }
        return travelClass2;
    }

    /**
     * Returns the stored set, or an empty immutable set when the key was never written, so callers
     * need no null check.
     */
    public final Set<String> getNotificationChannelsToDelete() {
        Set<String> stringSet = this.prefs.getStringSet("notificationChannelsToDelete", null);
        return stringSet == null ? EmptySet.INSTANCE : stringSet;
    }

    /**
     * True only when both consent flags are set and the completed consent version equals 1; both
     * flags true with version 2, or with the default 0, still gives false.
     */
    public final boolean isConsentGiven() {
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences.getBoolean("KEY_PERFORMANCE_CONSENT_GIVEN", false) && sharedPreferences.getBoolean("KEY_TARGETING_CONSENT_GIVEN", false) && sharedPreferences.getInt("KEY_COMPLETED_CONSENT_MANAGEMENT_VERSION", 0) == 1;
    }

    public final int getNightMode() {
        // Default used when nothing is stored: -1 on API level 29 and above, 1 on older releases;
        // a value written by setNightMode always takes precedence.
        int i = Build.VERSION.SDK_INT >= 29 ? -1 : 1;
        return this.prefs.getInt("nightmode", i);
    }

    public final TravelClass getTravelClass() {
        return getLastUsedTravelClass();
    }

    /**
     * Stores the constant's name so that getLastUsedTravelClass can match it back; a null argument
     * throws on name().
     */
    public final void setTravelClass(TravelClass travelClass) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("KEY_LAST_USED_TRAVELCLASS", travelClass.name());
        editor.apply();
    }

    public final void setNightMode(int i) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("nightmode", i);
        editor.apply();
    }

    /**
     * The second flag is written under two keys in one editor, so both are applied together.
     */
    public final void setBoardingFlags(boolean z, boolean z2) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SHOWED_FIRST_LAUNCH_BOARDING", z);
        editor.putBoolean("UPDATE_BOARDING_PREFIX_12.50.0", z2);
        editor.putBoolean("UPDATE_BOARDING_PREFIX_12.49.0", z2);
        editor.apply();
    }

    public final void setConsentManagementVersion(int i) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("KEY_COMPLETED_CONSENT_MANAGEMENT_VERSION", i);
        editor.apply();
    }

    public final void setExploreFeedbackShown(boolean z) {
        StringUtils.putBoolean(this.prefs, "HAS_SHOWN_EXPLORE_FEEDBACK", z);
    }

    public final void setLastGpid(String str) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_LAST_GPID", str);
        editor.apply();
    }

    /**
     * The getClass() call rejects a null tab before anything is written.
     */
    public final void setSelectedTicketsAndTravelcardsTab(TicketsTab ticketsTab) {
        ticketsTab.getClass();
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_SELECTED_TICKETS_AND_TRAVELCARDS_TAB", ticketsTab.name());
        editor.apply();
    }

    public final void setSelectedTripsFragmentTab(ListTab listTab) {
        listTab.getClass();
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_SELECTED_TRIPS_FRAGMENT_TAB", listTab.name());
        editor.apply();
    }

    /**
     * Replaces the whole stored set rather than adding to it.
     */
    public final void setNotificationChannelsToDelete(Set<String> set) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("notificationChannelsToDelete", set);
        editor.apply();
    }

    /**
     * This flag and the targeting flag must both be set for isConsentGiven to return true.
     */
    public final void setPerformanceConsentGiven(boolean z) {
        StringUtils.putBoolean(this.prefs, "KEY_PERFORMANCE_CONSENT_GIVEN", z);
    }

    public final void setTargetingConsentGiven(boolean z) {
        StringUtils.putBoolean(this.prefs, "KEY_TARGETING_CONSENT_GIVEN", z);
    }
}
