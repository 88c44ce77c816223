/*
 * Single-argument Kotlin function with two modes, fixed by which constructor ran. Kind 0 takes a
 * SupportSQLiteDatabase, looks up one saved trip by app id and writes it into an
 * AnimationStateHolder. Kind 1 takes a Throwable, stops a StopHandler when the error carries a
 * stop reason, and may close an async trace section. Both modes return Unit.
 */
package com.cyletec;

import android.database.Cursor;
import android.os.Build;
import android.os.Trace;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DatabaseAndTraceCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final String appId;
    public final Object payload;
    public final boolean filterActive;

    public DatabaseAndTraceCallback(PaymentRequest target, String appId, AnimationStateHolder payload, boolean filterActive) {
        // Kind 0 reads target, payload and appId as a DAO, a result holder and an app id.
        kind = 0;
        this.target = target;
        this.appId = appId;
        this.payload = payload;
        this.filterActive = filterActive;
    }

    public DatabaseAndTraceCallback(StopHandler target, boolean filterActive, String appId, WorkerRunner payload) {
        // Kind 1 reads appId as a trace section name and payload as the runner whose spec hash
        // identifies the section.
        kind = 1;
        this.target = target;
        this.filterActive = filterActive;
        this.appId = appId;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SavedTrip result = null;
        switch (kind) {
            case 0: {
                PaymentRequest dao = (PaymentRequest) target;
                AnimationStateHolder holder = (AnimationStateHolder) payload;
                // The app id is bound as a query argument. The query returns at most one row whose
                // deleted flag is 0.
                Cursor query = ((SupportSQLiteDatabase) obj0)
                        .query(Utils.concat4(dao.selectQuery, " WHERE s.app_id = ? ", "AND s.deleted = 0", " LIMIT 1"),
                        new String[]{appId});
                try {
                // With no matching row the holder keeps its previous value.
                if (query.moveToFirst()) {
                    SavedTrip savedTrip = PaymentRequest.readSavedTrip(dao, query);
                    if (!filterActive) {
                        // Only trips that are present and not hidden
                        TripDto trip = savedTrip.trip;
                        // When filterActive is false, a row whose trip is null or hidden sets the
                        // holder to null instead of leaving it unchanged. When filterActive is
                        // true, any row is taken.
                        if (trip != null ? !trip.isHidden() : false) {
                            result = savedTrip;
                        }
                    } else {
                        result = savedTrip;
                    }
                    holder.value = result;
                }
                } finally {
                    // Closing in finally releases the cursor even if reading the row throws.
                    query.close();
                }
                return unit;
            }
            default: {
                StopHandler handler = (StopHandler) target;
                WorkerRunner runner = (WorkerRunner) payload;
                Throwable error = (Throwable) obj0;
                if (error instanceof StopException) {
                    handler.stop(((StopException) error).reason);
                }
                if (filterActive && appId != null) {
                    // The spec hash is the cookie, and it must equal the one used when the section
                    // began for the end to pair with it.
                    int hashCode = runner.spec.hashCode();
                    // From API 29 the public async trace API is used directly.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29.endAsyncSection(hashCode, TraceHelper.truncateSectionName(appId));
                    } else {
                        String sectionName = TraceHelper.truncateSectionName(appId);
                        try {
                            // Trace.asyncTraceEnd is hidden below API 29
                            if (TraceHelper.asyncTraceEndMethod == null) {
                                Class[] parameterTypes = {long.class, String.class, int.class};
                                // Cached in a static field so the reflective lookup runs once per
                                // process. The parameter types must match the hidden
                                // asyncTraceEnd(long, String, int).
                                TraceHelper.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                            }
                            // A static method, so the receiver is null. The arguments are tag,
                            // section name and cookie.
                            TraceHelper.asyncTraceEndMethod.invoke(null, TraceHelper.traceTag, sectionName, hashCode);
                        } catch (Exception exception) {
                            // Any reflection or invocation failure is passed to handleException
                            // instead of escaping the callback.
                            TraceHelper.handleException(exception);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
