package com.cyletec;

import coil.size.Dimension;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/**
 * The image-loading half of ServiceHolder (its kind 21 over an ImagePipeline: the memory-cache
 * lookup of a request and its cache-key computation, coil's MemoryCacheService), moved out of it as
 * it stands; nothing in the app builds this kind or calls these members, so this file stays out of
 * the build.
 */
final class ServiceHolderImageCache {
    public final int kind;
    public Object delegate;

    ServiceHolderImageCache(ImagePipeline imagePipeline, Scheduler3 scheduler3) {
        this.kind = 21;
        this.delegate = imagePipeline;
    }

    public CacheEntry2 getCachedResult(Tracker action, MemoryCacheKey cacheKey, FrameContext sourceContext, FillMode animType) {
        AccessMode2 cachePolicy = action.memoryCachePolicy;
        SizePrecision baseImageDimension = action.precision;
        // When memory-cache reads are disabled, the cache is never consulted and null is returned.
        if (cachePolicy.getReadEnabled()) {
            MemoryCache2 memoryCache2 = ((ImagePipeline) this.delegate).memoryCache();
            boolean sampledByDefault = false;
            CacheEntry2 cacheEntry;
            if (memoryCache2 != null) {
                // Strong cache first, then the weak cache.
                synchronized (memoryCache2.lock) {
                    StrongEntry strongEntry = (StrongEntry) ((LinkedHashMap) ((SizedLruMap) memoryCache2.strongCache.cache).map).get(cacheKey);
                    if (strongEntry != null) {
                        cacheEntry = new CacheEntry2(strongEntry.image, strongEntry.extras);
                    } else {
                        cacheEntry = null;
                    }
                    if (cacheEntry == null) {
                        WeakMemoryCache weakCache = memoryCache2.weakCache;
                        ArrayList weakEntries = (ArrayList) ((LinkedHashMap) weakCache.entries).get(cacheKey);
                        if (weakEntries != null) {
                            int size = weakEntries.size();
                            int index = 0;
                            while (true) {
                                // The first weak entry whose image is still reachable wins;
                                // cleared references are skipped.
                                if (index >= size) {
                                    cacheEntry = null;
                                    break;
                                }
                                WeakEntry weakEntry = (WeakEntry) weakEntries.get(index);
                                CachedImage weakImage = (CachedImage) weakEntry.imageRef.get();
                                if (weakImage != null) {
                                    cacheEntry = new CacheEntry2(weakImage, weakEntry.extras);
                                } else {
                                    cacheEntry = null;
                                }
                                if (cacheEntry != null) {
                                    break;
                                }
                                index++;
                            }
                            weakCache.cleanUpIfNecessary();
                        } else {
                            cacheEntry = null;
                        }
                    }
                    // Images that cannot be shared are taken out of both caches.
                    if (cacheEntry != null && !cacheEntry.image.isShareable()) {
                        // Taking the same lock again is allowed because Java monitors are
                        // reentrant. The strong map's size drops by the size of the removed entry.
                        synchronized (memoryCache2.lock) {
                            SizedLruMap strongMap = (SizedLruMap) memoryCache2.strongCache.cache;
                            Object removed = ((LinkedHashMap) strongMap.map).remove(cacheKey);
                            if (removed != null) {
                                strongMap.size = strongMap.currentSize() - strongMap.safeSizeOf(cacheKey, removed);
                                strongMap.entryRemoved(cacheKey, removed, null);
                            }
                            ((LinkedHashMap) memoryCache2.weakCache.entries).remove(cacheKey);
                        }
                    }
                }
            } else {
                cacheEntry = null;
            }
            if (cacheEntry != null) {
                CachedImage image = cacheEntry.image;
                BitmapImage bitmapImage = image instanceof BitmapImage ? (BitmapImage) image : null;
                boolean configValid;
                if (bitmapImage == null) {
                    configValid = true;
                } else {
                    Bitmap.Config config = bitmapImage.bitmap.getConfig();
                    // A bitmap with no known config is checked as ARGB_8888.
                    configValid = Scheduler3.isConfigValid(action, config == null ? Bitmap.Config.ARGB_8888 : config);
                }
                if (configValid) {
                    String str2 = (String) cacheKey.extras.get("coil#size");
                    // A key that records a size matches only a request whose size string is
                    // identical.
                    if (str2 != null) {
                        if (!str2.equals(sourceContext.toString())) {
                            return null;
                        }
                    } else {
                        Object obj = cacheEntry.extras.get("coil#is_sampled");
                        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
                        // Size is checked only for sampled entries, or for requests that are
                        // neither original size nor inexact.
                        if ((bool != null ? bool.booleanValue() : sampledByDefault) || !Intrinsics.areEqual(sourceContext, FrameContext.ORIGINAL) && baseImageDimension != SizePrecision.INEXACT) {
                            int width = image.getWidth();
                            int height = image.getHeight();
                            FrameContext context2;
                            if (image instanceof BitmapImage) {
                                context2 = (FrameContext) ExtrasAccess.requestExtra(action, ExtraKeys.MAX_SIZE);
                            } else {
                                context2 = FrameContext.ORIGINAL;
                            }
                            Dimension requestedWidth = sourceContext.width;
                            // An undefined dimension becomes Integer.MAX_VALUE. For bitmaps, the
                            // request is also capped by the MAX_SIZE extra.
                            int widthLimit = requestedWidth instanceof coil.size.Dimension.Pixels ? ((coil.size.Dimension.Pixels) requestedWidth).px : Integer.MAX_VALUE;
                            Dimension maxWidth = context2.width;
                            int minWidth = Math.min(widthLimit, maxWidth instanceof coil.size.Dimension.Pixels ? ((coil.size.Dimension.Pixels) maxWidth).px : Integer.MAX_VALUE);
                            Dimension requestedHeight = sourceContext.height;
                            int heightLimit = requestedHeight instanceof coil.size.Dimension.Pixels ? ((coil.size.Dimension.Pixels) requestedHeight).px : Integer.MAX_VALUE;
                            Dimension maxHeight = context2.height;
                            int minHeight = Math.min(heightLimit, maxHeight instanceof coil.size.Dimension.Pixels ? ((coil.size.Dimension.Pixels) maxHeight).px : Integer.MAX_VALUE);
                            double scale = (double) minWidth / width;
                            double heightScale = (double) minHeight / height;
                            // If either limit is unbounded, FIT is used whatever fill mode was
                            // requested.
                            FillMode scaleMode = minWidth != Integer.MAX_VALUE && minHeight != Integer.MAX_VALUE ? animType : FillMode.FIT;
                            int diff;
                            // FILL keeps the larger of the two scales and FIT the smaller; diff is
                            // the pixel gap on that side. Example: a 200x100 image for a 100x100
                            // FIT request gives scales 0.5 and 1.0, so scale is 0.5 and diff is
                            // 100.
                            switch (scaleMode) {
                                case FILL:
                                    if (scale > heightScale) {
                                        diff = Math.abs(minWidth - width);
                                        break;
                                    }
                                    diff = Math.abs(minHeight - height);
                                    scale = heightScale;
                                    break;
                                case FIT:
                                    if (scale < heightScale) {
                                        diff = Math.abs(minWidth - width);
                                        break;
                                    }
                                    diff = Math.abs(minHeight - height);
                                    scale = heightScale;
                                    break;
                                default:
                                    Assertions.unreachable();
                                    return null;
                            }
                            // A gap of one pixel or less is accepted at any scale. EXACT needs a
                            // scale of exactly 1.0, while INEXACT accepts up to 1.0, so the
                            // example above passes only under INEXACT.
                            if (diff > 1) {
                                switch (baseImageDimension) {
                                    case EXACT:
                                        if (scale == 1.0) {
                                            break;
                                        }
                                        return null;
                                    case INEXACT:
                                        if (scale <= 1.0) {
                                            break;
                                        }
                                        return null;
                                    default:
                                        Assertions.unreachable();
                                        return null;
                                }
                            }
                        }
                    }
                    return cacheEntry;
                }
            }
        }
        return null;
    }

