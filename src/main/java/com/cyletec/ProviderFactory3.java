/*
 * A no-argument Kotlin function whose result depends on kind: kind 0 builds a two-element jx8
 * array from scope.b through m1d.i and m1d.j and hands it to buf.o, while other kinds pass
 * m1d.h(scope.b) to buf.p.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory3 extends Lambda implements Function0 {
    public final int kind;
    public final j79 scope;

    public ProviderFactory3(j79 scope, int kind) {
        super(0);
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        j79 scope = this.scope;
        switch (i) {
            case 0:
                jx8[] members = new jx8[2];
                c42 owner = scope.b;
                members[0] = m1d.i(owner);
                members[1] = m1d.j(owner);
                return buf.o(members);
            // Covers every kind except 0, negative values included.
            default:
                return buf.p(m1d.h(scope.b));
        }
    }
}
