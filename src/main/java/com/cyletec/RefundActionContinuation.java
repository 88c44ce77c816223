/*
 * Coroutine body for two ticket carousel actions, selected by caseIndex. Case 1 receives an
 * AppError and shows an error dialog. When the error's action is GO_TO_WEBSHOP, it reads an
 * external link from the error body, puts that link's title, URL and authentication flag into the
 * dialog, and switches the dialog to the HINT alert style. Any other index receives
 * TicketRefundData, opens a RefundFormFragment for the carousel ticket at the given position, then
 * dismisses the options list dialog if one is present. create copies the fragment and case into a
 * new instance and stores the argument in scope, which invokeSuspend then reads.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.ExternalLinkBackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.ExternalLinkDto;
import ch.sbb.mobile.android.vnext.common.dto.RefundOptionsDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.model.UiError;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RefundActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the action's argument, set by create before invokeSuspend runs. It is an AppError for
     * case 1 and TicketRefundData otherwise.
     */
    public Object scope;
    public final int caseIndex;
    public final TicketCarouselFragment fragment;

    public RefundActionContinuation(TicketCarouselFragment ticketCarouselFragment, Continuation continuation, int caseIndex) {
        // The arity of 2 matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = ticketCarouselFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TicketCarouselFragment ticketCarouselFragment = this.fragment;
        switch (this.caseIndex) {
            case 1: {
                RefundActionContinuation continuation = new RefundActionContinuation(ticketCarouselFragment, completion, 1);
                continuation.scope = value;
                return continuation;
            }
            default: {
                RefundActionContinuation continuation = new RefundActionContinuation(ticketCarouselFragment, completion, 0);
                continuation.scope = value;
                return continuation;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 1:
                ((RefundActionContinuation) create((AppError) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((RefundActionContinuation) create((TicketRefundData) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object scopeValue = this.scope;
        switch (this.caseIndex) {
            case 1: {
                AppError appError = (AppError) scopeValue;
                Throwable mobservThrowable = appError.throwable;
                // The throwable is kept only for GO_TO_WEBSHOP, so no link is looked up for any
                // other action.
                if (appError.mobservAction != BackendErrorDto.MobservAction.GO_TO_WEBSHOP) {
                    mobservThrowable = null;
                }
                ExternalLinkDto externalLink;
                if (mobservThrowable != null) {
                    // This cast sits outside the try, so only failures inside externalLinkError()
                    // are absorbed.
                    BackendErrorWrapper jsonParseError = (BackendErrorWrapper) mobservThrowable;
                    Object parsedError;
                    // Any exception while reading the body is treated the same as a missing
                    // result.
                    try {
                        // The error body read as the backend's external-link error.
                        parsedError = jsonParseError.externalLinkError();
                    } catch (Exception ignored) {
                        parsedError = null;
                    }
                    // In this case Logger5.fail is called and null is returned before any dialog
                    // is built.
                    if (parsedError == null) {
                        Logger5.fail("Required value was null.");
                        return null;
                    }
                    externalLink = ((ExternalLinkBackendErrorDto) parsedError).getExternalLink();
                } else {
                    externalLink = null;
                }
                String linkName = externalLink != null ? externalLink.getTitle() : null;
                String linkUrl;
                if (externalLink != null) {
                    linkUrl = externalLink.getUrl();
                } else {
                    linkUrl = null;
                }
                // Without a link, the authentication flag is false.
                boolean requiresAuthentication = externalLink != null ? externalLink.getPerformsAuthentication() : false;
                boolean isMobservGoToWebshop = appError.mobservAction == BackendErrorDto.MobservAction.GO_TO_WEBSHOP;
                UiError error = appError.toUiError();
                // Only the alert style changes; title, message, code and retry fields are copied
                // unchanged.
                if (isMobservGoToWebshop) {
                    error = error.copy(error.getTitleText(), error.getMessageText(), error.getCode(), error.getShowRetry(), error.getRetryLabel(), error.getRetryLabelIcon(), AlertStyle.HINT);
                }
                String dialogTag = ErrorDialogFragment.TAG;
                String resultKey = TicketCarouselFragment.ERROR_DIALOG_REQUEST_CODE;
                TrackingScreen trackingScreen = new TrackingScreen("Erstattung nicht m\u00f6glich", true, null, null, null, 28);
                String label = this.fragment.getString(ch.sbb.mobile.android.vnext.R.string.label_purchassed_ticket_request_refund);
                Bundle extraParameters = new Bundle();
                String linkUrlKey = TicketCarouselFragment.EXTRA_LINK_URL;
                // Calling getClass() on the key acts as a null check, so a null key throws before
                // the Bundle is written.
                linkUrlKey.getClass();
                extraParameters.putString(linkUrlKey, linkUrl);
                String performAuthKey = TicketCarouselFragment.EXTRA_PERFORM_AUTH;
                performAuthKey.getClass();
                extraParameters.putBoolean(performAuthKey, requiresAuthentication);
                // The link URL and authentication flag travel in the extra Bundle under the
                // fragment's EXTRA_ keys, while the link title is passed as a separate argument.
                FragmentUtils.showDialog(this.fragment, TypeSystemContext.newErrorDialog(resultKey, error, 0, 0, 0, label, null, linkName, requiresAuthentication, trackingScreen, extraParameters, 4316), dialogTag);
                return Unit.INSTANCE;
            }
            default: {
                TicketRefundData ticketRefundData = (TicketRefundData) scopeValue;
                String gpid = ticketRefundData.gpid;
                int ticketPosition = ticketRefundData.positionInCarousel;
                RefundOptionsDto optionsDto = ticketRefundData.refundOptionsDto;
                String carouselTag = TicketCarouselFragment.TAG_PREFIX;
                // The ticket is taken from the carousel view model by position, not looked up by
                // gpid.
                TicketDto ticketDto = this.fragment.getCarouselViewModel().getTicket(ticketPosition);
                RefundFormFragment refundFormFragment = new RefundFormFragment();
                String formTag = RefundFormFragment.class.getCanonicalName();
                boolean esavAllowed = optionsDto.getEsav().getAllowed();
                // This null-checks the ticket before it is stored as a Parcelable argument.
                ticketDto.getClass();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ARG_IS_ESAV_ALLOWED", esavAllowed);
                bundle.putString("ARG_GPID", gpid);
                bundle.putParcelable("ARG_TICKET", ticketDto);
                bundle.putParcelable("ARG_REFUND_OPTIONS", optionsDto);
                refundFormFragment.setArguments(bundle);
                // The form is shown before the options dialog is searched for and dismissed.
                FragmentUtils.showDialog(this.fragment, refundFormFragment, formTag);
                List fragments = this.fragment.getParentFragmentManager().getFragments();
                ArrayList newArrayList = CollectionUtils2.newArrayList(fragments);
                for (Object fragmentItem : fragments) {
                    if (fragmentItem instanceof ListDialog) {
                        newArrayList.add(fragmentItem);
                    }
                }
                String key = TicketCarouselFragment.OPTIONS_REQUEST_CODE;
                Object optionsDialog = null;
                // Takes the first list dialog whose request code equals OPTIONS_REQUEST_CODE;
                // Intrinsics.areEqual tolerates a null request code.
                for (Object dialog : newArrayList) {
                    if (Intrinsics.areEqual(((ListDialog) dialog).getRequestCode(), key)) {
                        optionsDialog = dialog;
                        break;
                    }
                }
                ListDialog listDialog = (ListDialog) optionsDialog;
                // With no match, nothing is dismissed. dismissAllowingStateLoss still dismisses
                // after the fragment manager has saved its state.
                if (listDialog != null) {
                    listDialog.dismissAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
