package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.MaybeObserver;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Choreographer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.DisposableHandle;
import kotlin.collections.MapsKt;
import io.reactivex.rxjava3.core.CompletableObserver;
import kotlin.collections.CollectionsKt;

/*
 * The library half of DispatchHolder (wire extension writer, tink SIV parameters, appcompat action
 * mode callback, emoji span, stack-trace trimming, view point mapping, task and rx observer kinds,
 * with their constructors), moved out of it as it stands; nothing in the app builds those kinds
 * or calls those members, so this file stays out of the build with the rest of those copies.
 */
public final class DispatchHolderLibrary implements LabelProvider, ActionModeCallback, PointMapper, CompletableObserver, TaskProvider2, SpanCallback, FlagProvider, MaybeObserver, StackTraceTrimmer {
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Writes extension fields in ascending number order, stopping at the first entry whose number
     * is at or above limit. The current entry stays in secondary, so the next call with a higher
     * limit resumes there. For entries 1, 5 and 9 with limit 6, only 1 and 5 are written and 9
     * waits for a later call.
     */
    public final void writeUntil(int limit, WireOutput output) {
        Iterator it = (Iterator) this.primary;
        while (true) {
            Map.Entry entry = (Map.Entry) this.secondary;
            // A null entry means the iterator is used up. The constructor leaves it null when
            // there are no extensions, so this returns at once.
            if (entry == null || ((ExtensionKey) entry.getKey()).number >= limit) {
                return;
            }
            ExtensionKey key = (ExtensionKey) ((Map.Entry) this.secondary).getKey();
            Object value = ((Map.Entry) this.secondary).getValue();
            ExtensionFields emptyFields = ExtensionFields.EMPTY;
            WireFieldType fieldType = key.fieldType;
            int number = key.number;
            // Repeated values are written one tag per element, never packed, so an empty list
            // writes nothing for that number.
            if (key.repeated) {
                Iterator it2 = ((List) value).iterator();
                while (it2.hasNext()) {
                    if (fieldType == WireFieldType.GROUP) {
                        MessageBase message = (MessageBase) it2.next();
                        // A group is framed by a start-group tag (wire type 3) and an end-group
                        // tag (wire type 4) with the same number. Dropping or reordering either
                        // tag breaks how the group is read back.
                        output.writeTag(number, 3);
                        message.writeTo(output);
                        output.writeTag(number, 4);
                    } else {
                        output.writeTag(number, fieldType.getWireType());
                        ExtensionFields.writeValue(output, fieldType, it2.next());
                    }
                }
            } else if (fieldType == WireFieldType.GROUP) {
                MessageBase message2 = (MessageBase) value;
                output.writeTag(number, 3);
                message2.writeTo(output);
                output.writeTag(number, 4);
            } else {
                output.writeTag(number, fieldType.getWireType());
                ExtensionFields.writeValue(output, fieldType, value);
            }
            // The next entry is fetched only after the current one is fully written, keeping
            // secondary as the lookahead the limit check relies on.
            if (it.hasNext()) {
                this.secondary = (Map.Entry) it.next();
            } else {
                this.secondary = null;
            }
        }
    }
    /**
     * Both the key size and the variant must be set before building.
     */
    public final SivKeyParameters build() {
        Integer num = (Integer) this.primary;
        if (num == null) {
            Int16Holder.invalid("Key size is not set");
            return null;
        }
        if (((SivKeyVariant) this.secondary) != null) {
            return new SivKeyParameters(num, (SivKeyVariant) this.secondary);
        }
        Int16Holder.invalid("Variant is not set");
        return null;
    }
    @Override
    public final boolean onActionItemClicked(SupportActionMode actionMode, MenuItem menuItem) {
        return ((ActionModeCallback) this.primary).onActionItemClicked(actionMode, menuItem);
    }
    @Override
    public final boolean onCreateActionMode(SupportActionMode actionMode, Menu menu) {
        // Insets are requested again before the wrapped callback builds the mode.
        View view = ((AppDelegate) this.secondary).subDecor;
        WeakHashMap weakHashMap = ViewHelpers.viewTags;
        view.requestApplyInsets();
        return ((ActionModeCallback) this.primary).onCreateActionMode(actionMode, menu);
    }
    @Override
    public final boolean onPrepareActionMode(SupportActionMode actionMode, Menu menu) {
        return ((ActionModeCallback) this.primary).onPrepareActionMode(actionMode, menu);
    }
    public static DispatchHolderLibrary forSource(PayloadSource source) {
        return new DispatchHolderLibrary(0, source, PayloadCodec.decode(source.payload()));
    }
    /**
     * Order matters here. The wrapped callback is told first, then a pending popup show is
     * removed, then the action-mode view fades out. The app is notified before actionMode is
     * cleared, so it still receives the finished mode.
     */
    @Override
    public final void onDestroyActionMode(SupportActionMode actionMode) {
        ((ActionModeCallback) this.primary).onDestroyActionMode(actionMode);
        AppDelegate delegate = (AppDelegate) this.secondary;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showPopupRunnable);
        }
        if (delegate.actionModeView != null) {
            ViewAnimator fadeAnimator = delegate.fadeAnimator;
            // A fade already running is cancelled first, so two animators never drive the same
            // view's alpha.
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
            ViewAnimator animator = ViewHelpers.animate(delegate.actionModeView);
            animator.alpha(0.0f);
            delegate.fadeAnimator = animator;
            animator.setListener(new FadeOutListener(this, 2));
        }
        delegate.appCallback.onSupportActionModeFinished(delegate.actionMode);
        delegate.actionMode = null;
        View view = delegate.subDecor;
        WeakHashMap weakHashMap = ViewHelpers.viewTags;
        view.requestApplyInsets();
        delegate.endFadeAnimation();
    }
    @Override
    public Object getResult() {
        return (SpannableBuffer) this.primary;
    }
    @Override
    public final boolean applySpan(CharSequence charSequence, int i, int i2, EmojiInfo emojiInfo) {
        // Entries with flag bit 4 get no span. Returning true still lets processing continue with
        // the rest of the text.
        if ((emojiInfo.flags & 4) > 0) {
            return true;
        }
        // The buffer is created on the first span only, so getResult stays null when no span was
        // applied. Plain text is first copied into a SpannableString so it can hold spans.
        if (((SpannableBuffer) this.primary) == null) {
            this.primary = new SpannableBuffer(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((SpanFactory) this.secondary).getClass();
        ((SpannableBuffer) this.primary).setSpan(new MetadataSpan(emojiInfo), i, i2, 33);
        return true;
    }
    /**
     * Traces of up to 1024 frames are returned unchanged. Longer ones go through the first
     * configured trimmer, then the default trimmer if they are still over the limit.
     */
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceTrimmer[] trimmers = (StackTraceTrimmer[]) this.primary;
        StackTraceElement[] trimmed = elements;
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmer trimmer = trimmers[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = trimmer.trimStackTrace(elements);
        }
        return trimmed.length > 1024 ? ((DefaultTrimmer) this.secondary).trimStackTrace(trimmed) : trimmed;
    }
    /**
     * Primes the lookahead with the first entry so writeUntil can compare its number before
     * writing anything.
     */
    public DispatchHolderLibrary(ExtensionHolder extensionHolder) {
        this.kind = 17;
        ExtensionFields fields = extensionHolder.extensions;
        Iterator it = ((SortedEntryMap) fields.entries.entrySet()).iterator();
        this.primary = it;
        if (it.hasNext()) {
            this.secondary = (Map.Entry) it.next();
        }
    }
    /**
     * A single animator is wrapped in a set so it can be driven through the AnimatorSet API.
     */
    public DispatchHolderLibrary(Animator animator) {
        this.kind = 16;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }
    /**
     * The default branch reads the Choreographer and Looper of the calling thread. getInstance
     * requires that thread to have a Looper.
     */
    public DispatchHolderLibrary(int i) {
        this.kind = i;
        switch (i) {
            case 29:
                this.primary = androidx.compose.runtime.d.i(Boolean.FALSE);
                return;
            default:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                return;
        }
    }
    /**
     * The API list must not be empty.
     */
    public DispatchHolderLibrary(ArrayList arrayList, ApiConfig apiConfig) {
        this.kind = 28;
        Checks.checkArgument("APIs must not be empty.", !arrayList.isEmpty());
        this.primary = arrayList;
        this.secondary = apiConfig;
    }
    public DispatchHolderLibrary(EntryLoader entryLoader) {
        this.kind = 19;
        this.primary = new HashMap();
        this.secondary = entryLoader;
    }
    public DispatchHolderLibrary(Object obj) {
        this(29);
        this.secondary = androidx.compose.runtime.d.i(obj);
        androidx.compose.runtime.d.i(obj);
    }
    @Override
    public String getLabel() {
        LabelState state = (LabelState) ((LazyValue) this.secondary).getValue();
        if (state != null) {
            return state.label;
        }
        return null;
    }
    /**
     * With no state loaded the item counts as enabled, while getLabel gives null.
     */
    @Override
    public final boolean isEnabled() {
        LabelState state = (LabelState) ((LazyValue) this.secondary).getValue();
        if (state != null) {
            return state.enabled;
        }
        return true;
    }
    @Override
    public final void mapPoints(View view, float[] fArr) {
        MatrixOps.reset(fArr);
        mapToRoot(view, fArr);
    }
    /**
     * The values passed in are stored in d, and the padding applied is their sum with the edges of
     * c. For example, left 8 with c.left 4 gives 12.
     */
    public void setContentPadding(int i, int i2, int i3, int i4) {
        CardView cardView = (CardView) this.secondary;
        cardView.d.set(i, i2, i3, i4);
        Rect rect = cardView.c;
        CardView.a(cardView, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom);
    }
    /**
     * Only 32, 48 and 64 are accepted. Any other size throws and leaves the previous size in
     * place.
     */
    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        if (i == 32 || i == 48 || i == 64) {
            this.primary = Integer.valueOf(i);
            return;
        }
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(i)));
    }
    /**
     * Builds the view-to-window transform by recursing to the root first, then applying each
     * view's scroll, its offset in the parent and its own matrix, outermost first. A view at left
     * 10 scrolled down 5 adds a translation of 0,-5 and then 10,0.
     */
    public final void mapToRoot(View view, float[] fArr) {
        // primary is one scratch matrix reused at every level. Each level resets it before use, so
        // the recursion does not see stale values.
        float[] fArr2 = (float[]) this.primary;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            mapToRoot((View) parent, fArr);
            float scrollX = -view.getScrollX();
            float scrollY = -view.getScrollY();
            MatrixOps.reset(fArr2);
            MatrixOps.translate(fArr2, scrollX, scrollY);
            MatrixProducts.multiplyInto(fArr, fArr2);
            float left = view.getLeft();
            float top = view.getTop();
            MatrixOps.reset(fArr2);
            MatrixOps.translate(fArr2, left, top);
            MatrixProducts.multiplyInto(fArr, fArr2);
        } else {
            // The topmost view has no View parent, so its window location from getLocationInWindow
            // stands in for the parent offset.
            int[] iArr = (int[]) this.secondary;
            view.getLocationInWindow(iArr);
            float scrollX2 = -view.getScrollX();
            float scrollY2 = -view.getScrollY();
            MatrixOps.reset(fArr2);
            MatrixOps.translate(fArr2, scrollX2, scrollY2);
            MatrixProducts.multiplyInto(fArr, fArr2);
            float f = iArr[0];
            float f2 = iArr[1];
            MatrixOps.reset(fArr2);
            MatrixOps.translate(fArr2, f, f2);
            MatrixProducts.multiplyInto(fArr, fArr2);
        }
        Matrix matrix = view.getMatrix();
        // An identity matrix is skipped, so only rotated, scaled or translated views pay for the
        // extra multiply.
        if (matrix.isIdentity()) {
            return;
        }
        MatrixConversions.copyFrom(fArr2, matrix);
        MatrixProducts.multiplyInto(fArr, fArr2);
    }
    /**
     * false deletes the stored session files and the reports in all three report directories, then
     * marks reports handled and returns a completed task. true releases the data-collection signal
     * and continues on the worker executor.
     */
    @Override
    public final Task toTask(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool;
        ReportController controller = (ReportController) this.secondary;
        if (!booleanValue) {
            FileStore2 fileStore = controller.fileStore;
            ReportFileFilter filter = ReportController.REPORT_FILTER;
            for (File file : (List<File>) FileStore2.safeList(((File) fileStore.sessionsDir).listFiles(filter))) {
                file.delete();
            }
            FileStore2 coordinatorStore = ((ReportCoordinator) controller.coordinatorRef.value).fileStore;
            ReportCoordinator.deleteFiles(FileStore2.safeList(((File) coordinatorStore.reportsDir).listFiles()));
            ReportCoordinator.deleteFiles(FileStore2.safeList(((File) coordinatorStore.priorityReportsDir).listFiles()));
            ReportCoordinator.deleteFiles(FileStore2.safeList(((File) coordinatorStore.nativeReportsDir).listFiles()));
            controller.reportsHandled.complete(null);
            return TaskResults.completed(null);
        }
        boolean sendReports = bool;
        com.lansano.otpublishers.headless.UI.TVUI.datautils.a dataCollection = controller.dataCollection;
        if (sendReports) {
            ((ResultSignal) dataCollection.g_2).complete(null);
            return ((Task) this.primary).l((WorkerExecutor) controller.workers.executor, new ContinuationLambda(this, 9));
        }
        dataCollection.getClass();
        ErrorReporter2.illegalState("An invalid data collection token was used.");
        return null;
    }
    /**
     * The set compares by identity, so equal but distinct objects are tracked separately.
     */
    public DispatchHolderLibrary(TrackedSource trackedSource) {
        this.kind = 20;
        this.primary = trackedSource;
        this.secondary = Collections.newSetFromMap(new IdentityHashMap());
    }
    /**
     * Unlike the four-argument constructor, obj goes to secondary and obj2 to primary. forSource
     * depends on this, keeping the source in secondary and the decoded payload in primary.
     */
    public DispatchHolderLibrary(int i, Object obj, Object obj2) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }
    public DispatchHolderLibrary(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }
    public DispatchHolderLibrary(Object obj, int i) {
        this.kind = i;
        this.secondary = obj;
    }
    public DispatchHolderLibrary(float[] fArr) {
        this.kind = 7;
        this.primary = fArr;
        this.secondary = new int[2];
    }
    public DispatchHolderLibrary(StackTraceTrimmer[] trimmers) {
        this.kind = 27;
        this.primary = trimmers;
        this.secondary = new DefaultTrimmer(29);
    }
    public DispatchHolderLibrary(Object obj, int i, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = null;
    }
    public DispatchHolderLibrary(LookupTable lookupTable, HashMap hashMap, HashMap hashMap2) {
        this.kind = 1;
        this.primary = lookupTable;
        this.secondary = hashMap;
    }
    /**
     * Kind 23 uses the passive location provider. Other kinds build their state lazily on first
     * use.
     */
    public DispatchHolderLibrary(int i, Context context) {
        this.kind = i;
        switch (i) {
            case 23:
                this.secondary = "passive";
                this.primary = (LocationManager) context.getSystemService("location");
                return;
            default:
                this.primary = context;
                this.secondary = new LazyValue(new HolderInitializer(this, 16));
                return;
        }
    }
    public void launchWithUri(Context context, Uri uri) {
        ((Intent) this.primary).setData(uri);
        context.startActivity((Intent) this.primary, (Bundle) this.secondary);
    }
    @Override
    public void onComplete() {
        switch (this.kind) {
            case 9:
                ((CompletableObserver) this.primary).onComplete();
                return;
            case 24:
                ((MaybeObserver) this.secondary).onComplete();
                return;
            default:
                ((MaybeObserver) this.primary).onComplete();
                return;
        }
    }
    /**
     * In kind 9 the predicate decides whether an error ends the stream as a normal completion. If
     * the predicate itself throws, fatal errors are rethrown and others are sent on together with
     * the original.
     */
    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 9: {
                CompletableObserver observer = (CompletableObserver) this.primary;
                boolean test;
                try {
                    test = ((ErrorPredicate) this.secondary).test(th);
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    observer.onError(new CombinedException(th, th2));
                    return;
                }
                if (test) {
                    observer.onComplete();
                } else {
                    observer.onError(th);
                }
                return;
            }
            case 24:
                ((MaybeObserver) this.secondary).onError(th);
                return;
            default:
                ((MaybeObserver) this.primary).onError(th);
                return;
        }
    }
    /**
     * Kind 24 replaces any earlier handle. The default kind accepts a handle only once.
     */
    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable handle) {
        switch (this.kind) {
            case 9:
                ((CompletableObserver) this.primary).onSubscribe(handle);
                return;
            case 24:
                DisposableHelper.replace((AtomicReference) this.primary, handle);
                return;
            default:
                DisposableHelper.setOnce((AtomicReference) this.secondary, handle);
                return;
        }
    }
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 24:
                ((MaybeObserver) this.secondary).onSuccess(obj);
                return;
            default:
                ((MaybeObserver) this.primary).onSuccess(obj);
                return;
        }
    }

    // Moved from DispatchHolder as it stands: only JsonExpression.match (out of the build)
    // calls it, and Operand stands nowhere.
    /**
     * Pair i lands at 2i and 2i+1, so the result is always twice as long as the input. Values that
     * are not already Operand are wrapped.
     */
    public static Operand[] flattenPairs(DispatchHolder... holders) {
        Operand[] operands = new Operand[holders.length * 2];
        for (int i = 0; i < holders.length; i++) {
            DispatchHolder holder = holders[i];
            Object obj = holder.primary;
            Object obj2 = holder.secondary;
            if (!(obj instanceof Operand)) {
                obj = Operand.from(obj);
            }
            if (!(obj2 instanceof Operand)) {
                obj2 = Operand.from(obj2);
            }
            operands[i * 2] = (Operand) obj;
            operands[(i * 2) + 1] = (Operand) obj2;
        }
        return operands;
    }

}
