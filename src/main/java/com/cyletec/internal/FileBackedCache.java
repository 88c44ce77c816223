/*
 * Keeps one value of type T as JSON in a file and exposes it reactively. Reads go through a single
 * cached read built by observeCache. Writes and deletes run as edits under a fair read-write lock.
 * readOrFetch and refreshOrFetch fall back to a fetcher when the file gives no value, pass the
 * value through a transform and store the result inside the same locked edit, while writeAsync and
 * clear replace or delete the value. Each edit blocks for the write lock on an io thread and is
 * resubscribed after up to three timeouts. Values are written to a temp file beside the target and
 * then moved into place, and subclasses supply the byte channels for reading and writing.
 */
package com.cyletec.internal;

import com.cyletec.CachedMaybe;
import com.cyletec.CompletableFactory;
import com.cyletec.CompletableStep;
import com.cyletec.CompletionSink;
import io.reactivex.rxjava3.disposables.Disposable;
import com.cyletec.ExecutorHolder2;
import com.cyletec.FileChecks;
import com.cyletec.FileDeleter;
import com.cyletec.GraphProvider;
import com.cyletec.MaybeCompletion;
import com.cyletec.MaybeErrorFilter;
import com.cyletec.MaybePeek;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import com.cyletec.SingleHook;
import com.cyletec.SingleMapping;
import com.cyletec.SourceCompletable;
import com.cyletec.SourceMaybe;
import com.cyletec.ValueTransform;
import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.SneakyThrows;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class FileBackedCache<T> implements GraphProvider<T> {

    /**
     * Fair lock: readAsync takes the read lock and performEdit holds the write lock for the whole
     * edit, so reads wait while an edit runs and edits wait for each other.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    /**
     * Receives Instant.now() each time a load, a refresh or a write is subscribed; lastModified
     * relays these times.
     */
    private final PublishSubject<Instant> modifiedSubject = PublishSubject.create();
    /**
     * Each upstream subscription starts with the current time from emitLastModified and then
     * relays the subject's times. replay(1) gives late subscribers the latest time, and refCount
     * shares one upstream subscription while any subscriber remains.
     */
    private final Flowable<Instant> lastModified =
            Flowable.create(this::emitLastModified, BackpressureStrategy.LATEST).replay(1).refCount();

    protected final File file;
    private final Class<T> valueType;
    private final ObjectMapper mapper;
    /**
     * Guarded by synchronized(this). It is null until a read is set up or after a read failure,
     * Maybe.empty() after a delete, and Maybe.just(value) after a write.
     */
    private Maybe<T> cache = null;

    public FileBackedCache(File file, Class<T> valueType, ObjectMapper mapper) {
        this.file = file;
        this.valueType = valueType;
        this.mapper = mapper;
    }

    @Override
    public Flowable<Instant> observeLastModified() {
        return lastModified;
    }

    @Override
    public Maybe<T> observeCache() {
        // The read is built only while the field is null; handleReadFailure sets it back to null,
        // so the next call builds a fresh read of the file.
        synchronized (this) {
            if (cache == null) {
                Maybe<T> source = Maybe.defer(this::createReadMaybe);
                MaybeErrorFilter filtered = new MaybeErrorFilter(source, this::handleReadFailure, 1);
                cache = new CachedMaybe(filtered);
            }
            return cache;
        }
    }

    @Override
    public Single<T> loadSingle(Callable<? extends T> callable) {
        // Deferred so the cache field is read at subscription time, not when this Single is built;
        // if the cached read gives no value, the callable supplies one.
        Maybe<T> cached = Maybe.defer(this::observeCache);
        Single<T> fetched = Single.defer(() -> createSingle(callable));
        return cached.switchIfEmpty(new SingleHook(fetched, FileBackedCache::discard, 1));
    }

    @Override
    public Completable readOrFetch(Callable<? extends T> fetcher, ValueTransform valueTransform) {
        // The first step subscribes observeCache only while the cache field is null and otherwise
        // completes at once. The locked edit then loads, transforms and stores the value, and each
        // subscription publishes a modification time.
        return Completable.defer(this::prepareLoad)
                .andThen(executeLocked(() -> loadAndMap(fetcher, valueTransform)))
                .doOnSubscribe(this::recordModifyTime);
    }

    @Override
    public Completable refreshOrFetch(Callable<? extends T> fetcher, ValueTransform valueTransform) {
        // Same as readOrFetch except that the edit uses loadWithMapper, which passes the transform
        // straight on without the equality check in mapIfChanged.
        return Completable.defer(this::prepareReload)
                .andThen(executeLocked(() -> loadWithMapper(fetcher, valueTransform)))
                .doOnSubscribe(this::recordModifyTime);
    }

    @Override
    public Completable writeAsync(T value) {
        // Deferred so that, at subscription time, a null value becomes clear() and a non-null
        // value becomes a locked write.
        return Completable.defer(() -> updateValue(value));
    }

    @Override
    public Completable clear() {
        return executeLocked(this::deleteStorage);
    }

    /**
     * Any Completable given here runs under the write lock with the same timeout retries and
     * schedulers as the internal edits.
     */
    public Completable executeLocked(ScalarSupplier action) {
        return Completable.defer(() -> lockedEdit(action));
    }

    private Completable lockedEdit(ScalarSupplier action) {
        // performEdit blocks while waiting for the lock, so the edit is subscribed on
        // Schedulers.io(). A TimeoutException resubscribes the whole edit through retryWrites, and
        // results are observed on the scheduler from ExecutorHolder2.getIoScheduler().
        return new SourceCompletable(emitter -> performEdit(action, emitter), 0)
                .retryWhen(this::retryWrites)
                .observeOn(ExecutorHolder2.getIoScheduler())
                .subscribeOn(Schedulers.io());
    }

    private static Single createSingle(Callable callable) {
        return Single.fromCallable(callable);
    }

    private Completable prepareLoad() {
        return cache == null
                ? new MaybeCompletion(new MaybePeek(1, observeCache(), value -> noteCacheLoaded()))
                : Completable.complete();
    }

    private Completable prepareReload() {
        return cache == null
                ? new MaybeCompletion(new MaybePeek(1, observeCache(), value -> noteCacheReloaded()))
                : Completable.complete();
    }

    private static void noteCacheLoaded() {
    }

    private static void noteCacheReloaded() {
    }

    private Completable writeAndNotify(Object value) {
        file.getName();
        // Unchecked cast, because the value reaches here as Object from the transform stages.
        return writeValue((T) value);
    }

    private Completable updateValue(Object value) {
        // Null means delete; clear() already goes through executeLocked, so it is returned
        // directly rather than wrapped in another locked edit.
        if (value == null) {
            file.getName();
            return clear();
        }

        return executeLocked(() -> writeAndNotify(value));
    }

    private Completable updateValueHeld(Object value) {
        // Runs inside an edit that already holds the write lock.
        if (value == null) {
            // deleteStorage is used instead of clear(), which would start a second locked edit.
            return deleteStorage();
        }
        return writeAndNotify(value);
    }

    private Publisher retryWrites(Flowable<Throwable> errors) {
        // One counter per subscription to the retry handler, so attempts are counted per edit.
        // Each decision flows on through flatMap: a true value resubscribes the edit, and an error
        // ends the retries.
        var counter = new AtomicInteger();
        return errors.flatMap(error -> decideRetry(counter, error).toFlowable(), Integer.MAX_VALUE);
    }

    // Timed-out edits are retried up to 3 times, any other failure ends the retries.
    private Single decideRetry(AtomicInteger counter, Throwable error) {
        // Example: timeouts one to three give counts 1 to 3, and each submits a debug metric and
        // retries. A fourth timeout gives count 4 and is logged as failing after 4 retries. A
        // non-timeout error fails at once whatever the count.
        int numberOfRetries = counter.incrementAndGet();
        if (numberOfRetries <= 3 && error instanceof TimeoutException) {
            file.getName();
            CompletableFactory.submit(() -> editTimeoutError(error, numberOfRetries));
            return Single.just(true);
        }
        if (error instanceof TimeoutException) {
            file.getName();
            logFailure(new StringBuilder("Write to file failed due to timeout after ").append(numberOfRetries).append(" retries").toString(), error);
        } else {
            logFailure("Write to file failed", error);
        }
        return Single.error(error);
    }

    private TrackingEvent editTimeoutError(final Throwable error, final int attemptNr) {
        // The message reads, for example, "Edit operation timeout on cache.json, retry 2/3";
        // Locale.US keeps the number format fixed.
        return new UnclassifiedError.UnclassifiedErrorBuilder(error)
                .withMessage(String.format(Locale.US, "Edit operation timeout on %s, retry %d/3",
                        file.getName(), attemptNr))
                .asDebugMetric()
                .build();
    }

    private TrackingEvent buildError(final Throwable error, final String message) {
        return new FileStorageError.Builder(error)
                .withFileName(file.getName())
                .withMessage(message)
                .build();
    }

    /**
     * Returns empty when the transform gives an equal value, so the caller can tell an unchanged
     * value from a new one. For example, a transform that returns its input yields
     * Optional.empty().
     */
    private static Optional mapIfChanged(ValueTransform valueTransform, Object value) {
        Object transformedValue = valueTransform.apply(value);
        return value.equals(transformedValue)
                ? Optional.empty() : Optional.of(transformedValue);
    }

    private Completable deleteStorage() {
        // The deletion itself and the reset of the cache to empty happen in writeAndComplete.
        return new SourceCompletable(this::writeAndComplete, 0)
                .m(this::logDeleteFailure)
                .o(this::logFileName);
    }

    /**
     * Stores the value just written, so later observeCache calls return it without reading the
     * file.
     */
    private void storeCacheValue(T value) {
        file.length();
        file.getName();
        synchronized (this) {
            cache = Maybe.just(value);
        }
    }

    /**
     * Called with the read lock held by readAsync. The subclass's channel is decoded as UTF-8
     * before Jackson maps the text to valueType.
     */
    private T readFile() throws IOException {
        try (ReadableByteChannel channel = openReadChannel(file.toPath());
             BufferedReader reader = new BufferedReader(Channels.newReader(channel, StandardCharsets.UTF_8.name()))) {
            return mapper.readValue(reader, valueType);
        }
    }

    /**
     * Subclasses decide how bytes come from the path; readFile's try-with-resources closes the
     * returned channel.
     */
    public abstract ReadableByteChannel openReadChannel(Path path) throws IOException;

    /**
     * writeToFile calls this with the temp file's path, not the target file's path.
     */
    public abstract WritableByteChannel openWriteChannel(Path path) throws IOException;

    /**
     * Loads from the file or the fetcher and keeps the transformed value only if it changed. The
     * result goes to updateValueHeld because this code runs inside an edit that already holds the
     * write lock.
     */
    private Completable loadAndMap(Callable<? extends T> fetcher, ValueTransform valueTransform) {
        file.getName();
        Single<T> single = loadSingle(fetcher);
        SingleMapping mapped = new SingleMapping(single, value -> mapIfChanged(valueTransform, value), 1);
        return new CompletableStep(5, mapped, this::updateValueHeld);
    }

    private Completable loadWithMapper(Callable<? extends T> fetcher, ValueTransform mapper) {
        file.getName();
        Single<T> single = loadSingle(fetcher);
        Objects.requireNonNull(mapper, "mapper is null");
        SingleMapping mapped = new SingleMapping(single, mapper, 1);
        return new CompletableStep(5, mapped, this::updateValueHeld);
    }

    /**
     * Static wrappers give code outside the instance access to private members, with the same
     * behaviour as the members they call.
     */
    public static <T> Completable callLoadWithMapper(FileBackedCache<T> cache, Callable<? extends T> fetcher, ValueTransform mapper) {
        return cache.loadWithMapper(fetcher, mapper);
    }

    public static <T> Completable callLoadAndMap(FileBackedCache<T> cache, Callable<? extends T> fetcher, ValueTransform valueTransform) {
        return cache.loadAndMap(fetcher, valueTransform);
    }

    public static void callLogTempFailure(FileBackedCache cache, Throwable ex) {
        cache.logTempFailure(ex);
    }

    public static void callLogWriteFailure(FileBackedCache cache, Throwable ex) {
        cache.logWriteFailure(ex);
    }

    public static void callLogDeleteFailure(FileBackedCache cache, Throwable ex) {
        cache.logDeleteFailure(ex);
    }

    public static boolean callRecoverFromReadFailure(FileBackedCache cache, Throwable ex) {
        return cache.recoverFromReadFailure(ex);
    }

    public static boolean callHandleReadFailure(FileBackedCache cache, Throwable ex) {
        return cache.handleReadFailure(ex);
    }

    public static void callWriteAndComplete(FileBackedCache cache, CompletableEmitter emitter) {
        cache.writeAndComplete(emitter);
    }

    public static void callReadAsync(FileBackedCache cache, MaybeEmitter emitter) {
        cache.readAsync(emitter);
    }

    private Completable deferredWrite(T value) {
        return Completable.fromAction(() -> persistValue(value));
    }

    /**
     * Writes the temp file and moves it into place first, then updates the in-memory cache, so the
     * cache changes only after a successful write. Each subscription publishes a modification
     * time.
     */
    public Completable writeValue(T value) {
        return Completable.defer(() -> deferredWrite(value))
                .andThen(Completable.fromAction(() -> storeCacheValue(value)))
                .doOnError(this::logWriteFailure)
                .doOnSubscribe(this::recordWriteTime);
    }

    /**
     * Logs a clear that failed after a read error, then returns true.
     */
    private boolean recoverFromReadFailure(Throwable ex) {
        file.getName();
        logFailure("Failure to clear cached data after read failure", ex);
        return true;
    }

    /**
     * Resets the cache so the next observeCache call rereads the file. An IOException also starts
     * a delete of the file and leads to true, while any other error returns false. The boolean is
     * returned to MaybeErrorFilter.
     */
    private boolean handleReadFailure(Throwable t) {
        synchronized (this) {
            cache = null;
            logFailure("Failure to read file", t);
            if (t instanceof IOException) {
                file.getName();
                Completable clearing = clear().doOnError(this::logClearFailure);
                new CompletableStep(2, clearing, this::recoverFromReadFailure).w();
            } else {
                file.getName();
                return false;
            }
        }
        return true;
    }

    private void persistValue(T value) {
        writeToFile(value);
    }

    @SneakyThrows
    private void writeToFile(T value) {
        // The temp file sits in the target's directory, and its name starts with the target's name
        // and ends in .tmp. File.createTempFile rejects prefixes shorter than three characters, so
        // target names under three characters fail here. @SneakyThrows rethrows checked exceptions
        // without declaring them.
        File tmp = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
        tmp.getName();
        try {
            try (WritableByteChannel channel = openWriteChannel(tmp.toPath());
                 BufferedWriter writer = new BufferedWriter(Channels.newWriter(channel, StandardCharsets.UTF_8.name()))) {
                mapper.writeValue(writer, value);
            }
            moveTempFile(tmp);
        } finally {
            // Runs after a successful move as well; by then the temp path is gone and delete just
            // returns false. After a failure it removes the partial file.
            tmp.delete();
        }
    }

    public void moveTempFile(File tmp) throws IOException {
        // An absent or zero-length temp file is never moved, so an empty write cannot replace the
        // existing file. ATOMIC_MOVE throws where the file system cannot move atomically.
        if (tmp.exists() && tmp.length() != 0L) {
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            tmp.getName();
            file.getName();
        } else {
            FileChecks.failMissing(tmp, "Temp file does not exist: ");
        }
    }

    /**
     * Runs inside an edit via deleteStorage. Whether deleteFile returns true or false, the cache
     * becomes Maybe.empty(), so observeCache gives no value without touching the disk.
     */
    private void writeAndComplete(CompletableEmitter emitter) {
        file.getName();
        synchronized (this) {
            try {
                boolean deleted = FileDeleter.deleteFile(file);
                if (deleted) {
                    file.getName();
                } else {
                    file.getName();
                }
                cache = Maybe.empty();
                emitter.onComplete();
            } catch (IOException e) {
                file.getName();
                logFailure(file.getName(), e);
                emitter.onError(e);
            }
        }
    }

    private static void discard(Disposable subs) {
    }

    private void emitLastModified(FlowableEmitter<Instant> emitter) {
        // Each upstream subscription starts with the current time; disposing it also disposes the
        // subject subscription.
        emitter.onNext(Instant.now());
        Disposable disposable =
                modifiedSubject.subscribe((instant) -> emitter.onNext((Instant) instant),
                        (t) -> emitter.onError((Throwable) t));

        emitter.setDisposable(disposable);
    }

    private void recordModifyTime(Disposable subscription) {
        modifiedSubject.onNext(Instant.now());
    }

    private void recordWriteTime(Disposable subscription) {
        modifiedSubject.onNext(Instant.now());
    }

    private void logFileName() {
        file.getName();
    }

    // This is a blocking method, with a callback to the handle time-outs, i.e. write function blocks if lock is not available.
    private void performEdit(ScalarSupplier action, CompletableEmitter emitter) {
        file.getName();
        Thread.currentThread().getName();
        System.nanoTime();
        // Registered before locking so that disposal ends the edit. unlockIfWriteLocked releases
        // the lock only when it runs on the thread that holds it.
        emitter.setDisposable(Disposable.fromAction(this::unlockIfWriteLocked));

        try {
            // An interrupt while waiting ends the wait with InterruptedException instead of
            // blocking on.
            lock.writeLock().lockInterruptibly();
            file.getName();
            Thread.currentThread().getName();
        } catch (InterruptedException e1) {
            file.getName();
            Thread.currentThread().interrupt();
            // If the thread is interrupted and the emitter is already disposed, execution falls
            // through without the lock, and the disposed check below then completes.
            if (!emitter.isDisposed()) {
                emitter.onError(e1);
                return;
            }
        }

        // A subscriber that left while the lock was awaited gets no edit: the lock is released and
        // the emitter is completed, which a disposed emitter ignores.
        if (emitter.isDisposed()) {
            if (lock.isWriteLockedByCurrentThread()) {
                file.getName();
                lock.writeLock().unlock();
            }
            emitter.onComplete();
            return;
        }

        boolean completed = false;
        AtomicReference<Throwable> errorRef = new AtomicReference<>();

        try {
            // Deferred so the action builds its Completable now, while the lock is held.
            Completable completable = Completable.defer(action);
            // j() reports whether the edit finished in time; failures are kept in errorRef
            completed = new CompletableStep(2, completable, error -> captureError(errorRef, error)).j();
        } catch (RuntimeException ex) {
            // Unwraps one level, so an InterruptedException wrapped in a RuntimeException is
            // stored as the InterruptedException itself.
            Throwable root = ex;
            if (root.getCause() != null) {
                root = root.getCause();
            }
            if (root instanceof InterruptedException) {
                file.getName();
            }
            errorRef.set(root);
        } finally {
            // Released on every path once the action returns or throws, before the outcome is
            // reported.
            lock.writeLock().unlock();
        }

        // Outcome order: a captured error wins, then a finished edit completes, and otherwise a
        // TimeoutException is raised for retryWrites to handle. In all three cases a disposed
        // emitter just completes.
        Throwable failure = errorRef.get();
        if (failure != null) {
            if (emitter.isDisposed()) {
                emitter.onComplete();
            } else {
                emitter.onError(failure);
            }
        } else if (completed) {
            emitter.onComplete();
        } else {
            if (emitter.isDisposed()) {
                file.getName();
                emitter.onComplete();
            } else {
                file.getName();
                Thread.currentThread().getName();
                emitter.onError(
                        new TimeoutException("Edit operation timed out")
                );
            }
        }
    }

    /**
     * Always returns true after storing the error, so the last error passed in is the one
     * reported.
     */
    private static boolean captureError(AtomicReference reference, Throwable error) {
        reference.set(error);
        return true;
    }

    private MaybeSource createReadMaybe() {
        // Built anew for each subscription by the Maybe.defer in observeCache.
        return new SourceMaybe(this::readAsync, 1);
    }

    private void readAsync(MaybeEmitter<T> emitter) {
        file.getName();
        System.nanoTime();

        T cached;

        // A successful read is emitted after the read lock is released, but an error is emitted
        // from the catch block before the finally block releases it.
        lock.readLock().lock();
        try {
            // A missing file completes empty rather than failing, which lets loadSingle fall
            // through to the fetcher.
            if (file.exists()) {
                file.length();
                file.getName();
                cached = readFile();
            } else {
                file.getName();
                cached = null;
            }
        } catch (Exception ex) {
            emitter.onError(ex);
            return;
        } finally {
            lock.readLock().unlock();
        }

        System.nanoTime();

        if (cached != null) {
            file.getName();
            emitter.onSuccess(cached);
        } else {
            file.getName();
            emitter.onComplete();
        }
    }

    private void logFailure(String msg, Throwable ex) {
        // The FileStorageError, carrying the file name and the message, is built inside the
        // submitted callable.
        CompletableFactory.submit(() -> buildError(ex, msg));
    }

    private void logTempFailure(Throwable ex) {
        file.getAbsolutePath();
    }

    private void logWriteFailure(Throwable ex) {
        file.getAbsolutePath();
    }

    private void logClearFailure(Throwable ex) {
        file.getAbsolutePath();
    }

    private void logDeleteFailure(Throwable ex) {
        file.getAbsolutePath();
    }

    /**
     * Only the thread holding the write lock may release it, because unlocking from any other
     * thread throws IllegalMonitorStateException; on those threads this only reads the file name.
     */
    private void unlockIfWriteLocked() {
        if (lock.isWriteLockedByCurrentThread()) {
            file.getName();
            lock.writeLock().unlock();
        } else if (lock.isWriteLocked()) {
            file.getName();
        } else {
            file.getName();
        }
    }

}
