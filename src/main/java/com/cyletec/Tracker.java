/*
 * Serves as the app's analytics entry point, built through a ServiceKey whose factory creates a
 * Tracker from a Context. The constructor gathers preference stores and creates the process-wide
 * consent storage and analytics SDK at most once each, using a check, lock and recheck. It then
 * sets the shared consent state from the stored performance-consent flag and keeps the SDK's event
 * sink. Each track method first checks isTrackingDisabled and then launches its work on AppScope
 * with the IO dispatcher, so callers do not wait. Static helpers build TrackingParam collections
 * and call TrackingKeys.requireValid on every key before creating its parameter.
 */
package com.cyletec;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import android.content.Context;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingImpression;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import ch.sbb.mobile.android.vnext.SbbApplication;
import kotlin.collections.ArraysKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

public final class Tracker {

    public static final ServiceKey<Tracker> DEFAULT_CONFIG;

    static {
        ServiceKey event = new ServiceKey();
        // The factory casts its argument to a Context and constructs a new Tracker. Whether
        // instances are reused is up to ServiceKey.get.
        event.factory = (Function1) context -> new Tracker((Context) context);
        DEFAULT_CONFIG = event;
    }

    /**
     * Static initializers run in textual order, so DEFAULT_CONFIG is already set here and HOLDER
     * refers to the same key. Moving this above the static block would make HOLDER null.
     */
    public static final ServiceKey<Tracker> HOLDER = DEFAULT_CONFIG;

    /**
     * The app's one tracker (DEFAULT_CONFIG).
     */
    public static Tracker getInstance(Context context) {
        return DEFAULT_CONFIG.get(context);
    }

    public static Tracker get(Context context) {
        return DEFAULT_CONFIG.get(context);
    }

    public final Analytics navigationState;

    public final Cache settings;

    public final PushPreferences consentRepository;

    public final EventSink tracker;

    public final TravelerDatabase trackingBuilder;

    // StateLoader (stands nowhere) -> the app's screen type; nothing reads or writes the field.
    public TrackingScreen currentScreen;

    public String purchaseEntry;

    public String lastPage;

    public String languageTag;

    public final ArrayList pendingEvents = new ArrayList();

    public final Context appContext;

    public ExceptionFuture pendingJob;

    /**
     * Read only by isTrackingDisabled. While true, tracking runs whatever the stored consent is.
     */
    public boolean optedOut;

