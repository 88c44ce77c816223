/*
 * A transition listener that runs one callback when a transition ends, with kind choosing how
 * target is called. Kind 0 treats target as a Runnable and any other kind treats it as a Kotlin
 * Function0. The caller must pass the matching type, or onTransitionEnd throws ClassCastException.
 * Start, cancel, pause and resume run no callback.
 */
package com.cyletec;
import androidx.transition.Transition;

import kotlin.jvm.functions.Function0;

public final class TransitionActionListener implements Transition.TransitionListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onTransitionStart(Transition transition) {
        int i = this.kind;
        switch (i) {
            case 0:
                return;
            default:
                // For kinds other than 0, this only null-checks transition through getClass.
                transition.getClass();
                return;
        }
    }

    private final void onEndAction(Transition transition) {
    }

    private final void onPauseAction(Transition transition) {
    }

    private final void onResumeAction(Transition transition) {
    }

    private final void onStartAction(Transition transition) {
    }

    /**
     * Takes the target first and the kind second.
     */
    public TransitionActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.cyletec.r0a
    public final void onTransitionCancel(Transition transition) {
        switch (this.kind) {
            case 0:
                return;
            default:
                transition.getClass();
                return;
        }
    }

    @Override // com.cyletec.r0a
    public final void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                break;
            default:
                // A null transition throws NullPointerException here, before the Function0 is
                // invoked.
                transition.getClass();
                ((Function0) this.target).invoke();
                break;
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        int i = this.kind;
        switch (i) {
            case 0:
                return;
            default:
                transition.getClass();
                return;
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        int i = this.kind;
        switch (i) {
            case 0:
                return;
            default:
                transition.getClass();
                return;
        }
    }
}
