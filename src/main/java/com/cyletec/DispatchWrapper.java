/*
 * One object serving four RxJava-style roles. apply routes its input by kind to one of six target
 * calls. dispatch, subscribe and test ignore kind and always cast target to EmitterHolder,
 * EventMetricsRelay and Predicate. Whoever creates it must pair each kind with a target of the
 * matching type, or the casts throw ClassCastException.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.internal.EventMetricsRelay;
import com.cyletec.internal.TokenStorage;

import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class DispatchWrapper implements ValueTransform, io.reactivex.rxjava3.core.FlowableOnSubscribe, Predicate, ResultCallback8 {
    public final int kind;
    public final Object target;

    public DispatchWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object items) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0, 1, 2, 3 and 5 have their own branches. Kind 4 and any value not listed take the
        // default branch, which treats items as a Throwable and hands it to
        // TokenStorage.handleError.
        switch (kind) {
            case 0:
                return ((RecordingRepository) target).saveRecordings((List) items);
            case 1:
                // Here target is a Collection passed as data to a static merge, not an owner
                // object.
                return ItemCollector.mergeItems((Collection) target, (List) items);
            case 2:
                return ItemCollector.collectItems((ItemCollector) target, (List) items);
            case 3:
                return ((BeaconDaoProvider) target).upsertBeacons((List) items);
            case 5:
                return StreamMapper.mapFlowable((StreamMapper) target, (Flowable) items);
            default:
                return TokenStorage.handleError((TokenStorage) target, (Throwable) items);
        }
    }

    @Override
    public void dispatch(SingleEmitter emitter) {
        EmitterBinder.bind((EmitterHolder) target, emitter);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        EventMetricsRelay.subscribeView((EventMetricsRelay) target, emitter);
    }

    @Override
    public boolean test(Object value) {
        return Functions.matches((Predicate) target, value);
    }
}