    public Tracker(Context context) {
        this.settings = Cache.PROVIDER.get(context);
        this.consentRepository = PushPreferences.DEFAULT_DESCRIPTOR.get(context);
        this.navigationState = Analytics.defaultConfig.get(context);
        this.trackingBuilder = new TravelerDatabase(context);
        DispatcherProvider.PROVIDER.get(context);
        // getContentLanguage returns this tag.
        this.languageTag = context.getString(R.string.language_tag_simple);
        // Holding the application context keeps the tracker from keeping a short-lived Context,
        // such as an Activity, alive.
        this.appContext = context.getApplicationContext();

        Context applicationContext = context.getApplicationContext();
        // Throws ClassCastException if the application object is not that class.
        SbbApplication application = (SbbApplication) applicationContext;

        TimestampMode timestampMode = TimestampMode.RELATIVE;

        // Passed on only if this constructor is the one that creates the SDK at 613; otherwise it
        // is built and then dropped.
        RequestConfig requestConfig = new RequestConfig(
                null /* the SDK's collect domain holder (ValueHolder5) stands nowhere; the stand-in reads none */, ConsentPreset.OPT_IN, IdentifierType.UUID, ConsentMode.REQUIRED, timestampMode, 60
        );

        // Like requestConfig, this reaches the consent storage only when this call creates it.
        SingletonHolder consentCallback = new SingletonHolder(17);
        // Create the shared consent storage only once.
        if (ConsentListener.instance == null) {
            // The outer check skips the lock once the instance exists. The inner check stops a
            // second thread that waited on the lock from creating another instance.
            synchronized (ConsentListener.LOCK) {
                if (ConsentListener.instance == null) {
                    Moshi.Builder builder = new Moshi.Builder();
                    builder.add(JsonAdapterFactories.standardFactory);
                    Moshi converter = builder.build();
                    // Moshi adapters for the two map types the storage converts to and from JSON.
                    JsonAdapter categoryAdapter = converter.adapter(
                            Types.newParameterizedType(Map.class, Object.class /* the SDK's ConsentCategory stands nowhere */, Purpose.class));
                    JsonAdapter purposeAdapter = converter.adapter(
                            Types.newParameterizedType(Map.class, Purpose.class, ConsentState2.class));
                    ConsentListener.instance = new ConsentListener(consentCallback,
                            Objects.requireNonNull(context.getApplicationContext()) /* the SDK's preferences wrapper (DelegatingWrapper2) stands nowhere */,
                            categoryAdapter, purposeAdapter);
                }
            }
        }
        if (ConsentListener.instance == null) {
            Logger2.fail("Piano Consent Storage is not initialized! Make sure that you initialize it");
            // throw null throws a NullPointerException, so construction fails if the storage is
            // still unset after Logger2.fail returns.
            throw null;
        }
        ConsentListener consentStorage = ConsentListener.instance;

        ConsentState2 consentValue;
        // The flag defaults to false, so consent counts as given only once it has been stored as
        // true. Every construction re-applies it to the shared storage.
        boolean consentGiven = navigationState.prefs.getBoolean("KEY_PERFORMANCE_CONSENT_GIVEN", false);
        if (consentGiven) {
            consentValue = ConsentState2.OPT_IN;
        } else {
            consentValue = ConsentState2.OPT_OUT;
        }
        consentStorage.setConsentState(consentValue);

        // The SDK's executor (MultiFunctionHandler.DEFAULT) and delay factory (DelayFactory2) stand nowhere; the stand-in reads neither.
        Object handler = null;
        Object delayFactory = null;
        // Create the shared analytics SDK only once.
        if (AnalyticsSdk.instance == null) {
            synchronized (AnalyticsSdk.LOCK) {
                if (AnalyticsSdk.instance == null) {
                    AnalyticsSdk sdk = new AnalyticsSdk(Objects.requireNonNull(context.getApplicationContext()),
                            requestConfig, consentStorage, handler, delayFactory);
                    // Replaces the process-wide uncaught-exception handler, but only in the call
                    // that creates the SDK.
                    Thread.setDefaultUncaughtExceptionHandler(sdk.exceptionHandler);
                    AnalyticsSdk.instance = sdk;
                }
            }
        }
        if (AnalyticsSdk.instance == null) {
            Logger2.fail("Piano Analytics SDK is not initialized! Make sure that you initialize it");
            // As at 593, this ends construction with a NullPointerException.
            throw null;
        }
        AnalyticsSdk sdkInstance = AnalyticsSdk.instance;
        // All Tracker instances share the one SDK, so they also share this event sink.
        this.tracker = sdkInstance.eventSink;
    }

    public final void trackScreenTransition(TrackingScreen source, TrackingScreen destination) {
        if (isTrackingDisabled()) {
            return;
        }
        // When tracking is disabled, nothing is launched and no coroutine is created.
        BuildersKt.launch(AppScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new UiUpdateCoroutine(this, source, destination, null, 0));
    }

    public final void trackScreenTransition(TrackingScreen source) {
        // A null destination means only the source screen is passed on.
        trackScreenTransition(source, null);
    }

    /**
     * The screen shown, as trackScreenTransition.
     */
    public final void trackScreen(TrackingScreen screen, TrackingScreen destination) {
        trackScreenTransition(screen, destination);
    }

    /**
     * The screen shown, as trackScreenTransition.
     */
    public final void trackPage(TrackingScreen screen, TrackingScreen destination) {
        trackScreenTransition(screen, destination);
    }

