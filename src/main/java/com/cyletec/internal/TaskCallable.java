/*
 * Callable that picks one of three actions by selector and passes argument to it. Selectors 0 and
 * 1 need a String argument. Any other selector, such as 2 or -1, treats argument as a Throwable,
 * and a wrong type fails with ClassCastException when call runs.
 */
package com.cyletec.internal;

import java.io.Serializable;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int selector;
    public final Serializable argument;

    public TaskCallable(int selector, Serializable argument) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        int selector = this.selector;
        Serializable argument = this.argument;
        switch (selector) {
            case 0:
                return NudgeDetailFragment.NudgeWebChromeClient.unexpectedConfirm((String) argument);
            case 1:
                return NudgeDetailFragment.NudgeWebChromeClient.unexpectedAlert((String) argument);
            default:
                return NudgeDetailFragment.NudgeWebViewClient.wrapSerialError((Throwable) argument);
        }
    }
}
