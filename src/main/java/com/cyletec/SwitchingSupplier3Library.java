package com.cyletec;

import com.cyletec.internal.DatabaseModule;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * The kinds of SwitchingSupplier3 that no file of the set or the build builds (0, 3, 4, 5, 6, 7), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchingSupplier3Library implements Supplier {
    public final int kind;
    public final Object source;

    /**
     * The source's type must match kind, or get() fails with ClassCastException. Any kind outside
     * 0 to 7 treats source as a DatabaseModule.
     */
    SwitchingSupplier3Library(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return EntityHelpers.fromBuilder((Monitor.Builder) this.source);
            case 3:
                return ((SourceListener) this.source).create();
            case 4:
                return InstanceFactory.provide((InstanceFactory) this.source);
            case 5:
                return ((ObjectFactory) this.source).create();
            case 6:
                return ((ValueFactory) this.source).create();
            case 7:
                return ((SyncRepository) this.source).create();
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
