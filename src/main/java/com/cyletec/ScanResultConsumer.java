/*
 * A consumer that passes every accepted BLE ScanResult to the Rx emitter's onNext, whatever the
 * index; a non-ScanResult argument fails the cast with ClassCastException.
 */
package com.cyletec;

import android.bluetooth.le.ScanResult;

import java.util.function.Consumer;
import io.reactivex.rxjava3.core.Emitter;

public final class ScanResultConsumer implements Consumer {
    public final int index;
    public final Emitter emitter;

    public ScanResultConsumer(Emitter emitter2, int n) {
        this.index = n;
        this.emitter = emitter2;
    }

    @Override
    public final void accept(Object object) {
        ScanResult scanResult = (ScanResult)object;
        this.emitter.onNext(scanResult);
    }
}
