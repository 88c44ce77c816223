package com.cyletec;

import android.hardware.Sensor;

import com.cyletec.model.domain.timeline.TimelineRequest;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Stand-in for an R8-merged lambda class, written from its callers: each kind calls the static
 * entry point of the class that builds it, with the captured target and argument.
 * 10 DurationProvider: duration from the start id to the given timestamp.
 * 11 GeofenceTransitionHandler: state change of the captured region for the current state.
 * 12 GeofenceTransitionHandler: binds the captured event source to the flowable's emitter.
 * 14 TimelineItemMapper: maps the timeline entries for the captured request.
 * 26 SensorEventSource2: arms the captured trigger sensor for the single's emitter.
 * 27 SensorEventSource2: emits the default sensor of the captured type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StateSource implements Function, FlowableOnSubscribe, SingleOnSubscribe, SubscriberAdapter {
    public final int kind;
    public final Object target;
    public final Object argument;

    public StateSource(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 10:
                return DurationProvider.measureWith((DurationProvider) this.target, (String) this.argument, (TimedLabel) value);
            case 11:
                return GeofenceTransitionHandler.buildStateChangeFor((GeofenceRegion) this.argument, (StationaryRegionEvent) value, (GeofenceTransitionHandler) this.target);
            case 14:
                return TimelineItemMapper.callMapItems((TimelineItemMapper) this.target, (TimelineRequest) this.argument, (List) value);
            default:
                throw new IllegalStateException("StateSource kind " + this.kind + " has no function");
        }
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        GeofenceTransitionHandler.bindFor((GeofenceTransitionHandler) this.target, (GeofenceEventSource) this.argument, emitter);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        SensorEventSource2.callRegisterTriggerSensor((SensorEventSource2) this.target, (Sensor) this.argument, emitter);
    }

    @Override
    public void subscribe(MultiModeDisposable emitter) {
        SensorEventSource2.callEmitDefaultSensor((SensorEventSource2) this.target, (Integer) this.argument, emitter);
    }
}
