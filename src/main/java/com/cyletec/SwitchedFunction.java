package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import androidx.room.RoomDatabase;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;

import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;
import ch.sbb.spc.SwissPassMobileCardView;
import ch.ubique.sbb.lib.TouchfahrplanViewModel;
import ch.ubique.sbb.lib.TouchfahrplanEvents;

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

/**
 * One-argument function whose behaviour is picked by kind. Each case casts target and the argument
 * to its own types, so kind and target must be paired correctly at construction or invoke throws
 * ClassCastException.
 */
public final class SwitchedFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchedFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The third argument is accepted but never stored.
     */
    public SwitchedFunction(int i, Object obj, Object obj1) {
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
            case 23:
                SwissPassMobileCardView swissPassMobileCardView = (SwissPassMobileCardView) obj2;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SecurityViewModel securityViewModel = swissPassMobileCardView.viewModel;
                Context context = swissPassMobileCardView.getContext();
                context.getClass();
                securityViewModel.refreshSecurity(context, true, booleanValue);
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
            case 27:
                TouchfahrplanFragment touchfahrplanFragment = (TouchfahrplanFragment) obj2;
                ViewFactory viewFactory = (ViewFactory) obj;
                String str6 = TouchfahrplanFragment.TAG;
                Unit unit = Unit.INSTANCE;
                viewFactory.getClass();
                // A tile that is not ENABLED refreshes the presenter instead. Otherwise selections
                // are counted. From the third one on, a pending refresh is marked dirty and search
                // is signalled, and this repeats on every later selection because the count keeps
                // growing.
                if (!(viewFactory instanceof TileData) || ((TileData) viewFactory).accessState == AccessState.ENABLED) {
                    TouchfahrplanViewModel viewModel = touchfahrplanFragment.getViewModel();
                    viewModel.savedIndex++;
                    if (viewModel.savedIndex >= 3) {
                        ViewModelState viewModelState = viewModel.pendingRefresh;
                        if (viewModelState != null) {
                            viewModelState.dirty = true;
                            TouchfahrplanEvents searchStateHolder = viewModel.getRefreshTrigger();
                            searchStateHolder.getEvents().offer(unit);
                            searchStateHolder.setPending(true);
                        }
                    }
                } else {
                    ((TouchfahrplanPresenter) touchfahrplanFragment.presenter.getValue()).refresh();
                }
                return unit;
            default:
                TravelerDetailFragment2 travelerDetailFragment2 = (TravelerDetailFragment2) obj2;
                InternationalTravelcardModel internationalTravelcardModel = (InternationalTravelcardModel) obj;
                String str7 = TravelerDetailFragment2.CLASS_NAME_PREFIX;
                internationalTravelcardModel.getClass();
                Bundle bundle = new Bundle();
                Number travelcardId = internationalTravelcardModel.getId();
                // The id goes into the result bundle only when present. The type is always
                // written, even if null.
                if (travelcardId != null) {
                    long j = travelcardId.longValue();
                    String str8 = TravelerDetailFragment2.RESULT_TRAVELCARD_ID_KEY;
                    str8.getClass();
                    bundle.putLong(str8, j);
                }
                String str9 = TravelerDetailFragment2.RESULT_TRAVELCARD_TYPE_KEY;
                String str10 = internationalTravelcardModel.getType();
                str9.getClass();
                bundle.putString(str9, str10);
                String dialogTag2 = SimpleDialogFragment.TAG;
                String str11 = TravelerDetailFragment2.DELETE_INTERNATIONAL_TRAVELCARD_REQUEST_CODE;
                String string = travelerDetailFragment2.requireContext().getString(StringResourceIds3.label_delete_international_travelcard);
                string.getClass();
                String string2 = travelerDetailFragment2.requireContext().getString(StringResourceIds3.international_travelcard_delete_confirmation, new Object[]{internationalTravelcardModel.getName()});
                string2.getClass();
                DialogPresenter.show(travelerDetailFragment2, SimpleDialogFactory.create(str11, string, string2, StringResourceIds3.delete, 0, null, bundle, 480), dialogTag2);
                return Unit.INSTANCE;
        }
    }
}
