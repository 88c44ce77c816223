/*
 * Keeps the latest notification content in a BehaviorSubject seeded with idle content, and
 * republishes it when its sources emit. Each publish pass asks, in order, for a waypoint
 * notification from the current checkout, then the first journey in the next 24 hours, then the
 * push notification settings, and otherwise falls back to the idle content. The Options enabled
 * flag drives setNotificationsEnabled, which subscribes the preference state, user states, region
 * info and checkouts and starts the location tracker, or clears those subscriptions, stops the
 * tracker and resets the view. Last-update instants are subscribed once in the constructor. Region
 * info goes straight to the preferences and the view, outside the content pipeline.
 */
package com.cyletec.internal;

import android.net.Uri;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import com.cyletec.CheckInReason;
import com.cyletec.CheckoutApi;
import com.cyletec.Clock;
import com.cyletec.CompletableOperator;
import com.cyletec.DependencyHolder;
import com.cyletec.Disposables;
import com.cyletec.DrawableRes;
import com.cyletec.JourneyLocationTracker;
import com.cyletec.JourneyRepository;
import com.cyletec.JourneyState4;
import com.cyletec.MaybeCreate;
import com.cyletec.MaybeFlatMap;
import com.cyletec.Maybes;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import com.cyletec.NotificationView;
import com.cyletec.Options;
import com.cyletec.RegionInfo;
import com.cyletec.SingleFlatMapMaybe;
import com.cyletec.StateProvider;
import com.cyletec.StringRes;
import com.cyletec.TransportType;
import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.place.Place;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Provides the content of the SDK notification, based on the current waypoint, the upcoming journeys
 * and the notification preferences.
 */
@SuppressWarnings({"CodeBlock2Expr", "CodeBlock2Block"})
public final class JourneyNotificationController {

    private final JourneyRepository journeyRepository;

    private final NotificationView view;

    // Supplies user states and is started and stopped together with the enabled flag.
    private final JourneyLocationTracker userStateRepository;

    // Provides the preference state stream and the push notification settings, and receives the
    // active flag from region info.
    private final NotificationProvider preferences;

    private final StateProvider userStateProvider;

    // Source of the current checkout for waypoint content and of the checkout emissions that
    // trigger a publish pass.
    private final CheckoutApi stateRepository;

    private final Clock clock;

    // Holds only the subscriptions made while enabled; disabling clears them.
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final NotificationContent idleNotification;

    // Latest content; the constructor and publish() are its only writers, and new subscribers
    // receive the most recent value at once.
    private final BehaviorSubject notifications = BehaviorSubject.create();

    private final String deepLinkBase;

    public JourneyNotificationController(Options options,
                                         NotificationView notificationView,
                                         JourneyLocationTracker userStateRepository,
                                         NotificationProvider notificationProvider,
                                         StateProvider userStateProvider,
                                         CheckoutApi stateRepository,
                                         JourneyRepository journeyRepository,
                                         String appId,
                                         Clock clock) {
        this.view = notificationView;
        this.userStateProvider = userStateProvider;
        this.stateRepository = stateRepository;
        this.journeyRepository = journeyRepository;
        this.userStateRepository = userStateRepository;
        this.preferences = notificationProvider;
        this.clock = clock;
        this.idleNotification = new NotificationContent.Builder()
                .setTitle(StringRes.cyletec_notification_idle_title)
                .setText(StringRes.cyletec_notification_idle_text)
                .build();

        // Seeding the subject means a subscriber to notificationStream gets the idle content
        // immediately, before any publish pass has finished.
        this.notifications.onNext(idleNotification);
        this.deepLinkBase = "vibe://" + appId;

        // general notification preferences
        CompositeDisposable notificationSettings = new CompositeDisposable();
        Flowable<Boolean> enabled = options.observeEnabled();
        // Each emitted flag switches sources on or off; errors go to logError, whose body is
        // empty.
        notificationSettings.add(enabled.subscribeOn(Schedulers.io())
                .subscribe(this::setNotificationsEnabled, JourneyNotificationController::logError, Functions.EMPTY_ACTION));

        // Every last-update instant triggers a publish pass; this subscription is held in
        // notificationSettings rather than in disposables, so disabling does not clear it and it
        // runs whatever the enabled flag is.
        Completable lastUpdate = journeyRepository
                .observeLastUpdate()
                .flatMapCompletable(this::instantCompletable)
                .subscribeOn(Schedulers.io());
        // An error ends this subscription through ignoreError, and completion runs noop.
        CallbackCompletableObserver lastUpdateObserver = new CallbackCompletableObserver(
                JourneyNotificationController::ignoreError, JourneyNotificationController::noop);
        lastUpdate.subscribe(lastUpdateObserver);
        notificationSettings.add(lastUpdateObserver);
    }

