/*
 * Resumption frame for the client's requestLogin suspend call: it keeps the resumed result, a
 * state label and a saved string, and on resume calls requestLogin again with itself.
 */
package com.cyletec;

import ch.sbb.spc.SwissPassLoginClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public String savedText;

    public final SwissPassLoginClient client;

    public LoginContinuation(SwissPassLoginClient swissPassLoginClient, Continuation continuation) {
        super(continuation);
        this.client = swissPassLoginClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.client.requestLogin(null, this);
    }
}
