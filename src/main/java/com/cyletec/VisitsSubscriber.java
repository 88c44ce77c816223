package com.cyletec;

import java.util.Objects;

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

    public static void subscribeVisitsFor(VisitsSubscriber subscriber, z31 emitter) {
        subscriber.subscribeVisits(emitter);
    }

    public static void disposeVisitsFor(VisitsSubscriber subscriber, h81 disposables) {
        subscriber.disposeVisits(disposables);
    }

    public static n31 buildVisitFor(VisitsSubscriber subscriber, StationaryRegionEvent event) {
        return subscriber.buildVisit(event);
    }

    private n31 buildVisit(StationaryRegionEvent event) {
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
            return visitProcessor.onMoving(event);
        }
    }

    private void subscribeVisits(d41 emitter) {
        h81 disposables = new h81();
        n31 visitFlow = visitRepository.observeStationaryEvents()
        .s(new VisitFlowFunction(this));
        ConsumerPair observer = new ConsumerPair(
                        0,
                        new TaskCallback(14, emitter),
                        new UriConsumer(emitter, 11)
                );
        visitFlow.x(observer);
        disposables.a(observer);

        // Disposes the subscriptions once the emitter is cancelled
        DispatchRunnable2 subscription = new DispatchRunnable2(25, this, disposables);
        eb2.set((z31) emitter, new DisposableAction(subscription, 0));
    }

    private void disposeVisits(h81 disposables) {
        disposables.dispose();
        DetachedRunner.run(visitProcessor.finish());
    }

    @Override
    public n31 buildStatusFlow() {
        return new a41(new VisitFlowFunction(this), 0);
    }
}