    public MemoryCacheKey computeCacheKey(Tracker action, Object data, Cache2 options, Logger2 logger) {
        try {
            AccessMode2 accessMode22 = action.memoryCachePolicy;
            Map extraMap = action.keyExtras;
            // A DISABLED policy yields a null key.
            if (accessMode22 != AccessMode2.DISABLED) {
                List keyers = ((ImagePipeline) this.delegate).components.keyers;
                int size = keyers.size();
                int index = 0;
                String c;
                while (true) {
                    if (index >= size) {
                        c = null;
                        break;
                    }
                    Pair keyer1 = (Pair) keyers.get(index);
                    UriKeyer method = (UriKeyer) keyer1.getFirst();
                    // Keyers run in list order. The first one whose type accepts data and that
                    // yields a non-null key wins.
                    if (((KClass) keyer1.getSecond()).isInstance(data)) {
                        method.getClass();
                        switch (method.kind) {
                            case 0: {
                                UriData obj = (UriData) data;
                                if (Intrinsics.areEqual(obj.scheme, "android.resource")) {
                                    Configuration configuration = options.context.getResources().getConfiguration();
                                    Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                                    // The key appends uiMode & 48, so configurations that differ
                                    // in those bits get separate keys.
                                    int i = configuration.uiMode & 48;
                                    c = obj + ":" + i;
                                    break;
                                }
                                c = null;
                                break;
                            }
                            case 1: {
                                UriData requestData = (UriData) data;
                                String str = requestData.scheme;
                                // Only file URIs or URIs without a scheme, and only those with a
                                // path, qualify. Asset files and requests without
                                // ADD_LAST_MODIFIED get no key here.
                                if (str != null && !str.equals("file") || requestData.path == null) {
                                    c = null;
                                    break;
                                }
                                Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
                                if (Intrinsics.areEqual(requestData.scheme, "file") && Intrinsics.areEqual(CollectionsKt.firstOrNull(UriPaths.pathSegments(requestData)), "android_asset")
                                        || !((Boolean) ExtrasAccess.optionExtra(options, ExtraKeys.ADD_LAST_MODIFIED)).booleanValue()) {
                                    c = null;
                                    break;
                                }
                                String filePath = UriPaths.filePath(requestData);
                                if (filePath != null) {
                                    FileStore fileSystem = options.fileSystem;
                                    String separator = FilePath.SEPARATOR;
                                    Long l = fileSystem.metadata(PathFactory.fromString(filePath, false)).lastModifiedAtMillis;
                                    // Example: the URI string, a dash and 12345. An unknown
                                    // modification time appends null.
                                    c = requestData + "-" + l;
                                    break;
                                }
                                c = null;
                                break;
                            }
                            default:
                                c = ((UriData) data).value;
                                break;
                        }
                        if (c != null) {
                            break;
                        }
                    }
                    index++;
                }
                if (c == null) {
                    return null;
                }
                if (!((List) ExtrasAccess.requestExtra(action, ExtraKeys.TRANSFORMATIONS)).isEmpty()) {
                    // With transformations, the size is added to a copy of the extras. The
                    // request's own map stays unchanged, and different sizes get different keys.
                    Map map = new LinkedHashMap(extraMap);
                    map.put("coil#size", options.size.toString());
                    return new MemoryCacheKey(c, map);
                }
                return new MemoryCacheKey(c, extraMap);
            }
            return null;
        } catch (Throwable throwable) {
            // Any throwable, including checked ones, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked exceptions pass through without being
        // declared. The return type lets callers write throw.
        throw (T) thrown;
    }
}
