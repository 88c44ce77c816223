package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The instance role of ServiceLocator (a Function0 over a FlagResetTaskOwner: data repository, state
 * launch, view state flow factory), moved out of it as it stands: no file of the build or the set
 * builds it, and FlagResetTaskOwner stands nowhere, so this file stays out of the build.
 */
public final class ServiceLocatorLibrary implements Function0 {
    public final int kind;
    public final FlagResetTaskOwner owner;

    public ServiceLocatorLibrary(FlagResetTaskOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // kind 0 reads the repository from the delegate, 1 creates a new state and launches a
        // coroutine on it, and any other kind builds a flow factory.
        switch (this.kind) {
            case 0:
                Context context = this.owner.context;
                // getClass() throws NullPointerException when context is null.
                context.getClass();
                return (DataRepository) this.owner.dataStoreDelegate.getValue(context, FlagResetTaskOwner.delegatedProperties[0]);
            case 1:
                MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
                // The state starts from null and is returned after the launch call.
                BuildersKt.launch(this.owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiBodySuspendLambda(state, this.owner, null, 11));
                return state;
            default:
                return new ViewStateFlowFactory((MutableStateFlow) this.owner.lazyFlow.getValue(), 5);
        }
    }
}
