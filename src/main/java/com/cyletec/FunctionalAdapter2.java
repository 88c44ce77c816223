/*
 * Packs several functional interfaces into one class selected by kind. The two-argument apply
 * ignores kind and always merges two ServiceResults through CyleTecConfigProvider. The
 * one-argument apply handles kind 23, a string to a config builder, and kind 24, which builds a
 * ServiceResult.Builder. accept and test handle no kind and always throw IllegalArgumentException
 * carrying the kind. Two static helpers throw IllegalStateException.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.BiBoReadyState;
import com.cyletec.model.domain.timeline.Waypoint;

import java.time.Instant;

public final class FunctionalAdapter2 implements Predicate, ValueTransform, io.reactivex.rxjava3.functions.BiFunction, io.reactivex.rxjava3.functions.Consumer, Combiner {
    public final int kind;

    @Override
    public Object apply(Object param1, Object param2) {
        return CyleTecConfigProvider.callMergeConfig((ServiceResult) param1, (ServiceResult) param2);
    }

    public FunctionalAdapter2(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws. The message is the prefix followed by the value's string form, e.g. prefix
     * "size " and value 3 give "size 3", and a null value gives "size null".
     */
    public static void failWithValue(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Always throws, wrapping cause so that the original exception and its stack trace travel as
     * the cause.
     */
    public static void failWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public Object apply(Object input) {
        // Any kind other than 23 or 24 throws, with the kind number as the message.
        switch (this.kind) {
            case 23:
                return CyleTecConfigProvider.callNewConfigBuilder((String) input);
            case 24:
                return ((ServiceResult.Builder) input).build();
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }

    @Override
    public boolean test(Object input) {
        switch (this.kind) {
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
