/*
 * Forwards both RxJava-style roles to static helpers on a BeaconScanner. apply hands a ScanResult
 * to parseOptionalBeacon, and subscribe hands the FlowableEmitter to runSubscribeToBeacons.
 */
package com.cyletec;

import android.bluetooth.le.ScanResult;

import com.cyletec.internal.BeaconScanner;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class ScanResultAdapter implements ValueTransform, io.reactivex.rxjava3.core.FlowableOnSubscribe {

    public final BeaconScanner owner;

    public ScanResultAdapter(BeaconScanner owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a ScanResult fails the cast.
        return BeaconScanner.parseOptionalBeacon(owner, (ScanResult) obj);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        BeaconScanner.runSubscribeToBeacons(owner, emitter);
    }
}
