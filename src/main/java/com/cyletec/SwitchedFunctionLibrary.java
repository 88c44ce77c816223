package com.cyletec;
import ch.ubique.sbb.lib.TouchfahrplanEvents;


import androidx.lifecycle.LifecycleOwner;
import androidx.room.RoomDatabase;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;

import ch.datatrans.payment.M3;
import ch.datatrans.payment.S0;
import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;
import ch.sbb.spc.SwissPassMobileCardView;
import ch.ubique.sbb.lib.TouchfahrplanViewModel;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;

/*
 * Kind 3 of SwitchedFunction (the Compose pager copy's fling step over DecayFlingBehavior) and
 * kinds 11/12 (Room's database holder and initialize callbacks) and 16 (Compose saveable state
 * holder key check), and later 0 (kotlin MatchGroupCollection lookup), 4 (kotlinx-serialization
 * descriptor element naming), 13/14/15 (datatrans S0 internals), 18/19/20 (Compose bring-into-view
 * offset, snapshot observer flags, locked bucket insert), 21 (WorkManager's work-info lookup by id)
 * 28 (Compose transition disposable) and 17 (the Compose ScrollState copy's scroll-delta consumer,
 * built only by that copy, ScrollState.java, now out of the set), moved out of it as they stand;
 * nothing in the app builds those kinds, so this file stays out of the build with those copies.
 */
final class SwitchedFunctionLibrary implements Function1 {
    public final int kind;
    public final Object target;

