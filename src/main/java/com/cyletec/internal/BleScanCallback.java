/*
 * Bridges Android BLE scan callbacks into an RxJava emitter: single and batched results are pushed
 * with onNext, and a scan failure becomes an IllegalStateException whose text comes from the
 * owning BleScanner.
 */
package com.cyletec.internal;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import io.reactivex.rxjava3.core.FlowableEmitter;
import com.cyletec.CollectionUtils2;

import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.core.Emitter;

class BleScanCallback extends ScanCallback {
    final BleScanner bleScanner;
    final Emitter<ScanResult> emitter;

    public BleScanCallback(BleScanner bleScanner, Emitter<ScanResult> emitter) {
        this.bleScanner = bleScanner;
        this.emitter = emitter;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        emitter.onNext(result);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // Null or empty batches emit nothing; otherwise results are emitted in list order.
        if (CollectionUtils2.isNotEmpty(results)) {
            Iterator<ScanResult> iterator = results.iterator();

            while (iterator.hasNext()) {
                ScanResult result = iterator.next();
                emitter.onNext(result);
            }
        }

    }

    @Override
    public void onScanFailed(int errorCode) {
        String errorMessage = bleScanner.describeScanError(errorCode);

        // Once the downstream has cancelled, the failure is dropped instead of signalled; the cast
        // relies on the emitter coming from Flowable.create.
        if (((FlowableEmitter<ScanResult>) emitter).isCancelled()) {
            return;
        }
        emitter.onError(new IllegalStateException("BLE scan failed: " + errorMessage));
    }
}
