/*
 * Serves cached images for community and nudge records as a read-only content provider. A query
 * matches one of four URI shapes and reads the record through a DAO. It returns rows whose _data
 * column holds a cached file path or a download-placeholder path, and openFile opens whatever path
 * that column names. A missing cached image starts a background caching step. The DAOs and image
 * store arrive later from the SDK core in onCoreReady; until then, queries on known URIs return
 * empty cursors.
 */
package com.cyletec.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.cyletec.BackgroundRunner;
import com.cyletec.BackoffDelayFunction;
import com.cyletec.BitmapLoader;
import com.cyletec.BitmapWriteTask;
import com.cyletec.BoolResources;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import com.cyletec.CommonCallbacks;
import com.cyletec.CommunityDao;
import com.cyletec.CompletionOperator;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Completable;
import com.cyletec.CoreSupplier;
import com.cyletec.CreatedCompletable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.cyletec.DrawableResources;
import com.cyletec.FirstElementSingle;
import com.cyletec.FlowableRetry;
import com.cyletec.ImageStore;
import com.cyletec.IndexedMapper;
import com.cyletec.MappedMaybe;
import com.cyletec.MappedSingle;
import com.cyletec.MaybeAsSingle;
import com.cyletec.MaybeChain;
import io.reactivex.rxjava3.core.Maybe;
import com.cyletec.NudgeDao;
import com.cyletec.PlaceholderSupplier;
import com.cyletec.ProviderAction;
import com.cyletec.RetryPolicies;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Single;
import com.cyletec.StringUtil;
import com.cyletec.TargetFunction;
import com.cyletec.UriAction;
import com.cyletec.UriErrorFilter;
import com.cyletec.UriErrors;
import com.cyletec.UriPairAction;
import com.cyletec.UriPairSupplier;
import io.reactivex.rxjava3.core.Flowable;
import com.cyletec.ValueTransform;
import com.cyletec.VibeCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.CompletableEmitter;

public class CacheContentProvider extends ContentProvider {
    private BitmapLoader bitmapLoader;
    /**
     * These three stay null until onCoreReady fills them from the SDK core; query checks all three
     * before it touches any of them.
     */
    private NudgeDao nudgeDao;
    private CommunityDao communityDao;
    private ImageStore imageStore;
    /**
     * Collects the observer of each background download that cacheImage starts.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The constructor argument -1 is both the code for the bare root URI and the value match
     * returns for an unknown URI; query's checks depend on that -1.
     */
    private final UriMatcher uriMatcher = new UriMatcher(-1);

    private CompletableSource initializeFrom(VibeCore core) {
        return Completable.defer(new CoreSupplier(11, this, core));
    }

    /**
     * The placeholder file lives in the app cache directory; requireNonNull throws if the provider
     * has no Context yet.
     */
    private Single<File> getDownloadPlaceholder() {
        Context context = getContext();
        Objects.requireNonNull(context);
        return getPlaceholder(new File(context.getCacheDir(), "placeholder_download.webp"), DrawableResources.cyletec_ic_cloud_download);
    }

    /**
     * Signals only notifyUri, so a cursor whose notification URI query set to that URI is told to
     * requery; the uri argument is not used.
     */
    private void notifyUriChanged(Uri uri, Uri notifyUri) {
        getContext().getContentResolver().notifyChange(notifyUri, null);
    }

    private static boolean shouldRetry(Throwable error) {
        return true;
    }

    /**
     * Derived from the package name; for example, "com.example.app" gives
     * "com.example.app.cyletec.cache".
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".cyletec.cache";
    }

    /**
     * Subscribes the download chain on the io scheduler and returns at once; the observer is kept
     * in disposables rather than blocked on.
     */
    private void cacheImage(Uri uri, Uri notifyUri) {
        CompositeDisposable disposables = this.disposables;
        Completable download = imageStore.cacheImage(uri);
        UriErrorFilter errorFilter = new UriErrorFilter(uri);
        // Completable.defer builds the UriPairSupplier step only when it is subscribed, and
        // andThen subscribes it only after the download chain completes, so a failed download
        // never reaches it.
        Completable task = new CompletionOperator(2, download, errorFilter).andThen(Completable.defer(new UriPairSupplier(this, uri, notifyUri, 0))).subscribeOn(Schedulers.io());
        UriAction onComplete = new UriAction(uri, 3);
        CommonCallbacks onError = new CommonCallbacks(26);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        task.subscribe(observer);
        disposables.add(observer);
    }

    private static void ignoreError(Throwable error) {}

    /**
     * Nothing runs until the returned Completable is subscribed, which addImageRow does only when
     * no cached path exists; imageUri is passed to the action before the row uri.
     */
    private Completable cacheInBackground(Uri uri, Uri imageUri) {
        return Completable.fromAction(new UriPairAction(this, imageUri, uri, 3));
    }

