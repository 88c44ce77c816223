/*
 * Runs one of four small coroutine bodies on a StatePresenter, chosen by label: labels 0 and 2
 * render a ViewState, while labels 1 and 3 (and any label above 2 in invokeSuspend) pass a String
 * to handleInput. Each instance serves as a two-argument function: invoke has create build a fresh
 * instance with the same label that carries the first argument, then runs its body at once with
 * Unit and returns Unit. The bodies make only ordinary calls and return Unit, never a suspension
 * marker, so the whole update finishes inside the invoke call.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create on each fresh instance before invokeSuspend reads it; it stays null on an
     * instance made directly by the constructor.
     */
    public Object argument;
    /**
     * A fixed body selector, not a resumption counter: it is final and never changes after
     * construction.
     */
    public final int label;
    public final StatePresenter presenter;

    public StateUpdateCoroutine(StatePresenter statePresenter, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.presenter = statePresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int label = this.label;
        StatePresenter statePresenter = this.presenter;
        switch (label) {
            case 0:
                StateUpdateCoroutine stateUpdateCoroutine = new StateUpdateCoroutine(statePresenter, continuation, 0);
                stateUpdateCoroutine.argument = obj;
                return stateUpdateCoroutine;
            case 1:
                StateUpdateCoroutine stateUpdateCoroutine2 = new StateUpdateCoroutine(statePresenter, continuation, 1);
                stateUpdateCoroutine2.argument = obj;
                return stateUpdateCoroutine2;
            case 2:
                StateUpdateCoroutine stateUpdateCoroutine3 = new StateUpdateCoroutine(statePresenter, continuation, 2);
                stateUpdateCoroutine3.argument = obj;
                return stateUpdateCoroutine3;
            default:
                StateUpdateCoroutine stateUpdateCoroutine4 = new StateUpdateCoroutine(statePresenter, continuation, 3);
                stateUpdateCoroutine4.argument = obj;
                return stateUpdateCoroutine4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0:
                ((StateUpdateCoroutine) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((StateUpdateCoroutine) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((StateUpdateCoroutine) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((StateUpdateCoroutine) create((String) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        StatePresenter statePresenter = this.presenter;
        Object obj2 = this.argument;
        switch (label) {
            case 0:
                ViewState viewState = (ViewState) obj2;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                StatePresenter.renderState(statePresenter, viewState);
                return unit;
            case 1:
                String str = (String) obj2;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str2 = StatePresenter.CLASS_NAME;
                statePresenter.handleInput(str);
                return unit;
            case 2:
                ViewState viewState2 = (ViewState) obj2;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                StatePresenter.renderState(statePresenter, viewState2);
                return unit;
            default:
                String str3 = (String) obj2;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str4 = StatePresenter.CLASS_NAME;
                statePresenter.handleInput(str3);
                return unit;
        }
    }
}
