package com.cyletec;

import com.cyletec.internal.AuthManager;
import com.cyletec.internal.AuthSession;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class, written from its callers (internal/AuthManager): each
 * kind calls the static entry point or getter its caller provides. 2 keeps the stored session
 * without its access token, 4 reads the session's token type, 5 tells whether the session holds a
 * token and a visitor id, 6 ignores the logged-in flag, 7 gives the visitor id.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StaticFunction implements Function, Consumer, Predicate, ValueTransform {
    public final int kind;

    public StaticFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 2:
                return AuthManager.invokeStoredTokenOptional((AuthSession) value);
            case 4:
                return ((AuthSession) value).getTokenType();
            case 5:
                return AuthManager.invokeHasTokenAndId((AuthSession) value);
            case 7:
                return AuthManager.invokeVisitorIdMaybe((AuthSession) value);
            default:
                throw new IllegalStateException("StaticFunction kind " + this.kind + " has no function");
        }
    }

    @Override
    public void accept(Object value) {
        if (this.kind == 6) {
            AuthManager.invokeIgnoreResult((Boolean) value);
            return;
        }
        apply(value);
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) apply(value);
    }
}
