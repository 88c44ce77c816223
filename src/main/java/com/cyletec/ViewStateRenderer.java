/*
 * Coroutine block that renders each ViewState emitted for the ticket offers screen onto the views
 * bound in the fragment held in viewModel. It drives the header's loading state, the go button
 * container, the error view and the overlays. create makes a fresh copy holding the state, and
 * invoke runs that copy's invokeSuspend at once and returns Unit. Every handled state sets all
 * three views and the overlays, so nothing from the previous state is left showing.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.uicomponents.views.TicketOptionsHeaderView;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ViewStateRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final TicketOffersFragment2 viewModel;

    public ViewStateRenderer(TicketOffersFragment2 ticketOffersFragment2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ticketOffersFragment2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ViewStateRenderer viewStateRenderer = new ViewStateRenderer(this.viewModel, continuation);
        viewStateRenderer.state = value;
        return viewStateRenderer;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ViewStateRenderer viewStateRenderer = (ViewStateRenderer) create((ViewState) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        viewStateRenderer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewState viewState = (ViewState) this.state;
        // Rethrows if the coroutine resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        String tag = TicketOffersFragment2.TAG;
        TicketOffersFragment2 ticketOffersFragment2 = this.viewModel;
        TicketOffersContainerBinding binds = (TicketOffersContainerBinding) ticketOffersFragment2.viewBinding;
        TicketOptionsHeaderView headerInfo = binds.headerView;
        View goButtonContainer = binds.goButtonContainer;
        ErrorView errorView = binds.errorView;
        if (viewState instanceof ViewState.Error) {
            goButtonContainer.setVisibility(8);
            headerInfo.setLoading(false);
            TicketOffersFragment2.discardOverlays(ticketOffersFragment2);
            ServiceException serviceException = ((ViewState.Error) viewState).exception;
            String serviceErrorCode = serviceException.serviceErrorCode;
            // The error view appears only for service code VXA-7041. Any other error hides it, and
            // the screen keeps just the header, with the go button hidden and the overlays
            // discarded.
            if ("VXA-7041".equals(serviceErrorCode)) {
                errorView.setVisibility(0);
                // With client code VXA-7038, the UiError is copied with a button text, an
                // external-link icon and a FragmentAction with code 9 as its click handler. Other
                // client codes show the plain UiError.
                if ("VXA-7038".equals(serviceException.clientErrorCode)) {
                    errorView.setUiError(UiError.copy$default(serviceException.toUiError(), null, null, Integer.valueOf(Res.ipv_absprung_button), Integer.valueOf(DrawableResources2.ic_link_external), null, 67), false, new FragmentAction(ticketOffersFragment2, 9));
                } else {
                    ErrorView.showUiError$default(errorView, serviceException.toUiError(), null, 6);
                }
            } else {
                errorView.setVisibility(8);
            }
        } else if (viewState instanceof ViewState.Loading) {
            boolean silent = ((ViewState.Loading) viewState).isSilent;
            errorView.setVisibility(8);
            // A silent load hides the go button, shows the header's loading state and shows the
            // overlays. A visible load shows the go button, clears the header's loading state and
            // discards the overlays.
            goButtonContainer.setVisibility(silent ? 8 : 0);
            headerInfo.setLoading(silent);
            if (silent) {
                TicketOffersFragment2.showOverlays(ticketOffersFragment2);
            } else {
                TicketOffersFragment2.discardOverlays(ticketOffersFragment2);
            }
        } else if (viewState instanceof ViewState.Success) {
            errorView.setVisibility(8);
            goButtonContainer.setVisibility(8);
            headerInfo.setLoading(false);
            TicketOffersFragment2.showOverlays(ticketOffersFragment2);
        } else {
            // Any other ViewState goes to Assertions.unreachable, and null is returned only if
            // that call returns.
            Assertions.unreachable();
            return null;
        }
        return Unit.INSTANCE;
    }
}
