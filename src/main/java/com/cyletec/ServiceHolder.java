package com.cyletec;

import coil.size.Dimension;
import androidx.datastore.core.CorruptionException;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import io.reactivex.rxjava3.core.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/**
 * Holds one delegate whose type depends on the constructor used. Each interface method casts
 * delegate to its own type, so calling a method that does not match the construction throws
 * ClassCastException.
 */
public final class ServiceHolder implements MenuCallback, ValueProvider, StreamSource, InstanceFactory, ValueConverter, InsetsListener, Dispatcher, SelectionListener, ScriptRunner, Function2, ChildViewCallback, ComponentCreator {
    public static ServiceHolder instance;
    public final int kind;
    public Object delegate;

    public ServiceHolder(Context context) {
        this.kind = 0;
        // Every holder built from a context shares one FormatReader.instance. This constructor
        // takes no lock; getInstance calls it while holding the class lock.
        if (FormatReader.instance == null) {
            FormatReader.instance = new FormatReader(11, context);
        }
        this.delegate = FormatReader.instance;
        AppContextInitializer.initialize(context);
    }

    public ServiceHolder(int enabled) {
        this.kind = enabled;
        switch (enabled) {
            case 14:
                this.delegate = null;
                return;
            case 25:
                this.delegate = Build.VERSION.SDK_INT >= 28 ? new Api28Impl() : new ValueHolder5(2);
                return;
            case 29:
                this.delegate = new LinkedHashMap();
                return;
            // Any other kind leaves delegate null.
            default:
                return;
        }
    }

