/*
 * Lazily creates and hands out the app's storage: two Room databases, string-keyed typed stores,
 * entity disk caches, a preference store and a settings repository. Typed and entity caches live
 * in static maps, so every instance shares them, while the databases, preference store, settings
 * repository and clear action are per instance and built under the instance lock. Before a
 * database is first opened, migrateDatabase turns a sibling source file into the target file, by
 * decrypting with a value from the settings store or by renaming. Clearing builds one completable
 * per cache plus the settings repository and combines them, keeping a few typed stores.
 */
package com.cyletec.internal;

import android.content.Context;

import com.cyletec.CompletableFromCallable;
import com.cyletec.KeyStore;
import com.cyletec.JourneyGraph;
import com.cyletec.CompletableFactory;
import com.cyletec.SwitchingFunction;
import com.cyletec.data.persistence.room.monitoring.MonitoringDatabase;
import com.cyletec.data.persistence.room.repo.RepositoryDatabase;
import com.cyletec.StringUtils;
import com.cyletec.SingletonHolder;
import com.cyletec.DiskImageCache;
import com.cyletec.SettingsRepositoryImpl;
import com.cyletec.SystemTimeSource;
import com.cyletec.SensingMigrations;
import com.cyletec.BitmapCache;
import com.cyletec.RegionInfo;
import com.cyletec.RxFunctions;
import com.cyletec.UserState;
import com.cyletec.BitmapLoader2;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.cyletec.RemoteClientFactory;
import com.cyletec.ContextProvider;
import io.reactivex.rxjava3.core.MaybeSource;
import com.cyletec.DispatchRunnable4;
import com.cyletec.TypedCacheLoader;
import com.cyletec.Schedulers;
import com.cyletec.CompletableMapper;
import com.cyletec.CompletableChain;
import com.cyletec.ServiceProvider4;

import com.cyletec.SwitchingSupplier3;
import com.cyletec.SwitchingCallable;
import com.cyletec.DelegatingObserver;
import com.cyletec.ComponentProvider2;
import com.cyletec.SensingSettings;
import com.cyletec.ModuleRegistry;
import com.cyletec.DirectExecutor;
import com.cyletec.ExecutorHolder2;
import com.cyletec.PredicateAdapter2;
import com.cyletec.ConfigDescriptor;
import com.cyletec.Cached;
import com.cyletec.GraphProvider;
import com.cyletec.JourneyCheckIn;
import com.cyletec.FileCallback;
import com.cyletec.Session2;
import com.cyletec.FileTask;
import com.cyletec.CacheStore;
import com.cyletec.CompletableCollection;
import com.cyletec.ChainedRunnable;
import com.cyletec.SettingsRepository;
import com.cyletec.EntityLoader;
import com.cyletec.DeviceInfo;
import com.cyletec.ContextUtil;
import com.cyletec.JourneyState4;
import com.cyletec.ErrorUtils;
import com.cyletec.IndexedMapper;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Provides database and cache access.
 */
public class DatabaseModule {
    /**
     * Entity disk caches keyed by type name, shared by all instances; computeIfAbsent in getEntity
     * makes creation atomic per key.
     */
    private static final Map<String, DiskCache> entityCache = new ConcurrentHashMap<>();
    /**
     * Typed stores keyed by the name passed to getOrCreateTyped; the first class registered for a
     * name stays bound to it.
     */
    private static final Map<String, GraphProvider<?>> typedCache = new ConcurrentHashMap<>();
    private final ContextProvider environment;
    private final ObjectMapper mapper;
    private final BitmapLoader2 timer;

    /**
     * Both database references are null until their getter first runs and are only read or written
     * while holding this instance's lock.
     */
    private RepositoryDatabase repositoryDb;
    private MonitoringDatabase monitoringDb;
    private final File repositoryDbFile;
    private final File monitoringDbFile;

    /**
     * Built once by getClearAction and reused until clearCleanupRunner sets it back to null.
     */
    private Completable clearAction;
    private BitmapCache prefStore;
    private SettingsRepository syncEngine;
    private static final String zkTag = "zk";