    // Waits for the SDK core, retrying with a growing delay, then takes its data sources.
    private CompletableSource watchCore() {
        Single<VibeCore> coreSingle = VibeCore.waitForInstance(1L, TimeUnit.MINUTES);
        ValueTransform retryHandler = RetryPolicies.retryWithDelay(3, new BackoffDelayFunction());
        Flowable<VibeCore> coreFlowable = coreSingle.toFlowable();
        // Checked before FlowableRetry is built, so a null policy fails here with this message
        // instead of later inside the retry.
        Objects.requireNonNull(retryHandler, "handler is null");
        FlowableRetry retried = new FlowableRetry(coreFlowable, retryHandler, 2);
        FirstElementSingle firstCore = new FirstElementSingle(retried);
        TargetFunction initializer = new TargetFunction(this, 9);
        CompletionOperator initialized = new CompletionOperator(6, firstCore, initializer);
        CommonCallbacks errorFilter = new CommonCallbacks(27);
        return new CompletionOperator(2, initialized, errorFilter);
    }

    /**
     * The public static call* methods below each forward to one private member of this class, so
     * classes outside it can reach those members.
     */
    public static Maybe callRenderPlaceholder(CacheContentProvider provider, int drawableId, File file) {
        return provider.renderPlaceholder(drawableId, file);
    }

    public static CompletableSource callDeferNotifyChange(CacheContentProvider provider, Uri uri, Uri notifyUri) {
        return provider.deferNotifyChange(uri, notifyUri);
    }

    public static void callOnCoreReady(CacheContentProvider provider, VibeCore core) {
        provider.onCoreReady(core);
    }

    public static CompletableSource callWriteBitmap(File file, Bitmap bitmap) {
        return writeBitmap(file, bitmap);
    }

    public static void callIgnoreError(Throwable error) {
        ignoreError(error);
    }

    public static void callCompressBitmap(File file, Bitmap bitmap, CompletableEmitter emitter) {
        compressBitmap(file, bitmap, emitter);
    }

    public static int callRetryDelay(int attempt) {
        return retryDelay(attempt);
    }

    public static boolean callShouldRetry(Throwable error) {
        return shouldRetry(error);
    }

    public static boolean callIsIgnorableError(Uri uri, Throwable error) {
        return isIgnorableError(uri, error);
    }

    public static void callOnImageCached(Uri uri) {
        onImageCached(uri);
    }

    public static CompletableSource callWatchCore(CacheContentProvider provider) {
        return provider.watchCore();
    }

    public static void callNotifyUriChanged(CacheContentProvider provider, Uri uri, Uri notifyUri) {
        provider.notifyUriChanged(uri, notifyUri);
    }

    public static void callCacheImage(CacheContentProvider provider, Uri uri, Uri notifyUri) {
        provider.cacheImage(uri, notifyUri);
    }

    public static CompletableSource callInitializeFrom(CacheContentProvider provider, VibeCore core) {
        return provider.initializeFrom(core);
    }

    // Delay grows as 5^attempt.
    private static int retryDelay(int attempt) {
        // Math.pow returns a double that the cast truncates: attempt 0 gives 1, 1 gives 5, 2 gives
        // 25, 3 gives 125.
        return (int) Math.pow(5.0, attempt);
    }

    private CompletableSource deferNotifyChange(Uri uri, Uri notifyUri) {
        // The supplier runs only at subscription, so the step is built after whatever it is
        // chained behind has completed.
        return Completable.defer(new UriPairSupplier(this, uri, notifyUri, 1));
    }

    private static CompletableSource writeBitmap(File file, Bitmap bitmap) {
        BitmapWriteTask task = new BitmapWriteTask(2, file, bitmap);
        return new CreatedCompletable(task, 0);
    }

    /**
     * Loads the drawable as a Bitmap and hands it to the file writer; andThen emits file through
     * the same mapper getPlaceholder uses, and only after that write step completes.
     */
    private Maybe renderPlaceholder(int drawableId, File file) {
        Single<Bitmap> bitmap = this.bitmapLoader.loadDrawable(drawableId);
        TargetFunction writer = new TargetFunction(file, 10);
        Completable write = new CompletionOperator(6, bitmap, writer);
        Single result = Single.just(file);
        IndexedMapper mapper = new IndexedMapper(1);
        return write.andThen(new MappedMaybe(result, mapper, 0));
    }

    private Single<File> getPlaceholder(File file, int drawableId) {
        Single existing = Single.just(file);
        IndexedMapper mapper = new IndexedMapper(1);
        // The file is first tried through the mapper on its own; only if that Maybe is empty does
        // switchIfEmpty subscribe the deferred supplier, so the drawable is loaded and written
        // only when needed.
        MaybeChain placeholder = new MappedMaybe(existing, mapper, 0).switchIfEmpty(Maybe.defer(new PlaceholderSupplier(this, drawableId, file)));
        return new MaybeAsSingle(2, placeholder, null);
    }

