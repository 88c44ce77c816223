/*
 * Reports the status of the "appTerminations" feature and handles service-interruption records
 * through the termination DAO. The constructor gives the base class a supplier built over the same
 * AvailabilitySource kept in stateSource. buildStatusFlow defers to a supplier built on this
 * instance. createTerminationsFlow maps each interruption through a RecordFunction bound to the
 * DAO and sends errors to a predicate. Static helpers expose the availability-to-ScanState mapping
 * and both flow factories.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Flowable;

import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;

public class AppTerminationsFeature extends FeatureStatusProvider {

  private final AvailabilitySource stateSource;
  private final AppTerminationEventDao terminationMapper;

  public AppTerminationsFeature(TicketDao ticketDao, Clock clock,
      AvailabilitySource stateSource, AppTerminationEventDao terminationMapper) {
    super(
        "appTerminations",
        ticketDao,
        clock,
        new SwitchSupplier(stateSource, 15)
    );
    this.stateSource = stateSource;
    this.terminationMapper = terminationMapper;
  }

  public static void noOp() {
    doNothing();
  }

  public static ScanState toFeatureIssue(Boolean available) {
    return mapAvailability(available);
  }

  public static io.reactivex.rxjava3.core.CompletableSource terminationsFlow(AppTerminationsFeature feature) {
    return feature.createTerminationsFlow();
  }

  public static Flowable<ScanState> observeAvailability(AvailabilitySource source) {
    return createAvailabilityFlow(source);
  }

  private static Flowable<ScanState> createAvailabilityFlow(AvailabilitySource source) {
    Flowable<Boolean> availability = source.availability();
    FunctionDispatcher mapper = new FunctionDispatcher(29);
    // Serves only as a null check: a null availability flow throws NullPointerException here,
    // before the mapped flow is built.
    availability.getClass();
    return new MappedFlow(availability, mapper, 1);
  }

  private static ScanState mapAvailability(Boolean available) {
    // true gives NONE and false gives NOT_AVAILABLE; a null Boolean throws NullPointerException
    // when it is unboxed here.
    if (available) {
      return ScanState.NONE;
    }
    return ScanState.NOT_AVAILABLE;
  }

  private static void doNothing() {}

  @Override
  public Completable buildStatusFlow() {
    // Completable.defer asks the supplier for a fresh source on each subscription, not when
    // buildStatusFlow is called.
    return Completable.defer(
        new SwitchSupplier(this, 16)
    );
  }

  private io.reactivex.rxjava3.core.CompletableSource createTerminationsFlow() {
    Flowable<ServiceInterruptionRecord> serviceInterruptions = stateSource.serviceInterruptions();
    AppTerminationEventDao mapper = terminationMapper;
    // Fails fast if no DAO was supplied, before the record function captures it.
    Objects.requireNonNull(mapper);
    RecordFunction recordFunction = new RecordFunction(mapper, 0);
    serviceInterruptions.getClass();
    return new EventCompletable(5, serviceInterruptions, recordFunction)
        .onError(new ErrorPredicate(8));
  }
}
