/*
 * Packs many small suspend lambdas into one class, with caseId choosing which body runs. A caller
 * invokes it with one argument and a continuation: invoke calls create to get a fresh copy with
 * the same caseId and that argument stored in receiver, then runs invokeSuspend on the copy with
 * Unit. invokeSuspend rethrows a failed result and then runs the chosen body, which never suspends
 * and returns its value at once. Most bodies map the current row of a Cursor to a record or value;
 * the rest test a state value against a constant or type, pass the receiver back, or return Unit.
 */
package com.cyletec;

import android.database.Cursor;

import ch.sbb.mobile.android.vnext.common.model.LatLng;
import ch.sbb.mobile.android.vnext.common.state.ViewState;

import java.time.LocalDate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class RecordReaderSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the body run by create, invoke and invokeSuspend. Values 0 to 24 have their own
     * cases; anything else falls to the default, which create turns into 25.
     */
    public final int caseId;
    /**
     * The lambda's argument, set by create on each fresh copy. The exception is caseId 6, whose
     * copies keep the receiver given to the two-argument constructor. Each body casts it to the
     * type its case expects, so a wrong type fails with ClassCastException.
     */
    public Object receiver;

    /**
     * The arity goes to SuspendLambda, and create always passes 2. receiver stays null until the
     * caller sets it.
     */
    public RecordReaderSuspend(int aParamCount, Continuation aContinuation, int variant) {
        super(aParamCount, aContinuation);
        this.caseId = variant;
    }

    /**
     * Creates a caseId 6 lambda; create also makes its case-6 copies here. It fixes the arity at 2
     * and captures receiver up front, so the body returns this value whatever argument invoke is
     * given.
     */
    public RecordReaderSuspend(Continuation aContinuation, Object receiver) {
        super(2, aContinuation);
        this.caseId = 6;
        this.receiver = receiver;
    }

    /**
     * Copies this lambda for one run, with aContinuation as its completion. Every numbered case
     * except 6 builds a new instance with the same caseId holding value1; for example, caseId 11
     * with a cursor yields a caseId 11 copy whose receiver is that cursor. Case 6 copies its
     * captured receiver and ignores value1. An unmatched caseId, say 30, produces a copy with
     * caseId 25, which invokeSuspend still routes to the default body.
     */
    @Override
    public final Continuation create
    (
        Object value1, Continuation aContinuation
    )
    {
        switch (this.caseId) {
            case 0: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, /*continuation*/ aContinuation, 0);
                aRecordReaderSuspend.receiver = /*cursor*/ value1;
                return aRecordReaderSuspend;
            }
            case 1: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 1);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 2: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 2);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 3: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 3);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 4: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 4);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 5: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 5);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 6: {
                return new RecordReaderSuspend(aContinuation, receiver);
            }
            case 7: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 7);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 8: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 8);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 9: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 9);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 10: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 10);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 11: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 11);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 12: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 12);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 13: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 13);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 14: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 14);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 15: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 15);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 16: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 16);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 17: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 17);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 18: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 18);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 19: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 19);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 20: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 20);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 21: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 21);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 22: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 22);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 23: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 23);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
            case 24: {
                RecordReaderSuspend aRecordReaderSuspend =
                        new RecordReaderSuspend(2, aContinuation, 24);
                aRecordReaderSuspend.receiver = value1;
                return aRecordReaderSuspend;
            }
        }
        // Fallback for any caseId outside 0 to 24; the copy is fixed at 25 instead of keeping the
        // original value.
        RecordReaderSuspend aRecordReaderSuspend = new RecordReaderSuspend(2, aContinuation, 25);
        aRecordReaderSuspend.receiver = value1;
        return aRecordReaderSuspend;
    }

    /**
     * Entry point for callers: value1 is the lambda argument and value2 its continuation. Each
     * case casts value1 to the type its body reads, gets a fresh copy through create so this
     * instance's receiver is never overwritten, and runs the copy with Unit as the resumed result.
     * The copy's return value is passed back, except in case 15.
     */
    @Override
    public final Object invoke
    (
        Object value1, Object value2
    )
    {
        switch (this.caseId) {
            // Cases whose body reads a Cursor cast value1 to Cursor here, so passing anything else
            // fails before create runs.
            case 0:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            // Case 1 takes a ResultValue. The other cases that take no Cursor are 4 with
            // LocationSample2, 5 with ViewState, 6 with any object, 14 with WorkerState, 15 with
            // String and 19 with ReplayAction.
            case 1:
                return ((RecordReaderSuspend) create(
                        (ResultValue) value1,
                        (Continuation) value2
                ))
                        .invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((RecordReaderSuspend) create(
                        (LocationSample2) value1,
                        (Continuation) value2
                ))
                        .invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((RecordReaderSuspend) create(
                        (ViewState) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            // value1 is passed, but create drops it for this case, so the body returns the
            // captured receiver.
            case 6:
                return ((RecordReaderSuspend) create(value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((RecordReaderSuspend) create(
                        (WorkerState) value1,
                        (Continuation) value2
                ))
                        .invokeSuspend(Unit.INSTANCE);
            // The body's result is discarded and Unit is returned; the body itself also returns
            // Unit, so callers see the same value.
            case 15:
                ((RecordReaderSuspend) create((String) value1, (Continuation) value2)).invokeSuspend(
                        Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((RecordReaderSuspend) create(
                        (ReplayAction) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((RecordReaderSuspend) create(
                        (android.database.Cursor) value1, (Continuation) value2))
                        .invokeSuspend(Unit.INSTANCE);
        }
        // Any caseId without a case, including the 25 that create makes, reads its argument as a
        // Cursor.
        return ((RecordReaderSuspend) create((android.database.Cursor) value1, (Continuation) value2))
                .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Runs the body chosen by caseId on receiver. Every branch first calls
     * ResultKt.throwOnFailure, which rethrows the exception held in $result when the resume
     * carries a failure, so no body runs on a failed resume. None of the bodies suspend; each
     * builds and returns its value directly. Cursor bodies read only the row the cursor is already
     * on and never move it, so the caller must position it first.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.caseId) {
            // Maps one offer row. code is required: getColumnIndexOrThrow fails if the column is
            // absent, and getClass throws NullPointerException if its value is null. title is read
            // through StringUtils.readStringColumn. subtitle, valid_from and valid_to are optional
            // and stay null when the stored value is null.
            case 0: {
                android.database.Cursor aCursor = /*cursor*/ (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                LocalDate aValidTo = null;
                aCursor.getClass();
                String aCode = aCursor.getString(aCursor.getColumnIndexOrThrow("code"));
                aCode.getClass();
                String aTitle = StringUtils.readStringColumn(aCursor, "title");
                int subtitleIdx = aCursor.getColumnIndex("subtitle");
                String aSubtitle =
                        aCursor.isNull(subtitleIdx) ? null : aCursor.getString(subtitleIdx);
                int validFromIdx = aCursor.getColumnIndex("valid_from");
                LocalDate aValidFrom = null;
                String validFromStr =
                        aCursor.isNull(validFromIdx) ? null : aCursor.getString(validFromIdx);
                // Each date is parsed only from a non-null string, and LocalDate.parse expects ISO
                // yyyy-MM-dd text, throwing DateTimeParseException for anything else.
                if (validFromStr != null) aValidFrom = LocalDate.parse(validFromStr);
                int validToIdx = aCursor.getColumnIndex("valid_to");
                String validToStr =
                        aCursor.isNull(validToIdx) ? null : aCursor.getString(validToIdx);
                if (validToStr != null) aValidTo = LocalDate.parse(validToStr);
                return new OfferRecord
                (
                        aCode, aTitle, aSubtitle, aValidFrom, aValidTo
                );
            }
            // Returns true unless receiver is a ResultFailure; any other ResultValue, or null,
            // gives true.
            case 1: {
                Object boundary2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return !(((ResultValue) receiver
                ) instanceof ResultFailure);
            }
            // Maps a module-instance row, and all five columns must exist. enabled is true only
            // for a stored 1, so 0, 2 or -1 all read as false. _id is boxed to Long, while the
            // other ids stay primitive long.
            case 2: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                aCursor.getClass();
                Long aCol0 = aCursor.getLong(aCursor.getColumnIndexOrThrow("_id"));
                int aCol1 = aCursor.getInt(aCursor.getColumnIndexOrThrow("sort_order"));
                boolean aCol2 = aCursor.getInt(aCursor.getColumnIndexOrThrow("enabled")) == 1;
                long aCol3 = aCursor.getLong(aCursor.getColumnIndexOrThrow("module_id"));
                return new DynamicModuleInstanceEntity
                (
                        aCol0, aCol1, /*enabled*/ aCol2, aCol3,
                        aCursor.getLong(aCursor.getColumnIndexOrThrow("module_item_id"))
                );
            }
            // Returns the row's sort_order plus one, boxed: a stored 4 gives 5, and
            // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
            case 3: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return new Integer(aCursor.getInt(aCursor.getColumnIndexOrThrow("sort_order")) + 1);
            }
            // True only for the AUTHORIZED constant; any other value, null included, gives false.
            case 4: {
                LocationSample2 aLocationSample2 = (LocationSample2) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return aLocationSample2 ==
                        LocationSample2.AUTHORIZED;
            }
            // True only when the state is a ViewState.Success instance; null gives false.
            case 5: {
                ViewState aViewState = (ViewState) /*it*/ receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return aViewState instanceof ViewState.Success;
            }
            // Returns the receiver captured by the two-argument constructor unchanged.
            case 6: {
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return /*it*/ receiver;
            }
            // Maps a number-plate row. All three columns must exist, and a null description is
            // kept as null.
            case 7: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                aCursor.getClass();
                String local0 =
                        aCursor.getString(aCursor.getColumnIndexOrThrow("".concat("id")));
                String local1 = aCursor.getString(aCursor.getColumnIndexOrThrow("" +
                        "number_plate"));
                int idx = aCursor.getColumnIndexOrThrow("".concat("description"));
                String local2 =
                        aCursor.isNull(idx) ? null : aCursor.getString(idx);
                // These getClass calls are the null checks for id and number_plate. They run after
                // description is read, so a missing description column is reported before a null
                // id.
                local0.getClass();
                local1.getClass();
                return new NumberPlateEntity(local0, local1, /*description*/ local2);
            }
            // Cases 8 and 9 both hand the cursor to TicketRecordReader.readRecord and return its
            // result.
            case 8: {
                Cursor local0 = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return TicketRecordReader.readRecord(local0);
            }
            case 9: {
                Cursor local0 = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return TicketRecordReader.readRecord(local0);
            }
            // Cases 10 and 11 pass the cursor as it is to PlaceUtils.readPlace and
            // ResourceUtils.readRouteRecord respectively.
            case 10: {
                Cursor local0 = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return PlaceUtils.readPlace(local0);
            }
            case 11: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return ResourceUtils.readRouteRecord(aCursor, "");
            }
            // The result holds canton and a LatLng built from lat then lng. canton must be
            // non-null or getClass throws, and the plz, canton, lat and lng columns must all
            // exist.
            case 12: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                aCursor.getClass();
                int local0 =
                        aCursor.getInt(aCursor.getColumnIndexOrThrow("plz"));
                String local1 = aCursor.getString(aCursor.getColumnIndexOrThrow("canton"));
                local1.getClass();
                double local2 =
                        aCursor.getDouble(aCursor.getColumnIndexOrThrow("lat"));
                return new NamedLocation
                (
                        local1,
                        new LatLng(local2,
                                aCursor.getDouble(aCursor.getColumnIndexOrThrow("lng"))
                        )
                );
            }
            // Same mapping as case 12, with the lat and lng reads inlined into the LatLng call.
            case 13: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                aCursor.getClass();
                // Reading plz keeps that column required, even though the result holds only canton
                // and the coordinates.
                aCursor.getInt(aCursor.getColumnIndexOrThrow("plz"));
                String local0 = aCursor.getString(aCursor.getColumnIndexOrThrow("canton"));
                local0.getClass();
                return new NamedLocation
                (
                        local0,
                        new LatLng(aCursor.getDouble
                                (
                                        aCursor.getColumnIndexOrThrow("lat")
                                ),
                                aCursor.getDouble(aCursor.getColumnIndexOrThrow("lng"))
                        )
                );
            }
            // True only for WorkerState.ShutDown.
            case 14: {
                WorkerState aWorkerState = (WorkerState) /*state*/ receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return aWorkerState ==
                        WorkerState.ShutDown;
            }
            // Casts receiver to String after the failure check, so a non-String argument throws
            // ClassCastException; otherwise returns Unit.
            case 15: {
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                String local0 = (String) receiver;
                return Unit.INSTANCE;
            }
            // Delegates to TripRecordReader.readRecord; cases 17 and 18 use
            // SeasonRecordReader.readRecord instead.
            case 16: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return TripRecordReader.readRecord(aCursor, "");
            }
            case 17: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return SeasonRecordReader.readRecord(aCursor);
            }
            case 18: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return SeasonRecordReader.readRecord(aCursor);
            }
            // True for every action except START, null included.
            case 19: {
                ReplayAction aReplayAction = (ReplayAction) /*action*/ receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return aReplayAction !=
                        ReplayAction.START;
            }
            // Returns the row's orderItemId; the column must exist.
            case 20: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return aCursor.getString(aCursor.getColumnIndexOrThrow("orderItemId"));
            }
            // Returns refundState, or null when the stored value is null; the column must exist.
            case 21: {
                Cursor aCursor = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                int refundColumn = aCursor.getColumnIndexOrThrow("refundState");
                String refundState = null;
                // Checking isNull first gives null for a null value, whatever getString would
                // return for it.
                if (!aCursor.isNull(refundColumn)) {
                    refundState = aCursor.getString(refundColumn);
                }
                return refundState;
            }
            // Cases 22 to 24 and the default all return TicketUtils.readTripRecord for the row.
            case 22: {
                android.database.Cursor local0 = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return TicketUtils.readTripRecord(local0);
            }
            case 23: {
                android.database.Cursor local0 = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return TicketUtils.readTripRecord(local0);
            }
            case 24: {
                android.database.Cursor local0 = (Cursor) receiver;
                Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                return TicketUtils.readTripRecord(local0);
            }
        }
        // Reached for caseId 25 and any other unmatched value; receiver must be a Cursor.
        android.database.Cursor local0 = (Cursor) receiver;
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        return TicketUtils.readTripRecord(local0);
    }
}
