package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Stand-in written from its users: the QR code source the SDK's service locator hands out
 * (getSampleStore), implemented by QrScannerLauncher; launchQrScanner ends with the scanned code
 * or empty.
 */
public interface NudgeSource {

    @SuppressWarnings("rawtypes")
    Maybe launchQrScanner();
}
