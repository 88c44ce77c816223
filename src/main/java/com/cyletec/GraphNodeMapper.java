package com.cyletec;

import com.cyletec.service.di.VibeModuleExtension;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class (one captured value), written from its callers' static
 * entry points: 6 evaluates a trigger event against NudgeRepository3's local store, 21 resolves a
 * built journey graph through JourneyGraphRepository, 22 decides whether WakeUpSensorSource retries
 * after an error, 26 lets VibeCore ignore an extension's init error. Kinds 15 (NearbyBusinessFinder's
 * response mapper), 20 (JourneyGraphRepository's node update) and 25 (ActivityMetricsService's
 * emitter source) are not handled.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class GraphNodeMapper implements Function, Predicate, ValueTransform {
    public final Object target;
    public final int kind;

    public GraphNodeMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 6:
                return NudgeRepository3.accessEvaluateTrigger((NudgeRepository) target, (TriggerEvent) value);
            case 21:
                return JourneyGraphRepository.resolveGraphOf((JourneyGraphRepository) target, (JourneyGraph) value);
            default:
                throw new IllegalStateException("GraphNodeMapper kind " + this.kind + " has no function");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 22:
                return WakeUpSensorSource.handleError((WakeUpSensorSource) target, (Throwable) value);
            case 26:
                return VibeCore.accessIgnoreExtensionError((VibeModuleExtension) target, (Throwable) value);
            default:
                throw new IllegalStateException("GraphNodeMapper kind " + this.kind + " has no predicate");
        }
    }
}
