package com.cyletec;
import com.cyletec.internal.AuthSession;

import android.app.Activity;

import com.cyletec.model.domain.account.Terms;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The kinds of RxDispatcher that no file of the set or the build builds (19), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
@SuppressWarnings({"rawtypes"})
final class RxDispatcherLibrary implements Function, Predicate, ValueTransform {

    public final int kind;

    RxDispatcherLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 19:
                return JourneyFactRepository.accessIsTrue((Boolean) value);
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
