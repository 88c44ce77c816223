package com.cyletec;

import com.cyletec.internal.UploadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Single;

/**
 * Holds the background services. The lazily built ones are created on first use under this
 * object's lock and then reused by every getter.
 */
public class BackgroundServices {

  public BackgroundServices(
      ServiceLocator4 serviceLocator4,
      TicketSource ticketSource,
      WorkScheduler workScheduler,
      Callable<InitialState> callable) {
    this.workerScheduler = workScheduler;
    this.storage = serviceLocator4;
    this.ticketSource = ticketSource;
    // daoProvider is built eagerly, unlike the cached services, so the service locator getters it
    // uses run during construction.
    this.daoProvider =
        new ActivityMonitor(
            serviceLocator4.getDatabase(),
            serviceLocator4.getFeedRepository(),
            serviceLocator4.getProfileStore(),
            serviceLocator4.getPageLoader(),
            serviceLocator4.getSessionCache().getActivitySettings());
    // SingleCache runs the callable at most once and replays its value or error to every later
    // subscriber.
    SingleFromCallable fromCallable = Single.fromCallable(callable);
    this.initialState = new SingleCache(fromCallable);
    // Both workers are registered during construction. Each factory gets a ResultCallable bound to
    // this instance, with kinds 0 and 1.
    workScheduler.registerWorker("com.cyletec.jobs.MonitorDaemonWorker", new MonitorDaemonJob.Factory(new ResultCallable(this, 0)));
    workScheduler.registerWorker("com.cyletec.jobs.UploadWorker", new ForcedRefreshHandler.Factory(new ResultCallable(this, 1)));
  }

