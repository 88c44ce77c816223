package com.cyletec;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class, written from its callers: each kind calls the static
 * entry point its caller provides. AllocatableBytesProvider: 23 turns a failed query into the
 * unavailable value. FusedLocationSource: 25 keeps only an enabled flag, 26 to 29 are its error
 * filters (every one of them accepts any error).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IndexedFunction implements Function, Predicate {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind) {
        this(null, kind);
    }

    public IndexedFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 23:
                return AllocatableBytesProvider.unavailableBytesOf((Throwable) value);
            default:
                throw new IllegalStateException("IndexedFunction kind " + this.kind + " has no function");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 25:
                return FusedLocationSource.callIsEnabledFlag((Boolean) value);
            case 26:
                return FusedLocationSource.callSuppressError((Throwable) value);
            case 27:
                return FusedLocationSource.callSkipError((Throwable) value);
            case 28:
                return FusedLocationSource.callSwallowError((Throwable) value);
            case 29:
                return FusedLocationSource.callAcceptAnyError((Throwable) value);
            default:
                throw new IllegalStateException("IndexedFunction kind " + this.kind + " has no predicate");
        }
    }
}
