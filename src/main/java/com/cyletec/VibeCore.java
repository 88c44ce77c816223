/*
 * Process-wide singleton created once by init, which builds config and dependencies under the
 * class lock. init then starts asynchronous extension loading on the io scheduler and releases a
 * latch. Other callers obtain the instance through waitForInstance, which applies a timeout to a
 * shared Single, and observeInstance blocks on the latch until init has run. Extensions are found
 * with ServiceLoader and stored at most once per runtime class. Their init Completables are
 * gathered into one group. The public access methods forward to private members so code outside
 * the class can reach them.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;

import android.content.Context;

import com.cyletec.service.di.VibeModuleExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class VibeCore {
    private static final String TAG = "du";
    private static final Single<VibeCore> instanceSingle = new DeferredSingle(new Function4(24), 0);
    /**
     * Counted down only in init, after instance is assigned, so a thread released by it always
     * reads a non-null instance.
     */
    private static final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Read and written only while holding the VibeCore.class lock.
     */
    private static VibeCore instance;
    private final ServiceLocator4 config;
    private final Dependencies dependencies;
    /**
     * Keyed by the extension's runtime class, so only one extension per class is kept.
     */
    private final Map<Class<? extends VibeModuleExtension>, VibeModuleExtension> extensions = new ConcurrentHashMap<>();

    /**
     * The body is empty, so ensureInitialized has no effect beyond the call.
     */
    private static void initHook() {
    }

    public static void ensureInitialized() {
        initHook();
    }

    public static boolean accessIgnoreExtensionError(VibeModuleExtension extension, Throwable error) {
        return ignoreExtensionError(extension, error);
    }

    public static CompletableSource accessCollect(VibeCore vibeCore, List list, Context context) {
        return vibeCore.collect(list, context);
    }

    public static void accessPutExtension(VibeCore vibeCore, ArrayList list, Context context, VibeModuleExtension extension) {
        vibeCore.putExtension(list, context, extension);
    }

    public static CompletableSource accessLoadServiceExtensions(boolean retry, Context context, VibeCore vibeCore) {
        return loadServiceExtensions(retry, context, vibeCore);
    }

    public static VibeModuleExtension accessGetExtension(VibeCore vibeCore, Class cls) {
        return vibeCore.getExtension(cls);
    }

    public static void accessObserveInstance(SingleEmitter singleEmitter) {
        observeInstance(singleEmitter);
    }

    public static VibeModuleExtension accessInitExtension(VibeCore vibeCore, VibeModuleExtension extension, List list, Context context, Class cls) {
        return vibeCore.initExtension(extension, list, context, cls);
    }

    public static CompletableSource accessInitializeSync(Context context, VibeCore vibeCore) {
        return initializeSync(context, vibeCore);
    }

    public static boolean accessIgnoreError(Throwable error) {
        return ignoreError(error);
    }

    /**
     * A fast path reads instance under the lock. If it is still null, the calling thread blocks on
     * the latch and reads again. An interrupt while waiting is sent as an error unless the
     * subscriber has already disposed.
     */
    private static void observeInstance(SingleEmitter sink) {
        VibeCore vibeCore;
        synchronized (VibeCore.class) {
            vibeCore = instance;
        }
        if (vibeCore == null) {
            try {
                initLatch.await();
                VibeCore initialized;
                synchronized (VibeCore.class) {
                    initialized = instance;
                }
                ((SingleEmitter) sink).onSuccess(initialized);
                return;
            } catch (InterruptedException e2) {
                SingleEmitter singleEmitter = (SingleEmitter) sink;
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.onError(e2);
                }
                return;
            }
        }
        ((SingleEmitter) sink).onSuccess(vibeCore);
    }

    public static VibeCore init(ContextProvider appConfig, String serviceId, boolean enabled, String serviceKey, DevicePermissionState devicePermissionState, VibeStateProvider options, ArtifactSource artifactSource, ConfigSource configSource) {
        VibeCore vibeCore;
        synchronized (VibeCore.class) {
            // Only the first call creates the instance. Later calls ignore all their arguments and
            // return the existing instance.
            if (instance == null) {
                instance = new VibeCore(appConfig, serviceId, enabled, serviceKey, devicePermissionState, options, artifactSource, configSource);
                // The first pass runs with retry enabled. onErrorComplete turns a failure of the
                // chain into completion, so init itself never sees it.
                Completable chain = initAsync(appConfig.getContext(), instance, true).onErrorComplete(new Function5(20));
                Function4 function4 = new Function4(25);
                // Subscribed on an io thread, so init returns without waiting for extensions to
                // load.
                new CompletableStep(2, chain, function4).subscribeOn(Schedulers.io()).subscribe();
                // The latch is released right after the chain is subscribed, so waiters may
                // receive an instance whose extensions are still loading.
                initLatch.countDown();
            }
            vibeCore = instance;
        }
        return vibeCore;
    }

    public final ServiceLocator4 getConfig() {
        return this.config;
    }

    public final Dependencies getDependencies() {
        return this.dependencies;
    }

    private static Completable initAsync(Context context, VibeCore vibeCore, boolean retry) {
        return Completable.create(new DispatchProvider(retry, context, vibeCore));
    }

    private VibeCore(ContextProvider appConfig, String serviceId, boolean enabled, String serviceKey, DevicePermissionState devicePermissionState, VibeStateProvider options, ArtifactSource artifactSource, ConfigSource configSource) {
        // config is created first because Dependencies takes it as an argument.
        this.config = new ServiceLocator4(appConfig, serviceId, enabled, serviceKey, devicePermissionState, options);
        this.dependencies = new Dependencies(appConfig, artifactSource, this.config, configSource);
    }

    public Completable loadExtensionsAll(Context context, List<VibeModuleExtension> list) {
        return Completable.create(new ProviderCall(this, list, context, 20));
    }

    /**
     * The extension's init is called right away. Its Completable is wrapped with a mapper for this
     * extension and appended to the caller's list. The extension is returned so computeIfAbsent
     * stores it.
     */
    private VibeModuleExtension initExtension(VibeModuleExtension extension, List observableList, Context context, Class cls) {
        Completable completable = extension.init(context, this);
        GraphNodeMapper mapper = new GraphNodeMapper(extension, 26);
        observableList.add(new CompletableStep(2, completable, mapper));
        return extension;
    }

    private void putExtension(List observableList, Context context, VibeModuleExtension vibeModuleExtension) {
        // ConcurrentHashMap runs the mapping function at most once per key, so a second extension
        // of an already-stored class is never initialized.
        this.extensions.computeIfAbsent(vibeModuleExtension.getClass(), new ComputeFactory(this, vibeModuleExtension, observableList, context, 0));
    }

    /**
     * Returns true for every extension and error.
     */
    private static boolean ignoreExtensionError(VibeModuleExtension extension, Throwable error) {
        return true;
    }

    private static boolean ignoreError(Throwable error) {
        return true;
    }

    public static boolean isInitialized() {
        synchronized (VibeCore.class) {
            return instance != null;
        }
    }

    /**
     * If no instance is delivered within the timeout, the Single fails with a TimeoutException on
     * the timeout scheduler.
     */
    public static Single<VibeCore> waitForInstance(long timeout, TimeUnit timeUnit) {
        return instanceSingle.timeout(timeout, timeUnit, ExecutorHolder2.getTimeoutScheduler());
    }

    /**
     * Runs the same loading path as init, but with retry disabled.
     */
    private static CompletableSource initializeSync(Context context, VibeCore vibeCore) {
        return initAsync(context, vibeCore, false);
    }

    /**
     * CollectConsumer fills arrayList from each element of list, and the filled list then becomes
     * a single CompletableGroup.
     */
    private CompletableSource collect(List list, Context context) {
        ArrayList arrayList = new ArrayList();
        list.forEach(new CollectConsumer(this, arrayList, context, 2));
        arrayList.size();
        return new CompletableGroup(arrayList, 2);
    }

    private static CompletableSource loadServiceExtensions(boolean retry, Context context, VibeCore vibeCore) {
        // Providers are loaded with VibeCore's own class loader. The stream is marked parallel.
        List list = StreamSupport.stream(ServiceLoader.load(VibeModuleExtension.class, VibeCore.class.getClassLoader()).spliterator(), true).collect(Collectors.toList());
        // The delayed path runs only when no provider was found and retry is true. It waits one
        // second on the computation scheduler before creating the next step.
        if (list.isEmpty() && retry) {
            Scheduler scheduler2 = Schedulers.computation();
            return Completable.timer(1L, TimeUnit.SECONDS, scheduler2).concatWith(Completable.create(new DelegateSupplier2(15, context, vibeCore)));
        }
        list.isEmpty();
        list.size();
        return vibeCore.loadExtensionsAll(context, list);
    }

    private VibeModuleExtension getExtension(Class cls) {
        return this.extensions.get(cls);
    }

    public <T extends VibeModuleExtension> Maybe<T> extensionOf(Class<T> cls) {
        // If the callable returns null, the Maybe completes empty instead of emitting.
        return Maybe.fromCallable(new TaskCallable(5, this, cls));
    }

    /**
     * Same result as waitForInstance.
     */
    public static Single<VibeCore> awaitInstance(long timeout, TimeUnit timeUnit) {
        return waitForInstance(timeout, timeUnit);
    }

    /**
     * Same as accessCollect.
     */
    public static CompletableSource initWithContext(VibeCore vibeCore, List list, Context context) {
        return vibeCore.collect(list, context);
    }

    /**
     * Returns the same object as getDependencies.
     */
    public final Dependencies getComponents() {
        return this.dependencies;
    }
}
