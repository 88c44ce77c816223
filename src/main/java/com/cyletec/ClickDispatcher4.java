/*
 * A single click listener class serving three actions: the kind fixed at construction chooses
 * whether a click calls S0.c, S0.a or S0.b, each given the stored handler and the clicked view;
 * kinds other than 0 and 1 call b.
 */
package com.cyletec;

import android.view.View;

import ch.datatrans.payment.S0;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int kind;
    public final S0 handler;

    public ClickDispatcher4(S0 s0, int i) {
        this.kind = i;
        this.handler = s0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                S0.c(this.handler, view);
                break;
            case 1:
                S0.a(this.handler, view);
                break;
            default:
                S0.b(this.handler, view);
                break;
        }
    }
}
