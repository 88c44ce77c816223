/*
 * Combines two upstream values into one result for four fixed pairings, chosen by the integer
 * label set at construction. The pairings are an invoice office with a cost center, a set with a
 * string, a departure table state with a set, and a departure table state with an availability
 * state. A caller invokes the lambda with two values plus a continuation. invoke copies the two
 * values into a new instance carrying the same label and runs invokeSuspend on it at once, so no
 * body suspends and each returns its value directly. Labels other than 0, 11, 12 and 15 throw
 * IllegalArgumentException in both methods.
 */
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
     * Fixed at construction; both invoke and invokeSuspend switch on it, so an instance always
     * runs the same body.
     */
    public final int label;
    /**
     * Inputs copied in by invoke and read back by invokeSuspend; they are plain mutable fields, so
     * invoke writes them on a fresh instance and overlapping calls cannot overwrite each other's
     * arguments.
     */
    public Object firstArg, secondArg;

    /**
     * Used by invoke: the arity goes to SuspendLambda, and both argument fields stay null until
     * invoke assigns them right after construction.
     */
    public ResumableLambda(int arity, Continuation completion, int label) {
        super(arity, completion);
        this.label = label;
    }

    /**
     * Sets both inputs at once with a fixed arity of three, matching the three parameters of
     * invoke.
     */
    public ResumableLambda(Object firstArg, Object secondArg, Continuation continuation, int i) {
        super(3, continuation);
        this.label = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Each case casts the last parameter to the caller's continuation and gives it to the new
        // instance, so the result belongs to that call rather than to the continuation this
        // instance was built with.
        switch (this.label) {
            case 0:
                InvoiceOfficeDto invoiceOfficeDto = (InvoiceOfficeDto) o;
                CostCenterDto costCenterDto = (CostCenterDto) o1;
                Continuation continuation = (Continuation) o2;

                ResumableLambda resumableLambda = new ResumableLambda(3, continuation, 0);
                resumableLambda.firstArg = invoiceOfficeDto;
                resumableLambda.secondArg = costCenterDto;
                // Passing Unit as the resume value means throwOnFailure in invokeSuspend finds no
                // failure and the body runs straight through to its return.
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

            case 15:
                DepartureTableState departureTableState4 = (DepartureTableState) o;
                AvailabilityState availabilityState = (AvailabilityState) o1;
                Continuation continuation16 = (Continuation) o2;

                ResumableLambda resumableLambda16 = new ResumableLambda(3, continuation16, 15);
                resumableLambda16.firstArg = departureTableState4;
                resumableLambda16.secondArg = availabilityState;
                return resumableLambda16.invokeSuspend(Unit.INSTANCE);

            default:
                // Kinds 13 (PoiMapController's combine) and 21 (the ticket-group lookup): no file
                // of the set builds them; they stand in ResumableLambdaLibrary.
                throw new IllegalArgumentException("ResumableLambda kind " + this.label + " is in ResumableLambdaLibrary");
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // z starts true and is cleared in case 0 unless the office's cost-center list is present
        // and empty.
        boolean z = true;
        int i = 0;
        Object obj2 = null;
        switch (this.label) {
            case 0:
                InvoiceOfficeDto invoiceOfficeDto = (InvoiceOfficeDto) this.firstArg;
                CostCenterDto costCenterDto = (CostCenterDto) this.secondArg;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if the resume value is a failed Result; invoke always passes Unit,
                // so calls made through invoke go on.
                ResultKt.throwOnFailure(obj);
                List costCenters;
                // Short-circuit order matters: a null office or a null list ends the test before
                // isEmpty is reached. Example: an office with an empty list gives Pair(true,
                // costCenter), while a null office or a list of two centers gives Pair(false,
                // costCenter); the cost center passes through unchanged, even when null.
                if (invoiceOfficeDto == null || (costCenters = invoiceOfficeDto.getCostCenters()) == null || !costCenters.isEmpty()) {
                    z = false;
                }
                return new Pair(Boolean.valueOf(z), costCenterDto);
            case 11:
                Set set = (Set) this.firstArg;
                String str2 = (String) this.secondArg;
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // True only when both inputs are non-empty: a set of one item with an empty string
                // gives false, as does an empty set with any string.
                return Boolean.valueOf((set.isEmpty() || str2.length() <= 0) ? false : true);
            case 12:
                DepartureTableState departureTableState3 = (DepartureTableState) this.firstArg;
                Set set2 = (Set) this.secondArg;
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only an empty set can yield a message; any non-empty set makes the result null.
                if (set2.isEmpty()) {
                    // The state's data is cast to the availabilities response; if that data or its
                    // status message is null, the result stays null.
                    ReservationAvailabilitiesResponseDto reservationAvailabilitiesResponseDto = (ReservationAvailabilitiesResponseDto) departureTableState3.getData();
                    StatusMessageDto statusMessageDto = reservationAvailabilitiesResponseDto != null ? reservationAvailabilitiesResponseDto.getSubjectToFeeNoPlaceSelectedStatusMessage() : null;
                    if (statusMessageDto != null) {
                        obj2 = statusMessageDto.toStatusMessageModel();
                    }
                }
                return obj2;
            case 15:
                DepartureTableState departureTableState4 = (DepartureTableState) this.firstArg;
                AvailabilityState availabilityState = (AvailabilityState) this.secondArg;
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only OFF and PERMISSION_DENIED replace the incoming state; every other
                // availability value returns the departure table state unchanged.
                switch (availabilityState) {
                    case OFF:
                    case PERMISSION_DENIED:
                        {
                            // Both listed values produce the same error, built from one fixed code
                            // with the ERROR alert style and wrapped in an ErrorResult whose other
                            // arguments are constants.
                            AppError error = ErrorFactory.fromErrorCode("VXA-7009", true, AlertStyle.ERROR);
                            departureTableState4 = new ErrorResult(error, false, null, 6);
                            break;
                        }
                    default:
                        break;
                }
                return departureTableState4;
            default:
                // Mirrors the default branch of invoke, so both methods reject the same labels.
                throw new IllegalArgumentException("ResumableLambda kind " + this.label + " is in ResumableLambdaLibrary");
        }
    }
}
