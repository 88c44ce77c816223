/*
 * Continuation for PushRegistrationManager.registerPushToken: on resume, invokeSuspend stores the
 * result and calls registerPushToken again, passing itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PushRegistrationManager manager;
    public boolean savedFlag;
    public String savedString;
    public String savedOtherString;

    public SuspendContinuation5(PushRegistrationManager pushRegistrationManager, Continuation continuation2) {
        super(continuation2);
        this.manager = pushRegistrationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets registerPushToken tell a resumption from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.manager.registerPushToken(false, this);
    }
}