    private void addImageRow(long id, MatrixCursor cursor, Uri uri, String imageUrl) {
        Object[] row = new Object[3];
        Uri imageUri = Uri.parse(imageUrl);
        Maybe<String> cachedPath = imageStore.getCachedPath(imageUri);
        Completable caching = cacheInBackground(uri, imageUri);
        Single<File> placeholder = getDownloadPlaceholder();
        IndexedMapper pathMapper = new IndexedMapper(2);
        // blockingGet holds the querying thread until a path is known. The cached path wins if the
        // store has one; otherwise the caching step runs first and a path mapped from the download
        // placeholder file is used, so an uncached image still gets a row at once.
        String path = (String) cachedPath.switchIfEmpty(caching.andThen(new MappedSingle(placeholder, pathMapper, 1))).blockingGet();
        // Values follow the _id, _resource, _data column order set in query; openFileHelper later
        // reads _data to open the file.
        row[0] = id;
        row[1] = uri;
        row[2] = path;
        cursor.addRow(row);
    }

    private static void onImageCached(Uri uri) {}

    private void onCoreReady(VibeCore core) {
        nudgeDao = core.getComponents().getDatabase().getNudgeDao();
        communityDao = core.getComponents().getDatabase().getCommunityDao();
        imageStore = core.getComponents().getStorage().getImageStore();
        // The fields are assigned before this notify, so the requery it triggers finds all three
        // sources set.
        getContext().getContentResolver().notifyChange(getContentUri(getContext()), null);
    }

    private static void compressBitmap(File file, Bitmap bitmap, CompletableEmitter emitter) {
        // WEBP_LOSSLESS exists only from API 30; older devices fall back to WEBP, and both use
        // quality 100.
        Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
        try {
            // The emitter completes inside the try-with-resources. An IOException from opening or
            // closing the stream is passed to onError instead of being thrown.
            try (OutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(format, 100, stream);
                (emitter).onComplete();
            }
            return;
        } catch (IOException e) {
            (emitter).onError(e);
            return;
        }
    }

    public static boolean isCacheEnabled(Context context) {
        // Read from a boolean resource, so the value can differ between resource configurations.
        return context.getResources().getBoolean(BoolResources.cyletec_contextual_campaigns_image_cache_enabled);
    }

    private static boolean isIgnorableError(Uri uri, Throwable error) {
        return true;
    }

    public static Uri getContentUri(Context context) {
        // The URI has no path, so it matches none of the four image patterns; onCoreReady signals
        // changes on it.
        return new Uri.Builder().scheme("content").authority(getAuthority(context)).build();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("This ContentProvider is read-only");
    }

