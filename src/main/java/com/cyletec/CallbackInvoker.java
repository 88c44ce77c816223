package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CallbackInvoker extends Lambda implements Function0 {
    public final int kind;
    public final c96 owner;

    public CallbackInvoker(c96 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        c96 owner = this.owner;
        switch (kind) {
            case 0:
                {
                    LayerParams params = owner.I;
                    params.getClass();
                    owner.B0(params, owner.H);
                    return unit;
                }
            default:
                {
                    c96 wrapped = owner.q;
                    if (wrapped != null) {
                        wrapped.O0();
                    }
                    return unit;
                }
        }
    }
}