    /**
     * Class-wide singletons guarded by the DatabaseModule class lock; sharedCache needs keyStore,
     * so it is created first.
     */
    private static KeyStore keyStore;
    private static RemoteClientFactory serviceCache;

    /**
     * Resolves both target database paths once; the migration sources used by the database getters
     * sit in the same parent directory as these files.
     */
    public DatabaseModule(ContextProvider environment, ObjectMapper mapper, BitmapLoader2 timer) {
        this.environment = environment;
        this.mapper = mapper;
        this.timer = timer;
        this.monitoringDbFile =
                DatabaseHelper.noBackupFile(environment.getContext(), "cyletec_monitoring.db");
        this.repositoryDbFile =
                DatabaseHelper.noBackupFile(environment.getContext(), "cyletec_repository.db");
    }

    /**
     * Wraps the store's clear in a CompletableChain with a predicate that accepts every value, the
     * same shape clearAllCaches uses for the settings repository.
     */
    private static Completable clearTypedCache(GraphProvider<?> typedCache) {
        Completable clear = typedCache.clear();
        return new CompletableChain(2, clear, Functions.alwaysTrue());
    }

    public static Completable clearTyped(GraphProvider typedCache) {
        return clearTypedCache(typedCache);
    }

    private static Completable clearEntityCache(DiskCache entityCache) {
        Completable clear = entityCache.clear();
        return new CompletableChain(2, clear, Functions.alwaysTrue());
    }

    public static Completable clearEntity(DiskCache entityCache) {
        return clearEntityCache(entityCache);
    }

    private static MaybeSource settingsStream(JourneyCheckIn syncHandler) {
        return Maybe.fromCallable(new SwitchingCallable(syncHandler, 5));
    }

    /**
     * Every type name goes through the one shared RemoteClientFactory, so the connection belongs
     * to whichever environment and mapper created that factory first.
     */
    private DiskCache entityFor(String type, String jsonType) {
        return sharedCache(this.environment, this.mapper).connect(type);
    }

    public static DiskCache entityOf(
            DatabaseModule module, String type, String jsonType) {
        return module.entityFor(type, jsonType);
    }

    /**
     * Builds the event with the target file's name and the elapsed time printed to three decimals,
     * so 1.2345 seconds becomes "1.235".
     */
    private static TrackingEvent migrationLatencyLog(File file, double duration) {
        return ((DatabaseError.Builder) new DatabaseError.Builder("Database migration latency", null)
                .setDatabase(file.getName())
                .withMessage(String.format(
                        Locale.US,
                        "Migration to cleartext database took %.03f seconds",
                        duration)))
                .build();
    }

    /**
     * Creates the factory only on the first call, with that call's env and mapper; later calls get
     * the same object and their arguments are ignored.
     */
    public static RemoteClientFactory sharedCache(ContextProvider env, ObjectMapper mapper) {
        synchronized (DatabaseModule.class) {
            if (serviceCache == null) {
                final KeyStore storage = keyStoreFor(env);
                serviceCache = new CacheStore(env, storage, mapper);
            }

            return serviceCache;
        }
    }

    private static void deleteFile(File databaseFile) {
        DatabaseHelper.deleteDatabase(databaseFile);
    }

    /**
     * Runs only when the source file exists, and must run before Room opens the target path so
     * that Room sees the migrated file.
     */
    private void migrateDatabase(File encryptedDatabase, File codeDatabase) {
        if (encryptedDatabase.exists()) {
            // If the target already exists, it is kept as is and the source is deleted without
            // copying, so the two files are never merged.
            if (codeDatabase.exists()) {
                DatabaseHelper.deleteDatabase(encryptedDatabase);
                return;
            }

            // System.nanoTime is monotonic, so the measured span cannot go negative if the wall
            // clock changes.
            final long timeBeforeMigration = System.nanoTime();

            // Encrypted sources are decrypted with a value read from the settings store, combined
            // with a file task on the source, and the chain is started here by subscribe.
            if (DatabaseHelper.isEncrypted(encryptedDatabase)) {
                final Maybe<JourneyCheckIn> settings = getSettings().observe();
                final DelegatingObserver zkSetting =
                        new DelegatingObserver(settings, new IndexedMapper(7), 0);

                final Maybe migrationStep =
                        RxFunctions.combine(new FileTask(encryptedDatabase, 1), zkSetting);

                new CompletableChain(5, migrationStep,
                        new FileCallback(3, encryptedDatabase, codeDatabase))
                        .subscribe();
            } else {
                // A plain source is moved into place by renaming; if the rename fails the source
                // is deleted, so the next open finds no source and Room starts from the target
                // path alone.
                if (!encryptedDatabase.renameTo(codeDatabase)) {
                    DatabaseHelper.deleteDatabase(encryptedDatabase);
                }
            }
            // Nanoseconds to seconds: a span of 2,500,000,000 ns gives 2.5, which the log formats
            // as "2.500".
            final double duration =
                    (System.nanoTime() - timeBeforeMigration)
                            / 1000000000.0;

            CompletableFactory.run(() -> migrationLatencyLog(codeDatabase, duration));
        }
    }

