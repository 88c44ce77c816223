/*
 * Serves resource requests from memory first and otherwise from background decode jobs, merging
 * concurrent requests for the same key. load builds an EngineKey and checks the weakly referenced
 * active resources, then the memory cache. On a miss it calls waitForExistingOrStartNewJob, which
 * either attaches the callback to a running EngineJob or builds a pooled EngineJob and DecodeJob,
 * records the job in the jobs map and hands it to an executor. The engine sets itself as listener
 * on its active resources, job factory and memory cache. onEngineJobComplete and onResourceRemoved
 * move resources between the active set and the memory cache.
 */
package com.cyletec;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ResourceLoadEngine {
    /**
     * Read once when the class loads; level 2 is Log.VERBOSE, so the timing and key logging below
     * runs only when verbose logging is enabled for the Engine tag.
     */
    public static final boolean VERBOSE = Log.isLoggable("Engine", 2);
    public final ActiveResources activeResources;
    public final MemoryCache cache;
    public final Jobs jobs;
    public final ComponentSetup engineJobFactory;
    public final DecodeJobFactory decodeJobFactory;

    public final ResourceRecycler resultPool;
    public final EngineKeyFactory resourceRecycler;

    public ResourceLoadEngine(
            MemoryCache memoryCache,
            DelegatingWrapper2 diskCacheFactory,
            TaskExecutor sourceExecutor,
            TaskExecutor diskCacheExecutor,
            TaskExecutor animationPoolExecutor,
            TaskExecutor idleScheduler) {
        this.cache = memoryCache;
        CachingImageLoader diskCacheProvider = new CachingImageLoader(diskCacheFactory);

        ActiveResources tempActiveResources = new ActiveResources(3);
        // Locks are taken engine first, then active resources, the same order loadFromCache uses
        // when called from load's synchronized block.
        synchronized (this) {
            synchronized (tempActiveResources) {
                tempActiveResources.listener = this;
            }
        }
        this.activeResources = tempActiveResources;

        this.resourceRecycler = new EngineKeyFactory();
        this.jobs = new Jobs(0);

        ComponentSetup factory = new ComponentSetup();
        // Pool from which waitForExistingOrStartNewJob acquires EngineJob instances.
        factory.pool = TypeAndZipUtils.createSizedBuffer(150, new CompositeHandler(factory, 14));
        factory.sourceExecutor = sourceExecutor;
        factory.diskCacheExecutor = diskCacheExecutor;
        factory.animationPoolExecutor = animationPoolExecutor;
        factory.idleScheduler = idleScheduler;
        factory.jobListener = this;
        factory.resourceListener = this;
        this.engineJobFactory = factory;

        this.decodeJobFactory = new DecodeJobFactory(diskCacheProvider);

        this.resultPool = new ResourceRecycler(5);

        memoryCache.removedListener = this;
    }

    /**
     * Only an EngineResource can be released; any other Resource is left untouched and an error is
     * reported instead.
     */
    public static void release(Resource resource) {
        if (resource instanceof EngineResource) {
            EngineResource engineResource = (EngineResource) resource;
            engineResource.release();
        } else {
            Logger2.reportError("Cannot release anything but an EngineResource");
        }
    }

    public final LoadStatus load(
            RequestContext signature,
            Object model,
            CacheKey width,
            int height,
            int cb,
            Class options,
            Class resourceClass,
            Priority transcodeClass,
            CacheStrategy diskCacheStrategy,
            TransformationMap transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            DecodeOptions isMemoryCacheable,
            boolean useUnlimitedSourceExecutorPool,
            boolean useAnimationPool,
            ResourceCallback onOnlyRetrieveFromCache,
            Executor callbackExecutor) {
        // startTime stays 0 unless verbose logging is on, so it carries meaning only for logging.
        long startTime;
        if (VERBOSE) {
            int initFlag = LogTime.INIT_FLAG;
            startTime = SystemClock.elapsedRealtimeNanos();
        } else {
            startTime = 0L;
        }

        // The key factory is only null-checked; the key is built directly from the model, the size
        // values, transformations, classes and options.
        this.resourceRecycler.getClass();
        EngineKey engineKey =
                new EngineKey(
                        model,
                        width,
                        height,
                        cb,
                        transformations,
                        options,
                        resourceClass,
                        isMemoryCacheable);

        // 同步获取缓存的 EngineResource
        EngineResource resourceFromCache;
        // The cache lookup and, on a miss, the whole job lookup-or-create run under the engine
        // monitor, so two loads of the same key cannot both start a job;
        // waitForExistingOrStartNewJob relies on this for its unguarded jobs map access.
        synchronized (this) {
            resourceFromCache = loadFromCache(engineKey, useUnlimitedSourceExecutorPool, startTime);

            // Arguments reach the callee by position under other names: the RequestContext becomes
            // its key, width its signature, height and cb its width and height, options and
            // resourceClass its resource and transcode classes, transcodeClass its priority, and
            // useUnlimitedSourceExecutorPool, used here as the memory-cache switch, becomes
            // engineJob.isCacheable.
            if (resourceFromCache == null) {
                // 缓存没命中，进入下一步处理
                return waitForExistingOrStartNewJob(
                        signature,
                        model,
                        width,
                        height,
                        cb,
                        options,
                        resourceClass,
                        transcodeClass,
                        diskCacheStrategy,
                        transformations,
                        isTransformationRequired,
                        isScaleOnlyOrNoTransform,
                        isMemoryCacheable,
                        useUnlimitedSourceExecutorPool,
                        useAnimationPool,
                        onOnlyRetrieveFromCache,
                        callbackExecutor,
                        engineKey,
                        startTime);
            }
        }

        // 在同步块外执行回调
        onOnlyRetrieveFromCache.onResourceReady(resourceFromCache, DataSource.MEMORY_CACHE);

        // A memory hit has already gone to the callback, so no job exists and the status is null.
        return null;
    }

    /**
     * Returns an acquired resource or null; when the flag is false neither store is consulted and
     * null comes back at once.
     */
    public final EngineResource loadFromCache(
            EngineKey key, boolean isMemoryCacheable, long startTime) {
        EngineResource active = null;
        if (isMemoryCacheable) {
            ActiveResources activeResources = this.activeResources;
            synchronized (activeResources) {
                ResourceWeakReference activeRef =
                        (ResourceWeakReference) ((HashMap) activeResources.activeEngineResources).get(key);
                if (activeRef == null) {
                    active = null;
                } else {
                    active = (EngineResource) activeRef.get();
                    // The weak reference was cleared, so its stale entry is cleaned up and the
                    // lookup falls through to the memory cache.
                    if (active == null) {
                        activeResources.cleanupActiveReference(activeRef);
                    }
                }
            }
            if (active != null) {
                // Acquired outside the active-resources lock, before the resource is handed to the
                // caller.
                active.acquire();
            }
            if (active != null) {
                if (VERBOSE) {
                    int initFlag = LogTime.INIT_FLAG;
                    SystemClock.elapsedRealtimeNanos();
                    Objects.toString(key);
                }
                return active;
            }
            MemoryCache cache = this.cache;
            Object removed;
            synchronized (cache) {
                // Removed rather than read: a memory-cache hit leaves the cache and becomes
                // active, and currentSize drops by the entry's size, so 1000 minus an entry of 200
                // gives 800.
                removed = ((LinkedHashMap) cache.entries).remove(key);
                if (removed != null) {
                    cache.currentSize -= (long) cache.getSize(removed);
                }
            }
            Resource cachedResource = (Resource) removed;
            EngineResource cached;
            if (cachedResource == null) {
                cached = null;
            } else if (cachedResource instanceof EngineResource) {
                cached = (EngineResource) cachedResource;
            } else {
                // A plain Resource is wrapped in an EngineResource tied to this key and engine,
                // with both boolean flags true.
                cached = new EngineResource(cachedResource, true, true, key, this);
            }
            if (cached != null) {
                cached.acquire();
                // Activated after acquiring, so the next loadFromCache for this key finds it in
                // the active set.
                this.activeResources.activate(key, cached);
            }
            if (cached != null) {
                if (VERBOSE) {
                    int initFlag = LogTime.INIT_FLAG;
                    SystemClock.elapsedRealtimeNanos();
                    Objects.toString(key);
                }
                return cached;
            }
        }
        return null;
    }

    public final synchronized void onEngineJobComplete(
            EngineJob job, EngineKey key, EngineResource resource) {
        // Only a non-null, memory-cacheable result enters the active set; the job mapping is
        // handled either way.
        if (resource != null && resource.isMemoryCacheable) {
            this.activeResources.activate(key, resource);
        }

        Jobs jobs = this.jobs;
        jobs.getClass();
        job.getClass();

        HashMap map = jobs.jobsByKey;

        // Removed only while the map still holds this very job for the key, so an older job
        // finishing cannot drop a newer job registered under the same key.
        if (job == map.get(key)) {
            map.remove(key);
        }
    }

    /**
     * Runs without the engine monitor, locking only the active resources. The entry's weak
     * reference is cleared and its resource field nulled so it can no longer yield the resource.
     * The resource then goes into the memory cache if memory-cacheable, else to the recycler.
     */
    public final void onResourceRemoved(CacheKey key, EngineResource resource) {
        ActiveResources activeResources = this.activeResources;
        synchronized (activeResources) {
            ResourceWeakReference removed =
                    (ResourceWeakReference) ((HashMap) activeResources.activeEngineResources).remove(key);
            if (removed != null) {
                removed.resource = null;
                removed.clear();
            }
        }

        if (resource.isMemoryCacheable) {
            Resource put = (Resource) this.cache.put(key, resource);
        } else {
            this.resultPool.recycle(resource);
        }
    }

    /**
     * Called from load with the engine monitor held. An existing job for engineKey just gains the
     * callback; otherwise a new EngineJob and DecodeJob are taken from pools, wired together,
     * registered and started.
     */
    public final LoadStatus waitForExistingOrStartNewJob(
            RequestContext key,
            Object model,
            CacheKey signature,
            int width,
            int height,
            Class resourceClass,
            Class transcodeClass,
            Priority priority,
            CacheStrategy diskCacheStrategy,
            Map transformations,
            boolean isTransformationRequired,
            boolean isScaleOnlyOrNoTransform,
            DecodeOptions onlyRetrieveFromCache,
            boolean useUnlimitedSourceExecutorPool,
            boolean useAnimationPool,
            ResourceCallback callback,
            Executor executor,
            EngineKey engineKey,
            long startTime) {

        // 尝试使用已存在的 job
        EngineJob existingJob = (EngineJob) this.jobs.jobsByKey.get(engineKey);
        if (existingJob != null) {
            existingJob.addCallback(callback, executor);
            if (VERBOSE) {
                int initFlag = LogTime.INIT_FLAG;
                SystemClock.elapsedRealtimeNanos();
                Objects.toString(engineKey);
            }
            // 提前返回
            return new LoadStatus(this, callback, existingJob);
        }

        // 没有已存在的 job，创建一个新的
        // 新的 engineJob
        EngineJob engineJob =
                (EngineJob) ((AppServiceHub) this.engineJobFactory.pool).acquire();

        // 初始化线程同步
        synchronized (engineJob) {
            // Set under the job's monitor, the same monitor held below when the decode job is
            // attached and submitted.
            engineJob.key = engineKey;
            engineJob.isCacheable = useUnlimitedSourceExecutorPool;
            engineJob.useUnlimitedSourceGeneratorPool = useAnimationPool;
        }

        DecodeJobFactory decodeJobFactory = this.decodeJobFactory;
        // 新的 decodeJob
        DecodeJob decodeJob = (DecodeJob) ((AppServiceHub) decodeJobFactory.pool).acquire();

        // 赋值
        int order = decodeJobFactory.creationOrder;
        // order keeps the value before the increment: with creationOrder 4, this job's order is 4
        // and the factory moves to 5.
        decodeJobFactory.creationOrder = order + 1;

        DecodeHelper helper = decodeJob.decodeHelper;

        helper.context = key;
        helper.model = model;
        helper.signature = signature;
        helper.width = width;
        helper.height = height;
        helper.diskCacheStrategy = diskCacheStrategy;
        helper.resourceClass = resourceClass;
        // The helper shares the decode job's own disk cache provider.
        helper.diskCacheProvider = decodeJob.diskCacheProvider;
        helper.transcodeClass = transcodeClass;
        helper.priority = priority;
        helper.options = onlyRetrieveFromCache;
        helper.transformations = transformations;
        helper.isTransformationRequired = isTransformationRequired;
        helper.isScaleOnlyOrNoTransform = isScaleOnlyOrNoTransform;

        decodeJob.context = key;
        decodeJob.signature = signature;
        decodeJob.priority = priority;
        decodeJob.loadKey = engineKey;
        decodeJob.width = width;
        decodeJob.height = height;
        decodeJob.diskCacheStrategy = diskCacheStrategy;
        decodeJob.options = onlyRetrieveFromCache;
        decodeJob.callback = engineJob;
        decodeJob.order = order;
        decodeJob.runReason = DecodeStep.INITIALIZE;
        decodeJob.model = model;

        HashMap jobs = this.jobs.jobsByKey;

        // Registered before the callback is added and the job is submitted, so a later load of the
        // same key joins this job instead of starting another.
        jobs.put(engineKey, engineJob);

        engineJob.addCallback(callback, executor);

        synchronized (engineJob) {
            engineJob.decodeJob = decodeJob;

            // When the first stage after INITIALIZE reads the resource or data cache, the job runs
            // on the disk cache executor. Otherwise it runs on the unlimited source executor if
            // useUnlimitedSourceGeneratorPool, set above from useAnimationPool, is true, else on
            // the source executor.
            DecodeStage initialStep = decodeJob.getNextStage(DecodeStage.INITIALIZE);
            ((initialStep != DecodeStage.RESOURCE_CACHE && initialStep != DecodeStage.DATA_CACHE)
                            ? engineJob.useUnlimitedSourceGeneratorPool
                                    ? engineJob.unlimitedSourceExecutor
                                    : engineJob.sourceExecutor
                            : engineJob.diskCacheExecutor)
                    .execute(decodeJob);
        }

        if (VERBOSE) {
            int initFlag = LogTime.INIT_FLAG;
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(engineKey);
        }
        // The status ties the callback to the newly started job.
        return new LoadStatus(this, callback, engineJob);
    }
}
