/*
 * Kotlin function-reference object standing for TimeoutClause.register, invoked as (clause, select
 * state, third argument), and the third argument is ignored. A non-positive timeout completes the
 * select at once; otherwise a timer is scheduled on the Delay of the select's context.
 */
package com.cyletec;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class DelayRegistrar extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared singleton; arity 3 matches the Function3 interface it implements.
     */
    public static final DelayRegistrar REGISTER_FUNCTION = new DelayRegistrar(3, TimeoutClause.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public DelayRegistrar(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        TimeoutClause timeout = (TimeoutClause) first;
        SelectState select = (SelectState) second;
        long j = timeout.timeMillis;
        Unit unit = Unit.INSTANCE;
        // For 0 or a negative value, for example 0, the result is set to Unit right away and no
        // timer is scheduled.
        if (j <= 0) {
            select.result = unit;
        } else {
            // The returned handle is kept on the select state, and the LambdaRunnable built from
            // the select and clause is what the timer runs.
            select.disposableHandle = ExceptionUtils.delayOf(select.context).scheduleTimeout(j, new LambdaRunnable(29, select, timeout), select.context);
        }
        return unit;
    }
}
