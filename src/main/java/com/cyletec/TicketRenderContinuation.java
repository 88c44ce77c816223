/*
 * Coroutine body that takes a ticket and updates a ticket web fragment in one of two modes fixed
 * by switchId. Mode 0 keeps the screen on when the ticket is valid at the current local time. Any
 * other mode starts the parent fragment's postponed enter transition, then injects theme and
 * layout CSS into the ticket's screen HTML and loads it into the fragment's web view. create makes
 * a fresh instance with the same mode and the ticket in value, and invoke runs that instance's
 * invokeSuspend at once. Neither mode ever suspends.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;

import java.time.LocalDateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class TicketRenderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ticket argument, which create sets before invokeSuspend casts and reads it.
     */
    public Object value;
    public final int switchId;
    public final WebTicketFragment fragment;

    public TicketRenderContinuation(WebTicketFragment webTicketFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.fragment = webTicketFragment;
    }

    @Override // com.cyletec.jc9
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.switchId;
        WebTicketFragment webTicketFragment = this.fragment;
        switch (i) {
            case 0:
                TicketRenderContinuation ticketRenderContinuation = new TicketRenderContinuation(webTicketFragment, continuation, 0);
                ticketRenderContinuation.value = obj;
                return ticketRenderContinuation;
            default:
                TicketRenderContinuation ticketRenderContinuation2 = new TicketRenderContinuation(webTicketFragment, continuation, 1);
                ticketRenderContinuation2.value = obj;
                return ticketRenderContinuation2;
        }
    }

    @Override // com.cyletec.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;
        // Each call builds a fresh instance, so this one's value is never overwritten.
        // invokeSuspend's result, which can be null in mode 1, is ignored and Unit is returned.
        TicketRenderContinuation ticketRenderContinuation = (TicketRenderContinuation) create((TicketDto) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ticketRenderContinuation.invokeSuspend(unit);
                return unit;
            default:
                ticketRenderContinuation.invokeSuspend(unit);
                return unit;
        }
    }

    @Override // com.cyletec.jc9
    public final Object invokeSuspend(Object obj) {
        int i = this.switchId;
        WebTicketFragment webTicketFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        TicketDto ticketDto = (TicketDto) this.value;
        switch (i) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                LocalDateTime now = LocalDateTime.now();
                now.getClass();
                if (ticketDto.isValidAt(now)) {
                    FragmentUtils.keepScreenOn(webTicketFragment);
                }
                return unit;
            default:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The transition starts before the ticket checks, so it runs even when nothing is
                // loaded.
                androidx.fragment.app.Fragment parentFragment = webTicketFragment.getParentFragment();
                if (parentFragment != null) {
                    parentFragment.startPostponedEnterTransition();
                }
                // A null ticket leaves the web view untouched and still returns Unit.
                if (ticketDto != null) {
                    ScreenTicketRepresentationDto screenTicketRepresentationDto = ticketDto.getRepresentations().getScreenTicket();
                    if (screenTicketRepresentationDto != null) {
                        String contentHtml = screenTicketRepresentationDto.getContentHtml();
                        StringBuilder sb = new StringBuilder();
                        Context requireContext = webTicketFragment.requireContext();
                        requireContext.getClass();
                        // Dark theme gets a black background with white text; otherwise a light
                        // grey background with black text.
                        if (AccessibilityUtils.isDarkTheme(requireContext)) {
                            sb.append("body { background:#000000; color:#FFFFFF; }");
                        } else {
                            sb.append("body { background:#F6F6F6; color:#000000; }");
                        }
                        // Side padding is 16px when the parent is a bottom-sheet dialog fragment
                        // and 8px otherwise, with zero margin in both cases.
                        if (webTicketFragment.getParentFragment() instanceof BaseBottomSheetDialogFragment) {
                            sb.append("body { padding:0px 16px 0px 16px; margin:0; }");
                        } else {
                            sb.append("body { padding:0px 8px 0px 8px; margin:0; }");
                        }
                        // Example: "a</style>" becomes "a\n" + rules + "</style>". The added rules
                        // are last in each style block, so they win over earlier rules of equal
                        // specificity. Every occurrence is replaced, matching is case-sensitive,
                        // and HTML without a closing style tag gets no rules.
                        String u = StringsKt.replace(contentHtml, "</style>", "\n" + sb.toString() + "</style>", false);
                        // The HTML is loaded with the bundled webview_fonts asset folder as base
                        // URL, so relative references in it resolve against the app's assets.
                        ViewBinding viewBinding = webTicketFragment.getBinding();
                        viewBinding.getClass();
                        ((WebContainerHolder) viewBinding).screenTicket.loadDataWithBaseURL("file:///android_asset/webview_fonts/", u, "text/html", "UTF-8", null);
                    } else {
                        // When the screen representation is missing, the error is logged and null
                        // is returned instead of Unit.
                        Logger2.error("Required value was null.");
                        unit = null;
                    }
                }
                return unit;
        }
    }
}
