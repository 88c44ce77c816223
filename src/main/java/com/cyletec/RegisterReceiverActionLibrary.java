package com.cyletec;

import com.cyletec.internal.PinnedCallFactory;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * The kinds of RegisterReceiverAction that no file of the set or the build builds (2), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class RegisterReceiverActionLibrary implements Action, Runnable2 {

    public final Object target;
    public final int kind;

    RegisterReceiverActionLibrary(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                PinnedCallFactory.emitRefresh((PinnedCallFactory) target);
                return;
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
