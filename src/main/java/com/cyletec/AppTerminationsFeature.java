package com.cyletec;
import io.reactivex.rxjava3.core.Flowable;

import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;

/**
 * Reports status under the name "appTerminations", and records each service interruption from the
 * availability source through the termination DAO.
 */
public class AppTerminationsFeature extends FeatureStatusProvider {

  private final AvailabilitySource stateSource;
  private final AppTerminationEventDao terminationMapper;

  public AppTerminationsFeature(TicketDao ticketDao, Clock clock,
      AvailabilitySource stateSource, AppTerminationEventDao terminationMapper) {
    super(
        "appTerminations",
        ticketDao,
        clock,
        new FeatureCallable(stateSource, 15)
    );
    this.stateSource = stateSource;
    this.terminationMapper = terminationMapper;
  }

  public static void noOp() {
    doNothing();
  }

  public static FeatureIssue toFeatureIssue(Boolean available) {
    return mapAvailability(available);
  }

  public static io.reactivex.rxjava3.core.CompletableSource terminationsFlow(AppTerminationsFeature feature) {
    return feature.createTerminationsFlow();
  }

  public static StatusFlow availabilityFlow(AvailabilitySource source) {
    return createAvailabilityFlow(source);
  }

  private static StatusFlow createAvailabilityFlow(AvailabilitySource source) {
    ValueFlow<Boolean> availability = source.availability();
    MappingFunction mapper = new MappingFunction(29);
    // getClass() here only acts as a null check: a null flow from the source throws
    // NullPointerException before the mapping is built.
    availability.getClass();
    return new MappedFlow(availability, mapper, 1).build();
  }

  private static FeatureIssue mapAvailability(Boolean available) {
    // Unboxing the Boolean means a null availability throws NullPointerException rather than
    // mapping to either issue.
    if (available) {
      return FeatureIssue.NONE;
    }
    return FeatureIssue.NOT_AVAILABLE;
  }

  private static void doNothing() {}

  @Override
  public Completable buildStatusFlow() {
    return Completable.defer(
        new FeatureCallable(this, 16)
    );
  }

  private io.reactivex.rxjava3.core.CompletableSource createTerminationsFlow() {
    Flowable<ServiceInterruption> serviceInterruptions = stateSource.serviceInterruptions();
    AppTerminationEventDao mapper = terminationMapper;
    // Fails fast with NullPointerException if the DAO is null, before any interruption is
    // subscribed to.
    Objects.requireNonNull(mapper);
    RecordFunction recordFunction = new RecordFunction(mapper, 0);
    // Null check only; a null interruption flow throws here.
    serviceInterruptions.getClass();
    return new EventCompletable(5, serviceInterruptions, recordFunction)
        .onError(new ErrorPredicate(8));
  }
}