    SwitchedFunctionLibrary(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) obj2;
                File file = (File) obj;
                // getClass() fails fast with NullPointerException on a null argument. The same
                // pattern recurs in the cases below.
                file.getClass();
                return new CounterHolder(coroutineContextHolder.context, file);
            case 2:
                ((DispatcherScope) obj2).cancel(null);
                return Unit.INSTANCE;
            case 5:
                PurposeFilter purposeFilter = (PurposeFilter) obj2;
                String str = (String) obj;
                str.getClass();
                // Unknown purpose names yield false without calling the predicate.
                ConsentPurpose consentPurpose = (ConsentPurpose) PurposeFilter.purposesByName.get(str);
                if (consentPurpose != null) {
                    return (Boolean) purposeFilter.predicate.invoke(consentPurpose);
                }
                return Boolean.FALSE;
            case 6:
                PriceCalendarView priceCalendarView = (PriceCalendarView) obj2;
                LocalDate localDate = (LocalDate) obj;
                // A null date leaves the selection unchanged.
                if (localDate != null) {
                    LocalDate localDate2 = priceCalendarView.startDate;
                    // The first pick sets the start. A later pick strictly after the start closes
                    // the range. A pick on or before the start, or any pick once a range is
                    // complete, starts over: start day 3, pick day 5 gives 3 to 5, then picking
                    // day 4 gives start 4 with no end.
                    if (localDate2 == null) {
                        priceCalendarView.startDate = localDate;
                        priceCalendarView.endDate = null;
                    } else if (priceCalendarView.endDate != null || !localDate.isAfter(localDate2)) {
                        priceCalendarView.startDate = localDate;
                        priceCalendarView.endDate = null;
                    } else {
                        priceCalendarView.endDate = localDate;
                    }
                    priceCalendarView.updateSelection();
                } else {
                    int i2 = PriceCalendarView.DEFAULT_GRID_SIZE;
                }
                return Unit.INSTANCE;
            case 7:
                ((SinkTarget) obj2).accept(obj);
                return Unit.INSTANCE;
            case 8:
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) obj2;
                Throwable th = (Throwable) obj;
                // With a running effect job, the job is cancelled with the cause attached, the
                // state moves to ShuttingDown, and the final step runs on job completion. Without
                // a job, the cancellation is stored and the state goes straight to ShutDown. The
                // lock keeps the job field and the state change consistent.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(th);
                synchronized (composeViewHolder.lock) {
                    FlowHolder flowHolder = composeViewHolder.effectJob;
                    if (flowHolder != null) {
                        composeViewHolder.state.setValue(WorkerState.ShuttingDown);
                        flowHolder.cancel((CancellationException) cancellationException);
                        composeViewHolder.pendingJob = null;
                        flowHolder.invokeOnCompletion(new DispatchingLambda(17, composeViewHolder, th));
                    } else {
                        composeViewHolder.pendingCancellation = cancellationException;
                        composeViewHolder.state.setValue(WorkerState.ShutDown);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                RefundFormFragment refundFormFragment = (RefundFormFragment) obj2;
                Integer num = (Integer) obj;
                int intValue2 = num.intValue();
                String str2 = RefundFormFragment.CANONICAL_NAME;
                // The index is stored before the dialog opens so the confirmation result can find
                // the attachment. It must be valid in the current attachment list, or get throws.
                refundFormFragment.getViewModel().pendingDeleteIndex = num;
                String dialogTag = SimpleDialogFragment.TAG;
                String requestKey = RefundFormFragment.CONFIRM_DELETE_ATTACHMENT_REQUEST_KEY;
                String title = refundFormFragment.getString(StringResourceIds2.delete_file_title);
                String message = refundFormFragment.getString(StringResourceIds2.label_confirm_attachment_deletion, new Object[]{((Attachment) ((List) refundFormFragment.getViewModel().attachmentsState.flow.getValue()).get(intValue2)).getOriginalFileName()});
                DialogPresenter.show(refundFormFragment, SimpleDialogFactory.create(requestKey, title, message, StringResourceIds2.delete, 0, null, null, 992), dialogTag);
                return Unit.INSTANCE;
            case 10:
                ReservationSelectionFragment reservationSelectionFragment = (ReservationSelectionFragment) obj2;
                View view = (View) obj;
                String str3 = ReservationSelectionFragment.TAG;
                view.getClass();
                Iterable iterable = (Iterable) reservationSelectionFragment.getSelectionViewModel().selections.flow.getValue();
                ArrayList arrayList = new ArrayList();
                // Keeps only TabItems whose reservation is selected. Each one becomes a
                // NationalPlaceSelections, with ar2.a standing in for null places. The result goes
                // to the parent view model before the sheet is dismissed.
                for (Object next : iterable) {
                    if (next instanceof TabItem) {
                        arrayList.add(next);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object next2 : arrayList) {
                    if (((TabItem) next2).reservation.selected) {
                        arrayList2.add(next2);
                    }
                }
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                for (Object next3 : arrayList2) {
                    TabItem tabItem = (TabItem) next3;
                    Set set = tabItem.places;
                    arrayList3.add(new NationalPlaceSelections(tabItem.reservation.token, set != null ? ny0.E0((Iterable) set) : ar2.a));
                }
                ((TicketOffersViewModel) reservationSelectionFragment.parentViewModel.getValue()).onSelectionsChanged(arrayList3);
                // Allowing state loss lets the dismiss go through even after the host saved its
                // state.
                reservationSelectionFragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 22:
                Function2 function22 = (Function2) obj2;
                Pair2 pair2 = GeometryUtils.zoomRangeA;
                StateObserver stateObserver = (StateObserver) obj;
                function22.invoke(((LazyValue3) stateObserver.lazy).getValue(), ((Function1) pair2.second).invoke(stateObserver.input));
                return Unit.INSTANCE;
            case 24:
                ItemFactory itemFactory = (ItemFactory) obj2;
                Range2 range2 = (Range2) obj;
                RangeItem rangeItem = (RangeItem) range2.item;
                // Fills in itemFactory only for label or icon items that have none. Every other
                // range is returned unchanged.
                if ((rangeItem instanceof LabelItem) && ((LabelItem) rangeItem).factory == null) {
                    return Range2.copy$default(range2, new LabelItem(((LabelItem) rangeItem).text, itemFactory), 0, 14);
                }
                if ((rangeItem instanceof IconItem) && ((IconItem) rangeItem).factory == null) {
                    range2 = Range2.copy$default(range2, new IconItem(((IconItem) rangeItem).text, itemFactory), 0, 14);
                }
                return range2;
            case 25:
                AlternativeConnectionsFragment alternativeConnectionsFragment = (AlternativeConnectionsFragment) obj2;
                ConnectionItem identifiedItem = (ConnectionItem3) obj;
                String str4 = AlternativeConnectionsFragment.CLASS_NAME;
                identifiedItem.getClass();
                alternativeConnectionsFragment.selectConnection(identifiedItem.getItemId(), new FragmentActionInvoker(alternativeConnectionsFragment, 1));
                return Unit.INSTANCE;
            case 26:
                TripBookmarkController tripBookmarkController = (TripBookmarkController) obj2;
                ConnectionItem3 connectionItem = (ConnectionItem3) obj;
                String str5 = TripBookmarkController.TAG;
                connectionItem.getClass();
                LifecycleOwner viewLifecycleOwner = tripBookmarkController.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TripDetailLoader(tripBookmarkController, connectionItem, null));
                return Unit.INSTANCE;
            case 17:
                tm8 scrollState = (tm8) obj2;
                float floatValue2 = (Float) obj;
                ScrollOffsetHolder scrollOffsetHolder = scrollState.index;
                // The target is clamped to [0, max]. The fractional remainder is carried in
                // currentOffset so small deltas add up instead of being lost to rounding. For
                // example, offset 10, delta 2.7 and remainder 0 give a target of 12.7, so the
                // offset becomes 13 and the remainder -0.3.
                float floatValue3 = (scrollOffsetHolder.get() + floatValue2) + scrollState.currentOffset;
                float clamp = MathClamp.clamp(floatValue3, 0.0f, scrollState.maxPosition.get());
                boolean unclamped = floatValue3 == clamp;
                float f = clamp - scrollOffsetHolder.get();
                int round = Math.round(f);
                scrollOffsetHolder.set(scrollOffsetHolder.get() + round);
                scrollState.currentOffset = f - round;
                // When the target was clamped, only the distance actually applied is reported, so
                // callers see less than they asked for at the edges.
                if (!unclamped) {
                    floatValue2 = f;
                }
                return Float.valueOf(floatValue2);
            case 0:
                return ((kotlin.text.MatchGroupCollection) obj2).get((Integer) obj);
            case 4:
                TypeDescriptor3 typeDescriptor3 = (TypeDescriptor3) obj2;
                int intValue = ((Integer) obj).intValue();
                return typeDescriptor3.getElementName(intValue) + ": " + typeDescriptor3.getElementDescriptor(intValue).getName();
            case 13:
                return S0.a((Button) obj2, (Boolean) obj);
            case 14:
                return S0.a((S0) obj2, (M3) obj);
            case 15:
                return S0.a((AppCompatTextView) obj2, (String) obj);
            case 18:
                LayoutStateHolder layoutStateHolder = (LayoutStateHolder) obj2;
                OffsetValue offsetValue = (OffsetValue) obj;
                return new OffsetValue(layoutStateHolder.computeScrollOffset(layoutStateHolder.viewport, offsetValue.packed, layoutStateHolder.density));
            case 19:
                Marker22 marker22 = (Marker22) obj2;
                Object obj3 = obj;
                if (obj3 instanceof AtomicFlagsBase) {
                    ((AtomicFlagsBase) obj3).addFlags(4);
                }
                marker22.add(obj3);
                return Unit.INSTANCE;
            case 20:
                LockedStore lockedStore = (LockedStore) obj2;
                // Under the store lock, the entry's bucket is created on first use and registered
                // under its key before inserting. A null entry or key throws.
                synchronized (lockedStore.lock) {
                    KeyedEntry keyedEntry = (KeyedEntry) lockedStore.entry;
                    keyedEntry.getClass();
                    Object obj4 = keyedEntry.key;
                    obj4.getClass();
                    int i4 = keyedEntry.index;
                    ValueBucket valueBucket = keyedEntry.bucket;
                    if (valueBucket == null) {
                        valueBucket = new ValueBucket();
                        keyedEntry.bucket = valueBucket;
                        keyedEntry.map.put(obj4, valueBucket);
                    }
                    keyedEntry.insert(obj, i4, obj4, valueBucket);
                }
                return Unit.INSTANCE;
            case 21:
                UUID uuid = (UUID) obj2;
                WorkDatabase workDatabase = (WorkDatabase) obj;
                workDatabase.getClass();
                WorkSpecQueries queries = workDatabase.t0();
                String id = uuid.toString();
                // Looks the work spec up by the UUID's string form. The result is null when no
                // record matches.
                WorkSpecRecord record = (WorkSpecRecord) DatabaseQueries.perform(queries.database, true, true, new QueryFunction(10, id, queries));
                return record != null ? record.toInfo() : null;
            case 28:
                androidx.compose.animation.core.Transition transitionState = (androidx.compose.animation.core.Transition) obj2;
                EmptyHolder emptyHolder = (EmptyHolder) obj;
                // The argument is ignored; only the transition state is used.
                return new DisposableAdapter(transitionState, 4);
            case 3:
                DecayFlingBehavior decayFlingBehavior = (DecayFlingBehavior) obj2;
                float floatValue = (Float) obj;
                ScrollStateHolder scrollStateHolder = decayFlingBehavior.scrollState;
                // Converts a fling distance into whole index steps, for example 250 over a scale
                // of 100 gives 2.5 before rounding. A zero scale moves nothing instead of
                // producing an infinite step.
                int e = MathRound.round(scrollStateHolder.scale() != 0 ? floatValue / scrollStateHolder.scale() : 0.0f);
                scrollStateHolder.indexState.set(scrollStateHolder.indexOf(scrollStateHolder.getIndex() + e));
                return Unit.INSTANCE;
            case 11:
                DatabaseHolder databaseHolder = (DatabaseHolder) obj2;
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
                supportSQLiteDatabase.getClass();
                databaseHolder.database = supportSQLiteDatabase;
                return Unit.INSTANCE;
            case 12:
                RoomDatabase appDatabase = (RoomDatabase) obj2;
                ls1 configuration = (ls1) obj;
                configuration.getClass();
                return appDatabase.initialize(configuration);
            case 16:
                StateSaver stateSaver = ((ComposableBundleProvider) obj2).state;
                // Without a state saver, every value counts as savable.
                return Boolean.valueOf(stateSaver != null ? stateSaver.save(obj) : true);
            default:
                throw new IllegalArgumentException(String.valueOf(i));
        }
    }
}
