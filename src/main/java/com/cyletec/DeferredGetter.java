/*
 * Supplier that runs one of two ListProcessor static methods on the stored owner and list when get
 * is called: kind 0 selects processPrimary, any other kind processFallback. Nothing runs before
 * get, and each call runs the method again.
 */
package com.cyletec;

import java.util.List;
import io.reactivex.rxjava3.functions.Supplier;

public final class DeferredGetter implements Supplier {
    public final int kind;
    public final ListProcessor owner;
    public final List args;

    public DeferredGetter(ListProcessor deviceBackupAgent, List list, int i) {
        this.kind = i;
        this.owner = deviceBackupAgent;
        this.args = list;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ListProcessor.processPrimary(this.owner, this.args);
            default:
                return ListProcessor.processFallback(this.owner, this.args);
        }
    }
}
