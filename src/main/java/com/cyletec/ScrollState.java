/*
 * Scroll state that implements ScrollScope by delegating scrolling to a ScrollableDeltaState built
 * around this instance. Index, pending position, pending offset and max position are kept in
 * IntStateHolder fields. Two DerivedValue fields built from CountCheckSupplier back the isEnabled
 * and isVisible answers. SAVER is one static GoalVariableHolder built from a BiIntFunction and a
 * RestoreFunction.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScrollState implements ScrollScope {
    public static final GoalVariableHolder SAVER;
    public float currentOffset;
    public final IntStateHolder index;
    public final IntStateHolder pendingPosition;
    public final IntStateHolder pendingOffset;
    public final RenewalCallback mutex;
    public final IntStateHolder maxPosition;
    public final ScrollableDeltaState scrollableState;
    public final DerivedValue canScrollBackwardState;
    public final DerivedValue canScrollForwardState;

    static {
        BiIntFunction bi = new BiIntFunction(6);
        RestoreFunction restore = new RestoreFunction(1);
        SAVER = new GoalVariableHolder(11, bi, restore);
    }

    public ScrollState(int i) {
        // Only index takes the constructor argument. Pending position and offset start at 0 and
        // max position at Integer.MAX_VALUE, each through d.f.
        this.index = androidx.compose.runtime.d.f(i);
        this.pendingPosition = androidx.compose.runtime.d.f(0);
        this.pendingOffset = androidx.compose.runtime.d.f(0);
        this.mutex = new RenewalCallback();
        this.maxPosition = androidx.compose.runtime.d.f(Integer.MAX_VALUE);
        SwitchedFunction sw = new SwitchedFunction(this, 17);
        this.scrollableState = new ScrollableDeltaState(sw);
        // Both derived values use CountCheckSupplier with this instance and differ only in the
        // number passed.
        this.canScrollBackwardState = androidx.compose.runtime.d.c(new CountCheckSupplier(this, 2));
        this.canScrollForwardState = androidx.compose.runtime.d.c(new CountCheckSupplier(this, 3));
    }

    @Override
    public final boolean isActive() {
        return this.scrollableState.isActive();
    }

    /**
     * COROUTINE_SUSPENDED is returned unchanged so the caller suspends; any other result from the
     * delegate is replaced by Unit.INSTANCE.
     */
    @Override
    public final Object start(InputMode2 inputMode, Function2 function, Continuation continuation) {
        Object result = this.scrollableState.start(inputMode, function, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * isEnabled answers with the forward derived value, and isVisible below with the backward one.
     */
    @Override
    public final boolean isEnabled() {
        return (Boolean) this.canScrollForwardState.getValue();
    }

    @Override
    public final boolean isVisible() {
        return (Boolean) this.canScrollBackwardState.getValue();
    }

    /**
     * The delta goes straight to scrollableState, and its result is returned unchanged.
     */
    @Override
    public final float transform(float delta) {
        return this.scrollableState.transform(delta);
    }

}
