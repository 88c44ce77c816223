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
 * One adapter type serves many roles. The type code picks the role, and the class of payload
 * depends on it; each method casts payload to what its role needs, so calling a method outside the
 * instance's role throws ClassCastException.
 */
public final class MultiRoleAdapter2 implements DocumentQuery, LoaderFactory2, TypefaceLoader2, ComponentProvider, MenuHoverListener2, TaskProvider2, DisposableHandle2, DefaultSupplier, DeclarationVisitor, ValueTransform, Callback, StreamSource, ScriptRunner, ScreenController, CookieJar, ResultDispatcher, ItemSelectionCallback {
    public static final String[] PROJECTION = new String[]{"_data"};
    public final int type;
    public Object payload;

    /**
     * Type 10 starts from an initial state, type 18 leaves payload null, type 21 gets a map built
     * with capacity 10, load factor 0.75 and the flag true, and every other code gets a pending
     * list with 16 initial slots.
     */
    public MultiRoleAdapter2(int i) {
        this.type = i;
        switch (i) {
            case 10:
                this.payload = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
                break;
            default:
                this.payload = new PendingList(new PendingRequest[16]);
                break;
            case 18:
                break;
            case 21:
                this.payload = new AccessOrderedMap(10, 0.75f, true);
                break;
        }
    }

    public MultiRoleAdapter2(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    /**
     * The mark is set before any byte is read, so read() can rewind to the start. Under the
     * InputStream mark contract this holds only while at most 5242880 bytes (5 × 1024 × 1024) have
     * been consumed since the mark.
     */
    public MultiRoleAdapter2(InputStream inputStream, EventPayload payload) {
        this.type = 19;
        MarkableBufferedStream stream = new MarkableBufferedStream(inputStream, payload);
        this.payload = stream;
        stream.mark(5242880);
    }

    /**
     * Only the time unit is stored; apply() reads the current time through the static
     * Scheduler2.now.
     */
    public MultiRoleAdapter2(TimeUnit timeUnit, Scheduler scheduler) {
        this.type = 17;
        this.payload = timeUnit;
    }

    /**
     * Arguments map to obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected): i is
     * the row index, i2 the row span, i3 the column index, i4 the column span, and z the selected
     * flag. Heading is always false.
     */
    public static MultiRoleAdapter2 obtainCollectionItemInfo(int i, int i2, int i3, boolean z, int i4) {
        return new MultiRoleAdapter2(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, false, z), 2);
    }

