/*
 * Base for constraint monitors that hold a ValueHolder3 delegate and expose it as a
 * callback-driven flow. Subclasses supply a priority and decide which values they accept.
 */
package com.cyletec;
import kotlinx.coroutines.channels.BufferOverflow;

import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class AbstractConstraintFlow implements ConstraintMonitor {
    public final ValueHolder3 delegate;

    public AbstractConstraintFlow(ValueHolder3 valueHolder3) {
        Objects.requireNonNull(valueHolder3);
        this.delegate = valueHolder3;
    }

    @Override // com.cyletec.ConstraintMonitor
    public final CallbackFlowBuilder observeConstraint(Constraints constraints) {
        Objects.requireNonNull(constraints);
        // The constraints argument is used only for the null check. The flow body is built from
        // this instance alone.
        return new CallbackFlowBuilder(new ResumableSuspendAction(this, null, 6), EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
    }

    public abstract int getPriority();

    public abstract boolean accepts(Object value);
}
