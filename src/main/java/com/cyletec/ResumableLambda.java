package com.cyletec;

import android.content.Context;
import android.widget.EditText;

import ch.sbb.mobile.android.vnext.common.dto.CostCenterDto;
import ch.sbb.mobile.android.vnext.common.dto.InvoiceOfficeDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundReasonDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.common.utils.PoiCategoryFilter;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

// Shared three-argument suspend lambda; the label selects which combine/transform body runs.
public final class ResumableLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Inputs read by invokeSuspend; the label decides their types. They are set either through the
     * four-argument constructor or right after the three-argument one.
     */
    public final int label;
    public Object firstArg, secondArg;

    /**
     * Leaves firstArg and secondArg null, so the caller must assign both before invokeSuspend
     * runs.
     */
    public ResumableLambda(int arity, Continuation completion, int label) {
        super(arity, completion);
        this.label = label;
    }

    /**
     * Arity is always 3 here: two value arguments plus the continuation.
     */
    public ResumableLambda(Object firstArg, Object secondArg, Continuation continuation, int i) {
        super(3, continuation);
        this.label = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.label) {
            case 0:
                InvoiceOfficeDto invoiceOfficeDto = (InvoiceOfficeDto) o;
                CostCenterDto costCenterDto = (CostCenterDto) o1;
                Continuation continuation = (Continuation) o2;

                ResumableLambda resumableLambda = new ResumableLambda(3, continuation, 0);
                resumableLambda.firstArg = invoiceOfficeDto;
                resumableLambda.secondArg = costCenterDto;
                return resumableLambda.invokeSuspend(Unit.INSTANCE);

            case 11:
                Set set = (Set) o;
                String str2 = (String) o1;
                Continuation continuation12 = (Continuation) o2;

                ResumableLambda resumableLambda12 = new ResumableLambda(3, continuation12, 11);
                resumableLambda12.firstArg = set;
                resumableLambda12.secondArg = str2;
                return resumableLambda12.invokeSuspend(Unit.INSTANCE);

            case 12:
                DepartureTableState departureTableState3 = (DepartureTableState) o;
                Set set2 = (Set) o1;
                Continuation continuation13 = (Continuation) o2;

                ResumableLambda resumableLambda13 = new ResumableLambda(3, continuation13, 12);
                resumableLambda13.firstArg = departureTableState3;
                resumableLambda13.secondArg = set2;
                return resumableLambda13.invokeSuspend(Unit.INSTANCE);

            case 13:
                PoiSource poiSource = (PoiSource) o;
                PoiCategoryFilter poiCategoryFilter = (PoiCategoryFilter) o1;
                Continuation continuation14 = (Continuation) o2;

                ResumableLambda resumableLambda14 = new ResumableLambda(3, continuation14, 13);
                resumableLambda14.firstArg = poiSource;
                resumableLambda14.secondArg = poiCategoryFilter;
                return resumableLambda14.invokeSuspend(Unit.INSTANCE);

            case 15:
                DepartureTableState departureTableState4 = (DepartureTableState) o;
                AvailabilityState availabilityState = (AvailabilityState) o1;
                Continuation continuation16 = (Continuation) o2;

                ResumableLambda resumableLambda16 = new ResumableLambda(3, continuation16, 15);
                resumableLambda16.firstArg = departureTableState4;
                resumableLambda16.secondArg = availabilityState;
                return resumableLambda16.invokeSuspend(Unit.INSTANCE);

            default:
                String str4 = (String) o;
                List list2 = (List) o1;
                Continuation continuation22 = (Continuation) o2;

                ResumableLambda resumableLambda22 = new ResumableLambda(3, continuation22, 21);
                resumableLambda22.firstArg = str4;
                resumableLambda22.secondArg = list2;
                return resumableLambda22.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = true;
        int i = 0;
        Object obj2 = null;
        switch (this.label) {
            case 0:
                InvoiceOfficeDto invoiceOfficeDto = (InvoiceOfficeDto) this.firstArg;
                CostCenterDto costCenterDto = (CostCenterDto) this.secondArg;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if this was resumed with a failure result, before any argument is used.
                ResultKt.throwOnFailure(obj);
                List costCenters;
                // The flag is true only when an office is present and its cost-center list is
                // non-null and empty. A null office, a null list, or a list with entries gives
                // false.
                if (invoiceOfficeDto == null || (costCenters = invoiceOfficeDto.costCenters) == null || !costCenters.isEmpty()) {
                    z = false;
                }
                return new Pair(Boolean.valueOf(z), costCenterDto);
            case 11:
                Set set = (Set) this.firstArg;
                String str2 = (String) this.secondArg;
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // True only when the set and the text are both non-empty. Null for either one
                // throws.
                return Boolean.valueOf((set.isEmpty() || str2.length() <= 0) ? false : true);
            case 12:
                DepartureTableState departureTableState3 = (DepartureTableState) this.firstArg;
                Set set2 = (Set) this.secondArg;
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The fee message is shown only when nothing is selected and the data carries that
                // message. In every other case the result is null.
                if (set2.isEmpty()) {
                    ReservationAvailabilitiesResponseDto reservationAvailabilitiesResponseDto = (ReservationAvailabilitiesResponseDto) departureTableState3.getData();
                    StatusMessageDto statusMessageDto = reservationAvailabilitiesResponseDto != null ? reservationAvailabilitiesResponseDto.subjectToFeeNoPlaceSelectedStatusMessage : null;
                    if (statusMessageDto != null) {
                        obj2 = statusMessageDto.toStatusMessageModel();
                    }
                }
                return obj2;
            case 13:
                PoiSource poiSource = (PoiSource) this.firstArg;
                PoiCategoryFilter poiCategoryFilter = (PoiCategoryFilter) this.secondArg;
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null source gives a null POI, but the filter is still passed on.
                if (poiSource != null) {
                    obj2 = poiSource.getPoi();
                }
                return new Pair(obj2, poiCategoryFilter);
            case 15:
                DepartureTableState departureTableState4 = (DepartureTableState) this.firstArg;
                AvailabilityState availabilityState = (AvailabilityState) this.secondArg;
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null availability state throws, because switching on a null enum is not
                // allowed in Java.
                switch (availabilityState) {
                    case OFF:
                    case PERMISSION_DENIED:
                        {
                            // OFF and PERMISSION_DENIED replace the state with an error result.
                            // Every other value returns the incoming state unchanged.
                            AppError error = ErrorFactory.fromErrorCode("VXA-7009", true, AlertStyle.ERROR);
                            departureTableState4 = new ErrorResult(error, false, null, 6);
                            break;
                        }
                    default:
                        break;
                }
                return departureTableState4;
            default:
                String str4 = (String) this.firstArg;
                List list2 = (List) this.secondArg;
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Returns the id only when some TicketGroup in the list has that groupId. Other
                // item types are ignored, and a null or empty list, or no match, gives null.
                if (list2 != null && !list2.isEmpty()) {
                    Iterator it3 = list2.iterator();
                    while (it3.hasNext()) {
                        TicketListItem item = (TicketListItem) it3.next();
                        if (item instanceof TicketGroup && Intrinsics.areEqual(((TicketGroup) item).groupId, str4)) {
                            obj2 = str4;
                            break;
                        }
                    }
                }
                return obj2;
        }
    }
}
