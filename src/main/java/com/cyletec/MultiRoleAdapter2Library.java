package com.cyletec;

import ch.sbb.mobile.android.vnext.SbbApplication;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.maplibre.android.http.NativeHttpRequest;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


/**
 * The library half of MultiRoleAdapter2 (createFavoriteHolder: the ads SDK's holder built from its
 * caching image loader and service hub; a map SDK's native HTTP callback, DataStore state updates,
 * Compose bring-into-view requests, RecyclerView appearance animations, Glide stream rewinder,
 * thumbnail query and resource loaders, AppCompat cascading-menu hover, profile installer result
 * codes, an accessibility collection item), moved out of it as it stands; nothing in the app builds
 * those kinds, so this file stays out of the build.
 * Moved here as they stand: the members of every role but types 8, 21 and 28 (the ride
 * screen, the zip/transform, job, context component, cookie jar and window-insets roles); the
 * cookie jar (type 25) now stands as PreferencesCookieJar.
 */
final class MultiRoleAdapter2Library implements TypefaceLoader2, TaskProvider2, ComponentProvider, DocumentQuery, LoaderFactory2, MenuHoverListener2, Callback, StreamSource, ResultDispatcher, DisposableHandle2, DefaultSupplier, ValueTransform, ScriptRunner, ScreenController {
    public static final String[] PROJECTION = new String[]{"_data"};
    public final int type;
    public Object payload;
    private Scheduler scheduler;


    /**
     * Type 10 starts from an initial state, type 18 leaves payload null, type 21 gets a map built
     * with capacity 10, load factor 0.75 and the flag true, and every other code gets a pending
     * list with 16 initial slots.
     */
    public MultiRoleAdapter2Library(int i) {
        this.type = i;
        switch (i) {
            case 10:
                this.payload = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
                break;
            default:
                this.payload = new PendingList(new PendingRequest[16]);
                break;
        }
    }

    @Override
    public Object createFavoriteHolder() {
        HolderDependencies dependencies = (HolderDependencies) this.payload;
        return new FavoriteHolder((CachingImageLoader) dependencies.imageLoader, (AppServiceHub) dependencies.services);
    }

    /**
     * The mark is set before any byte is read, so read() can rewind to the start. Under the
     * InputStream mark contract this holds only while at most 5242880 bytes (5 × 1024 × 1024) have
     * been consumed since the mark.
     */
    public MultiRoleAdapter2Library(InputStream inputStream, EventPayload payload) {
        this.type = 19;
        MarkableBufferedStream stream = new MarkableBufferedStream(inputStream, payload);
        this.payload = stream;
        stream.mark(5242880);
    }

    /**
     * The time unit and the scheduler are stored; apply() reads the current time through the
     * scheduler's now.
     */
    public MultiRoleAdapter2Library(TimeUnit timeUnit, Scheduler scheduler) {
        this.type = 17;
        this.payload = timeUnit;
        this.scheduler = scheduler;
    }

