/*
 * Looks for a transformed resource already in the disk cache and, if one is found, starts loading
 * it. startNext walks a grid of source keys against resource classes, builds a ResourceKey for
 * each pair and probes the disk cache. On a hit it tries the model loaders for that file until one
 * yields a fetcher with a load path, then starts that fetch with this object as the callback. The
 * cursor fields persist between calls, so a later startNext resumes after the last attempt.
 * Results return through onDataReady and onLoadFailed to the FetcherCallback, tagged as resource
 * disk cache data.
 */
package com.cyletec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Generates {@link DataGenerator DataGenerators} using cached resource data.
 */
public final class ResourceCacheGenerator implements DataGenerator, DataCallback {

    public final LoadRequestHelper helper;
    public final FetcherCallback callback;
    public int sourceIndex;
    /**
     * Starts at -1 so that the first increment in startNext selects resource class 0.
     */
    public int resourceIndex = -1;
    public List<Strategy> modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile so that cancel sees the most recent load set by startNext.
     */
    public volatile LoadHandle loadData;
    public ResourceKey cacheKey;
    public File cacheFile;
    public DataKey sourceKey;

    public ResourceCacheGenerator(LoadRequestHelper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        List cacheKeys = (List) helper.getCacheKeys();
        boolean started = false;
        // With no source keys there is nothing that could be cached.
        if (cacheKeys.isEmpty()) {
            return false;
        }

        LoadRequestHelper helper = this.helper;
        LoaderRegistry registry = helper.context.registry;
        Class modelClass = helper.model.getClass();
        Class resourceClass = helper.resourceClass;
        Class transcodeClass = helper.transcodeClass;
        CancelSignalHolder signalHolder = (CancelSignalHolder) registry.resourceClassCache;
        AtomicReference<MultiClassKey> ref = (AtomicReference<MultiClassKey>) signalHolder.keyRef;
        // Takes the parked lookup key out of the shared holder so no other caller changes it
        // during the lookup, and refills its three classes; a new key is built only when none is
        // parked. The key is parked again right after the lookup, and the cache stores a fresh
        // MultiClassKey, never this reused one.
        MultiClassKey multiClassKey = ref.getAndSet(null);

        MultiClassKey key = multiClassKey;
        if (multiClassKey == null) {
            key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            key.first = modelClass;
            key.second = resourceClass;
            key.third = transcodeClass;
        }

        List dataClasses;
        synchronized ((ArrayMapCompat) signalHolder.cache) {
            dataClasses = (List) ((ArrayMapCompat) signalHolder.cache).get(key);
        }
        ((AtomicReference<MultiClassKey>) (signalHolder.keyRef)).set(key);
        // On a cache miss, collects every resource class reachable from one of the model's data
        // classes that has at least one transcoder to the requested transcode class, without
        // duplicates, and caches the list for the class triple. For example, if data class A
        // decodes to R1 and R2 and only R2 transcodes to the target, the list is [R2].
        if (dataClasses == null) {
            dataClasses = new ArrayList<>();
            List list;
            Scheduler3 loaderRegistry = (Scheduler3) registry.modelLoaderRegistry;
            synchronized (loaderRegistry) {
                list = ((ActiveResources) loaderRegistry.loaderFactory).getDataClasses(modelClass);
            }
            Iterator<?> dataClassIterator = list.iterator();
            Class<?> classInstance;

            while (dataClassIterator.hasNext()) {
                classInstance = (Class<?>) dataClassIterator.next();
                Iterator<?> registeredDataClassIterator =  ((GoalVariableHolder) registry.decoderRegistry).getResourceClasses(classInstance, resourceClass).iterator();

                while (registeredDataClassIterator.hasNext()) {
                    Class<?> resourceClassInstance = (Class<?>) registeredDataClassIterator.next();
                    if (!((TranscoderTable) registry.transcoderRegistry).getTranscodeClasses(resourceClassInstance, transcodeClass).isEmpty() && !dataClasses.contains(resourceClassInstance)) {
                        dataClasses.add(resourceClassInstance);
                    }
                }
            }


            CancelSignalHolder holder = (CancelSignalHolder) registry.resourceClassCache;
            List immutableRegisteredResourceClasses = Collections.unmodifiableList(dataClasses);
            ArrayMapCompat dataCache;
            dataCache = (ArrayMapCompat) holder.cache;

            synchronized (dataCache) {
                // Remember that this collection is immutable!
                ((ArrayMapCompat) (holder.cache)).put(new MultiClassKey(modelClass, resourceClass, transcodeClass), immutableRegisteredResourceClasses);
            }


        }

        // With no resource classes the search loop is skipped and only the load-path check below
        // runs.
        if (!dataClasses.isEmpty()) {
            while (true) {
                // While loaders remain for the current cache file, they are tried in order until
                // one both builds load data and has a load path for its data class. The index
                // advances even on failure, so each loader is tried once per file.
                if (modelLoaders != null && modelLoaderIndex < modelLoaders.size()) {
                    loadData = null;
                    while (!started && modelLoaderIndex < modelLoaders.size()) {
                        List<Strategy> modelLoaders = this.modelLoaders;
                        final int tmpModelLoaderIndex = this.modelLoaderIndex++;
                        final Strategy modelLoader = modelLoaders.get(tmpModelLoaderIndex);
                        File file = cacheFile;
                        loadData = modelLoader.buildLoadData(file, helper.width, helper.height, helper.options);
                        if (loadData != null && helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
                            loadData.fetcher.loadData(helper.priority, this);
                            started = true;
                        }
                    }
                    // Reports whether a fetch was started from this file's loaders; the cursor
                    // fields keep the position for the next call.
                    return started;
                }
                // Advances the resource class first, then the source key, resetting the resource
                // class to 0. With 2 keys and 3 classes the order is (0,0), (0,1), (0,2), (1,0)
                // and so on, and after (1,2) the method returns false.
                resourceIndex +=1;
                if (resourceIndex >= dataClasses.size()) {
                    sourceIndex += 1;
                    if (sourceIndex >= cacheKeys.size()) {
                        return false;
                    }
                    resourceIndex = 0;
                }

                final DataKey initialSourceKey = (DataKey) cacheKeys.get(sourceIndex);
                Class resourceClass2 = (Class) dataClasses.get(resourceIndex);
                ImageTransformation imageTransformation = helper.getTransformation(resourceClass2);
                // The key combines the source key, signature, size, the transformation for this
                // resource class, the class itself and the options, so a file is found only for
                // the same transformed output.
                this.cacheKey = new ResourceKey(helper.context.arrayPool, initialSourceKey, helper.signature, helper.width, helper.height, imageTransformation, resourceClass2, helper.options);
                File file = helper.diskCacheProvider.getDiskCache().get(this.cacheKey);
                this.cacheFile = file;
                // On a miss the loop moves to the next pair; on a hit the next iteration tries the
                // file's model loaders from index 0.
                if (file != null) {
                    this.sourceKey = initialSourceKey;
                    this.modelLoaders = this.helper.context.registry.getModelLoaders(file);
                    this.modelLoaderIndex = 0;
                }

            }
        }
        // Reached only when no resource class qualifies, and that is an error unless the requested
        // transcode class is File itself.
        if (!File.class.equals(helper.transcodeClass)) {
            StringBuilder sb = new StringBuilder("Failed to find any load path from ");
            LoadRequestHelper helper2 = this.helper;
            Log2.append(sb.append(helper2.model.getClass()), " to ", helper2.transcodeClass);
            throw new IllegalStateException(sb.toString());
        }
        return false;
    }

    @Override
    public void onDataReady( Object data) {
        // Reports the key the file was found under as the source key and the full resource key as
        // the cache key.
        callback.onFetchReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);

    }

    @Override
    public void onLoadFailed(Exception exception) {
        // The failure is attributed to the resource cache key, not to the source key.
        callback.onFetchFailed(cacheKey, exception, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // Reads the volatile field once so the null check and the cancel act on the same load.
        LoadHandle data = this.loadData;
        if (data != null) {
            data.fetcher.cancel();
        }
    }
}
