package com.cyletec;

/**
 * The half of CallbackBridge that nothing builds, moved out of it as it stands: its
 * (FormatHolder) constructor with the fixed transaction code of ProtoInterface (no file in the
 * tree builds CallbackBridge over a FormatHolder; SwitchingEmitter's three-argument observer is
 * another class); this file stays out of the build.
 */
final class CallbackBridgeLibrary implements ProtoInterface {
    public final FormatHolder delegate;

    public CallbackBridgeLibrary(FormatHolder formatHolder) {
        this.delegate = formatHolder;
    }

    @Override
    public final int getTransactionCode() {
        // Fixed code, the same for every instance and independent of delegate.
        return 1718776947;
    }
}
