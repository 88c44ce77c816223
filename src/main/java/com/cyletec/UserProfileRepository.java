/*
 * Keeps the user's settings in one locally stored record and keeps it in step with a remote device
 * API. Every read and write of that record goes through localStore with the same cacheKey, and
 * edits are functions that return an empty Optional when the record already matches and a new
 * record otherwise. Changes to settings, zone or tags clear the record's sync time, and markSynced
 * sets it to the current time only when the stored settings still equal those passed in.
 * Construction starts an initial sync plus subscriptions to locale and auth changes, and the
 * device id is resolved once and cached under the instance lock.
 */
package com.cyletec;

import android.content.ContentResolver;
import android.provider.Settings;

import com.cyletec.internal.DeviceApi;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class UserProfileRepository implements CloudSync, SensingConfig {
    /**
     * Built once in the constructor and used by both syncCompletable() and Editor.apply, so every
     * caller subscribes to the same replayed stream.
     */
    private final Completable syncCompletable;
    private final DeviceApi remoteSource;
    private final GraphProvider<SettingsRecord> localStore;
    private final ContentResolver resolver;
    /**
     * Guarded by this; null until deviceIdStream builds it, and null again after clearDeviceId.
     */
    private Single<String> deviceId;
    /**
     * The same instance is passed to every localStore read and update, so all of them address one
     * record.
     */
    private final Callable<SettingsRecord> cacheKey = new gka(19);

    public UserProfileRepository(
            final DeviceApi remoteSource,
            final GraphProvider<SettingsRecord> localStore,
            final ContentResolver resolver,
            final LocaleProvider localeProvider,
            final AuthRepository authRepository
    ) {
        this.remoteSource = remoteSource;
        this.localStore = localStore;
        this.resolver = resolver;
        // One shared sync run: replayed and reference counted so concurrent callers join it
        cqb subscribeSync = new cqb(this, 5);
        CompletableFromSource created = new CompletableFromSource(subscribeSync, 0);
        t91 replayed = ((Object) created instanceof ku3 ? ((ku3) (Object) created).a() : new x41(created, 0)).replay(1);
        gz9 scheduler = Schedulers.trampoline();
        spf.e(1, "observerCount");
        Objects.requireNonNull(TimeUnit.NANOSECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // ignoreElements drops any replayed items, so callers see only completion or error.
        this.syncCompletable = new ObservableFlattenOrRefCount(replayed, scheduler).ignoreElements();
        Completable initial = this.initialSync();
        Scheduler io = Schedulers.io();
        // The initial sync starts on the io scheduler as soon as the object is built; its
        // Disposable is not kept.
        initial.subscribeOn(io).subscribe();
        // Each locale value is turned into a completable on localStore and run on the io
        // scheduler.
        localeProvider.observeValue().flatMapCompletable(new gqb(this, localStore, 0)).z(io).w();
        // Auth values are handled the same way through the second gqb handler.
        ytb.a(authRepository.observeValue().s(new gqb(this, localStore, 1)));
    }

    // Entry points used by the repository's lambda classes.

    public static Optional accessApplyChanges(UserSettings.Builder builder, SettingsRecord record) {
        return applyChanges(builder, record);
    }

    public static Completable accessStoreSynced(UserProfileRepository repository, UserSettings settings) {
        return repository.storeSynced(settings);
    }

    public static Completable accessFallbackOnError(UserProfileRepository repository, Throwable err) {
        return repository.fallbackOnError(err);
    }

    public static Optional accessMarkSynced(UserSettings settings, SettingsRecord record) {
        return markSynced(settings, record);
    }

    public static Completable accessSaveZoneRecord(UserProfileRepository repository, GraphProvider localStore, ZoneId zoneId) {
        return repository.saveZoneRecord(localStore, zoneId);
    }

    public static void accessApplyLegacyMonitoring(LegacySettings legacy, MonitoringSettings.Builder builder) {
        applyLegacyMonitoring(legacy, builder);
    }

    public static void accessSubscribeSync(UserProfileRepository repository, CompletableEmitter emitter) {
        repository.subscribeSync(emitter);
    }

    public static Optional accessWithName(String id, SettingsRecord record) {
        return withName(id, record);
    }

    public static boolean accessIgnoreError(Throwable err) {
        return ignoreError(err);
    }

    public static SettingsRecord accessDefaultRecord() {
        return defaultRecord();
    }

    public static void accessDispose(CompletableCallbackObserver observer) {
        dispose(observer);
    }

    public static Optional accessWithoutSyncTime(SettingsRecord record) {
        return withoutSyncTime(record);
    }

    public static void accessNoOp() {
        noOp();
    }

    public static Maybe accessRecordFieldSource(SettingsRecord record) {
        return recordFieldSource(record);
    }

    public static Maybe accessRecordValueSource(SettingsRecord record) {
        return recordValueSource(record);
    }

    public static Completable accessRegisterThenContinue(UserProfileRepository repository, UserSettings settings) {
        return repository.registerThenContinue(settings);
    }

    public static Completable accessRefreshRecord(UserProfileRepository repository) {
        return repository.refreshRecord();
    }

    public static Optional accessWithZone(ZoneId zoneId, SettingsRecord record) {
        return withZone(zoneId, record);
    }

    public static Optional accessWithTags(List tags, SettingsRecord record) {
        return withTags(tags, record);
    }

    public static boolean accessIgnoreAnyError(Throwable err) {
        return ignoreAnyError(err);
    }

    public static void accessClearDeviceId(UserProfileRepository repository, Throwable err) {
        repository.clearDeviceId(err);
    }

    public static void accessDisableMonitoring(MonitoringSettings.Builder builder) {
        disableMonitoring(builder);
    }

    public static Completable accessDeferStep(UserProfileRepository repository, UserSettings settings) {
        return repository.deferStep(settings);
    }

    public static Single accessWithMonitoringDisabled(SettingsRecord record) {
        return withMonitoringDisabled(record);
    }

    public static Completable accessSyncMdb(UserProfileRepository repository, UserSettings settings) {
        return repository.syncMdb(settings);
    }

    public static String accessReadAndroidId(UserProfileRepository repository) {
        return repository.readAndroidId();
    }

    public static Optional accessMdbFromMeta(SettingsRecord record) {
        return mdbFromMeta(record);
    }

    public static Completable accessSaveAll(UserProfileRepository repository, GraphProvider localStore, List tags) {
        return repository.saveAll(localStore, tags);
    }

    public static Single accessKeyedStore(UserProfileRepository repository, String id) {
        return repository.keyedStore(id);
    }

    public static Completable accessDeferFollowUp(UserProfileRepository repository, UserSettings settings) {
        return repository.deferFollowUp(settings);
    }

    private Completable saveZoneRecord(GraphProvider localStore, ZoneId zoneId) {
        return localStore.update(cacheKey, new jcb(zoneId, 26));
    }

    private Completable saveAll(GraphProvider localStore, List tags) {
        return localStore.update(cacheKey, new uj8(tags, 2));
    }

    private Completable syncMdb(UserSettings mdb) {
        Completable registration = this.remoteSource.registerDevice(mdb);
        return new CompletableFunctionOperator(2, registration, Functions.alwaysTrue());
    }

    private Completable fallbackOnError(Throwable err) {
        // Whatever the error, the result is the same clearRetry completable, which clears the
        // local store with retries.
        return this.clearRetry();
    }

    private Single keyedStore(String id) {
        return localStore.update(cacheKey, new zh1(id, 17)).u(3L).g(Single.just(id));
    }

    private static Optional applyChanges(UserSettings.Builder builder, SettingsRecord record) {
        // The builder's changes are laid over the stored settings; an equal result means there is
        // nothing to write.
        UserSettings settings = builder.copyWithChanges(record.getSettings());
        if (settings.equals(record.getSettings())) {
            return Optional.empty();
        }
        // The new record carries a null sync time, the same state withoutSyncTime produces.
        return Optional.of(new SettingsRecord(settings, null, record.getDeviceId(), record.getZoneId(), record.getTags()));
    }

    private static Optional markSynced(UserSettings settings, SettingsRecord record) {
        // Stamps the time only when the stored settings still equal the uploaded ones; if they
        // were edited during the upload, the newer record keeps its null sync time.
        if (settings.equals(record.getSettings())) {
            return Optional.of(new SettingsRecord(settings, Instant.now(), record.getDeviceId(), record.getZoneId(), record.getTags()));
        }
        return Optional.empty();
    }

    private static Optional mdbFromMeta(SettingsRecord record) {
        // A record without legacy settings has nothing to migrate.
        LegacySettings legacy = record.getLegacySettings();
        if (legacy == null) {
            return Optional.empty();
        }
        UserSettings settings = new UserSettings.Builder()
                .configureMonitoring(new fqb(legacy, 0))
                .setPushToken(legacy.getPushToken())
                .setConsent(legacy.getConsent(), legacy.getConsentTime() == null ? Instant.EPOCH : legacy.getConsentTime())
                .copyWithChanges(record.getSettings());
        // Only the settings are set; sync time, device id, zone and tags are all null in the
        // returned record.
        return Optional.of(new SettingsRecord(settings, null, null, null, null));
    }

    private static Optional withName(String id, SettingsRecord record) {
        // Unlike withZone and withTags, a device id change keeps the existing sync time.
        if (id.equals(record.getDeviceId())) {
            return Optional.empty();
        }
        return Optional.of(new SettingsRecord(record.getSettings(), record.getSyncedAt(), id, record.getZoneId(), record.getTags()));
    }

    private static Optional withZone(ZoneId zoneId, SettingsRecord record) {
        if (zoneId.equals(record.getZoneId())) {
            return Optional.empty();
        }
        return Optional.of(new SettingsRecord(record.getSettings(), null, record.getDeviceId(), zoneId, record.getTags()));
    }

    private static Optional withTags(List tags, SettingsRecord record) {
        // The comparison is order-sensitive: the same tags in a different order count as a change
        // and clear the sync time. Both the stored and the new list must be non-null.
        if (Arrays.equals(record.getTags().toArray(), tags.toArray())) {
            return Optional.empty();
        }
        return Optional.of(new SettingsRecord(record.getSettings(), null, record.getDeviceId(), record.getZoneId(), tags));
    }

    private void subscribeSync(CompletableEmitter emitter) {
        // Completion and errors of the pipeline are forwarded to the emitter, and disposing the
        // emitter disposes the inner observer.
        Completable sync = syncPipeline();
        x7b onComplete = new x7b(emitter, 11);
        y7b onError = new y7b(14, emitter);
        CompletableCallbackObserver observer = new CompletableCallbackObserver(0, onError, onComplete);
        sync.subscribe(observer);
        oab disposeAction = new oab(observer, 1);
        Disposable cancellation = Disposable.fromAction(disposeAction);
        ((CompletableEmitter) emitter).setDisposable(cancellation);
    }

    private static void dispose(Disposable disposable) {
        disposable.dispose();
    }

    private static void disableMonitoring(MonitoringSettings.Builder builder) {
        builder.setEnabled(false);
    }

    private static void applyLegacyMonitoring(LegacySettings legacy, MonitoringSettings.Builder builder) {
        builder.setEnabled(legacy.isMonitoringEnabled()).setOptions(legacy.getMonitoringOptions());
    }

    private Completable deferStep(UserSettings mdb) {
        // Deferred so the dqb step is built at subscription time, not when the chain is assembled.
        return Completable.defer(new dqb(this, mdb, 0));
    }

    private static Single withMonitoringDisabled(SettingsRecord record) {
        // The builder is applied over the record's current settings, so only monitoring and the
        // push token change.
        return Single.just(new UserSettings.Builder()
                .configureMonitoring(new m8c(3))
                .setPushToken("")
                .copyWithChanges(record.getSettings()));
    }

    private static boolean ignoreError(Throwable err) {
        return true;
    }

    private Completable storeSynced(UserSettings mdb) {
        CompletableFromSource update = localStore.update(cacheKey, new jcb(mdb, 28)).v(rfc.n(1));
        yob ignore = new yob(20);
        return new CompletableFunctionOperator(2, update, ignore);
    }

    private static Maybe recordValueSource(SettingsRecord record) {
        return rfc.s(new eqb(record, 0));
    }

    private void clearDeviceId(Throwable err) {
        // Takes the same lock as deviceIdStream, so the next call there builds a new chain.
        synchronized (this) {
            deviceId = null;
        }
    }

    private Completable registerThenContinue(UserSettings mdb) {
        // The follow-up is deferred, so it is built when subscribed rather than when this chain is
        // assembled.
        return this.remoteSource.registerDevice(mdb).e(Completable.defer(new dqb(this, mdb, 2)));
    }

    private static Maybe recordFieldSource(SettingsRecord record) {
        return rfc.s(new eqb(record, 1));
    }

    private static boolean ignoreAnyError(Throwable err) {
        return true;
    }

    private Completable deferFollowUp(UserSettings mdb) {
        return Completable.defer(new dqb(this, mdb, 1));
    }

    private static Optional withoutSyncTime(SettingsRecord record) {
        // An already unsynced record needs no write; otherwise only the sync time is cleared.
        if (record.isUnsynced()) {
            return Optional.empty();
        }
        return Optional.of(new SettingsRecord(record.getSettings(), null, record.getDeviceId(), record.getZoneId(), record.getTags()));
    }

    private Completable syncPipeline() {
        Maybe<UserSettings> pending = pendingSettings();
        Maybe source = iob.a(new fib(25), pending);
        cqb register = new cqb(this, 4);
        return new CompletableFunctionOperator(5, source, register);
    }

    private Maybe<UserSettings> pendingSettings() {
        GraphProvider<SettingsRecord> store = this.localStore;
        // Deferred so the store is read on each subscription rather than once at assembly, letting
        // each sync run see the current record.
        SourceMaybe records = Maybe.defer(new bbb(store, 13));
        yob filter = new yob(19);
        RawMaybeFilter filtered = new RawMaybeFilter(records, filter, 0);
        yob toSettings = new yob(18);
        return new MaybeFlatMap(filtered, toSettings, 1);
    }

    private static void noOp() {}

    private String readAndroidId() {
        // Settings.Secure.getString returns null when the value is absent.
        return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
    }

    private static SettingsRecord defaultRecord() {
        return SettingsRecord.DEFAULT;
    }

    private Completable refreshRecord() {
        return localStore.update(cacheKey, new yob(17));
    }

    public Completable editAndLoad(UserSettings.Builder mdbBuilder) {
        return this.localStore.update(cacheKey, new jcb(mdbBuilder, 27)).v(rfc.n(3));
    }

    @Override
    public Completable syncAll() {
        // Unregistering must finish before the local store is cleared.
        Completable unregister = this.remoteSource.unregisterDevice();
        Completable clear = this.clearRetry();
        return unregister.andThen(new CompletableFunctionOperator(2, clear, Functions.alwaysTrue()));
    }

    @Override
    public Completable observeMdbs() {
        Single<SettingsRecord> record = this.localStore.read(cacheKey);
        yob disable = new yob(14);
        SingleFlatMapOrMap disabled = new SingleFlatMapOrMap(record, disable, 0);
        cqb sync = new cqb(this, 3);
        return new CompletableFunctionOperator(6, disabled, sync);
    }

    @Override
    public Completable syncCompletable() {
        // Each call returns a new wrapper, but all subscribe on the io scheduler to the single
        // shared stream built in the constructor.
        return syncCompletable.subscribeOn(Schedulers.io());
    }

    /**
     * Returns the cached device id: the stored one, otherwise the Android id or a random UUID,
     * which is then stored. The cache is dropped on error so the next call retries.
     */
    @Override
    public Single<String> deviceIdStream() {
        Single<String> result;
        // The lock makes concurrent first callers share one chain instead of each building and
        // storing their own.
        synchronized (this) {
            if (this.deviceId == null) {
                Single<SettingsRecord> record = this.localStore.read(cacheKey);
                yob toId = new yob(15);
                Maybe storedId = new RawSingleFlatMapMaybe(record, toId, 0);
                // The random UUID is generated here, once per built chain, not once per
                // subscription.
                Single fallback = Maybe.fromCallable(new apb(this, 2)).defaultIfEmpty(UUID.randomUUID().toString());
                cqb store = new cqb(this, 0);
                // The stored id wins; only when it is absent is the fallback id resolved and
                // stored.
                Single resolved = storedId.switchIfEmpty(new SingleFlatMapOrMap(fallback, store, 0));
                cqb reset = new cqb(this, 1);
                SingleDoOnSuccessOrError resetOnError = new SingleDoOnSuccessOrError(resolved, reset, 0);
                this.deviceId = new CachedSingleTask(resetOnError);
            }
            result = this.deviceId;
        }
        return result;
    }

    @Override
    public Completable loadLatest() {
        Completable refresh = Completable.defer(new bbb(this, 14));
        yob ignore = new yob(21);
        return new CompletableFunctionOperator(2, refresh, ignore);
    }

    @Override
    public CloudSync.LocalStoreEditor edit() {
        // Each call returns a fresh editor with its own empty builder.
        return new Editor();
    }

    @Override
    public Maybe<Instant> observeInstants() {
        Maybe<SettingsRecord> records = this.localStore.observe();
        yob toInstant = new yob(22);
        return new MaybeFlatMap(records, toInstant, 0);
    }

    @Override
    public Single<UserSettings> observeMdbState() {
        Single<SettingsRecord> record = this.localStore.read(cacheKey);
        yob toSettings = new yob(18);
        return new SingleFlatMapOrMap(record, toSettings, 1);
    }

    @Override
    public Completable clearRetry() {
        // retry(3) resubscribes at most three times after failures, so the clear is attempted up
        // to four times.
        return this.localStore.clear().retry(3L);
    }

    public Completable initialSync() {
        Completable update = this.localStore.update(cacheKey, new yob(16));
        cqb fallback = new cqb(this, 2);
        return new CompletableFunctionOperator(3, update, fallback);
    }

    public final class Editor implements CloudSync.LocalStoreEditor {
        /**
         * Holds edits across setField calls until save or apply writes them.
         */
        private final UserSettings.Builder builder;

        private Editor() {
            this.builder = new UserSettings.Builder();
        }

        @Override
        public CloudSync.LocalStoreEditor setField(final Consumer<UserSettings.Builder> builderConsumer) {
            // Applied to the builder at once; nothing is stored until save or apply.
            builderConsumer.accept(builder);
            return this;
        }

        @Override
        public Completable save() {
            // Calling save again writes the same builder, including all earlier setField changes.
            return UserProfileRepository.this.editAndLoad(builder);
        }

        @Override
        public Completable apply() {
            // The save runs on the io scheduler and must complete before the shared sync is
            // subscribed.
            Completable saved = this.save().v(rfc.n(3)).z(Schedulers.io());
            Completable sync = UserProfileRepository.this.syncCompletable;
            return saved.andThen(new CompletableFunctionOperator(2, sync, Functions.alwaysTrue()));
        }
    }
}
