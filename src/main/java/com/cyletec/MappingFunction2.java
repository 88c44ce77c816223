/*
 * A single ValueTransform that dispatches on kind to one of three ScanController handlers, passing
 * the stored controller and the cast input.
 */
package com.cyletec;

public final class MappingFunction2 implements ValueTransform {
    public final int kind;
    public final ScanController controller;

    public MappingFunction2(ScanController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object apply(Object p) {
        // Kind 0 expects a ScanState and 1 a Boolean; any other kind, e.g. 2 or -1, goes to
        // handleActive. A mismatched input throws ClassCastException.
        switch (this.kind) {
            case 0:
                ScanState state = (ScanState) p;
                return ScanController.handleScanState(this.controller, state);
            case 1:
                Boolean enabled = (Boolean) p;
                return ScanController.handleEnabled(this.controller, enabled);
            default:
                Boolean active = (Boolean) p;
                return ScanController.handleActive(this.controller, active);
        }
    }
}