    /**
     * Arguments map to obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected): i is
     * the row index, i2 the row span, i3 the column index, i4 the column span, and z the selected
     * flag. Heading is always false.
     */
    public static MultiRoleAdapter2 obtainCollectionItemInfo(int i, int i2, int i3, boolean z, int i4) {
        return new MultiRoleAdapter2(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z), 2);
    }

    public void handleCallFailure(Call call, Exception exception) {
        String message;
        String str;
        // Exceptions without a message still give the native request and the log a readable text.
        if (exception.getMessage() != null) {
            message = exception.getMessage();
        } else {
            message = "Error processing the request";
        }
        int i = 1;
        // Host, socket, protocol and TLS failures are classed as connection errors (0); an
        // interrupted or timed-out read stays temporary (1); anything else is permanent (2). The
        // code passed to the native request follows this mapping.
        if ((exception instanceof NoRouteToHostException) || (exception instanceof UnknownHostException) || (exception instanceof SocketException) || (exception instanceof ProtocolException) || (exception instanceof SSLException)) {
            i = 0;
        } else if (!(exception instanceof InterruptedIOException)) {
            i = 2;
        }
        // The log line is written only when the call and its request are present, but the native
        // request is told about the failure in every case.
        if (call != null && call.request() != null) {
            call.request().url().toString();
            if (i == 1) {
                str = "temporary";
            } else if (i == 0) {
                str = "connection";
            } else {
                str = "permanent";
            }
            int level;
            // The log level rises with severity: temporary 3, connection 4, permanent 5.
            if (i == 1) {
                level = 3;
            } else if (i == 0) {
                level = 4;
            } else {
                level = 5;
            }
            LogBridge.log(level, Utils.concat5("Request failed due to a ", str, " error: ", message, " "));
        }
        ((NativeHttpRequest) this.payload).handleFailure(i, message);
    }

    public void animateChange(RecyclerView.ViewHolder viewHolder, ItemBounds preBounds, ItemBounds postBounds) {
        boolean g;
        RecyclerView recyclerView = (RecyclerView) this.payload;
        viewHolder.setIsRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.S;
        // When there are no earlier bounds, or they equal the new ones, the view is hidden at
        // alpha 0 and queued as an addition instead of a move.
        if (preBounds != null && (preBounds.position != postBounds.position || preBounds.length != postBounds.length)) {
            g = animator.animateMove(viewHolder, preBounds.position, preBounds.length, postBounds.position, postBounds.length);
        } else {
            animator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(viewHolder);
            g = true;
        }
        // recyclerView.c0() is called only when the animator reports queued work.
        if (g) {
            recyclerView.c0();
        }
    }

    public void animateAppearance(RecyclerView.ViewHolder viewHolder, ItemBounds preBounds, ItemBounds postBounds) {
        boolean g;
        RecyclerView recyclerView = (RecyclerView) this.payload;
        recyclerView.c.m(viewHolder);
        recyclerView.h(viewHolder);
        viewHolder.setIsRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.S;
        int fromX = preBounds.position;
        int fromY = preBounds.length;
        View view = viewHolder.itemView;
        // Without post-layout bounds, the view's current left and top are the target.
        int toX = postBounds == null ? view.getLeft() : postBounds.position;
        int toY = postBounds == null ? view.getTop() : postBounds.length;
        // A removed holder, or one whose position did not change, is queued as a removal;
        // otherwise it is laid out at its target position first, and the move animates from the
        // old position to there.
        if (!viewHolder.isRemoved() && (fromX != toX || fromY != toY)) {
            view.layout(toX, toY, view.getWidth() + toX, view.getHeight() + toY);
            g = animator.animateMove(viewHolder, fromX, fromY, toX, toY);
        } else {
            animator.resetAnimation(viewHolder);
            animator.pendingRemovals.add(viewHolder);
            g = true;
        }
        if (g) {
            recyclerView.c0();
        }
    }

    public void resumeAllContinuations() {
        PendingList pendingList = (PendingList) this.payload;
        // The range covers indices 0 to size − 1, so an empty list gives first > last and no
        // continuation is resumed.
        IndexRange range = MathClamp.until(0, pendingList.size);
        int i = range.first;
        int i2 = range.last;
        if (i <= i2) {
            while (true) {
                ((PendingRequest) pendingList.items[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == i2) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // Cleared only after every continuation has been resumed, in index order.
        pendingList.clear();
    }

    // Replaces the stored state unless it already holds data at least as new.
    public void updateState(ResultValue resultValue) {
        resultValue.getClass();
        MutableStateFlow state = (MutableStateFlow) this.payload;
        Object current;
        ResultValue next;
        // The read, decide and compare-and-set steps retry until no other thread has replaced the
        // value in between, so a concurrent update is never silently overwritten.
        do {
            current = state.getValue();
            next = (ResultValue) current;
            // A read failure or the initial state is always replaced by the incoming value,
            // whatever its version.
            if (!(next instanceof ReadFailureState) && !Intrinsics.areEqual(next, InitialState.INSTANCE)) {
                if (!(next instanceof DataState)) {
                    // A continue in this do-while jumps to the loop condition, so a final state is
                    // written back unchanged; if another thread changed the value in between, the
                    // compare-and-set fails and the checks run again.
                    if (next instanceof FinalState) {
                        continue;
                    }
                    if (next instanceof UnexpectedState) {
                        Errors.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                        return;
                    }
                    UnreachableCode.fail();
                    return;
                }
                // Equal versions count as not newer, so a value carrying the same version as the
                // stored data is dropped.
                if (resultValue.version <= ((DataState) next).version) {
                    continue;
                }
            }
            // Reached only when the stored value may be replaced; the branches that keep it
            // continue before this.
            next = resultValue;
        } while (!state.compareAndSet(current, next));
    }

    @Override
    public void cleanup() {
        ((MarkableBufferedStream) this.payload).release();
    }

    @Override
    public void cancelPendingCallbacks(MenuModel menuModel, MenuItem menuItem) {
        ((CascadingMenu) this.payload).handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public Object read() throws IOException {
        MarkableBufferedStream stream = (MarkableBufferedStream) this.payload;
        // Every read rewinds the same stream to the mark set in the constructor and returns it; no
        // new stream is created.
        stream.reset();
        return stream;
    }

    @Override
    public void setReceiverResultCode(int i, Object obj) {
        // For result codes 6, 7 and 8 the object must be a Throwable, or the cast throws
        // ClassCastException.
        if (i == 6 || i == 7 || i == 8) {
            Throwable throwable = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(i);
    }

    public void cancelRequests(CancellationException cancellationException) {
        PendingList pendingList = (PendingList) this.payload;
        int size = pendingList.size;
        // Continuations are copied into an array before any is cancelled, so changes to the list
        // during cancellation cannot affect which ones are cancelled.
        CancellableTask[] tasks = new CancellableTask[size];
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            tasks[i2] = ((PendingRequest) pendingList.items[i2]).continuation;
        }
        while (i < size) {
            tasks[i].cancel(cancellationException);
            i++;
        }
        // The list is expected to be empty after cancellation; leftover entries are logged, not
        // cancelled again.
        if (pendingList.size == 0) {
            return;
        }
        Logger3.error("uncancelled requests present");
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        handleCallFailure(call, iOException);
    }

    @Override
    public void onResponse(Call call, Response response) {
        byte[] bytes;
        String str2;
        if (response.isSuccessful()) {
            LogBridge.log(2, "[HTTP] Request was successful (code = " + response.code() + ").");
        } else {
            if (!TextUtils.isEmpty(response.message())) {
                str2 = response.message();
            } else {
                str2 = "No additional information";
            }
            LogBridge.log(3, "[HTTP] Request with response = " + response.code() + ": " + str2);
        }
        // A missing body ends handling here with only a log entry; the native request gets neither
        // a response nor a failure.
        ResponseBody body = response.body();
        if (body == null) {
            LogBridge.log(6, "[HTTP] Received empty response body");
            return;
        }
        // The response is closed on every path once the body has been read. Only the body is
        // closed, so the status code and headers read below are still available.
        try {
            bytes = body.bytes();
        } catch (IOException e) {
            handleCallFailure(call, e);
            return;
        } finally {
            response.close();
        }
        ((NativeHttpRequest) this.payload).onResponse(response.code(), response.header("ETag"), response.header("Last-Modified"), response.header("Cache-Control"), response.header("Expires"), response.header("Retry-After"), response.header("x-rate-limit-reset"), bytes);
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // Selects the data column of thumbnails of kind 1 for one image. The image id is taken
        // from the URI's last path segment, so that segment must be the image id.
        return ((ContentResolver) this.payload).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public void scheduleCallback(MenuModel menuModel, MenuEntry menuEntry) {
        // All pending callbacks are dropped first, so only the most recent hover can fire.
        CascadingMenu cascadingMenu = (CascadingMenu) this.payload;
        Handler handler = cascadingMenu.handler;
        TrackInfoHolder trackInfoHolder2 = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList list = cascadingMenu.visibleMenus;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuModel == ((TrackInfoHolder) list.get(i)).tracks) {
                break;
            } else {
                i++;
            }
        }
        // A menu that is not currently visible schedules nothing.
        if (i == -1) {
            return;
        }
        i++;
        // The next visible menu after the hovered one, or null when the hovered menu is the last.
        TrackInfoHolder trackInfoHolder = i < list.size() ? (TrackInfoHolder) list.get(i) : trackInfoHolder2;
        // The menu model is the token, so cancelPendingCallbacks can remove exactly this callback.
        // It fires 200 ms after now on the uptime clock.
        handler.postAtTime(new MenuHoverTask(this, trackInfoHolder, menuEntry, menuModel, 0), menuModel, SystemClock.uptimeMillis() + 200L);
    }

    public ResultValue getState() {
        return (ResultValue) ((MutableStateFlow) this.payload).getValue();
    }

    @Override
    public Strategy createLoader(LoaderRegistry registry) {
        // Type 4 serves assets from an asset manager; every other type expects Resources as the
        // payload.
        switch (this.type) {
            case 4:
                return new ResourceModelLoader(0, (AssetManager) this.payload, this);
            default:
                return new ResourceModelLoader((Resources) this.payload, DefaultStrategy.INSTANCE);
        }
    }

    @Override
    public AssetFetcher loadFont(AssetManager assetManager, String str) {
        return new AssetFileFetcher(assetManager, str, 0);
    }

    @Override
    public Task toTask(Object obj) {
        TaskResult result = (TaskResult) obj;
        DispatchHolder dispatchHolder = (DispatchHolder) this.payload;
        // A null result yields a completed task without touching the coordinator.
        if (result == null) {
            return Tasks.forResult(null);
        }
        SyncCoordinator coordinator = (SyncCoordinator) dispatchHolder.secondary;
        // Prepare, submit and complete run in this order; the returned task is already completed
        // and does not wait for the submitted work.
        SyncCoordinator.prepare(coordinator);
        coordinator.scheduler.submit(null, (OrderedExecutor) coordinator.executorHolder.executor);
        coordinator.completion.complete(null);
        return Tasks.forResult(null);
    }

    public Object apply(Object obj) {
        switch (this.type) {
            case 16: {
                Object[] objArr = (Object[]) obj;
                com.cyletec.internal.PermissionStatus status;
                // Type 16 expects exactly six values: five booleans followed by a station area, in
                // that order. Any other length goes to the size check, and null is returned.
                if (objArr.length == 6) {
                    Marker55 marker55 = (Marker55) this.payload;
                    Object obj4 = objArr[0];
                    Object obj5 = objArr[1];
                    Object obj6 = objArr[2];
                    Object obj7 = objArr[3];
                    Object obj8 = objArr[4];
                    Object obj9 = objArr[5];
                    status = com.cyletec.internal.PermissionBridge.buildPermissionStatus(((PermissionSource) marker55).delegate, (Boolean) obj4, (Boolean) obj5, (Boolean) obj6, (Boolean) obj7, (Boolean) obj8, (StationArea) obj9);
                } else {
                    ArgumentChecker.checkSize(objArr.length, "Array of size 6 expected but got ");
                    status = null;
                }
                return status;
            }
            case 15: {
                Void unused = (Void) obj;
                // Type 15 ignores its input and always returns the stored source.
                return (ResultSource) this.payload;
            }
            case 17: {
                TimeUnit timeUnit = (TimeUnit) this.payload;
                // The timestamp is taken when apply runs, in the stored time unit.
                return new io.reactivex.rxjava3.schedulers.Timed(obj, this.scheduler.now(timeUnit), timeUnit);
            }
            default: {
                // The inner source decides the delay. At most one of its items is used, and each
                // item is replaced by the original value; if the source completes empty, the
                // original value is still emitted. A null source fails immediately.
                Object source = ((ValueTransform) this.payload).apply(obj);
                Objects.requireNonNull(source, "The itemDelay returned a null ObservableSource");
                PlaceSubscribable subscribable = (PlaceSubscribable) source;
                return new LimitedSource(subscribable, 1L, 2).map(new ConstantSupplier(obj)).defaultIfEmpty(obj);
            }
        }
    }

   // Moved from MultiRoleAdapter2 (members of roles that no file of the tree builds).

    public void openRideScreen(boolean z) {
        EasyRideDailyHistoryFragment easyRideDailyHistoryFragment = (EasyRideDailyHistoryFragment) this.payload;
        Context applicationContext = easyRideDailyHistoryFragment.requireContext().getApplicationContext();
        applicationContext.getClass();
        SbbApplication appContext2 = (SbbApplication) applicationContext;
        String requestKey;
        // The flag picks which request key the payment selection reports back with: one that also
        // charges immediately, or selection only.
        if (z) {
            requestKey = EasyRideDailyHistoryFragment.requestKeySelectPaymentMethodAndImmediateCharge;
        } else {
            requestKey = EasyRideDailyHistoryFragment.requestKeySelectPaymentMethod;
        }
        SbbApplication.openPaymentMethodSelection(appContext2, easyRideDailyHistoryFragment, requestKey, ProductType.EASY_RIDE);
    }


    @Override
    public void dispose() {
        JobHandle job = (ScopeJob) this.payload;
        // Cancelling happens only while the job is still active; otherwise this does nothing.
        if (!job.isActive()) {
            return;
        }
        job.cancel(null);
    }

    @Override
    public Object get() {
        Context context = (Context) ((ServiceHolder) this.payload).delegate;
        return new ContextComponent(context);
    }

    @Override
    public ValueProvider getModel() {
        return (ScopeJob) this.payload;
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetAwareLayout layout = (InsetAwareLayout) this.payload;
        layout.topInset = insets.top();
        layout.bottomInset = insets.bottom();
        layout.startInset = insets.start();
        layout.applyInsets();
        return insets;
    }
}
