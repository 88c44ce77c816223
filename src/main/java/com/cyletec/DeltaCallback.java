package com.cyletec;

public final class DeltaCallback implements cs3 {
    public final int kind;
    public final mz7 holder;
    public final cs3 callback;

    public DeltaCallback(mz7 holder, cs3 callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        gca unit = gca.a;
        mz7 holder = this.holder;
        cs3 callback = this.callback;
        // Both kinds subtract the delta from holder.a and pass the new total on. For example,
        // holder.a 10 with delta 3 sends 7. The argument must be a non-null Float.
        float delta = ((Float) obj).floatValue();
        switch (kind) {
            case 0:
                holder.a -= delta;
                callback.invoke(holder.a);
                return unit;
            default:
                holder.a -= delta;
                callback.invoke(holder.a);
                return unit;
        }
    }
}
