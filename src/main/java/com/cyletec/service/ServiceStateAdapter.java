/*
 * Binds a worker or client callback interface to RxJava consumer and function callbacks that
 * forward values to VibeService's worker and client binders.
 */
package com.cyletec.service;

import android.os.IInterface;
import android.os.RemoteException;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import com.cyletec.ValueTransform;
import com.cyletec.model.api.VibeState;

public final class ServiceStateAdapter implements Consumer, ValueTransform, Function {

    public final int $dispatcherField;

    /**
     * accept casts it to VibeWorkerCallback and apply to VibeServiceCallback, so the stored
     * interface must match the method that will use it.
     */
    public final IInterface $onLifecycleState;

    public ServiceStateAdapter(int $dispatcherField, IInterface $onLifecycleState) {
        this.$dispatcherField = $dispatcherField;
        this.$onLifecycleState = $onLifecycleState;
    }

    @Override
    public void accept(Object o) throws RemoteException {
        // 0 sends the value as a Boolean result; any other number sends it as a Throwable failure.
        switch ($dispatcherField) {
            case 0:
                VibeService.WorkerBinder.access$sendResult((VibeWorkerCallback) $onLifecycleState, (Boolean) o);
                break;

            default:
                VibeService.WorkerBinder.access$sendFailure((VibeWorkerCallback) $onLifecycleState, (Throwable) o);
        }
    }

    @Override
    public Object apply(Object o) {
        return VibeService.ClientBinder.access$notifyStateAction((VibeServiceCallback) $onLifecycleState, (VibeState) o);
    }

}
