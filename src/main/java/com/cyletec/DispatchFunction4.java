/*
 * Wraps two callback bodies behind Kotlin's one-argument function interface: invoke casts the
 * stored target and the argument to the types the selected case expects, runs that body and
 * returns Unit. The target and the case number are fixed at construction.
 */
package com.cyletec;
import androidx.viewbinding.ViewBinding;

import androidx.compose.ui.unit.LayoutDirection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;


import java.io.IOException;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.cache.DiskLruCache;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/* One function object for several small lambda bodies; classId selects the body. */
public final class DispatchFunction4 implements Function1 {
    /**
     * Only 23 and 28 select a body; any other value reaches the default branch on every call.
     */
    public final int classId;
    /**
     * Must be a DepartureTableFragment for case 23 or a DuplicateTicketsErrorDialog for case 28,
     * otherwise the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a wrong id or target only fails when invoke runs.
     */
    public DispatchFunction4(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The catch hands every throwable, including the ClassCastException and
        // IllegalArgumentException raised below, to sneakyThrow, which rethrows that same object.
        try {
            switch (this.classId) {
                case 23:
                    DepartureTableFragment departureFragment = (DepartureTableFragment) this.target;
                    ((Boolean) obj).getClass();
                    departureFragment.refresh();
                    return Unit.INSTANCE;
                case 28:
                    DuplicateTicketsErrorDialog duplicateDialog = (DuplicateTicketsErrorDialog) this.target;
                    NotificationAction notificationAction = (NotificationAction) obj;
                    String dialogTag = DuplicateTicketsErrorDialog.TAG;
                    // A null action throws NullPointerException here, before perform is reached.
                    notificationAction.getClass();
                    notificationAction.perform(duplicateDialog, null);
                    return Unit.INSTANCE;
                default:
                    // The message is the bare id, for example "7".
                    throw new IllegalArgumentException(String.valueOf(this.classId));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable is thrown as it is.
        throw (T) thrown;
    }
}
