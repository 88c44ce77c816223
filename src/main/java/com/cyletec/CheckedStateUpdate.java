/*
 * A coroutine body that pushes one boolean onto the commute disruptions switch of a binding. Kind
 * 0 sets the switch's checked state, and any other kind sets whether it is enabled. A caller
 * invokes it with a Boolean and a continuation. invoke builds a fresh instance through create,
 * which copies the binding and stores the Boolean in checked. invoke then runs invokeSuspend
 * straight away, which applies the value and returns Unit without suspending.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CheckedStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the incoming Boolean and read by invokeSuspend. An instance made only
     * through the constructor keeps false.
     */
    public boolean checked;
    /**
     * 0 selects setChecked, and every other value selects setEnabled.
     */
    public final int kind;
    public final CommuteNotificationBinding $this_with;

    public CheckedStateUpdate(CommuteNotificationBinding commuteNotificationBinding, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.$this_with = commuteNotificationBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CheckedStateUpdate checkedStateUpdate;
        // The two branches differ only in the kind they pass on, so any kind other than 0 becomes
        // 1 in the new instance.
        switch (this.kind) {
            case 0:
                checkedStateUpdate = new CheckedStateUpdate(this.$this_with, continuation, 0);
                checkedStateUpdate.checked = ((Boolean) obj).booleanValue();
                break;
            default:
                checkedStateUpdate = new CheckedStateUpdate(this.$this_with, continuation, 1);
                checkedStateUpdate.checked = ((Boolean) obj).booleanValue();
                break;
        }
        return checkedStateUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object create;
        Object create2;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException for a non-Boolean argument, and a null
                // argument fails when it is unboxed.
                create = create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                ((CheckedStateUpdate) create).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                create2 = create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
                ((CheckedStateUpdate) create2).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // Rethrows if the incoming result is a failure, before the switch is touched.
                ResultKt.throwOnFailure(obj);
                this.$this_with.commuteDisruptionsSwitch.setChecked(this.checked);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                this.$this_with.commuteDisruptionsSwitch.setEnabled(this.checked);
                break;
        }
        return Unit.INSTANCE;
    }
}
