/*
 * Function1 that enables a ToggleTarget only when enabled is false and condition returns true. For
 * example, enabled false with condition true gives setEnabled(true). When enabled is true, &&
 * short-circuits and condition is never invoked.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalSetter extends Lambda implements Function1 {
    public final boolean enabled;
    public final Function0 condition;

    public ConditionalSetter(boolean enabled, Function0 function0) {
        super(1);
        this.enabled = enabled;
        this.condition = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ToggleTarget) obj).setEnabled(!this.enabled && ((Boolean) this.condition.invoke()).booleanValue());
        return Unit.INSTANCE;
    }
}
