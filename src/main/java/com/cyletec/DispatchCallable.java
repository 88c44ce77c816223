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
 * Single Function0 whose behaviour is picked by kind. Each case casts first and second to the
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

    /**
     * Always builds a kind 28 instance; owner is not stored.
     */
    public DispatchCallable(LinkOwner owner, LinkItemHolder first, ContextHolder second) {
        this.kind = 28;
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
            case 28: {
                LinkItemHolder listener = (LinkItemHolder) this.first;
                ContextHolder holder = (ContextHolder) second;
                LinkItem item = (LinkItem) listener.item;
                // Only URL items open anything; other link items are a no-op.
                if (!(item instanceof UrlLinkItem)) {
                    return Unit.INSTANCE;
                }
                try {
                    String url = ((UrlLinkItem) item).url;
                    holder.getClass();
                    try {
                        holder.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // The wrapped exception is caught by the handler below, so its message
                        // never reaches the caller.
                        throw new IllegalArgumentException(TextConcat.withSuffix('.', "Can't open ", url), e);
                    }
                } catch (IllegalArgumentException unused) {
                    // a link that cannot be opened is ignored
                }
                return Unit.INSTANCE;
            }
            default: {
                TravelerBarHolder holder = (TravelerBarHolder) this.first;
                SimpleBinding binding = (SimpleBinding) second;
                TravelerBarListener travelerBarListener = holder.listener;
                TravelerBar travelerBar = (TravelerBar) binding.content;
                // The listener must be a TicketOffersFragment. The coroutine is scoped to its view
                // lifecycle owner, not to the fragment itself.
                androidx.fragment.app.Fragment viewDetachedFromWindow = (TicketOffersFragment) travelerBarListener;
                viewDetachedFromWindow.getClass();
                LifecycleOwner owner2 = viewDetachedFromWindow.getViewLifecycleOwner();
                owner2.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(travelerBar, viewDetachedFromWindow, null, 27));
                return Unit.INSTANCE;
            }
        }
    }
}
