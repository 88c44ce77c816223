/*
 * Coroutine body that runs for each ViewState emitted to the commute notification screen. It shows
 * the save button as loading during Loading, leaves the screen on Success, and opens an error
 * dialog on Error. create makes a fresh collector for the same fragment and stores the emitted
 * value in it, and invoke runs that copy immediately.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;

public final class ViewStateCollector extends AbstractSuspendFunction implements BinaryFunction {
    public final CommuteNotificationFragment fragment;
    public Object viewState;

    public ViewStateCollector(CommuteNotificationFragment commuteNotificationFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = commuteNotificationFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ViewStateCollector collector = new ViewStateCollector(this.fragment, completion);
        collector.viewState = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ViewStateCollector collector = (ViewStateCollector) create((ViewState) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The copy runs synchronously with Unit as its resume value; the body never suspends, so
        // invoke always returns Unit.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState viewState = (ViewState) this.viewState;
        // Rethrows when the resume value is a failure result, before any UI work happens.
        ResultUtils.throwOnFailure(obj);
        String tag = CommuteNotificationFragment.TAG;
        BaseFragment host = this.fragment;
        ViewBindingRef binding = host.binding;
        // The loading flag is recomputed for every state, so any state other than Loading clears
        // the loading look on the button.
        ButtonLoadingHelper.setLoading(((CommuteNotificationBinding) binding).saveButton, viewState instanceof ViewState.Loading, 0, false, 6);
        if (viewState instanceof ViewState.Success) {
            // Success leaves the screen by popping the host's back stack.
            host.popHostBackStack();
        } else if (viewState instanceof ViewState.Error) {
            String dialogTag = ErrorDialogFragment.TAG;
            // The error dialog is tied to ERROR_REQUEST_KEY and shows the message taken from the
            // error, so the fragment can match its result.
            FragmentUtils.addFragment(host, TypeSystemContext.newErrorDialog(CommuteNotificationFragment.ERROR_REQUEST_KEY, ((ViewState.Error) viewState).error.toMessage(), 0, 0, 0, null, null, null, false, null, null, 8188), ErrorDialogFragment.TAG);
        }
        return Unit.INSTANCE;
    }
}