    @Override
    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        return super.getStreamTypes(uri, mimeTypeFilter);
    }

    @Override
    public String getType(Uri uri) {
        // Returns the same type for every URI, including the multi-row img paths and unmatched
        // ones.
        return "image/webp";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("This ContentProvider is read-only");
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        Objects.requireNonNull(context);
        String authority = getAuthority(context);
        // Each '*' matches one path segment, so in community/<id>/img/<column> the id is segment 1
        // and the column is the last segment. Codes 1 and 3 name one image column; 2 and 4 name
        // all of a record's images.
        uriMatcher.addURI(authority, "community/*/img", 2);
        uriMatcher.addURI(authority, "community/*/img/*", 1);
        uriMatcher.addURI(authority, "nudge/*/img", 4);
        uriMatcher.addURI(authority, "nudge/*/img/*", 3);
        // Only bitmapLoader is built here; the DAOs and image store come later, from onCoreReady.
        bitmapLoader = new BitmapLoader(getContext().getContentResolver(), getContext().getResources());
        // The action is wrapped in a Completable and handed to BackgroundRunner; onCreate does not
        // use its result and returns true.
        BackgroundRunner.runQuietly(Completable.fromAction(new ProviderAction(this, 1)));
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // openFileHelper queries this URI for _data and opens that path. It throws
        // FileNotFoundException unless the query yields exactly one row, so only codes 1 and 3
        // with a row can be opened; the empty cursor returned before the core is ready also fails.
        return super.openFileHelper(uri, mode);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Objects.toString(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_resource", "_data"});
        // Registering the query URI lets later notifyChange calls reach cursors already returned.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        // An unknown URI gives -1, skips the readiness check below and is reported further down.
        int match = uriMatcher.match(uri);
        // Until onCoreReady sets the sources, an empty cursor is returned; the change signalled on
        // the root content URI then causes a requery.
        if (match != -1 && (nudgeDao == null || communityDao == null || imageStore == null)) {
            return cursor;
        }
        Cursor source;
        // Branches run in order 1, 2, 3, 4; any other code is reported, and null is returned.
        if (match != 1) {
            if (match != 2) {
                if (match != 3) {
                    if (match != 4) {
                        UriErrors.report(uri, "Unknown URI: ");
                        // The result cursor is closed before null is returned so it is not left
                        // open.
                        cursor.close();
                        return null;
                    }
                    // Segment 1 is the record id; for example, nudge/7/img gives "7".
                    String id = (String) uri.getPathSegments().get(1);
                    source = nudgeDao.getNudge(id);
                    if (!source.moveToFirst()) {
                        CommonCallbacks.logWarning(StringUtil.concat("Unknown nudge id: ", id));
                        source.close();
                        cursor.close();
                        return null;
                    }
                    String[] columnNames = source.getColumnNames();
                    int rowId = 0;
                    // rowId counts only added rows, so the ids run 0, 1, 2 with no gaps for
                    // skipped columns. Example: values "", " x" and null give one row, with _id 0
                    // and a _resource ending in /img/ and the column holding " x".
                    for (String column : columnNames) {
                        String string = source.getString(source.getColumnIndex(column));
                        if (string != null) {
                            int length = string.length();
                            int codePointAt;
                            // Only non-blank values get a row.
                            for (int offset = 0; offset < length; offset += Character.charCount(codePointAt)) {
                                codePointAt = string.codePointAt(offset);
                                if (!Character.isWhitespace(codePointAt)) {
                                    // The whole string, leading whitespace included, is parsed as
                                    // the image URI.
                                    addImageRow(rowId, cursor, uri.buildUpon().appendPath(column).build(), string);
                                    rowId++;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    String id = (String) uri.getPathSegments().get(1);
                    String lastPathSegment = uri.getLastPathSegment();
                    source = nudgeDao.getNudge(id);
                    // getColumnIndex needs no current row, so an unknown column name is reported
                    // before the record's existence is checked.
                    int columnIndex = source.getColumnIndex(lastPathSegment);
                    if (columnIndex < 0) {
                        CommonCallbacks.logWarning(StringUtil.concat("Unknown image resource: ", lastPathSegment));
                        source.close();
                        cursor.close();
                        return null;
                    }
                    if (!source.moveToFirst()) {
                        CommonCallbacks.logWarning(StringUtil.concat("Unknown nudge id: ", id));
                        source.close();
                        cursor.close();
                        return null;
                    }
                    // A null column leaves the cursor empty but still returns it, unlike an
                    // unknown id or column, which give null.
                    if (!source.isNull(columnIndex)) {
                        addImageRow(0L, cursor, uri, source.getString(columnIndex));
                    }
                }
            } else {
                String id = (String) uri.getPathSegments().get(1);
                source = communityDao.getCommunityCursor(id);
                if (!source.moveToFirst()) {
                    CommonCallbacks.logWarning(StringUtil.concat("Unknown community id: ", id));
                    source.close();
                    cursor.close();
                    return null;
                }
                // Same walk as in the nudge branch, over the community record's columns.
                String[] columnNames = source.getColumnNames();
                int rowId = 0;
                for (String column : columnNames) {
                    String string = source.getString(source.getColumnIndex(column));
                    if (string != null) {
                        int length = string.length();
                        int codePointAt;
                        // Only non-blank values get a row.
                        for (int offset = 0; offset < length; offset += Character.charCount(codePointAt)) {
                            codePointAt = string.codePointAt(offset);
                            if (!Character.isWhitespace(codePointAt)) {
                                addImageRow(rowId, cursor, uri.buildUpon().appendPath(column).build(), string);
                                rowId++;
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            String id = (String) uri.getPathSegments().get(1);
            String lastPathSegment = uri.getLastPathSegment();
            source = communityDao.getCommunityCursor(id);
            // As in the nudge branch, the column name is checked before the row is positioned.
            int columnIndex = source.getColumnIndex(lastPathSegment);
            if (columnIndex < 0) {
                CommonCallbacks.logWarning(StringUtil.concat("Unknown image resource: ", lastPathSegment));
                source.close();
                cursor.close();
                return null;
            }
            if (!source.moveToFirst()) {
                CommonCallbacks.logWarning(StringUtil.concat("Unknown community id: ", id));
                source.close();
                cursor.close();
                return null;
            }
            if (!source.isNull(columnIndex)) {
                addImageRow(0L, cursor, uri, source.getString(columnIndex));
            }
        }
        // Each error path closes source itself and returns early, so source is still open only
        // after a branch that succeeds.
        if (!source.isClosed()) {
            source.close();
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("This ContentProvider is read-only");
    }
}
