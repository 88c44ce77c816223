/*
 * Starts a Bluetooth LE scan each time a Flowable built on this is subscribed, passing the stored
 * filters and settings together with that subscriber's emitter to BleScanner. Mode 0 uses the
 * foreground scan and any other mode the background scan, so each subscription starts its own
 * scan.
 */
package com.cyletec;

import android.bluetooth.le.ScanSettings;

import java.util.List;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class ScanStarter implements io.reactivex.rxjava3.core.FlowableOnSubscribe {
    public final List filters;

    public final com.cyletec.internal.BleScanner scanner;

    public final ScanSettings settings;

    public final int mode;

    public ScanStarter(com.cyletec.internal.BleScanner scanner, List filters, ScanSettings settings, int mode) {
        this.mode = mode;
        this.scanner = scanner;
        this.filters = filters;
        this.settings = settings;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        int mode = this.mode;
        ScanSettings settings = this.settings;

        List filters = this.filters;
        com.cyletec.internal.BleScanner scanner = this.scanner;
        switch (mode) {
            case 0:
                com.cyletec.internal.BleScanner.startForegroundScanOnStream(scanner, filters, settings, emitter);
                break;
            default: com.cyletec.internal.BleScanner.startBackgroundScanOnStream(scanner, filters, settings, emitter);
        }
    }
}
