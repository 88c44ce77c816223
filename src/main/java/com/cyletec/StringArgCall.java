package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its callers (AccountRepository's calls that take one string, deferred
 * through RxHelper): a supplier whose kind picks the AccountRepository bridge it returns.
 */
public final class StringArgCall implements Supplier {
    public final AccountRepository repository;
    public final String value;
    public final int kind;

    public StringArgCall(AccountRepository repository, String value, int kind) {
        this.repository = repository;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return AccountRepository.lambdaFetchDetails(this.repository, this.value);
            case 1:
                return AccountRepository.lambdaSendVerificationCode(this.repository, this.value);
            default:
                return AccountRepository.lambdaLogin(this.repository, this.value);
        }
    }
}
