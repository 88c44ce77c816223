package com.cyletec;

public final class CallbackBridge implements ProtoInterface {
    public final FormatHolder delegate;

    public CallbackBridge(FormatHolder formatHolder) {
        this.delegate = formatHolder;
    }

    @Override
    public final int getTransactionCode() {
        // Fixed code, the same for every instance and independent of delegate.
        return 1718776947;
    }
}
