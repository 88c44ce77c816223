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
 * Kind 28 (a link row opening its URL, with its (LinkOwner, LinkItemHolder, ContextHolder)
 * constructor) and the default kind (TicketOffersFragment's traveler bar) of DispatchCallable, moved
 * out as they stand: nothing in the build or the whole set builds them
 * (ConnectionDetailAdapter builds kind 24 only). This file stays out of the build.
 */
final class DispatchCallableLibrary implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Always builds a kind 28 instance; owner is not stored.
     */
    DispatchCallableLibrary(LinkOwner owner, LinkItemHolder first, ContextHolder second) {
        this.kind = 28;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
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
