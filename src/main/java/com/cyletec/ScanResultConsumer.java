package com.cyletec;

import android.bluetooth.le.ScanResult;

import java.util.function.Consumer;

/**
 * Passes each scan result to the emitter unchanged; input that is not a ScanResult throws
 * ClassCastException.
 */
public final class ScanResultConsumer implements Consumer {
    public final int index;
    public final Emitter2 emitter;

    public ScanResultConsumer(Emitter2 emitter2, int n) {
        this.index = n;
        this.emitter = emitter2;
    }

    @Override
    public final void accept(Object object) {
        ScanResult scanResult = (ScanResult)object;
        this.emitter.onNext(scanResult);
    }
}
