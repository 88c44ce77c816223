/*
 * Wraps Android's BluetoothLeScanner in two RxJava Flowables of ScanResult. The foreground stream
 * starts a callback scan through BleScanCallback; the background stream starts a PendingIntent
 * scan and feeds results from BleScanBroadcastReceiver's buffer into the emitter. In both, the
 * start method installs a disposable on the emitter before calling startScan, so cancelling the
 * subscription or signalling an error stops the scan. Nothing starts until a Flowable is
 * subscribed, and each subscription starts its own scan. Error codes from every path are turned
 * into text by describeScanError.
 */
package com.cyletec.internal;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;

import com.cyletec.CollectionUtils2;
import com.cyletec.EventReporter;

import com.cyletec.ScanResults;
import io.reactivex.rxjava3.disposables.Disposable;
import com.cyletec.TextUtils2;
import com.cyletec.service.source.BleScanBroadcastReceiver;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BleScanner {
    /**
     * Null when the device lacks the BLE feature or the manager returns no adapter; isSupported
     * and both start methods check it.
     */
    private final BluetoothAdapter bluetoothAdapter;
    /**
     * Handed to the platform for background scans, whose results come back through
     * BleScanBroadcastReceiver instead of a callback.
     */
    private final PendingIntent scanIntent;

    public BleScanner(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            BluetoothManager bluetoothManager = (BluetoothManager) context
                    .getSystemService(Context.BLUETOOTH_SERVICE);
            this.bluetoothAdapter = bluetoothManager.getAdapter();
            scanIntent = BleScanBroadcastReceiver.createScanPendingIntent(context);
        } else {
            this.bluetoothAdapter = null;
            this.scanIntent = null;
        }
    }

    private static TrackingEvent buildBackgroundStopError(Exception e) {
        return new UnclassifiedError.UnclassifiedErrorBuilder(e)
                .withMessage("Failed to stop background BLE scan on disposal of stream")
                .asDebugMetric()
                .build();
    }

    private static TrackingEvent buildForegroundStopError(Exception e) {
        return new UnclassifiedError.UnclassifiedErrorBuilder(e)
                .withMessage("Failed to stop BLE scan on disposal of stream")
                .asDebugMetric()
                .build();
    }

    /**
     * Runs as the emitter's disposable, so it fires on cancel, error or completion; exceptions
     * from stopScan are reported as debug metrics and swallowed so disposal does not throw.
     */
    private static void stopForegroundScan(BluetoothLeScanner bluetoothLeScanner, ScanCallback scanCallback) {
        try {
            bluetoothLeScanner.stopScan(scanCallback);
        } catch (Exception exception) {
            EventReporter.report(() -> buildForegroundStopError(exception));
        }
    }

    /**
     * Stops the PendingIntent scan first, then disposes the buffer subscription; the dispose still
     * runs when stopScan throws, because that exception is caught.
     */
    private void stopBackgroundScan(BluetoothLeScanner bluetoothLeScanner,
                                    Disposable scanResultsSubscription) {
        try {
            bluetoothLeScanner.stopScan(scanIntent);
        } catch (Exception exception) {
            EventReporter.report(() -> buildBackgroundStopError(exception));
        }
        scanResultsSubscription.dispose();
    }

    /**
     * Runs inside Flowable.create on an io thread; every failure is signalled through the emitter
     * rather than thrown.
     */
    private void startForegroundScan(
            List<ScanFilter> filters,
            ScanSettings settings,
            Emitter<ScanResult> singleEmitter
    ) {
        if (this.bluetoothAdapter == null) {
            IllegalStateException exception = new IllegalStateException("Unexpected null BluetoothAdapter");
            singleEmitter.onError(exception);
            return;
        } else if (!this.bluetoothAdapter.isEnabled()) {
        }

        final BluetoothLeScanner bluetoothLeScanner = this.bluetoothAdapter != null ? this.bluetoothAdapter.getBluetoothLeScanner() : null;
        // The platform returns no scanner when Bluetooth is turned off, so this check also covers
        // a disabled adapter.
        if (bluetoothLeScanner == null) {
            IllegalStateException exception = new IllegalStateException("Bluetooth LE not supported or disabled");
            singleEmitter.onError(exception);
            return;
        }

        // The stop action is registered before starting, so an onError from a failed start and a
        // later cancel both stop the scan with this same callback.
        final ScanCallback scanCallback = new BleScanCallback(this, singleEmitter);
        Disposable scanDisposable = Disposable.fromRunnable(
            () -> stopForegroundScan(bluetoothLeScanner, scanCallback));

        ((FlowableEmitter<ScanResult>) singleEmitter).setDisposable(scanDisposable);
        // Any start failure goes to onError, which also runs the registered disposable and
        // therefore calls stopScan.
        try {
            bluetoothLeScanner.startScan(filters, settings, scanCallback);
        } catch (SecurityException ex) {
            singleEmitter.onError(ex);
        } catch (NullPointerException nullPointerException) {
            singleEmitter.onError(nullPointerException);
        } catch (RuntimeException runtimeException) {
            singleEmitter.onError(runtimeException);
        }
    }

    /**
     * Same contract as startForegroundScan, but the platform delivers results to scanIntent and
     * they reach the emitter through the receiver's scan buffer.
     */
    private void startBackgroundScan(
            List<ScanFilter> filters,
            ScanSettings settings,
            Emitter<ScanResult> singleEmitter
    ) {
        // Needs both an adapter and a PendingIntent; if either is missing the stream ends with an
        // error before anything is subscribed.
        final BluetoothLeScanner bluetoothLeScanner = this.bluetoothAdapter != null && this.scanIntent != null ? this.bluetoothAdapter.getBluetoothLeScanner() : null;
        if (bluetoothLeScanner == null) {
            IllegalStateException exception = new IllegalStateException("Bluetooth LE not supported or disabled");
            singleEmitter.onError(exception);
            return;
        }

        // Each item from the buffer is passed to deliverBackgroundResults for this emitter; the
        // subscription is created before the scan starts and is disposed only through
        // stopBackgroundScan.
        final Disposable scanResultsSubscription =
            BleScanBroadcastReceiver.getScanBuffer()
                .flatMapCompletable(scanResults -> Completable.fromAction(
                    () -> deliverBackgroundResults(scanResults, singleEmitter)))
                .subscribe();
        final Disposable scanDisposable = Disposable.fromRunnable(
            () -> stopBackgroundScan(
                bluetoothLeScanner,
                scanResultsSubscription
            )
        );

        ((FlowableEmitter<ScanResult>) singleEmitter).setDisposable(scanDisposable);

        try {
            // startScan with a PendingIntent returns 0 on success, otherwise an error code
            final int errorCode = bluetoothLeScanner.startScan(filters, settings, scanIntent);
            // A non-zero code becomes a readable message; for example code 6 puts "scanning too
            // frequently" into the error text.
            if (errorCode != 0) {
                final String errorMessage = describeScanError(errorCode);

                IllegalStateException exception = new IllegalStateException("BLE background scan failed to start: " + errorMessage);
                singleEmitter.onError(exception);
            }
        } catch (SecurityException exception) {
            singleEmitter.onError(exception);
        } catch (NullPointerException exception) {
            singleEmitter.onError(exception);
        } catch (RuntimeException exception) {
            singleEmitter.onError(exception);
        }
    }

    /**
     * A ScanResults that carries a kind is treated as a failure, with the kind passed to
     * describeScanError as the error code; otherwise each contained result is emitted in order,
     * and a null or empty list emits nothing.
     */
    private void deliverBackgroundResults(ScanResults scanResults, Emitter<ScanResult> singleEmitter) {
        if (scanResults.hasKind()) {
            final String errorMessage = describeScanError(scanResults.getKind());
            final IllegalStateException exception =
                new IllegalStateException("BLE background scan failed: " + errorMessage);
            singleEmitter.onError(exception);
        } else {
            if (scanResults.hasOffset()) {
                int offset = scanResults.getOffset();

                final String results = Arrays.toString(scanResults.getResults().toArray());
            } else {
                final String results = Arrays.toString(scanResults.getResults().toArray());
            }
            if (CollectionUtils2.isNotEmpty(scanResults.getResults())) {
                Iterator iterator = scanResults.getResults().iterator();

                while (iterator.hasNext()) {
                    ScanResult result = (ScanResult) iterator.next();
                    singleEmitter.onNext(result);
                }
            }
        }
    }

    /**
     * Package-private so BleScanCallback can reuse it; codes 1 to 6 map to fixed texts, and any
     * other value, including 0 or a negative one, falls to a message that TextUtils2 builds around
     * the code.
     */
    String describeScanError(int errorCode) {
        String errorDescription;
        switch (errorCode) {
            case 1:
                errorDescription = "a BLE scan with the same settings is already started by the app";
                break;
            case 2:
                errorDescription = "app cannot be registered";
                break;
            case 3:
                errorDescription = "internal error";
                break;
            case 4:
                errorDescription = "power optimized scan feature is not supported";
                break;
            case 5:
                errorDescription = "out of hardware resources";
                break;
            case 6:
                errorDescription = "scanning too frequently";
                break;
            default:
                errorDescription = TextUtils2.joinWithInt(errorCode, "Scan failed with unknown error (errorCode=", ")");
        }

        return errorDescription;
    }

    /**
     * BUFFER keeps every result while the subscriber lags, and subscribeOn moves the startScan
     * call onto the io scheduler.
     */
    public Flowable<ScanResult> foregroundScanResults(List<ScanFilter> filters, ScanSettings scanSettings) {
        return Flowable.create(objectEmitter ->
            startForegroundScan(filters, scanSettings, objectEmitter), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io());
    }

    /**
     * True only when the constructor found the BLE feature and got an adapter; it does not check
     * whether Bluetooth is enabled.
     */
    public boolean isSupported() {
        return bluetoothAdapter != null;
    }

    /**
     * Unlike the foreground stream, no scheduler is applied, so startBackgroundScan runs on the
     * subscribing thread.
     */
    public Flowable<ScanResult> backgroundScanResults(final List<ScanFilter> filters, final ScanSettings scanSettings) {
        return Flowable.create(objectEmitter ->
            startBackgroundScan(filters, scanSettings, objectEmitter), BackpressureStrategy.BUFFER);
    }
}
