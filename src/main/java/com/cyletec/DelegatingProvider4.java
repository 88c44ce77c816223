/*
 * Supplies a value from its owner on each get call, chosen by kind: kind 0 returns owner.K0(), and
 * any other kind returns owner.J0().
 */
package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;

public final class DelegatingProvider4 implements ScalarSupplier {
    public final int kind;
    public final zsb owner;

    public DelegatingProvider4(zsb owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        zsb owner = this.owner;
        switch (kind) {
            case 0:
                return owner.K0();
            default:
                return owner.J0();
        }
    }
}
