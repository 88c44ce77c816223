package com.cyletec;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import android.graphics.Typeface;
import android.os.Build;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

/**
 * The shared sheet styles of TravelersUtils (five Compose style holders built in its static
 * initializer), which nothing in the app reads, moved out of it as they stand; this file stays out
 * of the build.
 */
final class TravelersUtilsLibrary {

    public static final GoalVariableHolder primaryStyle;

    public static final GoalVariableHolder secondaryStyle;

    public static final GoalVariableHolder tertiaryStyle;

    public static final GoalVariableHolder quaternaryStyle;

    public static final GoalVariableHolder quinaryStyle;

    static {
        Comparator2 comparator1 = new Comparator2(1);
        Selector selector1 = new Selector(21);
        primaryStyle = new GoalVariableHolder(11, comparator1, selector1);
        Comparator2 comparator2 = new Comparator2(2);
        Selector selector2 = new Selector(22);
        secondaryStyle = new GoalVariableHolder(11, comparator2, selector2);
        Comparator2 comparator3 = new Comparator2(3);
        Selector selector3 = new Selector(23);
        tertiaryStyle = new GoalVariableHolder(11, comparator3, selector3);
        Comparator2 comparator4 = new Comparator2(4);
        Selector selector4 = new Selector(24);
        quaternaryStyle = new GoalVariableHolder(11, comparator4, selector4);
        Comparator2 comparator5 = new Comparator2(5);
        Selector selector5 = new Selector(25);
        quinaryStyle = new GoalVariableHolder(11, comparator5, selector5);
    }
}
