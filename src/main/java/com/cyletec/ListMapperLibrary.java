package com.cyletec;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The kinds of ListMapper that no file of the set or the build builds (0), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ListMapperLibrary implements io.reactivex.rxjava3.functions.Function {
    public final int operation;
    public final BatteryStatusDao delegate;

    ListMapperLibrary(BatteryStatusDao batteryStatusDao, int operation) {
        this.operation = operation;
        this.delegate = batteryStatusDao;
    }

    @Override // com.cyletec.Consumer2
    public final Object apply(Object obj) {
        int operation = this.operation;
        BatteryStatusDao batteryStatusDao = this.delegate;
        List list = (List) obj;
        // Operation 0 inserts the list. Every other value, not only 1, deletes it.
        switch (operation) {
            case 0:
                return batteryStatusDao.insertAll(list);
            default:
            	throw new IllegalArgumentException("kind " + operation);
        }
    }
}
