package com.cyletec;

/**
 * Maybe source built over one value and a kind, written from its caller: kind 7
 * (BitmapLoader2.loadBase64) decodes the Base64 picture and emits the bitmap, or completes empty.
 */
public final class Base64Callback implements SubscriberAdapter {

    private final Object value;
    private final int kind;

    public Base64Callback(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void subscribe(MultiModeDisposable emitter) {
        switch (kind) {
            case 7:
                BitmapLoader2.runDecodeBase64((String) value, emitter);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