    /**
     * The screen shown, as trackScreenTransition.
     */
    public final void track(TrackingScreen screen, TrackingScreen destination) {
        trackScreenTransition(screen, destination);
    }

    public final void trackImpression(TrackingImpression lifecycle) {
        if (isTrackingDisabled()) {
            return;
        }
        // Impressions and clicks follow the same path and differ only in which coroutine block
        // gets the event.
        BuildersKt.launch(AppScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new CoroutineBlock(lifecycle, this, null, 6));
    }

    public final void trackClick(TrackingClick event) {
        if (isTrackingDisabled()) {
            return;
        }
        BuildersKt.launch(AppScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new CoroutineBlock(event, this, null, 5));
    }

    public final void trackScreenEvent(TrackingScreen screen, List params, String value, boolean event) {
        if (isTrackingDisabled()) {
            return;
        }
        BuildersKt.launch(AppScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new SyncTripsContinuation(this, event, params, value, screen, null));
    }

    public final void trackTicketPurchase(List source, String page, PaymentMethodType destination, boolean errors, TrackingScreen event, TicketOfferTravelGroupDto order, boolean success, LocalDateTime time) {
        if (isTrackingDisabled()) {
            return;
        }
        Long minutesToDeparture = null;
        // A null time leaves the minutes null. Both times are read as UTC, so the zone cancels out
        // of the difference.
        if (time != null) {
            ZoneOffset zoneOffset = ZoneOffset.UTC;
            long epochSeconds = ZonedDateTime.of(time, zoneOffset).toEpochSecond();
            // The seconds difference is divided by 60, truncating toward zero. Departure 10:30
            // with now 10:00 gives 1800 / 60 = 30, 10:00:50 against 10:00:00 gives 0, and a
            // departure two minutes past gives -2.
            minutesToDeparture = Long.valueOf((epochSeconds - ZonedDateTime.of(DateTimeUtils.now(), zoneOffset).toEpochSecond()) / 60);
        }

        // The lambda needs an effectively final variable, but minutesToDeparture is assigned
        // twice, so it gets this copy.
        Long departureMinutes = minutesToDeparture;
        // The purchase coroutine is built inside the lambda and runs its track step with the
        // coroutine's continuation.
        BuildersKt.launch(AppScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new PurchaseTrackingCoroutine(this, destination, errors, source, page, event, success, order, departureMinutes).track(continuation));
    }

    public final boolean isTrackingDisabled() {
        // True only when optedOut is false and consent has not been stored as true. For example,
        // consent true gives false, and optedOut true gives false.
        return !this.optedOut && !this.navigationState.prefs.getBoolean("KEY_PERFORMANCE_CONSENT_GIVEN", false);
    }

    public final boolean isPaused() {
        return isTrackingDisabled();
    }

    public final String getContentLanguage() {
        return this.languageTag;
    }

    public final EventSink getEventSink() {
        return this.tracker;
    }

    public static final void addPageChapter2(Tracker tracker, List list) {
        Analytics preferences = tracker.navigationState;
        NavigationTab tab = preferences.getSelectedFancyTab();
        // Only the PLAN tab adds page_chapter2, taken from the selected timetable tab. Other tabs
        // leave the list unchanged.
        if (tab == NavigationTab.PLAN) {
            TrackingKeys.requireValid("page_chapter2");
            String value = preferences.getSelectedTimetableTab().getAtiChapter2();
            list.add(new TrackingParam("page_chapter2", value));
        }
    }

