/*
 * Deferred step of a fragment transition whose action is chosen by which constructor built it: the
 * first argument order gives mode 0 and the second gives mode 1. Mode 0 starts a transition on the
 * container with the token. Mode 1 waits on pending entries if any is not ready, and otherwise
 * completes the transition.
 */
package com.cyletec;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TransitionAction extends Lambda implements Function0 {
    public final int mode;
    public final androidx.fragment.app.g fragment;
    public final ViewGroup container;
    public final Object payload;

    public TransitionAction(androidx.fragment.app.g fragment, ViewGroup container, Object token) {
        super(0);
        this.mode = 0;
        this.fragment = fragment;
        this.container = container;
        this.payload = token;
    }

    /**
     * Takes the same arguments as the other constructor in a different order; the order alone
     * selects mode 1.
     */
    public TransitionAction(androidx.fragment.app.g fragment, Object token, ViewGroup container) {
        super(0);
        this.mode = 1;
        this.fragment = fragment;
        this.payload = token;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        final ViewGroup container = this.container;
        final Object token = this.payload;
        final androidx.fragment.app.g fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.f.beginTransition(container, token);
                return unit;
            default:
                ArrayList list = fragment.c;
                TransitionSupport adapter = fragment.f;
                // An empty list, or one whose entries are all ready, goes straight to completion
                // below.
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // As soon as one entry is not ready, listen for the end of the first entry's transition.
                        if (!((TransitionInfo) it.next()).operation.ready) {
                            // The listener is registered on the first entry's fragment even when a
                            // later entry is the one not ready. The signal is triggered right
                            // after registering.
                            SignalHandle signal = new SignalHandle(0);
                            adapter.listenForEnd(((TransitionInfo) list.get(0)).operation.fragment, token, signal, new EffectCallback(fragment, 16));
                            signal.trigger();
                            return unit;
                        }
                    }
                }
                Object operation = fragment.q;
                adapter.completeTransition(operation, new ContainerCallback(16, fragment, container));
                return unit;
        }
    }
}