    private static void moveFile(File source, File destination, String zk) {
        DatabaseHelper.decryptDatabase(source, destination, zk);
    }

    public static void decryptInto(File source, File destination, String zk) {
        moveFile(source, destination, zk);
    }

    /**
     * Decrypts from the encrypted file into the clear file inside a completable, so nothing runs
     * until it is subscribed.
     */
    private static Completable runCleartextMigration(
            File encryptedFile, File clearFile, String zk) {
        final CompletableFromCallable decrypt =
                Completable.fromCallable(new DispatchRunnable4(encryptedFile, clearFile, zk, 24));
        final IndexedMapper ignoreErrors = new IndexedMapper(6);
        // doFinally runs its file task after completion, error or disposal, so it happens whether
        // or not the decrypt succeeded.
        return new CompletableChain(2, decrypt, ignoreErrors)
                .doFinally(new FileTask(encryptedFile, 0));
    }

    public static Completable cleartextMigration(
            File encryptedFile, File clearFile, String zk) {
        return runCleartextMigration(encryptedFile, clearFile, zk);
    }

    public static GraphProvider<NotificationWrapper> serviceState(
            ContextProvider env, ObjectMapper mapper) {
        return getOrCreateTyped(env, mapper, "service_state", NotificationWrapper.class);
    }

    /**
     * True when the entry's key is not in the set: with the kept set, "config" gives false and
     * "user_state" gives true.
     */
    private static boolean passesPredicate(Set set, Map.Entry entry) {
        return !set.contains(entry.getKey());
    }

    public static boolean isNotKept(Set set, Map.Entry entry) {
        return passesPredicate(set, entry);
    }

    private static void deleteQuietly(File databaseFile) {
        DatabaseHelper.deleteDatabase(databaseFile);
    }

    public static void deleteDatabaseFile(File databaseFile) {
        deleteQuietly(databaseFile);
    }

    public static MaybeSource toSettingsFlow(JourneyCheckIn syncHandler) {
        return settingsStream(syncHandler);
    }

    /**
     * Queries run on the calling thread through the direct executor, and main-thread queries are
     * allowed, so callers may block the UI thread.
     */
    public static MonitoringDatabase buildMonitoringDatabase(Context context) {
        DirectExecutor queryExecutor = DirectExecutor.INSTANCE;
        // A null name makes Room build an in-memory database, so nothing is written to disk and
        // the data lasts only as long as the instance.
        RoomDatabase.Builder builder = new RoomDatabase.Builder(context, MonitoringDatabase.class, null);
        builder.setQueryExecutor(queryExecutor);
        builder.allowMainThreadQueries();
        return (MonitoringDatabase) builder.build();
    }

    /**
     * Configured like the monitoring builder, but the type converters must be added before
     * building, which addRepositoryCallbacks does.
     */
    public static RepositoryDatabase buildRepositoryDatabase(
            Context context, ObjectMapper mapper) {
        DirectExecutor queryExecutor = DirectExecutor.INSTANCE;
        RoomDatabase.Builder builder = new RoomDatabase.Builder(context, RepositoryDatabase.class, null);
        builder.setQueryExecutor(queryExecutor);
        builder.allowMainThreadQueries();

        return addRepositoryCallbacks(builder, mapper);
    }