    /**
     * Appends string, then int, then boolean parameters, in that order (the screen's details,
     * properties and attributes; ParameterSource stands nowhere). A null map is skipped.
     * Each key is validated before its parameter is built.
     */
    public static final void addCustomParameters(Tracker tracker, List list, TrackingScreen fallback) {
        Map stringMap = fallback.getDetails();
        if (stringMap != null) {
            // Entries go into a list sized to the map and are then appended together. If
            // requireValid or a cast throws partway through, none of this map's entries are added,
            // though entries from maps already handled stay in the list.
            ArrayList intermediateList = new ArrayList(stringMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) stringMap.entrySet()) {
                String ui = (String) entry.getKey();
                TrackingKeys.requireValid(ui);
                String sm = (String) entry.getValue();
                TrackingParam param = new TrackingParam(ui, sm);
                intermediateList.add(param);
            }
            list.addAll(intermediateList);
        }

        Map intMap = fallback.getProperties();
        if (intMap != null) {
            ArrayList intermediateList = new ArrayList(intMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) intMap.entrySet()) {
                String ui = (String) entry.getKey();
                TrackingKeys.requireValid(ui);
                // Values must be Numbers and are truncated to int, so 3.7 becomes 3. A null value
                // throws on unboxing, as do null Boolean values at 765.
                int ordinal = ((Number) entry.getValue()).intValue();
                TrackingParam param = new TrackingParam(ui, ordinal);
                intermediateList.add(param);
            }
            list.addAll(intermediateList);
        }

        Map boolMap = fallback.getAttributes();
        if (boolMap != null) {
            ArrayList intermediateList = new ArrayList(boolMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) boolMap.entrySet()) {
                String ui = (String) entry.getKey();
                TrackingKeys.requireValid(ui);
                boolean sm = ((Boolean) entry.getValue()).booleanValue();
                TrackingParam param = new TrackingParam(ui, sm);
                intermediateList.add(param);
            }
            list.addAll(intermediateList);
        }
    }

    public static final ArrayList buildCartParameters(Tracker tracker, String cartId, int quantity, int distinctProducts, float turnover, TrackingScreen source, String page, String category) {
        // Nine parameters in a fixed order, with the currency always "CHF". The returned ArrayList
        // is mutable, so callers can append to it.
        TrackingKeys.requireValid("cart_id");
        TrackingParam tp1 = new TrackingParam("cart_id", cartId);

        TrackingKeys.requireValid("cart_currency");
        TrackingParam tp2 = new TrackingParam("cart_currency", "CHF");

        TrackingKeys.requireValid("cart_turnovertaxincluded");
        TrackingParam tp3 = new TrackingParam("cart_turnovertaxincluded", turnover);

        TrackingKeys.requireValid("cart_quantity");
        TrackingParam tp4 = new TrackingParam("cart_quantity", quantity);

        TrackingKeys.requireValid("cart_nbdistinctproduct");
        TrackingParam tp5 = new TrackingParam("cart_nbdistinctproduct", distinctProducts);

        TrackingKeys.requireValid("purchase_page");
        TrackingParam tp6 = new TrackingParam("purchase_page", source.pageName);

        TrackingKeys.requireValid("purchase_entry");
        // Comes from the selected tab, not from the purchaseEntry field. For tabs other than
        // TRIPS, PLAN or SHOP_AND_SERVICES, it also records an exception.
        String purchaseEntry = tracker.getPurchaseEntry();
        TrackingParam tp7 = new TrackingParam("purchase_entry", purchaseEntry);

        TrackingKeys.requireValid("login_status");
        // The page argument fills login_status.
        TrackingParam tp8 = new TrackingParam("login_status", page);

        TrackingKeys.requireValid("product_category1");
        TrackingParam tp9 = new TrackingParam("product_category1", category);

        return ArraysKt.toCollection(new TrackingParam[]{tp1, tp2, tp3, tp4, tp5, tp6, tp7, tp8, tp9}, new ArrayList());
    }

    public static final TrackingEventData buildProductEvent(Tracker tracker, String eventName, String cartId, String productName, String productId, float price, int step, String paymentMode, String transactionId, TrackingScreen screen, String page, String category, Long depTime) {

        TrackingKeys.requireValid("cart_id");
        TrackingParam p1 = new TrackingParam("cart_id", cartId);

        TrackingKeys.requireValid("product_id");
        TrackingParam p2 = new TrackingParam("product_id", productId);

        TrackingKeys.requireValid("product");
        TrackingParam p3 = new TrackingParam("product", productName);

        TrackingKeys.requireValid("product_variant");
        // For example, step 1 gives variant "1" and cart creation true, while step 2 gives "2" and
        // false.
        String variantStr = String.valueOf(step);
        TrackingParam p4 = new TrackingParam("product_variant", variantStr);

        TrackingKeys.requireValid("product_pricetaxincluded");
        TrackingParam p5 = new TrackingParam("product_pricetaxincluded", price);

        TrackingKeys.requireValid("product_quantity");
        TrackingParam p6 = new TrackingParam("product_quantity", 1);

        TrackingKeys.requireValid("product_cartcreation");
        boolean isCartCreationStage = step == 1;
        TrackingParam p7 = new TrackingParam("product_cartcreation", isCartCreationStage);

        TrackingKeys.requireValid("purchase_page");
        TrackingParam p8 = new TrackingParam("purchase_page", screen.pageName);

        TrackingKeys.requireValid("purchase_entry");
        String purchaseEntry = tracker.getPurchaseEntry();
        TrackingParam p9 = new TrackingParam("purchase_entry", purchaseEntry);

        TrackingKeys.requireValid("login_status");
        TrackingParam p10 = new TrackingParam("login_status", page);

        TrackingKeys.requireValid("product_category1");
        TrackingParam p11 = new TrackingParam("product_category1", category);

        ArrayList params = ArraysKt.toCollection(new TrackingParam[]{p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11}, new ArrayList());

        List currentParams = CollectionsKt.createListBuilder();

        // The optional parameters are added only when non-null and always follow the eleven fixed
        // ones.
        if (paymentMode != null) {
            TrackingKeys.requireValid("payment_mode");
            currentParams.add(new TrackingParam("payment_mode", paymentMode));
        }

        if (transactionId != null) {
            TrackingKeys.requireValid("transaction_id");
            currentParams.add(new TrackingParam("transaction_id", transactionId));
        }

        if (depTime != null) {
            TrackingKeys.requireValid("time_to_departure");
            // This overload takes the value first and the key second. The unboxing is reached only
            // after the null check.
            TrackingParam item = new TrackingParam((long) depTime, "time_to_departure");
            currentParams.add(item);
        }

        // A new list with the fixed parameters first and then the optional ones.
        List builderList = CollectionsKt.plus((java.util.Collection) params, (Iterable) CollectionsKt.build(currentParams));

        LinkedHashSet targetSet = new LinkedHashSet();
        // The LinkedHashSet keeps insertion order and drops any parameter equal to one already
        // added, as TrackingParam's equals defines it.
        targetSet.addAll(builderList);

        // The name is checked only after every key has been validated. An empty or whitespace-only
        // name such as "  " fails, and if Logger2.fail returns, the method returns null.
        if (!StringsKt.isBlank(eventName)) {
            Set packed = Collections.unmodifiableSet(targetSet);
            return new TrackingEventData(eventName, packed);
        }

        Logger2.fail("Event name should be filled");
        return null;
    }

    public final String getPurchaseEntry() {
        Analytics preferences = this.navigationState;
        NavigationTab c = preferences.getSelectedFancyTab();
        // Switching on a null tab throws NullPointerException. TRIPS and PLAN share the timetable
        // tab's chapter value.
        switch (c) {
            case TRIPS:
            case PLAN:
                return preferences.getSelectedTimetableTab().getAtiChapter2();
            case SHOP_AND_SERVICES:
                return "Schnellzugriff";
            default:
                // The message includes the current tab, and the fallback value is still returned,
                // so the purchase is tracked anyway.
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Ticketpurchase in Tab " + preferences.getSelectedFancyTab()));
                return "Standardfahrplan";
        }
    }

}
