package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter;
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

/**
 * Coroutine body for two refund flows, chosen by caseIndex. Index 1 shows the error dialog for an
 * AppError; any other value opens the refund form for TicketRefundData.
 */
public final class RefundActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final int caseIndex;
    public final TicketCarouselFragment fragment;

    public RefundActionContinuation(TicketCarouselFragment ticketCarouselFragment, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = ticketCarouselFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TicketCarouselFragment ticketCarouselFragment = this.fragment;
        // The new instance keeps this instance's branch. Any index other than 1 becomes 0, which
        // runs the same default branch.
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
        // Each call builds a fresh continuation and runs it straight through, so the result is
        // always Unit and never a suspension marker.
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
                // The throwable is looked at only for the GO_TO_WEBSHOP action. For any other
                // action no external link is offered.
                if (appError.mobservAction != BackendErrorDto.MobservAction.GO_TO_WEBSHOP) {
                    mobservThrowable = null;
                }
                ExternalLinkDto externalLink;
                if (mobservThrowable != null) {
                    // For GO_TO_WEBSHOP the throwable must be a BackendErrorWrapper. This cast is
                    // outside the try, so another type throws ClassCastException.
                    BackendErrorWrapper jsonParseError = (BackendErrorWrapper) mobservThrowable;
                    Object parsedError;
                    try {
                        // A converter is built on every call, with the basic factories plus the
                        // numeric and date/time adapters, before the error body is parsed.
                        ConverterRegistry converter = new ConverterRegistry(1);
                        converter.addFactory(TypeAdapterFactories.BASIC);
                        converter.addFactory(TypeAdapterFactories.COLLECTIONS);
                        converter.addFactory(TypeAdapterFactories.OBJECTS);

                        converter.addAdapter(BigDecimalAdapter.INSTANCE);
                        converter.addAdapter(BigIntegerAdapter.INSTANCE);
                        converter.addAdapter(InstantAdapter.INSTANCE);
                        converter.addAdapter(LocalDateAdapter.INSTANCE);
                        converter.addAdapter(LocalDateTimeAdapter.INSTANCE);
                        converter.addAdapter(ZonedDateTimeAdapter.INSTANCE);
                        converter.addAdapter(PriceBigDecimalAdapter.INSTANCE);
                        JsonAdapter3 json = new JsonAdapter3(converter);
                        String errorBody = (String) jsonParseError.errorBody.getValue();
                        if (errorBody != null) {
                            parsedError = JsonAdapters.adapterFor(json, KotlinClasses.of(ExternalLinkBackendErrorDto.class)).fromJson(errorBody);
                        } else {
                            parsedError = null;
                        }
                    } catch (Exception ignored) {
                        parsedError = null;
                    }
                    // A webshop error with no parsable link body is reported through Logger5.fail,
                    // and no dialog is shown.
                    if (parsedError == null) {
                        Logger5.fail("Required value was null.");
                        return null;
                    }
                    externalLink = ((ExternalLinkBackendErrorDto) parsedError).externalLink;
                } else {
                    externalLink = null;
                }
                // Without a link, the title and URL stay null and authentication is false.
                String linkName = externalLink != null ? externalLink.title : null;
                String linkUrl;
                if (externalLink != null) {
                    linkUrl = externalLink.url;
                } else {
                    linkUrl = null;
                }
                boolean requiresAuthentication = externalLink != null ? externalLink.performsAuthentication : false;
                boolean isMobservGoToWebshop = appError.mobservAction == BackendErrorDto.MobservAction.GO_TO_WEBSHOP;
                UiError error = appError.toUiError();
                // Webshop errors are shown with HINT severity instead of the severity from
                // toUiError.
                if (isMobservGoToWebshop) {
                    error = UiError.copy(error, null, null, null, null, AlertStyle.HINT, 59);
                }
                String dialogTag = ErrorDialogFragment.TAG;
                String resultKey = TicketCarouselFragment.errorDialogRequestKey;
                TrackingScreen trackingScreen = new TrackingScreen("Erstattung nicht m\u00f6glich", true, null, null, null, 28);
                String label = this.fragment.getString(ch.sbb.mobile.android.vnext.R.string.label_purchassed_ticket_request_refund);
                Bundle extraParameters = new Bundle();
                String linkUrlKey = TicketCarouselFragment.linkUrlExtraKey;
                // getClass() acts as a null check: a null key throws before anything is written to
                // the bundle.
                linkUrlKey.getClass();
                // The link URL and the authentication flag go into the dialog's extras bundle
                // under the fragment's keys.
                extraParameters.putString(linkUrlKey, linkUrl);
                String performAuthKey = TicketCarouselFragment.performAuthExtraKey;
                performAuthKey.getClass();
                extraParameters.putBoolean(performAuthKey, requiresAuthentication);
                FragmentUtils.addFragment(this.fragment, TypeSystemContext.newErrorDialog(resultKey, error, 0, 0, 0, label, null, linkName, requiresAuthentication, trackingScreen, extraParameters, 4316), dialogTag);
                return Unit.INSTANCE;
            }
            default: {
                TicketRefundData ticketRefundData = (TicketRefundData) scopeValue;
                String gpid = ticketRefundData.gpid;
                int ticketPosition = ticketRefundData.ticketPosition;
                RefundOptionsDto optionsDto = ticketRefundData.refundOptions;
                String carouselTag = TicketCarouselFragment.TAG;
                // The ticket is looked up by ticketPosition. The getClass() call below fails fast
                // with NullPointerException if no ticket is found.
                TicketDto ticketDto = this.fragment.getCarouselViewModel().getTicket(ticketPosition);
                RefundFormFragment refundFormFragment = new RefundFormFragment();
                String formTag = RefundFormFragment.CANONICAL_NAME;
                boolean esavAllowed = optionsDto.esav.allowed;
                ticketDto.getClass();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ARG_IS_ESAV_ALLOWED", esavAllowed);
                bundle.putString("ARG_GPID", gpid);
                bundle.putParcelable("ARG_TICKET", ticketDto);
                bundle.putParcelable("ARG_REFUND_OPTIONS", optionsDto);
                refundFormFragment.setArguments(bundle);
                // The form is added before the options list dialog is looked up and dismissed.
                FragmentUtils.addFragment(this.fragment, refundFormFragment, RefundFormFragment.CANONICAL_NAME);
                List fragments = this.fragment.getParentFragmentManager().c.f();
                ArrayList newArrayList = CollectionUtils2.newArrayList(fragments);
                for (Object fragmentItem : fragments) {
                    if (fragmentItem instanceof ListDialog) {
                        newArrayList.add(fragmentItem);
                    }
                }
                String key = TicketCarouselFragment.optionsRequestKey;
                Object optionsDialog = null;
                // The first ListDialog whose requestCode equals optionsRequestKey is used. If none
                // matches, nothing is dismissed.
                for (Object dialog : newArrayList) {
                    if (Intrinsics.areEqual(((ListDialog) dialog).requestCode, key)) {
                        optionsDialog = dialog;
                        break;
                    }
                }
                ListDialog listDialog = (ListDialog) optionsDialog;
                if (listDialog != null) {
                    // The state-loss variant is used so the dismissal does not throw if the
                    // fragment state has already been saved.
                    listDialog.dismissAllowingStateLoss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
