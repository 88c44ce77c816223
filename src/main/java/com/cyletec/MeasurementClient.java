/*
 * Adapts the callback-based MeasurementManager of Android to Kotlin suspend calls. Each method
 * that reaches the manager wraps the intercepted continuation in a CancellableCall and hands the
 * manager an OutcomeReceiverAdapter around that call. The method then returns call.getResult(),
 * which is either the COROUTINE_SUSPENDED marker, so the caller suspends until the platform
 * answers, or an outcome already available. The manager is looked up once in the constructor and
 * shared by all calls.
 */
package com.cyletec;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class MeasurementClient extends BaseMeasurementClient {
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        // Class-based system service lookup; the cast relies on the service being a
        // MeasurementManager.
        Object systemService = context.getSystemService(MeasurementManager.class);
        this.manager = (MeasurementManager) systemService;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
        // intercepted() wraps the continuation with its dispatcher, so the resumption from the
        // platform callback runs on the caller's dispatcher rather than on the callback thread.
        CancellableCall call = new CancellableCall(1, IntrinsicsKt.intercepted(continuation));
        call.initCancellability();
        this.manager.getMeasurementApiStatus(new CallbackExecutor(1), new OutcomeReceiverAdapter(call));
        // Returned as-is: either the suspension marker or the Integer status, so the status
        // reaches the caller without conversion.
        Object result = call.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public Object deleteMeasurementData(DeletionParams params, Continuation<? super Unit> continuation) {
        new CancellableCall(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        new DeletionRequest.Builder();
        throw null;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        CancellableCall call = new CancellableCall(1, IntrinsicsKt.intercepted(continuation));
        call.initCancellability();
        this.manager.registerTrigger(uri, new CallbackExecutor(1), new OutcomeReceiverAdapter(call));
        Object result = call.getResult();
        // The marker must go back untouched so the coroutine machinery suspends; a ready outcome
        // is replaced by Unit, which is what the caller expects.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object registerWebSource(AbstractBase request, Continuation<? super Unit> continuation) {
        new CancellableCall(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        throw null;
    }

    @Override
    public Object registerWebTrigger(WebTriggerParams request, Continuation<? super Unit> continuation) {
        new CancellableCall(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        throw null;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableCall call = new CancellableCall(1, IntrinsicsKt.intercepted(continuation));
        call.initCancellability();
        // The input event is forwarded to the manager together with the uri; apart from that the
        // flow matches registerTrigger.
        this.manager.registerSource(uri, inputEvent, new CallbackExecutor(1), new OutcomeReceiverAdapter(call));
        Object result = call.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