    /**
     * Registers each JSON converter with the same mapper and the single error relay, then builds;
     * both the in-memory and the file-backed repository builders go through here.
     */
    private static RepositoryDatabase addRepositoryCallbacks(
            RoomDatabase.Builder builder, ObjectMapper mapper) {
        EventMetricsRelay errorHandler =
                EventMetricsRelay.getInstance();

        builder.addTypeConverter(
                new BeaconJsonConverter(mapper, errorHandler));
        builder.addTypeConverter(
                new DeparturesRequestMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new JsonListMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new VibeFareJsonMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new IntArrayJsonMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new JsonConverter(mapper, errorHandler));
        builder.addTypeConverter(
                new ItemActionListJsonMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new PoiJsonConverter(mapper, errorHandler));
        builder.addTypeConverter(
                new PoiReferenceJsonMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new PoiJsonConverter2(mapper, errorHandler));
        builder.addTypeConverter(
                new RoutingRequestJsonMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new SchedulingJsonMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new VibeSectionJsonMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new SharedMobilityDetailsMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new JsonMapConverter(mapper, errorHandler));
        builder.addTypeConverter(
                new TrafficCongestionJsonConverter(mapper, errorHandler));
        builder.addTypeConverter(
                new SeatReservationJsonMapper(mapper, errorHandler));
        builder.addTypeConverter(
                new ServiceMessageJsonMapper(mapper, errorHandler));

        return (RepositoryDatabase) builder.build();
    }

    public static void removeFile(File encryptedDatabase) {
        deleteFile(encryptedDatabase);
    }

    /**
     * computeIfAbsent creates a store only for a new name. A later call with the same name but
     * another class gets the earlier store through an unchecked cast.
     */
    private static <T>
    GraphProvider<T> getOrCreateTyped(
            ContextProvider env,
            ObjectMapper mapper,
            String type,
            Class<T> objectType) {
        return (GraphProvider<T>) typedCache.computeIfAbsent(type, new TypedCacheLoader(env, mapper, type, objectType, 2));
    }

    /**
     * Returns true for every throwable.
     */
    private static boolean shouldRetry(Throwable throwable) {
        return true;
    }

    public static boolean isIgnoredError(Throwable throwable) {
        return shouldRetry(throwable);
    }

    /**
     * Delegates to the shared factory, so the resulting service is tied to that factory's first
     * environment and mapper.
     */
    private static GraphProvider typedCacheFor(
            ContextProvider env,
            ObjectMapper mapper,
            String type,
            Class objectType,
            String jsonType) {
        return sharedCache(env, mapper).getService(type, objectType);
    }

    public static GraphProvider loadTypedCache(
            ContextProvider env,
            ObjectMapper mapper,
            String type,
            Class objectType,
            String jsonType) {
        return typedCacheFor(env, mapper, type, objectType, jsonType);
    }

    /**
     * Returns a completable that clears every typed store except the kept names, every entity
     * cache and the settings repository; nothing is cleared until it is subscribed.
     */
    private Completable clearAllCaches() {
        // These typed caches are kept when everything else is cleared
        Object[] keptKeys = {"credentials", "config", "device", "settings"};
        HashSet keptSet = new HashSet<>(4);
        // Each key is null-checked and added once; a repeated key reports an illegal argument and
        // the method returns null instead of a completable.
        for (int index = 0; index < 4; index++) {
            Object key = keptKeys[index];
            Objects.requireNonNull(key);
            if (!keptSet.add(key)) {
                ErrorUtils.illegalArgument(StringUtils.prefixed(key, "duplicate element: "));
                return null;
            }
        }
        Set kept = Collections.unmodifiableSet(keptSet);
        // Names are matched as exact strings, so "config" keeps getConfig's store while
        // getClientConfig's "client_config" store is still cleared.
        Stream<Completable> clears = Stream.concat(
                typedCache.entrySet().stream().filter(new PredicateAdapter2(kept, 23))
                        .map(new SwitchingFunction(6)).map(new SwitchingFunction(7)),
                entityCache.values().stream().map(new SwitchingFunction(8)));
        ArrayList<Completable> list = new ArrayList<>(clears.collect(Collectors.toList()));
        // The settings repository lives outside both maps, so it is added to the list separately;
        // creating it here also creates the preference store if needed.
        Completable settingsClear = getSyncEngine().clear();
        Predicate<Object> ignoreErrors;
        list.add(new CompletableChain(2, settingsClear, ignoreErrors = Functions.alwaysTrue()));
        // All collected clears are grouped into one completable and wrapped with the same
        // accept-all predicate as each settings clear.
        CompletableCollection all = new CompletableCollection(list, 2);
        return new CompletableChain(2, all, ignoreErrors);
    }

