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
 * holder key check), moved out of it as they stand;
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
