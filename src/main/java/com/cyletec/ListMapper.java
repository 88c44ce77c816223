/*
 * RxJava function that deletes a list of battery status rows through the DAO. Each operation value
 * falls to the default branch, so every call returns delegate.deleteAll for the list it is given.
 */
package com.cyletec;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

public final class ListMapper implements io.reactivex.rxjava3.functions.Function {
    public final int operation;
    public final BatteryStatusDao delegate;

    public ListMapper(BatteryStatusDao batteryStatusDao, int operation) {
        this.operation = operation;
        this.delegate = batteryStatusDao;
    }

    @Override // com.cyletec.Consumer2
    public final Object apply(Object obj) {
        int operation = this.operation;
        BatteryStatusDao batteryStatusDao = this.delegate;
        List list = (List) obj;
        switch (operation) {
            default:
                return batteryStatusDao.deleteAll(list);
        }
    }
}
