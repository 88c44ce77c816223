/*
 * Coroutine lambda that receives each ViewState of the contact form and brings the fragment's
 * views in line with it. create makes a fresh copy holding the new state. invoke runs
 * invokeSuspend on that copy directly and returns Unit, since the body never suspends. The body
 * reads the fragment's binding, view model and tracking, so it must run only while the fragment's
 * view exists.
 */
package com.cyletec;

import android.widget.FrameLayout;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Applies the EasyRide problem report state to the contact form: tracks and confirms a
 * successful report and disables the form while the report is being sent.
 */
public final class EasyRideReportStateHandler extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public Object state;
    public final ContactFormFragment fragment;

    public EasyRideReportStateHandler(ContactFormFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        // Each emission gets its own handler, so the state of one emission never leaks into the
        // next.
        EasyRideReportStateHandler handler = new EasyRideReportStateHandler(this.fragment, completion);
        handler.state = state;
        return handler;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        EasyRideReportStateHandler handler =
                (EasyRideReportStateHandler) create(state, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so returning Unit here is the complete result.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewState state = (ViewState) this.state;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(result);

        // The tracking check matches only the Success.instance singleton by equality, while the
        // dialog below matches any Success by instanceof.
        if (Intrinsics.areEqual(state, ViewState.Success.instance)) {
            Tracker tracker = (Tracker) fragment.tracking.getValue();
            tracker.trackScreenTransition(
                    new TrackingScreen(
                            "Kontaktformular EasyRide übermittelt",
                            true,
                            null,
                            null,
                            null,
                            28),
                    null);
        }

        // Every state other than Loading re-enables the form container and removes the button's
        // loading look.
        boolean isLoading = state instanceof ViewState.Loading;
        FrameLayout container = ((ContactFormBinding) fragment.binding).formContainer;
        ViewExtensionsKt.setEnabledRecursive(container, !isLoading);
        // After the loading look is set, the submit button is enabled only when not loading and
        // the view model's submitButtonEnabled flow currently holds true; for example, a Loading
        // state disables it whatever the flow holds.
        TransitionHelper2.setButtonLoading(
                ((ContactFormBinding) fragment.binding).submitButton, isLoading, 0, false, 6);

        ((ContactFormBinding) fragment.binding)
                .submitButton.setEnabled(!isLoading && (Boolean) fragment.getViewModel().submitButtonEnabled.flow.getValue());

        if (state instanceof ViewState.Success) {
            // The dialog shows the sent title and text in hint style, is keyed by DIALOG_KEY, uses
            // the report-problem title, and is added under ErrorDialogFragment.TAG.
            UiError error =
                    new UiError(
                            new Text(StringResourceIds4.easyride_problem_sent_title, null),
                            new Text(StringResourceIds4.easyride_problem_sent_text, null),
                            null,
                            AlertStyle.HINT,
                            48);
            FragmentUtils.addFragment(
                    fragment,
                    TypeSystemContext.newErrorDialog(
                            ContactFormFragment.DIALOG_KEY,
                            error,
                            0,
                            0,
                            0,
                            fragment.getString(StringResourceIds4.easyride_report_problem_title),
                            null,
                            null,
                            false,
                            null,
                            null,
                            8156),
                    ErrorDialogFragment.TAG);
        }

        return Unit.INSTANCE;
    }
}