    public void setNotificationsEnabled(boolean enabled) {
        if (enabled) {
            // Every emission of these four sources is mapped to a publish pass; the emitted values
            // themselves are ignored.
            Observable<JourneyState4> stateFlow = preferences.stateStream();
            disposables.add(stateFlow.observeOn(Schedulers.io())
                    .flatMapCompletable(this::journeyStateCompletable)
                    .subscribe());
            Observable<UserStateInfo> userStates = userStateRepository.getUserStates();
            disposables.add(userStates.observeOn(Schedulers.io())
                    .flatMapCompletable(this::userStateCompletable)
                    .subscribe());
            // Region info is applied to the preferences and view for each emission instead of
            // going through the content pipeline.
            Disposables.addTo(userStateProvider.stateFlowable().subscribeOn(Schedulers.io())
                    .flatMapCompletable(this::resolveAction), disposables);

            // The tracker is started only after its user state stream has been subscribed above.
            userStateRepository.start();
            Disposables.addTo(stateRepository.observeCheckouts().flatMapCompletable(this::enableCompletable), disposables);
            Disposables.addTo(emptyCompletable(), disposables);
        } else {
            // clear() disposes all subscriptions from the enabled branch but keeps the composite
            // usable, so a later true can add new ones.
            disposables.clear();

            preferences.setActive(false);

            userStateRepository.stop();
            view.apply(false);
        }
        // Runs in both branches, after the subscriptions have been set up or torn down.
        view.setEnabled(enabled);
    }

    public Observable<UserStateInfo> userStateStream() {
        // Returns the tracker's stream directly; it does not go through the controller's own
        // subscription.
        return this.userStateRepository.getUserStates();
    }

    public Observable<NotificationContent> notificationStream() {
        // distinctUntilChanged drops content equal to the previous value by NotificationContent's
        // equals, and hide() stops callers from reaching the subject.
        return this.notifications.distinctUntilChanged().hide();
    }

    // region Upcoming Journeys Notifications
    public Maybe<NotificationContent> upcomingJourneys() {

        Instant now = clock.now();
        // The window runs from now to now plus 24 hours; e.g. 09:00 asks for journeys up to 09:00
        // the next day.
        Instant in24hours = now.plus(24, ChronoUnit.HOURS);
        // Local date-time in the system zone, so it can be compared with the journey's departure
        // and arrival date-times.
        LocalDateTime currentDateTime = LocalDateTime.ofInstant(now, ZoneId.systemDefault());
        Single<List<VibeJourney>> upcoming = this.journeyRepository.getJourneysBetween(now, in24hours);
        return new SingleFlatMapMaybe<>(upcoming, journeys -> journeysFlow(currentDateTime, journeys), 0);
    }

    private MaybeSource<NotificationContent> journeysFlow(LocalDateTime currentDateTime, List<VibeJourney> journeys) {
        // An empty journey list completes this Maybe empty, so journeyNotifications falls through
        // to the preferences.
        return new MaybeCreate<>(emitter -> emitJourneyNotification(journeys, currentDateTime, emitter), 1);
    }

    public static MaybeSource<NotificationContent> journeysCompletable(JourneyNotificationController controller, LocalDateTime currentDateTime, List<VibeJourney> journeys) {
        return controller.journeysFlow(currentDateTime, journeys);
    }
    // endregion

    public Maybe<NotificationContent> loadPreferences() {
        // Maybe.fromCallable completes empty when the settings call returns null, which lets
        // journeyNotifications fall back to the idle content.
        return Maybe.fromCallable(preferences::getPushNotificationSettings);
    }

