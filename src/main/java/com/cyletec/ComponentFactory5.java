/*
 * Builds one of two objects for a HostActivity when invoked, chosen by kind: 0 creates a
 * BackHandler, registers it through the activity's back-pressed dispatcher and returns it; any
 * other value returns a DeferredHolder around a TaskRunnable4.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory5 implements Function0 {
    public final int kind;
    public final HostActivity host;

    public ComponentFactory5(HostActivity host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HostActivity host = this.host;
        switch (i) {
            case 0:
                BackHandler handler = new BackHandler();
                host.getOnBackPressedDispatcher().b().c.a(handler);
                return handler;
            default:
                return new DeferredHolder(new TaskRunnable4(host, 12));
        }
    }
}
