/*
 * Supplier whose get runs one of several SessionManager static checkout calls, chosen by the kind
 * fixed at construction, and returns whatever that call returns.
 */
package com.cyletec;

import com.cyletec.internal.SessionManager;
import io.reactivex.rxjava3.functions.Supplier;

public final class CheckOutFactory implements Supplier {

    public final int kind;
    public final SessionManager source;
    public final DependencyHolder dependency;

    public CheckOutFactory(SessionManager source, DependencyHolder dependency, int kind) {
        this.kind = kind;
        this.source = source;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        // Kinds 1 and 2 and any value outside 0 to 4 all call callCheckOutDeviceChange; kind 4
        // uses only the dependency, not the SessionManager.
        switch (kind) {
            case 0:
                return SessionManager.removeCheckedInDelegate(source, dependency);
            case 1:
                return SessionManager.callCheckOutDeviceChange(source, dependency);
            case 2:
                return SessionManager.callCheckOutDeviceChange(source, dependency);
            case 3:
                return SessionManager.callCheckOutNow(source, dependency);
            case 4:
                return SessionManager.callNoCheckOut(dependency);
            default:
                return SessionManager.callCheckOutDeviceChange(source, dependency);
        }
    }
}
