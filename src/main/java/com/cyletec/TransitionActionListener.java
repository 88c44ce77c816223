package com.cyletec;

import kotlin.jvm.functions.Function0;

/**
 * Only e does work. Kind 0 runs target as a Runnable, and any other kind invokes it as as3. A
 * target of the wrong type fails the cast.
 */
public final class TransitionActionListener implements r0a {
    public final int kind;
    public final Object target;

    @Override
    public final void b(t0a transition) {
        int i = this.kind;
        switch (i) {
            case 0:
                return;
            default:
                transition.getClass();
                return;
        }
    }

    private final void onEndAction(t0a transition) {
    }

    private final void onPauseAction(t0a transition) {
    }

    private final void onResumeAction(t0a transition) {
    }

    private final void onStartAction(t0a transition) {
    }

    public TransitionActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.cyletec.r0a
    public final void c(t0a transition) {
        switch (this.kind) {
            case 0:
                return;
            default:
                transition.getClass();
                return;
        }
    }

    @Override // com.cyletec.r0a
    public final void e(t0a transition) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                break;
            default:
                transition.getClass();
                ((Function0) this.target).invoke();
                break;
        }
    }

    @Override
    public final void f(t0a transition) {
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
    public final void g(t0a transition) {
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