    public static Completable clearAllOf(DatabaseModule module) {
        return module.clearAllCaches();
    }

    private void clearCleanupRunner() {
        synchronized (this) {
            clearAction = null;
        }
    }

    public static void resetCleanup(DatabaseModule module) {
        module.clearCleanupRunner();
    }

    /**
     * Returns the same cached completable on every call until it is reset; each call only adds
     * observeOn, so results arrive on the Android main thread.
     */
    public Completable getClearAction() {
        synchronized (this) {
            if (clearAction == null) {
                final CompletableMapper distributedAndLocal =
                        Completable.merge(
                                Completable.defer(new SwitchingSupplier3(this, 8)),
                                Completable.fromCallable(new ChainedRunnable(this, 0)))
                                .doAfter(new ChainedRunnable(this, 1));

                // Wrapping in Cached lets repeated callers share one run of the merged clear
                // instead of starting it again.
                clearAction = new Cached(distributedAndLocal);
            }

            return clearAction
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        }
    }

    /**
     * Created on first use from the environment's context and reused; getSyncEngine depends on
     * this store.
     */
    public BitmapCache getPrefStore() {
        synchronized (this) {
            if (prefStore == null) {
                final Context context = environment.getContext();
                prefStore = new DiskImageCache(context);
            }

            return prefStore;
        }
    }

    /**
     * Holding the instance lock keeps the database getters from starting a second open or
     * migration while the clear runs; a database not yet open is opened, and migrated if needed,
     * first.
     */
    private void clearDatabases() {
        synchronized (this) {
            ((MonitoringDatabase) getMonitoringDatabase()).clearAll();
            ((RepositoryDatabase) getRepositoryDatabase()).clearAll();
        }
    }

    public static void clearDatabasesOf(DatabaseModule module) {
        module.clearDatabases();
    }

    /**
     * The loader receives this instance, but because the map is static, the first module to
     * request a type is the one whose loader creates its cache.
     */
    private DiskCache getEntity(String type) {
        return (DiskCache) entityCache.computeIfAbsent(type, new EntityLoader(9, this, type));
    }

    public GraphProvider<RegionInfo> getClientConfig() {
        return getOrCreateTyped(this.environment, this.mapper, "client_config", RegionInfo.class);
    }

    public GraphProvider<AuthSession> getCredentials() {
        return getOrCreateTyped(this.environment, this.mapper, "credentials", AuthSession.class);
    }

    public GraphProvider<DeviceInfo> getDevice() {
        return getOrCreateTyped(this.environment, this.mapper, "device", DeviceInfo.class);
    }

    public GraphProvider<ConfigDescriptor> getConfig() {
        return getOrCreateTyped(this.environment, this.mapper, "config", ConfigDescriptor.class);
    }

    /**
     * Built once over the preference store, the system clock and the timer given to the
     * constructor; calling getPrefStore here is safe because Java locks are reentrant.
     */
    public SettingsRepository getSyncEngine() {
        synchronized (this) {
            if (syncEngine == null) {
                syncEngine = new SettingsRepositoryImpl(
                        getPrefStore(),
                        new SystemTimeSource(),
                        timer);
            }
            return syncEngine;
        }
    }

    public GraphProvider<JourneyGraph> getJourneyGraph() {
        return getOrCreateTyped(this.environment, this.mapper, "journey_state_graph", JourneyGraph.class);
    }

