/*
 * Supplies the content of an ongoing journey notification and manages the background subscriptions
 * that feed it. setActive(true) starts the tracker, forwards each journey state from the state
 * source into a PublishSubject exposed by stateStream(), and activates the work scheduler;
 * setActive(false) runs the shutdown steps in a fixed order. buildNotification() reads the current
 * state snapshot and picks a title and text, and for upcoming or ongoing journeys also an icon and
 * a deep link, from the first journey intent. The tracker instance serves as the lock for toggling
 * and for the started check.
 */
package com.cyletec.internal;

import android.net.Uri;

import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek;
import com.cyletec.CollectionUtils2;
import com.cyletec.CompletableMapped;
import com.cyletec.DisposableCollector;
import com.cyletec.DrawableRes;
import com.cyletec.JourneyState3;
import com.cyletec.JourneyState4;
import com.cyletec.JourneyStateSource;
import com.cyletec.JourneyTracker;
import com.cyletec.MonitorAction;
import com.cyletec.NotificationSource;
import com.cyletec.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.StringRes;
import com.cyletec.StringUtils;
import com.cyletec.TransportType;
import com.cyletec.WorkScheduler;
import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.journey.VibeLegIntent;
import com.cyletec.model.domain.place.Place;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class NotificationProvider implements NotificationSource {

    private final JourneyStateSource stateSource;
    private final JourneyTracker monitor;
    private final WorkScheduler repository;
    /**
     * Holds the subscriptions started by setActive; it is created once and lives as long as this
     * provider.
     */
    private final CompositeDisposable subscriptions;
    /**
     * A hot subject: subscribers to stateStream() receive only the states emitted after they
     * subscribe, with no replay.
     */
    private final PublishSubject stateSubject;

    private final String baseUri;

    public NotificationProvider(JourneyStateSource stateSource, JourneyTracker monitor, WorkScheduler repository,
                                String customerHash) {

        this.subscriptions = new CompositeDisposable();
        this.stateSubject = PublishSubject.create();

        this.stateSource = stateSource;
        this.monitor = monitor;
        this.repository = repository;

        this.baseUri = StringUtils.concat(
                "vibe://", //NON-NLS
                customerHash);
    }

    @Override
    public Completable observeConnection() {
        // fromAction runs the MonitorAction only on subscription, and again on every further
        // subscription.
        return Completable.fromAction(new MonitorAction(monitor, 1));
    }

    public void setActive(boolean active) {
        // Synchronizing on the tracker makes each toggle exclusive with other toggles and with
        // isJourneyActive, which takes the same lock.
        synchronized (monitor) {
            if (active) {
                monitor.startSubscriptions();

                subscriptions.add(stateSource.observeStates()
                        .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe(stateSubject::onNext));

                subscriptions.add(observeConnection()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe());

                // subscribe() returns at once and activation runs on the io scheduler, so it may
                // still be in progress when setActive returns.
                subscriptions.add(repository.activate()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe());
            } else {
                // andThen makes the steps strictly sequential: the scheduler is deactivated, then
                // the tracker action runs, then the state source is stopped; an error in one step
                // skips those after it.
                final Completable shutdown = repository.deactivate()
                        .andThen(Completable.fromAction(new MonitorAction(monitor, 2)))
                        .andThen(stateSource.stop())
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                // no-op callbacks except for the one bound to the subscriptions
                subscriptions.add(new CompletablePeek(shutdown, Functions.emptyConsumer(), Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, new DisposableCollector(subscriptions, 3),
                        Functions.EMPTY_ACTION).subscribe());
            }
        }
    }

    public NotificationContent buildNotification() {
        // Returns null when the tracker is not started, so callers must handle the absence of a
        // notification.
        if (isJourneyActive()) {
            // Precondition: the current state holds a JourneyState4, because it is cast without a
            // check.
            final JourneyState4 state = (JourneyState4) stateSource.currentState().getValue();
            switch (state.getType()) {
                case REFRESH_SEARCH:
                    return buildSearchNotification(state.getJourneys());

                case RETURN_HOME:
                    return buildHomeNotification();

                case ON_JOURNEY:
                    return buildOnJourneyNotification(state.getJourneys());

                case UPCOMING_JOURNEY:
                    return buildUpcomingNotification(state.getJourneys());

                default:
                    if (JourneyState3.UNKNOWN != state.getType()) {
                        state.getType();
                    }
                    CollectionUtils2.check(state.getJourneys());
                    // Every state type without its own case, UNKNOWN included, falls back to the
                    // idle title and text.
                    return new NotificationContent.Builder()
                            .setTitle(StringRes.cyletec_notification_idle_title)
                            .setText(StringRes.cyletec_notification_idle_text)
                            .build();
            }
        }

        return null; // no journey active, no notification
    }

    public Observable<JourneyState4> stateStream() {
        // hide() stops callers from casting the stream back to the subject and pushing states into
        // it.
        return stateSubject.hide();
    }

    public boolean isJourneyActive() {
        // Uses the same lock as setActive, so the check waits for a toggle in progress to finish.
        synchronized (monitor) {
            return monitor.isStarted();
        }
    }

    private NotificationContent buildUpcomingNotification(List<VibeJourneyIntent> journeys) {
        // Like the search and on-journey builders, this returns null for a null or empty list and
        // uses only the first intent.
        if (journeys == null || journeys.isEmpty()) {
            return null;
        }

        final VibeJourneyIntent source = journeys.get(0);
        final Place departure = source.getDeparturePoi();
        final Place arrival = source.getArrivalPoi();

        final NotificationContent.Builder builder = new NotificationContent.Builder();

        // Arrival is preferred, because it names the destination; departure is used only without
        // an arrival, and with neither the method returns null before any icon or link is set.
        if (arrival == null) {
            if (departure == null) {
                return null;
            }
            builder.setTitle(StringRes.cyletec_notification_upcoming_journeys_from_title, departure.getName())
                    .setText(StringRes.cyletec_notification_upcoming_journeys_from_text, departure.getName());
        } else {
            builder.setTitle(StringRes.cyletec_notification_upcoming_journeys_to_title, arrival.getName())
                    .setText(StringRes.cyletec_notification_upcoming_journeys_to_text, arrival.getName());
        }

        return buildJourneyNotification(builder, source);
    }

    private NotificationContent buildJourneyNotification(NotificationContent.Builder builder,
                                                         VibeJourneyIntent source) {
        final boolean isPTJourney = isPublicTransport(source);
        final String id = source.getId();

        final Uri uri = Uri.parse(baseUri + "/journey_intent?id=" + id);

        // The icon and its description come from the same flag, so they always describe the same
        // mode: public transport or driving.
        return builder.setContentIcon(
                        isPTJourney
                                ? DrawableRes.cyletec_ic_public_transport
                                : DrawableRes.cyletec_ic_driving,
                        isPTJourney
                                ? StringRes.cyletec_public_transport_icon_description
                                : StringRes.cyletec_driving_icon_description)
                .setActionButton(uri, StringRes.cyletec_action_button_text_journey_intent)
                .build();
    }

    private NotificationContent buildOnJourneyNotification(List<VibeJourneyIntent> journeys) {
        if (journeys == null || journeys.isEmpty()) {
            return null;
        }

        final VibeJourneyIntent source = journeys.get(0);
        final Place departure = source.getDeparturePoi();
        final Place arrival = source.getArrivalPoi();

        final NotificationContent.Builder builder = new NotificationContent.Builder()
                .setFallbackTitleRes(StringRes.cyletec_notification_on_journey_title);

        // Four cases by which endpoints are known: both uses the strings taking two names, only
        // arrival the "to" strings, only departure the "from" strings, and neither the "from
        // unknown" strings. Once a journey exists this builder never returns null.
        if (departure == null || arrival == null) {
            if (arrival == null) {
                if (departure == null) {
                    builder.setTitle(StringRes.cyletec_notification_on_journey_from_unknown_title)
                            .setText(StringRes.cyletec_notification_on_journey_from_unknown_text);
                } else {
                    builder.setTitle(StringRes.cyletec_notification_on_journey_from_title, departure.getName())
                            .setText(StringRes.cyletec_notification_on_journey_from_text, departure.getName());
                }
            } else {
                builder.setTitle(StringRes.cyletec_notification_on_journey_to_title, arrival.getName())
                        .setText(StringRes.cyletec_notification_on_journey_to_text, arrival.getName());
            }
        } else {
            builder.setTitle(StringRes.cyletec_notification_on_journey_title, departure.getName(), arrival.getName())
                    .setText(StringRes.cyletec_notification_on_journey_text, departure.getName(), arrival.getName());
        }

        return buildJourneyNotification(builder, source);
    }

    private NotificationContent buildHomeNotification() {
        // Needs no journey data, so RETURN_HOME never yields null.
        return new NotificationContent.Builder()
                .setTitle(StringRes.cyletec_notification_home_journey_title)
                .setText(StringRes.cyletec_notification_home_journey_text)
                .build();
    }

    private NotificationContent buildSearchNotification(List<VibeJourneyIntent> journeys) {
        if (journeys == null || journeys.isEmpty()) {
            return null;
        }

        final VibeJourneyIntent source = journeys.get(0);
        final Place arrival = source.getArrivalPoi();

        // Arrival is preferred; departure matters only when arrival is missing, and with neither
        // the result is null.
        if (arrival == null) {
            final Place departure = source.getDeparturePoi();
            if (departure == null) {
                return null;
            }

            return new NotificationContent.Builder()
                    .setTitle(StringRes.cyletec_notification_search_departures_title, departure.getName())
                    .setText(StringRes.cyletec_notification_search_departures_text, departure.getName())
                    .build();
        }

        return new NotificationContent.Builder()
                .setTitle(StringRes.cyletec_notification_search_journey_title, arrival.getName())
                .setText(StringRes.cyletec_notification_search_journey_text, arrival.getName())
                .build();
    }

    private boolean isPublicTransport(VibeJourneyIntent journey) {
        // Walking legs are skipped and the first other leg decides. Example: WALKING then DRIVING
        // gives false; WALKING then any other non-driving mode gives true; only walking legs, or
        // no legs, give true through the default.
        return journey.getLegs().stream()
                .filter(NotificationProvider::isNotWalking)
                .findFirst()
                .map(NotificationProvider::isNotDriving)
                .orElse(Boolean.TRUE); // the first non-walking leg decides, defaults to public transport
    }

    /**
     * Returns a boxed Boolean so that it fits Optional.map and the Boolean.TRUE default.
     */
    private static Boolean isNotDriving(VibeLegIntent leg) {
        return leg.getTransitMode() != TransportType.DRIVING;
    }

    private static boolean isNotWalking(VibeLegIntent leg) {
        return leg.getTransitMode() != TransportType.WALKING;
    }
}
