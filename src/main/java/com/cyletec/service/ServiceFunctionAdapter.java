/*
 * Provides predicate, mapping and consumer callbacks for VibeService's client binder, foreground
 * notifier and worker binder; test and apply pick their target from the dispatcher number.
 */
package com.cyletec.service;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import android.app.Notification;

import com.cyletec.ValueTransform;
import com.cyletec.model.api.VibeState;

public final class ServiceFunctionAdapter implements Predicate, ValueTransform, Function, Consumer {

    public final int $dispatcherField;

    public ServiceFunctionAdapter(int $dispatcherField) {
        this.$dispatcherField = $dispatcherField;
    }

    @Override
    public void accept(Object s) {
        // accept ignores the dispatcher number and always passes its input, cast to Throwable, to
        // the notifier's ignoreError.
        VibeService.ServiceForegroundNotifier.access$ignoreError((Throwable) s);
    }

    @Override
    public Object apply(Object r) {
        switch ($dispatcherField) {
            case 2:
                return VibeService.ServiceForegroundNotifier.access$getChannelId((Notification) r);

            default:
                return VibeService.WorkerBinder.access$mapWorkError((Throwable) r);
        }
    }

    @Override
    public boolean test(Object s) {
        // Number 2 has no case here, so like any value above 3 it reaches the notifier's
        // alwaysTrue; in apply, every number other than 2 maps worker errors.
        switch ($dispatcherField) {
            case 0:
                return VibeService.ClientBinder.access$isKnown((VibeState) s);
            case 1:
                return VibeService.ClientBinder.access$alwaysTrue((Throwable) s);
            case 3:
                return VibeService.ServiceForegroundNotifier.access$isKnown((VibeState) s);

            default:
                return VibeService.ServiceForegroundNotifier.access$alwaysTrue((Throwable) s);
        }
    }

}
