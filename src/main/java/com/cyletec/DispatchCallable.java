package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import ch.datatrans.payment.exception.ModuleMissingException;
import ch.datatrans.payment.exception.TechnicalException;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;
import ch.sbb.mobile.android.vnext.common.views.TravelerBar;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Single Function0 whose behaviour is picked by kind (the tree builds kind 24 only; the others stand
 * in DispatchCallableLibrary). Each case casts first and second to the
 * types it expects, so a pairing that does not match the kind fails with ClassCastException when
 * invoked, not when constructed.
 */
public final class DispatchCallable implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 24: {
                ((ConnectionCardListener) this.first).onRealTimeMessage((RealTimeMessage) second);
                return Unit.INSTANCE;
            }
            default:
                // Kind 28 (a link row opening its URL) and the default kind (the traveler bar of
                // TicketOffersFragment) stand in DispatchCallableLibrary: nothing builds them.
                throw new IllegalStateException("DispatchCallable kind " + kind + " is in DispatchCallableLibrary");
        }
    }
}
