package com.cyletec;

public final class ValueProvider7 extends LambdaBase implements as3 {
    public final int kind;

    public final ParkAndRailOfferFragment value;

    public ValueProvider7(ParkAndRailOfferFragment value, int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        return value;
    }
}
