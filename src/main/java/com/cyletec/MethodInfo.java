/*
 * Wraps one reflected Method; describe() yields its signature text exactly as
 * SharedHelpers.methodSignature builds it.
 */
package com.cyletec;

import java.lang.reflect.Method;

public final class MethodInfo extends ViewFinder {

    public final Method method;

    public MethodInfo(Method method) {
        super();
        this.method = method;
    }

    @Override
    public final String describe() {
        return SharedHelpers.methodSignature(this.method);
    }
}
