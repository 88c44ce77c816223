/*
 * Coroutine body that reacts to each ViewState on the commute restriction fragment. create copies
 * the fragment into a new instance and stores the state in I$0. invoke builds that instance and
 * runs invokeSuspend once, which shows the loading view only for Loading, calls onLoadSuccess for
 * Success, and opens an error dialog with the exception's message for Error.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ViewStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * =----------------------------- CONSTRUCTOR -----------------------------
     */
    public ViewStateHandler(CommuteRestrictFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }


    /**
     * =================  Local =================
     */
    public Object I$0;
    public final CommuteRestrictFragment fragment;

    /**
     * =----------------------------- METHODS -----------------------------
     */

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewStateHandler handler = new ViewStateHandler(fragment, continuation);
        handler.I$0 = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new handler is built for each state, so this instance's own I$0 is not used by invoke.
        ViewStateHandler handler = (ViewStateHandler) this.create((ViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState state = (ViewState) this.I$0;
        CoroutineSingletons ul1sus = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failed resume result before any view is touched.
        ResultKt.throwOnFailure(obj);

        // Runs for every state, so the loading view is hidden again as soon as a state other than
        // Loading arrives.
        ViewVisibility.animateVisibility(fragment.getBinding().screenLoadingView, state instanceof ViewState.Loading, 0, false, 6);
        if (state instanceof ViewState.Success) {
            fragment.onLoadSuccess();
        } else if (state instanceof ViewState.Error) {
            // Shown under DialogTags.ERROR. A state that is neither Success nor Error only updates
            // the loading view.
            FragmentUtils.show(fragment, ErrorDialogFactory.create(CommuteRestrictFragment.Companion.getErrorDialogKey(), ((ViewState.Error) state).getException().toMessage(), 0, 0, 0, null, null, null, false, null, null, 8188), DialogTags.ERROR);
        }
        return Unit.INSTANCE;
    }
}
