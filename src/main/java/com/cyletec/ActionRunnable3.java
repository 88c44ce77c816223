/*
 * Runs one of two actions on a single sensor subscription, chosen by the kind given at
 * construction: kind 0 calls callResetFlowCache, and every other kind calls callClearFlowCache,
 * both as static calls that take the subscription.
 */
package com.cyletec;

public final class ActionRunnable3 implements Runnable2 {
    public final int kind;
    public final SensorEventSource2.SensorSubscription target;

    public ActionRunnable3(SensorEventSource2.SensorSubscription sensorSubscription, int i) {
        this.kind = i;
        this.target = sensorSubscription;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SensorEventSource2.SensorSubscription sensorSubscription = this.target;
        switch (i) {
            case 0:
                SensorEventSource2.SensorSubscription.callResetFlowCache(sensorSubscription);
                return;
            default:
                SensorEventSource2.SensorSubscription.callClearFlowCache(sensorSubscription);
                return;
        }
    }
}
