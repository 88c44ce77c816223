package com.cyletec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.core.os.BundleCompat;
import android.content.Intent;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

/*
 * Kinds 0 (kotlinx flow SafeCollector), 2 (drag offset updater), 4/5 (snapshot apply observers),
 * 6 (delimiter search of a string split), 7 (recompose of a condition holder), 13, 14 and the
 * default (Compose measure lambdas) of LambdaDispatcher, moved out of it as they stand with the
 * constructor that builds kind 7; nothing in the app builds those kinds, so this file stays out of
 * the build with the rest of those library copies.
 * Moved here as they stand: the kinds 1, 8, 10, 11 (no file of the set or the build builds them); kind 11 (the traveler sheet's
 * name dialog answer) went back with TravelerSelectionFragment.
 */
final class LambdaDispatcherLibrary implements Function2 {
    public final int kind;
    public final Object target;

    public LambdaDispatcherLibrary(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This constructor ignores kind and always uses case 7.
     */
    public LambdaDispatcherLibrary(ConditionHolder target, int kind) {
        this.kind = 7;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 1:
                {
                    {
                        ComposeDialogFragment fragment = (ComposeDialogFragment) target;
                        Composer composer = (Composer) a;
                        int flags = (Integer) b;
                        // changed is false only when the low two bits equal 2. For example, flags
                        // 2 gives false, while flags 0 or 3 give true.
                        boolean changed = (flags & 3) != 2;
                        Composer contentComposer = composer;
                        if (contentComposer.shouldExecute(changed, flags & 1)) {
                            // Content is rendered only when recomposition is requested. Otherwise
                            // the group is skipped.
                            fragment.renderContent(contentComposer, 0);
                        } else {
                            contentComposer.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 8:
                {
                    {
                        TicketingSettingsFragment fragment = (TicketingSettingsFragment) target;
                        String requestKey = (String) a;
                        Bundle bundle = (Bundle) b;
                        int result =
                                TextUtils2.getBundleInt(
                                        requestKey,
                                        bundle,
                                        "KEY_ERROR_DIALOG_RESULT");
                        // Only result 1 opens the system settings screen.
                        if (result == 1) {
                            fragment.startActivity(
                                    new Intent("android.settings.SETTINGS"));
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 10:
                {
                    {
                        TrainFormationFragment fragment = (TrainFormationFragment) target;
                        String requestKey = (String) a;
                        Bundle bundle = (Bundle) b;
                        // Only result 1 starts a refresh.
                        if (TextUtils2.getBundleInt(
                                        requestKey,
                                        bundle,
                                        "KEY_ERROR_DIALOG_RESULT")
                                == 1) {
                            fragment.getViewModel().setRefreshing(true, false);
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 0:
                {
                    {
                        FlowCollectorHolder collector = (FlowCollectorHolder) target;

                        // Counting step over context elements. For any key other than TYPE_4, an
                        // element that is not identical to the collector's element for that key
                        // yields Integer.MIN_VALUE. Otherwise the count goes up by one.
                        int value = (Integer) a;
                        CoroutineContext.Element element = (CoroutineContext.Element) b;
                        CoroutineContext.Key key = element.getKey();
                        CoroutineContext.Element context = collector.context.get(key);
                        if (key != SingletonHolder.TYPE_4) {
                            return element != context ? Integer.MIN_VALUE : value + 1;
                        }
                        FlowHolder expectedChild = (FlowHolder) context;
                        FlowHolder collectContext = (FlowHolder) element;

                        // Walk up the parent chain until the expected child or a non-coroutine element is reached
                        Object active = null;
                        // The walk ends at null, at the expected element, or at the first element
                        // that is not an AbstractCoroutine. The element where it ends is compared
                        // with the expected one.
                        FlowHolder i = collectContext;
                        while (true) {
                            if (i == null) {
                                active = null;
                                break;
                            }
                            if (i == expectedChild) {
                                active = i;
                                break;
                            }
                            if (!(i instanceof AbstractCoroutine)) {
                                active = i;
                                break;
                            }
                            ParentHandle parentHandle2 = ((AbstractCoroutine) i).getParentHandle();
                            i = parentHandle2 != null ? parentHandle2.getParent() : null;
                        }
                        if (active != expectedChild) {
                            throw new IllegalStateException(
                                    (
                                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                                    + active
                                                    + ", expected child of "
                                                    + expectedChild
                                                    +
                                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                            .toString());
                        }
                        // When no element is expected, the walk must have ended at null, and the
                        // count stays unchanged.
                        return expectedChild != null ? value + 1 : value;
                    }
                }
            case 2:
                {
                    {
                        OffsetUpdater manipulator = (OffsetUpdater) target;
                        float startX = (Float) a;
                        float startY = (Float) b;

                        // The update runs in a launched coroutine. TRUE is returned at once,
                        // before it finishes.
                        BuildersKt.launch(
                                manipulator.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new OffsetUpdateCoroutine(manipulator, startX, startY, null));
                        return Boolean.TRUE;
                    }
                }
            case 4:
                {
                    {
                        ChannelHandle emitter = (ChannelHandle) target;
                        Set changed = (Set) a;
                        AbstractSnapshot snapshot = (AbstractSnapshot) b;

                        // Emit when any changed object is not a flagged state object or has flag 4 set
                        if (changed instanceof ObjectSetWrapper) {
                            ObjectHashSet set = ((ObjectSetWrapper) changed).hashSet;
                            Object[] values = set.slots;
                            long[] meta = set.control;
                            int lastIndex = meta.length - 2;
                            if (lastIndex >= 0) {
                                int i = 0;
                                while (true) {
                                    long word = meta[i];
                                    // A group is skipped only when every control byte has its high
                                    // bit set and its low bit clear. Within a scanned group, a
                                    // byte below 128 is read as a slot holding a value.
                                    if ((((~word) << 7) & word & 0x8080808080808080L)
                                            != 0x8080808080808080L) {
                                        int slotsPerGroup = 8;
                                        // Only the last group may hold fewer than eight slots
                                        int size = 8 - (~(i - lastIndex) >>> 31);
                                        // With meta.length 3, lastIndex is 1. Group 0 scans 8
                                        // slots and group 1 scans 7.
                                        for (int bit = 0; bit < size; bit++) {
                                            long low = word & 0xFFL;
                                            if (low < 128L) {
                                                Object value = values[(i << 3) + bit];
                                                if (!(value instanceof AtomicFlagsBase)
                                                        || ((AtomicFlagsBase) value).hasFlag(4)) {
                                                    // The whole changed set is emitted at most once, on
                                                    // the first qualifying value.
                                                    emitter.emit(changed);
                                                    return Unit.INSTANCE;
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // A short group can only be the last one, so the scan ends
                                        // here.
                                        if (size != slotsPerGroup) {
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    if (i == lastIndex) {
                                        return Unit.INSTANCE;
                                    }
                                    i++;
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        // General Set path. An empty collection returns without emitting.
                        Iterable setAsIterable = (Iterable) changed;
                        if ((setAsIterable instanceof Collection)
                                && ((Collection) setAsIterable).isEmpty()) {
                            return Unit.INSTANCE;
                        }
                        Iterator iterator = setAsIterable.iterator();
                        while (iterator.hasNext()) {
                            Object value = iterator.next();
                            if (value instanceof AtomicFlagsBase
                                    && !((AtomicFlagsBase) value).hasFlag(4)) continue;
                            emitter.emit(changed);
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 5:
                {
                    {
                        StateCell cell = (StateCell) target;
                        Set changed = (Set) a;
                        AbstractSnapshot newest = (AbstractSnapshot) b;
                        // Merges changed into cell.state without locking. Null takes the set
                        // itself, a Set is unioned, and a List is appended to. Any other value is
                        // logged, reported and returns null.
                        AtomicReference value = (AtomicReference) cell.state;
                        retry:
                        while (true) {
                            Object prev = value.get();
                            Collection newData;
                            if (prev == null) {
                                newData = (Collection) changed;
                            } else if (prev instanceof Set) {
                                newData =
                                        SetUtils.union(
                                                new Set[] {
                                                    (Set) prev, (Set) changed
                                                });
                            } else {
                                if (!(prev instanceof List)) {
                                    ErrorLogger.log("Unexpected notification");
                                    ErrorReporter2.report();
                                    return null;
                                }
                                List distinctList =
                                        CollectionsKt.plus((Collection) prev, (Iterable)
                                                        SetUtils.asCollection(
                                                                (Set) changed));
                                newData = distinctList;
                            }
                            // The swap is repeated while the state still holds prev. If another
                            // thread changed the state, the merge restarts from the new value.
                            while (!value.compareAndSet(prev, newData)) {
                                if (value.get() != prev) {
                                    continue retry;
                                }
                            }
                            break;
                        }
                        // Listeners are notified only after the merged value is stored.
                        if (cell.hasListeners()) {
                            ((Function1) cell.callback).invoke(
                                    new DispatchingCallable(
                                            cell, 13));
                        }
                        return Unit.INSTANCE;
                    }
                }
            case 6:
                {
                    {
                        char[] delimiters = (char[]) target;
                        CharSequence content = (CharSequence) a;
                        int offset = (Integer) b;
                        content.getClass();

                        // Finds the first delimiter at or after offset. Returns an entry of length
                        // 1 at that index, or null if none is found.
                        int index =
                                StringsKt.indexOfAny(content, delimiters, offset, false);
                        return index >= 0
                                ? new Pair(
                                        index, 1)
                                : null;
                    }
                }
            case 7:
                {
                    {
                        ConditionHolder conditions = (ConditionHolder) target;
                        final Composer composer = (Composer) a;
                        ((Integer) b).intValue();

                        conditions.apply(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                        return Unit.INSTANCE;
                    }
                }
            case 13:
                {
                    {
                        Function1 task = (Function1) target;
                        // b is cast only as a type check. The task receives a.
                        Unit value = (Unit) b;
                        task.invoke(a);
                        return Unit.INSTANCE;
                    }
                }
            case 14:
                {
                    {
                        Rank1D measurer = (Rank1D) target;
                        PackedSize boundsN1 = (PackedSize) a;
                        LayoutDirection boundsN2 = (LayoutDirection) b;
                        // Uses the high 32 bits of the packed bounds as an int. For example,
                        // packed 0x0000000A_00000014 gives 10.
                        int size =
                                measurer.apply(
                                        0,
                                        (int) (boundsN1.packed >> 32),
                                        boundsN2);
                        // The result goes into the high 32 bits, and the low 32 bits stay zero.
                        // For example, size 7 gives 7L << 32.
                        return new PackedResult((long) size << 32);
                    }
                }
            default:
                {
                    {
                        ValueHolder measurer = (ValueHolder) target;
                        PackedSize boundsN12 = (PackedSize) a;
                        LayoutDirection boundsN22 = (LayoutDirection) b;
                        long size =
                                measurer.apply(
                                        00000000000000L, boundsN12.packed, boundsN22);
                        return new PackedResult(size);
                    }
                }
        }
    }
}