  private FeatureFlagService createFeatureFlagService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new FeatureFlagService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getMonitoringSettings(),
        componentProvider2.getFeatureFlags());
  }

  private RoutingService createRoutingService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new RoutingService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getRoutingSettings(),
        componentProvider2.getRouting());
  }

  private VisitsSubscriber createVisitsSubscriber(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new VisitsSubscriber(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getVisitsSettings(),
        this.storage.getTimeSource());
  }

  private OffersService createOffersService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new OffersService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getOffersSettings(),
        componentProvider2.getOffers());
  }

  private NavigationService createNavigationService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new NavigationService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getNavigationSettings(),
        componentProvider2.getNavigation());
  }

  /**
   * Created on the first call and then shared: getTripComponent and the job set both receive this
   * same instance.
   */
  private LocationService getLocationService() {
    LocationService locationService;
    synchronized (this) {
      try {
        if (this.cachedTimetableComponent == null) {
          this.cachedTimetableComponent =
              new LocationService(
                  this.storage.getSystemInfo().getLocation(),
                  this.storage.getSessionCache().getSettings(),
                  this.storage.getSessionCache().getLocationSettings(),
                  this.storage.getSystemInfo().getMaps(),
                  this.storage.getReporter(),
                  this.storage.getDatabase(),
                  this.storage.getPageLoader());
        }
        locationService = this.cachedTimetableComponent;
      } catch (Throwable th) {
        throw th;
      }
    }
    return locationService;
  }

  /**
   * Same lazy pattern; getStatusComponent and the job set share this one instance.
   */
  private BeaconVisitsStore getBeaconVisitsStore() {
    BeaconVisitsStore beaconVisitsStore;
    synchronized (this) {
      try {
        if (this.cachedStatusComponent == null) {
          this.cachedStatusComponent =
              new BeaconVisitsStore(
                  this.storage.getSystemInfo().getLocation(),
                  this.storage.getSessionCache().getSettings(),
                  this.storage.getAccountManager(),
                  this.storage.getTokenStore(),
                  this.storage.getSessionStore());
        }
        beaconVisitsStore = this.cachedStatusComponent;
      } catch (Throwable th) {
        throw th;
      }
    }
    return beaconVisitsStore;
  }

  private BeaconRangingEvents createBeaconRangingEvents(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new BeaconRangingEvents(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        this.storage.getAccountManager(),
        this.storage.getGattClient(),
        this.storage.getSessionStore());
  }

  /**
   * blockingGet waits for the initial state and throws if the callable failed. getJobSet calls
   * this while holding the lock, so other getters on this object wait as well.
   */
  private BiBoStateBinder createBiBoStateBinder(ComponentProvider2 componentProvider2) {
    return new BiBoStateBinder(
        componentProvider2.getLocation(),
        this.storage.getSessionCache().getSettings(),
        (InitialState) this.initialState.blockingGet(),
        this.storage.getDatabase(),
        this.storage.getCardReader());
  }

  private AppTerminationsFeature createAppTerminationsFeature(ComponentProvider2 componentProvider2) {
    return new AppTerminationsFeature(
        componentProvider2.getLocation(),
        this.storage.getSessionCache().getSettings(),
        this.ticketSource,
        componentProvider2.getBilling());
  }

  private ProfileService createProfileService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new ProfileService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getProfileSettings(),
        componentProvider2.getProfile());
  }

  private BatteryService createBatteryService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new BatteryService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getMonitoringSettings(),
        this.storage.getBatteryMonitor());
  }

  public BeaconVisitsSource getStatusComponent() {
    return getBeaconVisitsStore();
  }

  private SearchHistoryService createSearchHistoryService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new SearchHistoryService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getSearchSettings(),
        componentProvider2.getSearch());
  }

  private SearchService createSearchService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new SearchService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getSearchSettings(),
        componentProvider2.getSearch());
  }

  private SearchIndexService createSearchIndexService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new SearchIndexService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getActivitySettings(),
        componentProvider2.getSearch());
  }

  private SearchEventsService createSearchEventsService(
      ComponentProvider2 componentProvider2, AppComponent appComponent) {
    return new SearchEventsService(
        componentProvider2.getLocation(),
        appComponent.getSettings(),
        appComponent.getEventsSettings(),
        componentProvider2.getSearch());
  }

  public LocationRequester getTripComponent() {
    return getLocationService();
  }

  /**
   * Built once. Java monitors are reentrant, so the synchronized getters called inside do not
   * deadlock. The two cached services are shared, and the other fourteen are created only for this
   * set.
   */
  public DataSource2 getJobSet() {
    DataSource2 dataSource2;
    synchronized (this) {
      try {
        if (this.cachedJobSet == null) {
          ComponentProvider2 systemInfo = this.storage.getSystemInfo();
          AppComponent sessionCache = this.storage.getSessionCache();
          ManagedService[] managedServiceArr = {
            createAppTerminationsFeature(systemInfo),
            createNavigationService(systemInfo, sessionCache),
            createBeaconRangingEvents(systemInfo, sessionCache),
            getBeaconVisitsStore(),
            createBiBoStateBinder(systemInfo),
            getLocationService(),
            createSearchService(systemInfo, sessionCache),
            createRoutingService(systemInfo, sessionCache),
            createBatteryService(systemInfo, sessionCache),
            createProfileService(systemInfo, sessionCache),
            createOffersService(systemInfo, sessionCache),
            createSearchIndexService(systemInfo, sessionCache),
            createFeatureFlagService(systemInfo, sessionCache),
            createSearchHistoryService(systemInfo, sessionCache),
            createVisitsSubscriber(systemInfo, sessionCache),
            createSearchEventsService(systemInfo, sessionCache)
          };
          // The loop bound must match the array length: extra entries would be dropped silently,
          // and fewer would throw ArrayIndexOutOfBoundsException. A null service throws
          // NullPointerException.
          ArrayList arrayList = new ArrayList(16);
          for (int i = 0; i < 16; i++) {
            ManagedService managedService = managedServiceArr[i];
            Objects.requireNonNull(managedService);
            arrayList.add(managedService);
          }
          // The wrapper makes any add or remove through this list throw
          // UnsupportedOperationException.
          List listUnmodifiableList = Collections.unmodifiableList(arrayList);
          this.cachedJobSet = new TaskRegistry(listUnmodifiableList);
        }
        dataSource2 = this.cachedJobSet;
      } catch (Throwable th) {
        throw th;
      }
    }
    return dataSource2;
  }

  public ActivityDataProvider getDaoProvider() {
    return this.daoProvider;
  }

  /**
   * This needs the job set, so the first call may also build all sixteen services and block on the
   * initial state, all while holding this lock.
   */
  public Repository getWorkRunner() {
    Repository repository;
    synchronized (this) {
      try {
        if (this.cachedRunner == null) {
          this.cachedRunner =
              new UploadManager(
                  this.storage.getDatabase(),
                  this.storage.getUploader(),
                  this.storage.getSessionStore(),
                  this.storage.getNetworkState(),
                  this.daoProvider,
                  getJobSet(),
                  this.storage.getPageLoader(),
                  this.workerScheduler,
                  this.storage.getSessionCache().getSettings(),
                  this.storage.getSessionCache().getRoutingSettings());
        }
        repository = this.cachedRunner;
      } catch (Throwable th) {
        throw th;
      }
    }
    return repository;
  }

  private final ActivityMonitor daoProvider;
  private final Single<InitialState> initialState;
  private LocationService cachedTimetableComponent;

  private DataSource2 cachedJobSet;
  private Repository cachedRunner;

  private BeaconVisitsStore cachedStatusComponent;

  private final WorkScheduler workerScheduler;
  private final ServiceLocator4 storage;
  private final TicketSource ticketSource;
}