    /**
     * Uses the class lock, not an instance lock, because the key store is shared by all instances;
     * sharedCache calls this while already holding that lock.
     */
    private static KeyStore keyStoreFor(ContextProvider env) {
        synchronized (DatabaseModule.class) {
            if (keyStore == null) {
                keyStore = new KeyStore(env);
            }
            return keyStore;
        }
    }

    public KeyStore getKeyStore() {
        return keyStoreFor(environment);
    }

    public GraphProvider<NetworkOptions> getMetricsConfig() {
        return getOrCreateTyped(this.environment, this.mapper, "metrics_config", NetworkOptions.class);
    }

    /**
     * The first call migrates the source file, then opens the target under the instance lock, so
     * this first call may do disk work and block.
     */
    public ComponentProvider2 getMonitoringDatabase() {
        synchronized (this) {
            if (monitoringDb == null) {
                migrateDatabase(new File(monitoringDbFile.getParentFile(), "cyletec_sensing.db"), monitoringDbFile);

                final RoomDatabase.Builder builder = Room.databaseBuilder(environment.getContext(), MonitoringDatabase.class, monitoringDbFile.getAbsolutePath());
                builder.addMigrations(SensingMigrations.migrations());

                // Each listed schema version is rebuilt from scratch on open instead of migrated.
                for (int fallbackVersion : SensingMigrations.versions()) {
                    builder.fallbackToDestructiveMigrationFrom(fallbackVersion);
                }

                // Any upgrade with no migration path and any downgrade also drop the data instead
                // of failing to open.
                builder.fallbackToDestructiveMigration();
                builder.fallbackToDestructiveMigrationOnDowngrade();
                builder.setTransactionExecutor(ExecutorHolder2.getTransactExecutor());
                builder.setQueryExecutor(ExecutorHolder2.getDirectExecutor());
                builder.addCallback(DatabaseHelper.vacuumMigration());

                monitoringDb = (MonitoringDatabase) builder.build();
            }
            return monitoringDb;
        }
    }

    public DiskCache getProfileAvatar() {
        return getEntity("profile_avatar");
    }

    /**
     * Follows the same migrate, configure and build order as getMonitoringDatabase, with its own
     * migrations and version list, and with the repository type converters registered.
     */
    public ServiceProvider4 getRepositoryDatabase() {
        synchronized (this) {
            if (repositoryDb == null) {
                migrateDatabase(new File(repositoryDbFile.getParentFile(), "cyletec_repo.db"), repositoryDbFile);

                final RoomDatabase.Builder builder = Room.databaseBuilder(environment.getContext(), RepositoryDatabase.class, repositoryDbFile.getAbsolutePath());
                builder.addMigrations(ModuleRegistry.getModules());

                for (int fallbackVersion : ModuleRegistry.idRange()) {
                    builder.fallbackToDestructiveMigrationFrom(fallbackVersion);
                }

                builder.fallbackToDestructiveMigration();
                builder.fallbackToDestructiveMigrationOnDowngrade();
                builder.setTransactionExecutor(ExecutorHolder2.getTransactExecutor());
                builder.setQueryExecutor(ExecutorHolder2.getDirectExecutor());
                builder.addCallback(DatabaseHelper.vacuumMigration());

                repositoryDb = addRepositoryCallbacks(builder, mapper);
            }
            return repositoryDb;
        }
    }

    public GraphProvider<Session2> getSensingConfig() {
        return getOrCreateTyped(this.environment, this.mapper, "sensing_config", Session2.class);
    }

    /**
     * Also read by migrateDatabase to get the decryption value, and the "settings" name is among
     * the stores that clearAllCaches keeps.
     */
    public GraphProvider<JourneyCheckIn> getSettings() {
        return getOrCreateTyped(this.environment, this.mapper, "settings", JourneyCheckIn.class);
    }

    public GraphProvider<SensingSettings> getSensingSettings() {
        return getOrCreateTyped(this.environment, this.mapper, "sensing_settings", SensingSettings.class);
    }

    public GraphProvider<JourneyState4> getIntentMetadata() {
        return getOrCreateTyped(this.environment, this.mapper, "intent_metadata", JourneyState4.class);
    }

    public GraphProvider<UserState> getUserState() {
        return getOrCreateTyped(this.environment, this.mapper, "user_state", UserState.class);
    }
}