    /** Tries the preferred security providers in turn, then falls back to the default one. */
    @Override
    public Object createEngine(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherFactory cipherFactory = (CipherFactory) this.delegate;
        // Providers are tried in this order. Names that are not installed are skipped, and the
        // first getCipher call that succeeds wins.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstError = null;
        for (Provider provider : providers) {
            try {
                return cipherFactory.getCipher(str, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Reached when no listed provider is installed or every one failed. Exceptions from this
        // last call reach the caller; earlier ones do not.
        return cipherFactory.getCipher(str, null);
    }

    public ServiceHolder(PostableLiveData postableLiveData, PendingValue value) {
        this.kind = 24;
        this.delegate = value;
    }

    public ServiceHolder(boolean initialValue) {
        this.kind = 3;
        this.delegate = new AtomicBoolean(initialValue);
    }

    public ServiceHolder(ImagePipeline imagePipeline, Scheduler3 scheduler3) {
        this.kind = 21;
        this.delegate = imagePipeline;
    }

    public ServiceHolder(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public void accept(Object obj) {
        ((Observer) this.delegate).onNext(obj);
    }

    @Override
    public void reset() {
    }

    @Override
    public Object create(CorruptionException mutationException) {
        return ((Function1) this.delegate).invoke(mutationException);
    }

    @Override
    public SignatureX509 convert(ClassId classId) {
        ArrayList<ScopeEntry> arrayList = new ArrayList<>();
        ((SelectionStore) this.delegate).setItems(classId.getPackageName(), arrayList);
        // Entries are consulted in the order setItems filled the list. The first non-null
        // conversion wins, and null means none matched.
        for (ScopeEntry entry : arrayList) {
            if (entry instanceof ConverterEntry) {
                SignatureX509 converted = ((ConverterEntry) entry).converter.convert(classId);
                if (converted != null) {
                    return converted;
                }
            }
        }
        return null;
    }

    @Override
    public void onSelectionChanged(Set set) {
        ExtendedSearchConfig extendedSearchConfig = ((ExtendedSearchFragment) this.delegate).currentConfig;
        // Throws when currentConfig was never set. Otherwise the config is replaced by a copy
        // built from the new selection.
        if (extendedSearchConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentConfig");
            throw null;
        }
        ((ExtendedSearchFragment) this.delegate).currentConfig = ExtendedSearchConfig.copyWith(extendedSearchConfig, false, false, CollectionsKt.toList((Iterable) set), null, null, null, 59);
    }

    public String serialize(Object obj) {
        StringWriter stringWriter = new StringWriter();
        // An IOException is swallowed, and whatever text was written before it is returned,
        // possibly empty.
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.delegate;
            JsonEncoderContext jsonGenerator = new JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonGenerator.add(obj);
            jsonGenerator.close();
            jsonGenerator.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    @Override
    public Object read() {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SbbToolbar sbbToolbar = (SbbToolbar) this.delegate;
        // Insets are remembered only while the toolbar fits system windows; otherwise null is
        // stored.
        WindowInsetsCompat windowInsetsCompat2 = sbbToolbar.getFitsSystemWindows() ? windowInsetsCompat : null;
        if (!Objects.equals(sbbToolbar.lastInsets, windowInsetsCompat2)) {
            sbbToolbar.lastInsets = windowInsetsCompat2;
            // Drawing is enabled only when there is a foreground to draw and the top inset is
            // positive.
            sbbToolbar.setWillNotDraw(!(sbbToolbar.insetForeground != null && sbbToolbar.getTopInset() > 0));
            sbbToolbar.requestLayout();
        }
        // The insets are returned unconsumed.
        return windowInsetsCompat;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        MenuCallback callback = ((ActionMenuView) this.delegate).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menuBuilder);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        MultiTypeHolder multiTypeHolder = ((ActionMenuView) this.delegate).mOnMenuItemClickListener;
        // If the menu view has no click listener, the item is not handled and false is returned.
        if (multiTypeHolder != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarItemClickListener) multiTypeHolder).payload;
            Iterator it = toolbar.mMenuHostHelper.mMenuProviders.iterator();
            boolean handled;
            // Menu providers get the item first, then the toolbar's own listener.
            while (true) {
                if (!it.hasNext()) {
                    MenuItemClickListener listener = toolbar.mOnMenuItemClickListener;
                    handled = listener != null ? listener.onMenuItemClick(menuItem) : false;
                    break;
                }
                if (((MenuItemSelectionHandler) it.next()).onMenuItemSelected(menuItem)) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    public static void enqueueLoad(Context context, final QueryRequest context2, final KeysetHolder legacyGoogleApiHandler, final ResultListener11 resultListener11) {
        Flags.ensureInitialized(context);
        // The work goes to the single executor only when both the feature switch and the client
        // flag are true. Otherwise generateQueryInfo is called directly from this method.
        if (((Boolean) FeatureSwitches.backgroundLoad.get()).booleanValue()) {
            FlagKey flagKey = Flags.backgroundLoadFlag;
            ClientFlags2 clientFlags2 = ClientFlags.instance;
            if (((Boolean) clientFlags2.values.get(flagKey)).booleanValue()) {
                ClientExecutors.singleExecutor.execute(new TaskRunnable(context, context2, legacyGoogleApiHandler, resultListener11, 4, false));
                return;
            }
        }
        new AppServiceHub(context, context2, legacyGoogleApiHandler.settings).generateQueryInfo(resultListener11);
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
                                    Assertions.d();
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
                                        Assertions.d();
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

    public static final ServiceHolder getInstance(Context context) {
        ServiceHolder serviceHolder;
        // The check and the creation both happen under the class lock, so concurrent first calls
        // build only one instance.
        synchronized (ServiceHolder.class) {
            if (instance == null) {
                instance = new ServiceHolder(context);
            }
            serviceHolder = instance;
        }
        return serviceHolder;
    }

    public RectScorer wrapScorer(RectScorer flags) {
        // FractionOfMinSide scorers are returned as they are. Other scorers are shifted by the
        // negated offset, so an offset of 5 shifts by -5.
        if (flags instanceof FractionOfMinSide) {
            return flags;
        }
        return new ShiftedScorer(-((ScoreOffset) this.delegate).getOffset(), flags);
    }

    public static ServiceHolder wrap(Object obj) {
        if (obj != null) {
            return new ServiceHolder(obj, 17);
        }
        // If reportNull returns, the caller gets null.
        ErrorReporter2.reportNull("instance cannot be null");
        return null;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                // Kind 7 builds a new AppServiceHub on every call; every other kind returns
                // delegate itself.
                return new AppServiceHub((Context) ((ContextRef) this.delegate).value, new ValueHolder5(11), new ServiceDefaults(9));
            default:
                return this.delegate;
        }
    }

    public void setFlag(int boolValue) {
        LocalStore localStore = (LocalStore) this.delegate;
        // Only 36 maps to true; every other value passes false.
        localStore.listener.update(localStore.session.state.getId(), boolValue == 36);
    }

    public void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        View childAt = recyclerView.getChildAt(index);
        // Detach is dispatched and the animation cleared before removal. An index with no child
        // still reaches removeViewAt.
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public void clearVendorGpid() {
        // Takes the same class lock as getInstance and removes both keys under it, so readers
        // holding that lock see them cleared together.
        synchronized (ServiceHolder.class) {
            FormatReader formatReader = (FormatReader) this.delegate;
            formatReader.remove("vendor_scoped_gpid_v2_id");
            formatReader.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    public void addEntry(Migration migration) {
        // Throws NullPointerException on a null migration before the map is touched.
        migration.getClass();
        int i = migration.startVersion;
        int i2 = migration.endVersion;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.delegate;
        Integer key = Integer.valueOf(i);
        Object obj = linkedHashMap.get(key);
        if (obj == null) {
            obj = new TreeMap();
            linkedHashMap.put(key, obj);
        }
        // Keyed by start version, with each TreeMap ordering migrations by end version, ascending.
        // A second migration with the same start and end replaces the first.
        TreeMap treeMap = (TreeMap) obj;
        if (treeMap.containsKey(Integer.valueOf(i2))) {
            Objects.toString(treeMap.get(Integer.valueOf(i2)));
            migration.toString();
        }
        treeMap.put(Integer.valueOf(i2), migration);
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
