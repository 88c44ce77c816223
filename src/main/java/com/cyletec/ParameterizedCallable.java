/*
 * A Callable that resolves a fixed string through an AdHost when it is invoked. Either mode does
 * the same thing.
 */
package com.cyletec;

import java.util.concurrent.Callable;

public final class ParameterizedCallable implements Callable {
    public final int mode;
    public final AdHost target;
    public final String argument;

    public ParameterizedCallable(AdHost adHost, String str, int i) {
        this.mode = i;
        this.target = adHost;
        this.argument = str;
    }

    @Override
    public final Object call() {
        // Both branches make the same call, so mode does not change the result.
        switch (this.mode) {
            case 0:
                return target.resolve(argument);
            default:
                return target.resolve(argument);
        }
    }
}