    @Override
    public Object renderClass(Node2 node2, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        RendererOptions options = renderer.options;
        boolean z;
        // Enum entries skip visibility, type parameters, constructor, supertypes and the where
        // clause below.
        if (node2.getKind() == DeclarationKind.ENUM_ENTRY) {
            z = true;
        } else {
            z = false;
        }
        // When rendering starts from the name, annotations, modifiers and the kind keyword are all
        // left out.
        if (!renderer.startsFromName()) {
            renderer.renderAnnotations(sb, node2, null);
            List contextReceivers = node2.getContextReceivers();
            contextReceivers.getClass();
            renderer.renderContextReceivers(sb, contextReceivers);
            if (!z) {
                Size2 visibility = node2.getVisibility();
                visibility.getClass();
                renderer.renderVisibility(visibility, sb);
            }
            // Modality is not printed for abstract interfaces or for final singletons, since that
            // is their default.
            if ((node2.getKind() != DeclarationKind.INTERFACE || node2.getModality() != ModalityKind.ABSTRACT) && (!node2.getKind().isSingleton() || node2.getModality() != ModalityKind.FINAL)) {
                ModalityKind modality = node2.getModality();
                modality.getClass();
                renderer.renderModality(modality, sb, DeclarationRenderer.defaultModalityOf(node2));
            }
            renderer.renderMemberModifiers(node2, sb);
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.INNER) && node2.isInner(), "inner");
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.DATA) && node2.isData(), "data");
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.INLINE) && node2.isInline(), "inline");
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.VALUE) && node2.isValue(), "value");
            renderer.renderModifier(sb, renderer.getModifiers().contains(RendererModifier.FUN) && node2.isFun(), "fun");
            String str;
            if (node2.isCompanionObject()) {
                str = "companion object";
            } else {
                DeclarationKind kind = node2.getKind();
                switch (kind) {
                    case CLASS:
                        str = "class";
                        break;
                    case INTERFACE:
                        str = "interface";
                        break;
                    case ENUM_CLASS:
                        str = "enum class";
                        break;
                    case OBJECT:
                        str = "object";
                        break;
                    case ANNOTATION_CLASS:
                        str = "annotation class";
                        break;
                    case ENUM_ENTRY:
                        str = "enum entry";
                        break;
                    default:
                        // Every declaration kind is listed above, so this branch is not expected
                        // to run.
                        UnreachableCode.fail();
                        return null;
                }
            }
            sb.append(renderer.renderKeyword(str));
        }
        // A companion object prints "of <container>" only if that option is set, and prints its
        // own name only in verbose mode or when the name is not the default companion name.
        if (!DescriptorChecks.isCompanion(node2)) {
            if (!renderer.startsFromName()) {
                DeclarationRenderer.appendSpaceIfNeeded(sb);
            }
            renderer.renderName(node2, sb, true);
        } else {
            OptionValue companionOption = options.renderCompanionObjectName;
            PropertyRef companionProperty = RendererOptions.PROPERTIES[30];
            companionOption.getClass();
            companionProperty.getClass();
            if (((Boolean) companionOption.value).booleanValue()) {
                if (renderer.startsFromName()) {
                    sb.append("companion object");
                }
                DeclarationRenderer.appendSpaceIfNeeded(sb);
                Border container = node2.getContainingDeclaration();
                if (container != null) {
                    sb.append("of ");
                    DeclarationName containerName = container.getName();
                    containerName.getClass();
                    sb.append(renderer.renderSimpleName(containerName, false));
                }
            }
            if (renderer.isVerbose() || !Intrinsics.areEqual(node2.getName(), ReservedNames.DEFAULT_COMPANION)) {
                if (!renderer.startsFromName()) {
                    DeclarationRenderer.appendSpaceIfNeeded(sb);
                }
                DeclarationName name = node2.getName();
                name.getClass();
                sb.append(renderer.renderSimpleName(name, true));
            }
        }
        if (!z) {
            List typeParameters = node2.getDeclaredTypeParameters();
            typeParameters.getClass();
            renderer.renderTypeParameters(sb, typeParameters, false);
            renderer.renderCapturedTypeParameters(node2, sb);
            // Singletons never render a primary constructor.
            if (!node2.getKind().isSingleton()) {
                OptionValue constructorOption = options.renderPrimaryConstructor;
                PropertyRef constructorProperty = RendererOptions.PROPERTIES[7];
                constructorOption.getClass();
                constructorProperty.getClass();
                if (((Boolean) constructorOption.value).booleanValue()) {
                    ConstructorNode constructor = node2.getPrimaryConstructor();
                    if (constructor != null) {
                        sb.append(" ");
                        renderer.renderAnnotations(sb, constructor, null);
                        Size2 constructorVisibility = constructor.getVisibility();
                        constructorVisibility.getClass();
                        renderer.renderVisibility(constructorVisibility, sb);
                        sb.append(renderer.renderKeyword("constructor"));
                        List valueParameters = constructor.getValueParameters();
                        valueParameters.getClass();
                        renderer.renderValueParameters(sb, valueParameters, constructor.hasStableParameterNames());
                    }
                }
            }
            OptionValue superTypesOption = options.withoutSuperTypes;
            PropertyRef superTypesProperty = RendererOptions.PROPERTIES[21];
            superTypesOption.getClass();
            superTypesProperty.getClass();
            // Supertypes are omitted when the option is set, for the Nothing type, when the list
            // is empty, and when the only supertype is Any.
            if (!((Boolean) superTypesOption.value).booleanValue() && !TypeChecks.isNothing(node2.getDefaultType())) {
                Collection supertypes = node2.getTypeConstructor().getSupertypes();
                supertypes.getClass();
                if (!supertypes.isEmpty() && (supertypes.size() != 1 || !TypeChecks.isAny((AbstractTypeSignature) supertypes.iterator().next()))) {
                    DeclarationRenderer.appendSpaceIfNeeded(sb);
                    sb.append(": ");
                    CollectionsKt.joinTo((Iterable) supertypes, sb, ", ", "", "", -1, "...", new RenderCallback(renderer, 2));
                }
            }
            renderer.renderWhereClause(sb, typeParameters);
        }
        return Unit.INSTANCE;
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
    public Object apply(Object obj) {
        switch (this.type) {
            case 15: {
                Void unused = (Void) obj;
                // Type 15 ignores its input and always returns the stored source.
                return (ResultSource) this.payload;
            }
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
            case 17: {
                TimeUnit timeUnit = (TimeUnit) this.payload;
                // The timestamp is taken when apply runs, in the stored time unit.
                return new io.reactivex.rxjava3.schedulers.Timed(obj, Scheduler.now(timeUnit), timeUnit);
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

    @Override
    public void cleanup() {
        ((MarkableBufferedStream) this.payload).release();
    }

    @Override
    public void cancelPendingCallbacks(MenuModel menuModel, MenuItem menuItem) {
        ((CascadingMenu) this.payload).handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public Object renderProperty(ModuleNode module, Object obj) {
        ((DeclarationRenderer) this.payload).renderName(module, (StringBuilder) obj, true);
        return Unit.INSTANCE;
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
    public Object renderParameterName(Color2 receiver, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        sb.append(receiver.getName());
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPackageFragment(PackageFragmentNode packageFragment, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderPackageHeader(packageFragment.packageName, "package-fragment", sb);
        // The containing declaration is appended only when the options include containers.
        if (renderer.options.includesContainer()) {
            StringBuilder target = sb.append(" in ");
            renderer.renderName(packageFragment.getContainingDeclaration(), target, false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPackageView(PackageViewNode packageView, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderPackageHeader(packageView.packageName, "package", sb);
        if (renderer.options.includesContainer()) {
            StringBuilder target = sb.append(" in context of ");
            renderer.renderName(packageView.module, target, false);
        }
        return Unit.INSTANCE;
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
    public Object get() {
        Context context = (Context) ((ServiceHolder) this.payload).delegate;
        return new ContextComponent(context);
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

    @Override
    public Object createFavoriteHolder() {
        HolderDependencies dependencies = (HolderDependencies) this.payload;
        return new FavoriteHolder((CachingImageLoader) dependencies.imageLoader, (AppServiceHub) dependencies.services);
    }

    @Override
    public ValueProvider getModel() {
        return (ScopeJob) this.payload;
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
    public List loadForRequest(HttpUrl httpUrl) {
        httpUrl.getClass();
        SharedPreferences sharedPreferences = ((CookiePreferences) this.payload).prefs;
        Iterable iterable = (Iterable) sharedPreferences.getAll().values();
        ArrayList arrayList = new ArrayList();
        List list = arrayList;
        for (Object value : iterable) {
            Cookie.Companion companion = Cookie.Companion;
            value.getClass();
            Cookie parse = companion.parse(httpUrl, (String) value);
            if (parse != null) {
                arrayList.add(parse);
            }
        }
        // Keeps at most 50 stored cookies; the surplus is removed from storage.
        int excess = arrayList.size() - 50;
        // With 53 parsed cookies the excess is 3: the first three in the sorted order are removed
        // from storage and only the remaining 50 are matched against the URL.
        if (excess > 0) {
            List sorted = CollectionsKt.sortedWith(list, new IndexedLambda(21));
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Iterator it = CollectionsKt.take(sorted, excess).iterator();
            while (it.hasNext()) {
                edit.remove(CookieKeys.keyOf((Cookie) it.next()));
            }
            edit.apply();
            list = CollectionsKt.drop(sorted, excess);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            Cookie cookie = (Cookie) next;
            cookie.getClass();
            boolean matches;
            // Each expired cookie is removed with its own editor and apply call, and it is never
            // returned even if it would match the URL.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                // Expired cookies are dropped from storage.
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.remove(CookieKeys.keyOf(cookie));
                edit2.apply();
                matches = false;
            } else {
                // Only cookies that are not expired and whose domain, path and security rules
                // match this URL are returned.
                matches = cookie.matches(httpUrl);
            }
            if (matches) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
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

    @Override
    public Object renderAnnotation(TypeParameterNode typeParameter, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        ((DeclarationRenderer) this.payload).renderTypeParameter(typeParameter, sb, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object renderValueParameter(RouteResult function, Object obj) {
        renderFunction(function, (StringBuilder) obj);
        return Unit.INSTANCE;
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
    public Object renderSetter(SetterNode setter, Object obj) {
        renderAccessor(setter, (StringBuilder) obj, "setter");
        return Unit.INSTANCE;
    }

    @Override
    public Object renderTypeParameter(PropertyDeclaration property, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        property.getClass();
        DeclarationRenderer.renderProperty((DeclarationRenderer) this.payload, property, sb);
        return Unit.INSTANCE;
    }

    public void renderAccessor(AccessorNode accessor, StringBuilder sb, String str) {
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        OptionValue option = renderer.options.accessorRenderingPolicy;
        PropertyRef property = RendererOptions.PROPERTIES[31];
        option.getClass();
        property.getClass();
        AccessorRenderingPolicy policy = (AccessorRenderingPolicy) option.value;
        // PRETTY prints "getter for" or "setter for" followed by the property, DEBUG renders the
        // accessor as a function, and any other policy appends nothing.
        switch (policy) {
            case PRETTY:
                renderer.renderMemberModifiers(accessor, sb);
                sb.append(str.concat(" for "));
                AccessorProperty correspondingProperty = accessor.getCorrespondingProperty();
                correspondingProperty.getClass();
                DeclarationRenderer.renderProperty(renderer, correspondingProperty, sb);
                return;
            case DEBUG:
                renderFunction(accessor, sb);
                return;
            default:
                return;
        }
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List list) {
        httpUrl.getClass();
        list.getClass();
        SharedPreferences sharedPreferences = ((CookiePreferences) this.payload).prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Cookie cookie = (Cookie) it.next();
            cookie.getClass();
            // OkHttp marks session cookies with an expiry at the end of year 9999, so the year is
            // checked in UTC to spot them.
            ZonedDateTime atZone = Instant.ofEpochMilli(cookie.expiresAt()).atZone(ZoneOffset.UTC);
            atZone.getClass();
            // Cookies without a real expiry are kept for three weeks.
            if (atZone.getYear() >= 9999) {
                long millis = ZonedDateTime.now().plusWeeks(3L).toInstant().toEpochMilli();
                // The rebuilt cookie copies the secure, host-only, http-only, name, path and value
                // attributes, so it matches the same requests as before and only its expiry
                // changes.
                Cookie.Builder builder = new Cookie.Builder();
                if (cookie.secure()) {
                    builder.secure();
                }
                // Host-only cookies must keep the host-only domain, or they would start matching
                // subdomains after the rebuild.
                if (cookie.hostOnly()) {
                    builder.hostOnlyDomain(cookie.domain());
                } else {
                    builder.domain(cookie.domain());
                }
                if (cookie.httpOnly()) {
                    builder.httpOnly();
                }
                builder.name(cookie.name());
                builder.path(cookie.path());
                builder.value(cookie.value());
                builder.expiresAt(millis);
                cookie = builder.build();
            }
            // The key comes from the same function used for removal in loadForRequest, so a cookie
            // saved again overwrites its earlier entry instead of adding a duplicate.
            edit.putString(CookieKeys.keyOf(cookie), cookie.toString());
        }
        edit.apply();
    }

    @Override
    public AssetFetcher loadFont(AssetManager assetManager, String str) {
        return new AssetFileFetcher(assetManager, str, 0);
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

    @Override
    public Object renderTypeAlias(TypeAliasNode typeAlias, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderAnnotations(sb, typeAlias, null);
        Size2 visibility = typeAlias.visibility;
        visibility.getClass();
        renderer.renderVisibility(visibility, sb);
        renderer.renderMemberModifiers(typeAlias, sb);
        sb.append(renderer.renderKeyword("typealias"));
        sb.append(" ");
        renderer.renderName(typeAlias, sb, true);
        renderer.renderTypeParameters(sb, typeAlias.getDeclaredTypeParameters(), false);
        renderer.renderCapturedTypeParameters(typeAlias, sb);
        sb.append(" = ").append(renderer.renderType(typeAlias.getUnderlyingType()));
        return Unit.INSTANCE;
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
    public Object renderValueClass(ResponseItem responseItem, Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        ((DeclarationRenderer) this.payload).renderValueParameter(responseItem, true, sb, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object renderConstructor(ConstructorNode constructor, Object obj) {
        boolean z = constructor.isPrimary;
        StringBuilder sb = (StringBuilder) obj;
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        renderer.getClass();
        renderer.renderAnnotations(sb, constructor, null);
        RendererOptions options = renderer.options;
        OptionValue sealedOption = options.renderSealedConstructorVisibility;
        PropertyRef[] properties = RendererOptions.PROPERTIES;
        PropertyRef sealedProperty = properties[13];
        sealedOption.getClass();
        sealedProperty.getClass();
        boolean visibilityRendered;
        // A sealed class constructor's visibility is printed only when the sealed-visibility
        // option is on.
        if (((Boolean) sealedOption.value).booleanValue() || constructor.getConstructedClass().getModality() != ModalityKind.SEALED) {
            Size2 visibility = constructor.getVisibility();
            visibility.getClass();
            visibilityRendered = renderer.renderVisibility(visibility, sb);
        } else {
            visibilityRendered = false;
        }
        renderer.renderMemberKind(constructor, sb);
        OptionValue keywordOption = options.renderConstructorKeyword;
        PropertyRef keywordProperty = properties[39];
        keywordOption.getClass();
        keywordProperty.getClass();
        // The constructor keyword is needed whenever something precedes it, such as a printed
        // visibility, or for secondary constructors; only a bare primary constructor can drop it,
        // and only when the option is off.
        boolean keyword = ((Boolean) keywordOption.value).booleanValue() || !z || visibilityRendered;
        if (keyword) {
            sb.append(renderer.renderKeyword("constructor"));
        }
        Node2 owner = constructor.getContainingClass();
        owner.getClass();
        OptionValue ownerOption = options.renderConstructorOwner;
        PropertyRef ownerProperty = properties[24];
        ownerOption.getClass();
        ownerProperty.getClass();
        if (((Boolean) ownerOption.value).booleanValue()) {
            if (keyword) {
                sb.append(" ");
            }
            renderer.renderName(owner, sb, true);
            renderer.renderTypeParameters(sb, constructor.getTypeParameters(), false);
        }
        List valueParameters = constructor.getValueParameters();
        valueParameters.getClass();
        renderer.renderValueParameters(sb, valueParameters, constructor.hasStableParameterNames());
        OptionValue delegationOption = options.renderConstructorDelegation;
        PropertyRef delegationProperty = properties[15];
        delegationOption.getClass();
        delegationProperty.getClass();
        // A delegation call is shown only for secondary constructors, listing the primary
        // constructor's parameters that have no default value and are not vararg, for example " :
        // this(a, b)".
        if (((Boolean) delegationOption.value).booleanValue() && !z) {
            CallableNode primary = owner.getPrimaryConstructor();
            if (primary != null) {
                List parameters = primary.getValueParameters();
                ArrayList required = Utils.newArrayList(parameters);
                Iterator it = parameters.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ResponseItem parameter = (ResponseItem) next;
                    if (!parameter.declaresDefaultValue() && parameter.varargElementType == null) {
                        required.add(next);
                    }
                }
                if (!required.isEmpty()) {
                    sb.append(" : ");
                    sb.append(renderer.renderKeyword("this"));
                    sb.append(CollectionsKt.joinToString(required, ", ", "(", ")", -1, "...", RenderLambdas.PARAMETER_TEXT));
                }
            }
        }
        // The where clause is gated by the same owner option as the owner's name and type
        // parameters.
        OptionValue whereOption = options.renderConstructorOwner;
        PropertyRef whereProperty = RendererOptions.PROPERTIES[24];
        whereOption.getClass();
        whereProperty.getClass();
        if (((Boolean) whereOption.value).booleanValue()) {
            renderer.renderWhereClause(sb, constructor.getTypeParameters());
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object renderGetter(GetterNode getter, Object obj) {
        renderAccessor(getter, (StringBuilder) obj, "getter");
        return Unit.INSTANCE;
    }

    public void renderFunction(RouteResult function, StringBuilder sb) {
        DeclarationRenderer renderer = (DeclarationRenderer) this.payload;
        RendererOptions options = renderer.options;
        RendererOptions modifierOptions = renderer.options;
        // When rendering starts from the name, everything before the function name is left out,
        // including the fun keyword and the receiver.
        if (!renderer.startsFromName()) {
            OptionValue keywordOption = modifierOptions.startFromDeclarationKeyword;
            PropertyRef[] properties = RendererOptions.PROPERTIES;
            PropertyRef keywordProperty = properties[5];
            keywordOption.getClass();
            keywordProperty.getClass();
            // With start-from-keyword set, annotations and modifiers are skipped, but the fun
            // keyword, type parameters and receiver are still printed.
            if (!((Boolean) keywordOption.value).booleanValue()) {
                renderer.renderAnnotations(sb, function, null);
                List contextReceivers = function.getContextReceiverParameters();
                contextReceivers.getClass();
                renderer.renderContextReceivers(sb, contextReceivers);
                Size2 visibility = function.getVisibility();
                visibility.getClass();
                renderer.renderVisibility(visibility, sb);
                renderer.renderCallableModality(function, sb);
                OptionValue memberOption = modifierOptions.renderFunctionModifiers;
                PropertyRef memberProperty = properties[42];
                memberOption.getClass();
                memberProperty.getClass();
                if (((Boolean) memberOption.value).booleanValue()) {
                    renderer.renderMemberModifiers(function, sb);
                }
                renderer.renderOverride(function, sb);
                OptionValue modifiersOption = modifierOptions.renderFunctionModifiers;
                PropertyRef modifiersProperty = properties[42];
                modifiersOption.getClass();
                modifiersProperty.getClass();
                // With function modifiers off, suspend is still printed because it changes the
                // signature.
                if (((Boolean) modifiersOption.value).booleanValue()) {
                    boolean isOperator = function.isOperator();
                    boolean infix = false;
                    boolean operator;
                    // A modifier inherited from an overridden function is only shown when always rendering modifiers.
                    if (isOperator) {
                        Collection overridden = function.getOverriddenDescriptors();
                        overridden.getClass();
                        operator = true;
                        if (!overridden.isEmpty()) {
                            boolean inherited = false;
                            Iterator it = overridden.iterator();
                            while (it.hasNext()) {
                                if (((RouteResult) it.next()).isOperator()) {
                                    inherited = true;
                                    break;
                                }
                            }
                            if (inherited) {
                                OptionValue alwaysOption = modifierOptions.alwaysRenderModifiers;
                                PropertyRef alwaysProperty = RendererOptions.PROPERTIES[38];
                                alwaysOption.getClass();
                                alwaysProperty.getClass();
                                if (!((Boolean) alwaysOption.value).booleanValue()) {
                                    operator = false;
                                }
                            }
                        }
                    } else {
                        operator = false;
                    }
                    if (function.isInfix()) {
                        Collection overridden2 = function.getOverriddenDescriptors();
                        overridden2.getClass();
                        infix = true;
                        if (!overridden2.isEmpty()) {
                            boolean inherited2 = false;
                            Iterator it2 = overridden2.iterator();
                            while (it2.hasNext()) {
                                if (((RouteResult) it2.next()).isInfix()) {
                                    inherited2 = true;
                                    break;
                                }
                            }
                            if (inherited2) {
                                OptionValue alwaysOption2 = modifierOptions.alwaysRenderModifiers;
                                PropertyRef alwaysProperty2 = RendererOptions.PROPERTIES[38];
                                alwaysOption2.getClass();
                                alwaysProperty2.getClass();
                                if (!((Boolean) alwaysOption2.value).booleanValue()) {
                                    infix = false;
                                }
                            }
                        }
                    }
                    renderer.renderModifier(sb, function.isTailrec(), "tailrec");
                    renderer.renderModifier(sb, function.isSuspend(), "suspend");
                    renderer.renderModifier(sb, function.isInline(), "inline");
                    renderer.renderModifier(sb, infix, "infix");
                    renderer.renderModifier(sb, operator, "operator");
                } else {
                    renderer.renderModifier(sb, function.isSuspend(), "suspend");
                }
                renderer.renderMemberKind(function, sb);
                if (renderer.isVerbose()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        sb.append("/*isHiddenToOvercomeSignatureClash*/ ");
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        sb.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
                    }
                }
            }
            sb.append(renderer.renderKeyword("fun"));
            sb.append(" ");
            List typeParameters = function.getTypeParameters();
            typeParameters.getClass();
            renderer.renderTypeParameters(sb, typeParameters, true);
            Color2 receiver = function.getExtensionReceiverParameter();
            if (receiver != null) {
                renderer.renderAnnotations(sb, receiver, AnnotationUseSite.RECEIVER);
                AbstractTypeSignature receiverType = receiver.getType();
                receiverType.getClass();
                sb.append(renderer.renderReceiverType(receiverType));
                sb.append(".");
            }
        }
        renderer.renderName(function, sb, true);
        List valueParameters = function.getValueParameters();
        valueParameters.getClass();
        renderer.renderValueParameters(sb, valueParameters, function.hasStableParameterNames());
        renderer.renderReceiverAfterName(function, sb);
        AbstractTypeSignature returnType = function.getReturnType();
        OptionValue returnTypeOption = options.withoutReturnType;
        PropertyRef[] returnProperties = RendererOptions.PROPERTIES;
        PropertyRef returnTypeProperty = returnProperties[10];
        returnTypeOption.getClass();
        returnTypeProperty.getClass();
        // Hiding the return type wins over everything else. With Unit rendering off, a Unit return
        // type is omitted, and "[NULL]" can appear only in the else branch, when a null type
        // reaches it.
        if (!((Boolean) returnTypeOption.value).booleanValue()) {
            OptionValue unitOption = options.renderUnitReturnType;
            PropertyRef unitProperty = returnProperties[9];
            unitOption.getClass();
            unitProperty.getClass();
            if (!((Boolean) unitOption.value).booleanValue() && returnType != null) {
                DeclarationName unitName = TypeChecks.unitName;
                if (!TypeChecks.isTypeNamed(returnType, BuiltinNames.UNIT)) {
                    sb.append(": ");
                    sb.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
                }
            } else {
                sb.append(": ");
                sb.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
            }
        }
        List typeParameters2 = function.getTypeParameters();
        typeParameters2.getClass();
        renderer.renderWhereClause(sb, typeParameters2);
    }
}