    public Maybe<NotificationContent> waypointNotifications(DependencyHolder checkoutState) {
        return new MaybeCreate<>(emitter -> emitWaypointNotification(checkoutState, emitter), 1);
    }

    public Single<NotificationContent> journeyNotifications() {
        // A null checkout gives an empty Maybe, so waypoint content is skipped.
        Maybe<DependencyHolder> checkout = Maybe.fromCallable(stateRepository::checkout);
        // upcomingJourneys() and loadPreferences() are called while this chain is assembled, so
        // the clock is read and getJourneysBetween is called even when a waypoint notification
        // wins.
        return new MaybeFlatMap<>(checkout, this::waypointNotifications, 0)
                .switchIfEmpty(upcomingJourneys())
                .switchIfEmpty(loadPreferences())
                .toSingle(idleNotification);
    }

    private CompletableSource publishFor(NotificationContent content) {
        return Completable.fromAction(() -> publish(content));
    }

    // The argument is ignored here and in the three mappers below; any emission only starts a new
    // publish pass.
    private CompletableSource enableCompletable(Boolean enabled) {
        return emptyCompletable();
    }

    private CompletableSource journeyStateCompletable(JourneyState4 state) {
        return emptyCompletable();
    }

    private CompletableSource userStateCompletable(UserStateInfo userState) {
        return emptyCompletable();
    }

    private CompletableSource instantCompletable(Instant interaction) {
        return emptyCompletable();
    }

    // publishes the current notification content, ignoring any error
    private Completable emptyCompletable() {
        // defer rebuilds journeyNotifications on each subscription, so every pass reads a fresh
        // clock value and checkout.
        Completable deferred = Completable.defer(this::publishJourneyNotification);
        return new CompletableOperator(2, deferred, JourneyNotificationController::shouldRetry);
    }

    private CompletableSource publishJourneyNotification() {
        Single<NotificationContent> content = journeyNotifications();
        // publishFor pushes the resolved content into the subject when it runs.
        return new CompletableOperator(6, content, this::publishFor);
    }

    // region Review last update
    private void emitJourneyNotification(List<VibeJourney> journeys, LocalDateTime now,
                                         MaybeEmitter<NotificationContent> emitter) {
        // Completing without a value lets the caller move on to the next source.
        if (journeys.isEmpty()) {
            emitter.onComplete();
        } else {
            // Only the first journey is used, so the order from the repository decides which one
            // appears.
            VibeJourney journey = journeys.get(0);
            Place origin = journey.getDeparturePoi();
            Place desination = journey.getArrivalPoi();

            NotificationContent.Builder contentBuilder = new NotificationContent.Builder();

            // Both bounds are inclusive; with departure 08:00 and arrival 08:30, now 08:30 gives
            // the on-journey text while 07:50 gives the upcoming text.
            if (now.compareTo(journey.getDepartureDateTime()) >= 0
                    && now.compareTo(journey.getArrivalDateTime()) <= 0) {
                // the journey is currently in progress
                contentBuilder
                        .setTitle(StringRes.cyletec_notification_on_journey_title,
                                origin.getName(), desination.getName())
                        .setText(StringRes.cyletec_notification_on_journey_text,
                                origin.getName(), desination.getName());
            } else {
                contentBuilder
                        .setTitle(StringRes.cyletec_notification_upcoming_journeys_to_title, desination.getName())
                        .setText(StringRes.cyletec_notification_upcoming_journeys_to_text, desination.getName());
            }

            boolean isPublicTransportJourney = isPublicTransportJourney(journey);
            // The journey id goes into the deep link unescaped.
            Uri deeplink = Uri.parse(this.deepLinkBase + "/journey?id=" + journey.getId());
            NotificationContent content = contentBuilder
                    .setContentIcon(isPublicTransportJourney ? DrawableRes.cyletec_ic_public_transport : DrawableRes.cyletec_ic_driving,
                            isPublicTransportJourney ? StringRes.cyletec_public_transport_icon_description : StringRes.cyletec_driving_icon_description)
                    .setActionButton(deeplink, StringRes.cyletec_action_button_text_journey_intent)
                    .build();
            emitter.onSuccess(content);
        }

    }

