package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The kinds of IndexedLambda that no file of the set or the build builds (12, 13, 14, 15, 16), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class IndexedLambdaLibrary implements FlowableOnSubscribe, Consumer, Predicate {
    public final int kind;
    public final Object target;

    IndexedLambdaLibrary(int kind) {
        this(null, kind);
    }

    IndexedLambdaLibrary(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        switch (this.kind) {
            case 12:
                NetworkStateSource.publishNotAvailable(emitter);
                return;
            case 13:
                NetworkStateSource.publishNone(emitter);
                return;
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 14:
                NetworkStateSource.notifyNetworkInfo((NetworkInfo) value);
                return;
            case 15:
                NetworkStateSource.notifyAirplaneMode((Boolean) value);
                return;
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 16:
                return NetworkStateSource.isNoneState((ScanState) value);
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
