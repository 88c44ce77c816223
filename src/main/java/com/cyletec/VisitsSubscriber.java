/*
 * Feature provider named visits that turns stationary-region events into visits. subscribeVisits
 * subscribes through VisitFlowFunction to the repository's stationary events and reports to the
 * emitter. buildVisit sends an event with a center to visitProcessor.onStationary as a built
 * visit, and any other event to onMoving. disposeVisits disposes the subscriptions and then passes
 * visitProcessor.finish() to DetachedRunner.run.
 */
package com.cyletec;

import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public class VisitsSubscriber extends FeatureStatusProvider {

    private final VisitRepository visitRepository;
    private final TimeSource visitProcessor;

    public VisitsSubscriber(
            TicketDao featureStatus,
            Clock scheduler,
            VisitRepository visitRepository,
            TimeSource visitProcessor
    ) {
        super("visits", featureStatus, scheduler, new SwitchingSupplier3(visitRepository, 6));
        this.visitRepository = visitRepository;
        this.visitProcessor = visitProcessor;
    }

    // Entry points for the callback objects created by this class

    public static void subscribeVisitsFor(VisitsSubscriber subscriber, CompletableEmitter emitter) {
        subscriber.subscribeVisits(emitter);
    }

    public static void disposeVisitsFor(VisitsSubscriber subscriber, CompositeDisposable disposables) {
        subscriber.disposeVisits(disposables);
    }

    public static Completable buildVisitFor(VisitsSubscriber subscriber, StationaryRegionEvent event) {
        return subscriber.buildVisit(event);
    }

    private Completable buildVisit(StationaryRegionEvent event) {
        // An event with a center becomes a visit located at that center, with the event's radius
        // and time, stamped with the clock's current time. If getCenter still returns null,
        // NullPointerException is thrown with the given message.
        if (event.hasCenter()) {
            return visitProcessor.onStationary(new VisitBuilder
                    .Builder()
                    .location(
                            Objects.requireNonNull(
                                    event.getCenter(),
                            "When isStationary is true event must have a center"
                            ),
                            event.getRadius()
                    )
                    .timeInstant(event.getTimeInstant())
                    .createdAt(scheduler.now())
                    .build());
        } else {
            // Events without a center go to onMoving unchanged.
            return visitProcessor.onMoving(event);
        }
    }

    private void subscribeVisits(CompletableEmitter emitter) {
        CompositeDisposable disposables = new CompositeDisposable();
        // Each call builds its own CompositeDisposable, so every emitter owns a separate
        // subscription.
        Completable visitFlow = visitRepository.observeStationaryEvents()
        .s(new VisitFlowFunction(this));
        ConsumerPair observer = new ConsumerPair(
                        0,
                        new TaskCallback(14, emitter),
                        new UriConsumer(emitter, 11)
                );
        visitFlow.subscribe(observer);
        // Adding the observer to the composite lets disposing the composite also end this visit
        // flow.
        disposables.add(observer);

        // Disposes the subscriptions once the emitter is cancelled
        DispatchRunnable2 subscription = new DispatchRunnable2(25, this, disposables);
        DisposableHelper.set((CompletableEmitter) emitter, new DisposableAction(subscription, 0));
    }

    private void disposeVisits(CompositeDisposable disposables) {
        disposables.dispose();
        DetachedRunner.run(visitProcessor.finish());
    }

    @Override
    public Completable buildStatusFlow() {
        return new CompletableFromSource(new VisitFlowFunction(this), 0);
    }
}