    // the first non-walking leg decides; journeys without one count as public transport
    private boolean isPublicTransportJourney(VibeJourney currentJourney) {
        // E.g. walking then driving gives false; walking then a mode other than driving gives
        // true; all-walking legs or no legs give true.
        return currentJourney
                .getLegs()
                .stream()
                .filter(JourneyNotificationController::isNotWalking)
                .findFirst()
                .map(JourneyNotificationController::isNotDriving)
                .orElse(Boolean.TRUE);
    }

    private static boolean isNotWalking(VibeLeg leg) {
        return leg.getTransitMode() != TransportType.WALKING;
    }

    private static Boolean isNotDriving(VibeLeg leg) {
        return leg.getTransitMode() != TransportType.DRIVING;
    }
    // endregion

    // region Waypoint notifications
    private void emitWaypointNotification(DependencyHolder state, MaybeEmitter<NotificationContent> emitter) {

        // Only CHECK_IN yields waypoint content; any other reason completes empty so the upcoming
        // journey is tried next.
        if (state.getCheckInReason() == CheckInReason.CHECK_IN) {

            NotificationContent.Builder contentBuilder = new NotificationContent.Builder()
                    .setFallbackTitleRes(StringRes.cyletec_notification_on_journey_title);

            Place origin = state.getPlace();
            // A null place gets the "from unknown" wording instead of the place name.
            if (null == origin) {
                contentBuilder
                        .setTitle(StringRes.cyletec_notification_on_journey_from_unknown_title)
                        .setText(StringRes.cyletec_notification_on_journey_from_unknown_text);
            } else {
                contentBuilder
                        .setTitle(StringRes.cyletec_notification_on_journey_from_title, origin.getName())
                        .setText(StringRes.cyletec_notification_on_journey_from_text, origin.getName());
            }

            Uri deeplink = Uri.parse(this.deepLinkBase + "/waypoint?id=" + state.getId());
            // Waypoint content always uses the public transport icon, whatever the mode.
            NotificationContent content = contentBuilder
                    .setContentIcon(DrawableRes.cyletec_ic_public_transport, StringRes.cyletec_public_transport_icon_description)
                    .setActionButton(deeplink, StringRes.cyletec_action_button_text_waypoint)
                    .build();
            emitter.onSuccess(content);
        } else {
            emitter.onComplete();
        }
    }
    // endregion

    private void applyAction(RegionInfo regionInfo) {
        // Sets the active flag and the view action directly and publishes nothing.
        this.preferences.setActive(regionInfo.isActive());
        this.view.apply(regionInfo.getAction());
    }

    private CompletableSource resolveAction(RegionInfo userState) {
        // The action runs when the inner Completable is subscribed, on the thread the state
        // flowable emits on.
        return Completable.fromAction(() -> applyAction(userState));
    }

    private void publish(NotificationContent content) {
        this.notifications.onNext(content);
    }

    // Static entry points from here on forward to the given controller's private members or to the
    // private static handlers.
    public static void onShowSingleDismissTransitActionChangeNotification(JourneyNotificationController controller, RegionInfo regionInfo) {
        controller.applyAction(regionInfo);
    }

    public static void showContent(JourneyNotificationController controller, NotificationContent content) {
        controller.publish(content);
    }

    private static void noop() {}

    // Returns true for every error, whatever its type.
    private static boolean shouldRetry(Throwable error) {
        return true;
    }

    private static void ignoreError(Throwable error) {}

    private static void logError(Throwable error) {}

    public static void ignoreErrorFor(Throwable error) {
        ignoreError(error);
    }

    public static void logErrorFor(Throwable error) {
        logError(error);
    }

    public static boolean shouldRetryFor(Throwable error) {
        return shouldRetry(error);
    }

    public static void emitJourneyFor(JourneyNotificationController controller, List<VibeJourney> journeys,
                                      LocalDateTime now, MaybeEmitter<NotificationContent> emitter) {
        controller.emitJourneyNotification(journeys, now, emitter);
    }

}
