/*
 * An event forwarder that keeps its ScanController in a field so that onReset can set the
 * controller's transition back to the default.
 */
package com.cyletec;

public final class ScanViewModel extends AdEventForwarder {

    /**
     * This is the same object the constructor passes to the superclass.
     */
    public final ScanController controller;

    public ScanViewModel(ForwarderConfig forwarderConfig, EventMapper eventMapper, EventFilter eventFilter, Callbacks callbacks, EventLogger eventLogger, EventStore eventStore, EventDelegate eventDelegate, ObservableSetWrapper observableSetWrapper, ScanController controller, EventScheduler eventScheduler) {
        super(forwarderConfig, eventMapper, eventFilter, callbacks, eventLogger, eventStore, eventDelegate, observableSetWrapper, controller, eventScheduler);
        this.controller = controller;
    }

    @Override
    public final void onReset() {
        controller.setTransition(TabTransitionBase.DEFAULT);
    }
}
