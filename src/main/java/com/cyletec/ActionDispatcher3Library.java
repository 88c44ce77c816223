package com.cyletec;

/**
 * The kind of ActionDispatcher3 that no file builds (apply kind 14: the journey-state restore of the
 * check-in store CheckInManager2 of another version), moved out of it as it stands; nothing in the app
 * builds this kind, so this file stays out of the build.
 */
final class ActionDispatcher3Library implements ValueTransform
{
  public final /* synthetic */ int caseId;
  public final /* synthetic */ Object receiver;
  public final /* synthetic */ Object arg1;
  public final /* synthetic */ Object arg2;

  /* synthetic */ ActionDispatcher3Library(Object target, Object first, Object second, int i)
  {
    this.caseId = i;
    this.receiver = target;
    this.arg1 = first;
    this.arg2 = second;
  }

  @Override
  public Object apply(Object value)
  {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      // Moved as they stand: kinds that no file of the build or of the whole set builds (CyleTecConfigProvider builds kind 17 and DiskImageCache kind 24, both of the default branch).
      case 2:
        com.cyletec.internal.BeaconScanner beaconScanner = (com.cyletec.internal.BeaconScanner) target;
        return com.cyletec.internal.BeaconScanner.runStartScanLoop((CompositeDisposable) first, (Emitter) second, beaconScanner, (Boolean) value);
      case 3:
        com.cyletec.internal.JourneyInteractor journeyInteractor = (com.cyletec.internal.JourneyInteractor) target;
        return com.cyletec.internal.JourneyInteractor.journeyIntentStatic(journeyInteractor, (VibeJourney) first, (Instant) second, (VibeJourneyIntent) value);
      case 4:
        return com.cyletec.internal.JourneyInteractor.journeysBetweenLiveStatic((com.cyletec.internal.JourneyInteractor) target, (Poi) first, (Poi) second, (Boolean) value);
      case 5:
        com.cyletec.internal.JourneyInteractor journeyInteractor2 = (com.cyletec.internal.JourneyInteractor) target;
        String str = (String) first;
        Instant instant = (Instant) second;
        return com.cyletec.internal.JourneyInteractor.monitoredJourneyLookupStatic(journeyInteractor2, (VibeJourney) value, str, instant);
      case 6:
        return TransitNodeRepository.mapNodes((TransitNodeRepository) target, (String) first, (Instant) second, (List) value);
      case 7:
        return PlaceEntryTracker.createStates((PlaceEntryTracker) target, (GeoPosition) first, (Instant) second, (List) value);
      case 8:
        return ApiKeyInterceptor.interceptDelegate((ApiKeyInterceptor) target, (Interceptor.Chain) first, (Request) second, (String) value);
      case 9:
        return com.cyletec.internal.BaseUrlInterceptor.handleGatewayErrorOf((com.cyletec.internal.BaseUrlInterceptor) target, (Request) first, (Interceptor.Chain) second, (Response) value);
      case 10:
        return com.cyletec.internal.BaseUrlInterceptor.rebaseRequestOf((com.cyletec.internal.BaseUrlInterceptor) target, (Request) first, (HttpUrl) second, (String) value);
      case 11:
        return com.cyletec.internal.HttpResponseMapper.fetchWithArgs((com.cyletec.internal.HttpResponseMapper.CachedFetch) target, value, (String) first, (Duration) second);
      case 13:
        com.cyletec.internal.RoutingRepository routingRepository = (com.cyletec.internal.RoutingRepository) target;
        return com.cyletec.internal.RoutingRepository.alternativesWithIntentOf(routingRepository, (VibeJourney) first, (VibeJourneyIntent) second, (com.cyletec.internal.AlternativeJourneysResponse) value);
      case 15:
        com.cyletec.internal.CheckOutMonitor checkOutMonitor = (com.cyletec.internal.CheckOutMonitor) target;
        CheckOutReason checkOutReason = (CheckOutReason) first;
        Map map = (Map) second;
        return com.cyletec.internal.CheckOutMonitor.checkOutAtWaypoint(checkOutMonitor, checkOutReason, (Waypoint) value, map);
      case 18:
        com.cyletec.internal.TimedOperators timedOperators = (com.cyletec.internal.TimedOperators) target;
        return com.cyletec.internal.TimedOperators.runStartLoop((CompositeDisposable) first, (Emitter) second, timedOperators, (Boolean) value);
      case 19:
        com.cyletec.internal.CheckInController checkInController = (com.cyletec.internal.CheckInController) target;
        CheckOutReason checkOutReason2 = (CheckOutReason) first;
        Map map2 = (Map) second;
        return com.cyletec.internal.CheckInController.checkOutOnState((TimedState) value, checkInController, checkOutReason2, map2);
      case 20:
        return com.cyletec.internal.CheckInController.checkInByIds((com.cyletec.internal.CheckInController) target, (String) first, (String) second, (String) value);
      case 21:
        com.cyletec.internal.CheckInController checkInController2 = (com.cyletec.internal.CheckInController) target;
        Stop stop = (Stop) first;
        Map map3 = (Map) second;
        return com.cyletec.internal.CheckInController.checkInAtStop((StopEvent) value, checkInController2, stop, map3);
      case 25:
        com.cyletec.internal.ForegroundServiceController foregroundServiceController = (com.cyletec.internal.ForegroundServiceController) target;
        return com.cyletec.internal.ForegroundServiceController.accessCreateForegroundFlow(foregroundServiceController, (VibeCore) first, (VibeStateProvider) second, (MonitoringMode) value);
      case 27:
        return com.cyletec.internal.AuthManager.loginWith((String) target, (String) first, (LoginMethod) second, (com.cyletec.internal.AuthSession) value);
      case 14:
        CheckInManager2 checkInManager2 = (CheckInManager2) target;
        WorkScheduler workScheduler = (WorkScheduler) first;
        return CheckInManager2.restoreJourneyState((ClockSource2) second, checkInManager2, workScheduler, (Boolean) value);
      default:
        throw new IllegalStateException("case " + i);
    }
  }

  public void accept(CompletableEmitter sink) throws IOException {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      // Moved as they stand: kinds that no file of the build or of the whole set builds (CyleTecConfigProvider builds kind 17 and DiskImageCache kind 24, both of the default branch).
      case 22:
        FeatureExporter.exportStatic((FeatureExporter) target, (ExportTarget) first, (FeatureProvider) second, sink);
        return;
      default:
          throw new IllegalArgumentException("kind " + i);
    }
  }

  public void run(MultiModeDisposable multiModeDisposable) {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      // Moved as they stand: kinds that no file of the build or of the whole set builds (CyleTecConfigProvider builds kind 17 and DiskImageCache kind 24, both of the default branch).
      case 0:
        com.cyletec.internal.JourneyNotificationController.emitJourneyFor((com.cyletec.internal.JourneyNotificationController) target, (List) first, (LocalDateTime) second, multiModeDisposable);
        return;
      default:
          throw new IllegalArgumentException("kind " + i);
    }
  }

  public void dispatch(SingleEmitter emitter) {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      // Moved as they stand: kinds that no file of the build or of the whole set builds (CyleTecConfigProvider builds kind 17 and DiskImageCache kind 24, both of the default branch).
      case 12:
        com.cyletec.internal.RoutingRepository.emitMonitoredSegmentOf((VibeJourneyIntent) target, (VibeJourney) first, (Instant) second, emitter);
        return;
      default:
          throw new IllegalArgumentException("kind " + i);
    }
  }

  public void subscribe(FlowableEmitter emitter3) {
    int i = this.caseId;
    Object second = this.arg2;
    Object first = this.arg1;
    Object target = this.receiver;
    switch (i) {
      // Moved as they stand: kinds that no file of the build or of the whole set builds (CyleTecConfigProvider builds kind 17 and DiskImageCache kind 24, both of the default branch).
      case 1:
        NotificationChannelManager.subscribeBlockStatesOf((NotificationChannelManager) target, (DevicePermissionState) first, (ContextProvider) second, emitter3);
        return;
      case 16:
        com.cyletec.internal.CheckOutMonitor.subscribeDeviceStatesOf((com.cyletec.internal.CheckOutMonitor) target, (DevicePermissionState) first, (BatteryStateProvider) second, emitter3);
        return;
      case 23:
        DeviceStateObserver.subscribeStatesOf((DeviceStateObserver) target, (ContextProvider) first, (mmb) second, emitter3);
        return;
      default:
          throw new IllegalArgumentException("kind " + i);
    }
  }
}
