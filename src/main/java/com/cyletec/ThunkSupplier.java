/*
 * Supplies a value on demand from a stored list, chosen by kind. Kind 0 returns the element at
 * index 2 as an Integer. Any kind other than 0 to 2 returns the list size.
 */
package com.cyletec;

import java.util.List;

import okhttp3.Handshake;
import kotlin.jvm.functions.Function0;

public final class ThunkSupplier implements Function0 {
    public final int kind;
    public final List values;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        List list = this.values;
        switch (kind) {
            case 0:
                Object value = list.get(2);
                // getClass throws NullPointerException on a null element before the cast.
                value.getClass();
                return (Integer) value;
            case 1:
                return ((Handshake.Companion) null).b(list);
            case 2:
                return ((Handshake.Companion) null).a(list);
            default:
                return Integer.valueOf(list.size());
        }
    }

    public ThunkSupplier(List list, int kind) {
        this.kind = kind;
        this.values = list;
    }
}
