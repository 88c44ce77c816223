package com.cyletec;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.ContinuationInterceptor;
import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

/*
 * The library kinds of DispatchFunction2 (Compose alignment bias 0/1, sheet detent saver 2,
 * coroutine context fold/plus 4/14/15/16/17, datastore update cancellation 18, pager and lazy list
 * savers 19/24, saveable state registry 25, saveable state holder save 28), moved out of it as they
 * stand; nothing in the app
 * builds those kinds, so this file stays out of the build with the rest of those copies.
 */
final class DispatchFunction2Library implements Function2 {
    public final int kind;

    DispatchFunction2Library(byte b, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        float f = -1.0f;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 3:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CarSharingComposables.CarSharingCategories(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 5:
                Composer composer2 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                // changed is true unless the low two bits equal 2. When O returns false the image
                // is not emitted and R is called instead.
                boolean changed5 = (intValue5 & 3) != 2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(changed5, intValue5 & 1)) {
                    ImageKt.Image(PainterResources_androidKt.painterResource(DrawableResources2.graphical_reservation_place_free_no_padding, composerImpl2, 0), null, null, null, null, 0.0f, null, composerImpl2, 56, 124);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer3 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                boolean changed6 = (intValue6 & 3) != 2;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(changed6, intValue6 & 1)) {
                    ImageKt.Image(PainterResources_androidKt.painterResource(DrawableResources2.graphical_reservation_place_selected_no_padding, composerImpl3, 0), null, null, null, null, 0.0f, null, composerImpl3, 56, 124);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer4 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                boolean changed7 = (intValue7 & 3) != 2;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(changed7, intValue7 & 1)) {
                    ImageKt.Image(PainterResources_androidKt.painterResource(DrawableResources2.graphical_reservation_place_reserved_no_padding, composerImpl4, 0), null, null, null, null, 0.0f, null, composerImpl4, 56, 124);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer5 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                boolean changed8 = (intValue8 & 3) != 2;
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute(changed8, intValue8 & 1)) {
                    ImageKt.Image(PainterResources_androidKt.painterResource(DrawableResources2.graphical_reservation_place_not_bookable_no_padding, composerImpl5, 0), null, null, null, null, 0.0f, null, composerImpl5, 56, 124);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer6 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                boolean changed9 = (intValue9 & 3) != 2;
                Composer composerImpl = (Composer) composer6;
                // This kind emits nothing in either branch.
                if (!composerImpl.shouldExecute(changed9, intValue9 & 1)) {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer7 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                boolean changed10 = (intValue10 & 3) != 2;
                Composer composerImpl7 = (Composer) composer7;
                if (composerImpl7.shouldExecute(changed10, intValue10 & 1)) {
                    IconViews.icon(PainterResources_androidKt.painterResource(IconResources.ic_arrow_left, composerImpl7, 0), null, null, 0L, composerImpl7, 56, 12);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer8 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                boolean changed11 = (intValue11 & 3) != 2;
                Composer composerImpl8 = (Composer) composer8;
                if (composerImpl8.shouldExecute(changed11, intValue11 & 1)) {
                    IconViews.icon(PainterResources_androidKt.painterResource(IconResources.ic_arrow_right, composerImpl8, 0), null, null, 0L, composerImpl8, 56, 12);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            case 12:
                ContentCardUpdate contentCardUpdate = (ContentCardUpdate) obj;
                ContentCardUpdate contentCardUpdate2 = (ContentCardUpdate) obj2;
                contentCardUpdate.getClass();
                contentCardUpdate2.getClass();
                // Only id and status decide equality; all other fields are ignored.
                if (!Intrinsics.areEqual(contentCardUpdate.id, contentCardUpdate2.id) || contentCardUpdate.status != contentCardUpdate2.status) {
                    return Boolean.FALSE;
                }
                return true;
            case 13:
                ConnectionItem3 connectionItem3 = (ConnectionItem3) obj;
                TravelClass travelClass = (TravelClass) obj2;
                String str2 = ConnectionOverviewFragment.CLASS_NAME;
                connectionItem3.getClass();
                travelClass.getClass();
                return unit;
            case 20:
                ((Integer) obj).intValue();
                ConnectionOverviewAdapter connectionOverviewAdapter = (ConnectionOverviewAdapter) obj2;
                String str3 = ExploreConnectionOverviewFragment.CLASS_NAME;
                connectionOverviewAdapter.getClass();
                return unit;
            case 21:
                ((Integer) obj).intValue();
                ConnectionOverviewAdapter connectionOverviewAdapter2 = (ConnectionOverviewAdapter) obj2;
                String str4 = ExploreConnectionOverviewFragment.CLASS_NAME;
                connectionOverviewAdapter2.getClass();
                return unit;
            case 22:
                return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
            case 27:
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 0:
                int intValue = (Integer) obj;
                // Both direction branches add zero, so the result is round(value / 2) whatever the
                // direction. For example, 7 gives round(3.5) = 4.
                return Integer.valueOf(Math.round((1.0f + ((LayoutDirection) obj2 != LayoutDirection.Ltr ? 0.0f * -1.0f : 0.0f)) * ((intValue - 0) / 2.0f)));
            case 1:
                int intValue2 = (Integer) obj;
                // Ltr keeps f at -1, so the factor (f + 1) / 2 is 0 and the result is 0. Any other
                // direction gives factor 1 and the full value, e.g. 7 stays 7.
                if (((LayoutDirection) obj2) != LayoutDirection.Ltr) {
                    f = 1.0f;
                }
                return Integer.valueOf(Math.round(((f + 1.0f) / 2.0f) * intValue2));
            case 2:
                Scope scope = (Scope) obj;
                NodeState nodeState = (NodeState) obj2;
                scope.getClass();
                nodeState.getClass();
                // The map holds a single "detent" entry and cannot be modified.
                return Collections.singletonMap("detent", nodeState.getDetent().id);
            case 4:
                String str = (String) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                str.getClass();
                element2.getClass();
                // An empty accumulator yields just the element, with no leading separator. Folding
                // A then B from "" gives "A, B".
                if (str.length() != 0) {
                    return str + ", " + element2;
                }
                return element2.toString();
            case 14:
                CoroutineContext context = (CoroutineContext) obj;
                CoroutineContext.Element element22 = (CoroutineContext.Element) obj2;
                context.getClass();
                element22.getClass();
                // Dropping the element's key first makes a later element replace an earlier one
                // with the same key, so the key is never duplicated.
                CoroutineContext remaining = context.minusKey(element22.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                // When nothing else is left, the element alone is the result, with no join
                // wrapper.
                if (remaining == emptyContext) {
                    return element22;
                }
                // Keeps the dispatcher as the outermost element of the combined context.
                ContinuationInterceptor.Key key4 = ContinuationInterceptor.Key;
                CoroutineDispatcher taskDispatcher = (CoroutineDispatcher) remaining.get(key4);
                if (taskDispatcher == null) {
                    return new JoinedContext(element22, remaining);
                }
                CoroutineContext withoutDispatcher = remaining.minusKey(key4);
                if (withoutDispatcher == emptyContext) {
                    return new JoinedContext(taskDispatcher, element22);
                }
                return new JoinedContext(taskDispatcher, new JoinedContext(element22, withoutDispatcher));
            case 15:
                Boolean flag = (Boolean) obj;
                flag.booleanValue();
                CoroutineContext.Element element23 = (CoroutineContext.Element) obj2;
                // The flag passes through unchanged and the element is ignored.
                return flag;
            case 16:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 17:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 18:
                PendingUpdate pendingUpdate = (PendingUpdate) obj;
                Throwable th = (Throwable) obj2;
                pendingUpdate.getClass();
                DeferredResult result = pendingUpdate.result;
                // A null cause becomes a CancellationException, so the pending result is always
                // completed with a non-null throwable.
                if (th == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                result.completeWith(new CompletionFailure(false, th));
                return unit;
            case 19:
                Object[] values = new Object[3];
                ScrollOffsetNode scrollOffsetNode = (ScrollOffsetNode) obj2;
                values[0] = scrollOffsetNode.getIndex();
                // The saved list order is index, offset, count, and any reader must use the same
                // order. The offset is clamped, so 0.8 is saved as 0.5.
                values[1] = RangesKt.coerceIn(scrollOffsetNode.getOffset(), -0.5f, 0.5f);
                values[2] = scrollOffsetNode.getCount();
                return ListFactory.of(values);
            case 24:
                Integer[] positions = new Integer[2];
                ListScrollState listScrollState = (ListScrollState) obj2;
                // The saved order is index, then offset.
                positions[0] = listScrollState.getIndex();
                positions[1] = listScrollState.getOffset();
                return ListFactory.of(positions);
            case 25:
                Scope scope2 = (Scope) obj;
                Map saved = ((StateRegistry) obj2).saveValues();
                // An empty map is turned into null, so nothing is saved for an empty registry.
                if (!saved.isEmpty()) {
                    return saved;
                }
                return null;
            case 28:
                Scope scope3 = (Scope) obj;
                ComposableBundleProvider composableBundleProvider = (ComposableBundleProvider) obj2;
                Map map = composableBundleProvider.values;
                CacheMap cacheMap = composableBundleProvider.stateHolder;
                Object[] objArr = cacheMap.keys;
                Object[] objArr2 = cacheMap.values;
                long[] jArr = cacheMap.metadata;
                // Walks the occupied slots of the holder table, eight control bytes per word.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i2 = 0;
                    while (true) {
                        long j = jArr[i2];
                        // A word that passes this mask test as a whole is skipped without visiting
                        // its slots.
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // This gives 8 for every word but the last and 7 for the last word. A
                            // word with fewer than 8 ends the walk.
                            int i3 = 8 - ((~(i2 - length)) >>> 31);
                            for (int i4 = 0; i4 < i3; i4++) {
                                // A control byte below 128 marks an occupied slot. The slot index
                                // is word * 8 + byte, so word 2, byte 3 is slot 19.
                                if ((255 & j) < 128) {
                                    int i5 = (i2 << 3) + i4;
                                    Object key = objArr[i5];
                                    Map d2 = ((RegistryHolder) objArr2[i5]).saveValues();
                                    // A holder with nothing to save has its key removed, so an
                                    // older entry for it does not stay in the map.
                                    if (d2.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, d2);
                                    }
                                }
                                j >>= 8;
                            }
                            if (i3 != 8) {
                                break;
                            }
                        }
                        if (i2 == length) {
                            break;
                        }
                        i2++;
                    }
                }
                // As in kind 25, an empty result is returned as null.
                if (!map.isEmpty()) {
                    return map;
                }
                return null;
            default:
                throw new IllegalArgumentException(String.valueOf(i));
        }
    }
}
