package com.cyletec.service;

import android.os.IInterface;

import com.cyletec.Function2;
import com.cyletec.ValueTransform;
import com.cyletec.model.api.VibeState;

/**
 * accept delivers to the worker callback: $dispatcherField 0 passes a Boolean result, any other
 * value a Throwable. apply ignores the field and casts $onLifecycleState to VibeServiceCallback.
 */
public final class ServiceStateAdapter implements Function2, ValueTransform {

    public final int $dispatcherField;

    public final IInterface $onLifecycleState;

    public ServiceStateAdapter(int $dispatcherField, IInterface $onLifecycleState) {
        this.$dispatcherField = $dispatcherField;
        this.$onLifecycleState = $onLifecycleState;
    }

    @Override
    public void accept(Object o) {
        switch ($dispatcherField) {
            case 0:
                VibeService.WorkerBinder.deliverResult((VibeWorkerCallback) $onLifecycleState, (Boolean) o);
                break;

            default:
                VibeService.WorkerBinder.deliverError((VibeWorkerCallback) $onLifecycleState, (Throwable) o);
        }
    }

    @Override
    public Object apply(Object o) {
        return VibeService.ClientBinder.mapState((VibeServiceCallback) $onLifecycleState, (VibeState) o);
    }

}
