package com.cyletec;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller (AccountRepository.performGetProfile: the mapper of the logged-in
 * check): kind 0 maps the logged-in flag to the stored profile through AccountRepository's bridge.
 */
public final class RepositoryFunction implements Function {
    public final AccountRepository repository;
    public final int kind;

    public RepositoryFunction(AccountRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            default:
                return AccountRepository.lambdaFetchStoredProfile(this.repository, (Boolean) value);
        }
    }
}
