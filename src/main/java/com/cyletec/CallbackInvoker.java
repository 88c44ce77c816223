package com.cyletec;

public final class CallbackInvoker extends LambdaBase implements as3 {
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
        gca unit = gca.a;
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
