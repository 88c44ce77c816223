package com.cyletec;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import androidx.sqlite.db.SupportSQLiteQuery;

import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HoursEntryDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingOccupancyDto;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;

/**
 * The kinds of HoursDisplayFunction other than the opening hours (0), moved out of it as they
 * stand: 1 (a Compose font resolver copy over minified classes), 2 (a sqlite cursor factory) and
 * the parking occupancy row (any other kind). No file of the build or the set builds them, so this
 * file stays out of the build.
 */
final class HoursDisplayFunctionLibrary implements us3 {
    public final int kind;
    public final Object payload;

    public HoursDisplayFunctionLibrary(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object k(Object first, Object second, Object third, Object fourth) {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        Object target = this.payload;
        switch (currentKind) {
            case 1:
                zj loader = (zj) target;
                pj3 family = (pj3) first;
                rk3 weight = (rk3) second;
                mk3 style = (mk3) third;
                nk3 synthesis = (nk3) fourth;
                oj3 resolver = loader.e;
                int styleValue = style.a;
                int synthesisValue = synthesis.a;
                vaa result = ((qj3) resolver).b(family, weight, styleValue, synthesisValue);
                Typeface typeface;
                // A non-uaa result is wrapped in lke, which links to the previous j, so j always
                // holds the newest wrapper.
                if (!(result instanceof uaa)) {
                    lke typefaceResult = new lke(result, loader.j);
                    loader.j = typefaceResult;
                    typeface = (Typeface) typefaceResult.d;
                } else {
                    typeface = (Typeface) ((uaa) result).a;
                }
                return typeface;
            case 2:
                SupportSQLiteQuery supportSQLiteQuery = (SupportSQLiteQuery) target;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) first;
                SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) second;
                String table = (String) third;
                SQLiteQuery sQLiteQuery = (SQLiteQuery) fourth;
                // A null query throws here, before any argument binding.
                Objects.requireNonNull(sQLiteQuery);
                // The SupportSQLiteQuery binds its arguments onto the SQLite query before the
                // cursor is built over it.
                supportSQLiteQuery.n(new rr3(sQLiteQuery));
                return new SQLiteCursor(sQLiteCursorDriver, table, sQLiteQuery);
            default:
                List list = (List) target;
                int intValue = (Integer) second;
                Composer rowComposer = (Composer) third;
                // second indexes payload; an index outside the list throws.
                ParkingOccupancyKt.ParkingOccupancyRow(modifier, (ParkingOccupancyDto) list.get(intValue), rowComposer, 70);
                break;
        }
        return unit;
    }
}
