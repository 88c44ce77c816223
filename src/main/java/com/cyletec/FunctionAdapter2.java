/*
 * Packs many small RxJava callbacks into one class, with kind picking the static helper or method
 * call that accept, apply and test perform. The same instance can serve as Predicate, Consumer or
 * BiFunction. Each method's default branch covers every kind not listed, so a kind meant for one
 * interface still runs that default when used through another.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import com.cyletec.internal.SessionRepository;

import java.time.Instant;
import java.util.List;
import java.util.Set;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FunctionAdapter2 implements Predicate, ms3, io.reactivex.rxjava3.functions.Consumer, BiFunction {
    /**
     * Chosen at construction and never changed; only the values matched in the switches below have
     * their own branch.
     */
    public final int kind;

    public FunctionAdapter2(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 11:
                BooleanUtils.onFlagReceived((Boolean) obj);
                break;
            case 13:
                BooleanUtils.onFlagUpdated((Boolean) obj);
                break;
            case 14:
                BooleanUtils.onFlagChecked((Boolean) obj);
                break;
            case 16:
                BooleanUtils.onFlagApplied((Boolean) obj);
                break;
            // Kinds other than 11, 13, 14 and 16 land here and cast the value to List, so passing
            // a Boolean with such a kind throws ClassCastException.
            default:
                SessionRepository.onListLoaded((List) obj);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                return ((DeferredCall.Action) obj).apply();
            case 9:
                return ((RequestSource) obj).fetch();
            case 15:
                return ((LocationConfig) obj).load();
            case 18:
                return SessionRepository.wrapSessionOptional((Session2) obj);
            case 21:
                return new PrefixFilter((List) obj);
            case 24:
                return ((ValueProvider) obj).provide();
            case 26:
                return Observable.fromIterable((Set) obj);
            // Every unlisted kind unwraps a Session2, which throws ClassCastException if the value
            // has any other type.
            default:
                return ((Session2) obj).unwrap();
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Ignores kind: every instance combines the two Booleans the same way through
        // BooleanUtils.combineFlags.
        return BooleanUtils.combineFlags((Boolean) obj, (Boolean) obj2);
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 17:
                return SessionRepository.testEnabled((Boolean) obj);
            case 19:
                return SessionRepository.testIgnoredError((Throwable) obj);
            case 22:
                return SessionRepository.testActive((Boolean) obj);
            case 23:
                return SessionRepository.isUnrecoverableError((Throwable) obj);
            case 25:
                return SessionRepository.canRetry((Throwable) obj);
            case 27:
                return SessionRepository.hasSessionIdCheck((Session2) obj);
            default:
                return SessionRepository.isEnabledFlag((Boolean) obj);
        }
    }
}
