/*
 * Coroutine state for AuthManager.createSsoTicketUri, keeping a result, a Settings object and a
 * key across suspension. invokeSuspend records the result, sets the label's sign bit and calls
 * createSsoTicketUri again with this continuation.
 */
package com.cyletec;

import ch.sbb.spc.Settings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public Object result;
    public Settings settings;
    public String key;
    public int label;
    public final AuthManager this$0;

    public SettingsContinuation(AuthManager authManager, Continuation completion) {
        super(completion);
        this.this$0 = authManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createSsoTicketUri(null, null, null, this);
    }
}
