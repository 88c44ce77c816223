/*
 * Base for suspend lambdas bound to the empty context: the constructor rejects a completion with
 * any other context, accepting null, and getContext always returns the empty context.
 */
package com.cyletec;

public abstract class RestrictedSuspendLambda extends ContinuationImpl3 {
    public RestrictedSuspendLambda(Continuation completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            Logger2.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final ContinuationContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
