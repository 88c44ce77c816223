package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its callers (AccountRepository.loginAnonymously / observeUserProfile, deferred
 * through RxHelper): a supplier whose kind picks the AccountRepository bridge it returns.
 */
public final class NoArgCall implements Supplier {
    public final AccountRepository repository;
    public final int kind;

    public NoArgCall(AccountRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return AccountRepository.lambdaLoginAnonymously(this.repository);
            default:
                return AccountRepository.lambdaGetProfile(this.repository);
        }
    }
}
