/*
 * Looks up one saved trip in a SQLite database and writes the outcome to a shared holder. Kind 0
 * matches the id against the subscription id. Any other kind matches it against either the s or
 * the t trip_id column. Both kinds add a not-deleted filter and LIMIT 1 to the DAO's base query
 * and read at most the first row. When a row is found, the holder gets the trip only if it exists
 * and has not expired, and null otherwise.
 */
package com.cyletec;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TripLookupQuery implements Function1 {
    public final String id;
    public final AnimationStateHolder holder;
    public final PaymentRequest dao;
    public final int kind;

    public TripLookupQuery(PaymentRequest paymentRequest, String str, AnimationStateHolder animationStateHolder, int i) {
        this.kind = i;
        this.dao = paymentRequest;
        this.id = str;
        this.holder = animationStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
                PaymentRequest paymentRequest = this.dao;
                Cursor query = supportSQLiteDatabase.query(Utils.concat4(paymentRequest.baseQuery, " WHERE (s.subscription_id = ?) ", "AND s.deleted = 0", " LIMIT 1"), new String[]{this.id});
                // With no matching row the holder keeps its previous value; it is not cleared.
                if (query.moveToFirst()) {
                    SavedTrip readSavedTrip = PaymentRequest.readSavedTrip(paymentRequest, query);
                    TripDto trip = readSavedTrip.trip;
                    // A row whose trip is null is treated like an expired one and stores null.
                    this.holder.value = (trip != null ? !trip.isExpired() : false) ? readSavedTrip : null;
                }
                query.close();
                return Unit.INSTANCE;
            }
            default: {
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
                PaymentRequest paymentRequest = this.dao;
                // The same id is bound twice, once for each trip_id placeholder.
                Cursor query = supportSQLiteDatabase.query(Utils.concat4(paymentRequest.baseQuery, " WHERE (s.trip_id = ? OR t.trip_id = ?) ", "AND s.deleted = 0", " LIMIT 1"), new String[]{this.id, this.id});
                if (query.moveToFirst()) {
                    SavedTrip readSavedTrip = PaymentRequest.readSavedTrip(paymentRequest, query);
                    TripDto trip = readSavedTrip.trip;
                    this.holder.value = (trip != null ? !trip.isExpired() : false) ? readSavedTrip : null;
                }
                query.close();
                return Unit.INSTANCE;
            }
        }
    }
}
