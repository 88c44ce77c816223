/*
 * Do-nothing lcd subclass: every void override has an empty body. K returns null for any name, so
 * callers must handle a null s74.
 */
package com.cyletec;

public final class NoOpSessionCallback extends lcd {
    @Override
    public final synchronized void B1(s74 wrapper) {
    }

    @Override
    public final void J0(s74 wrapper) {
    }

    @Override
    public final void K2(gcd callback) {
    }

    @Override
    public final void V(s74 wrapper, int i) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void n1(s74 wrapper) {
    }

    @Override
    public final void o2(String str, s74 wrapper) {
    }

    @Override
    public final void u0(s74 wrapper) {
    }

    @Override
    public final s74 K(String str) {
        return null;
    }
}
