package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;

public final class QuerySupplier implements ScalarSupplier {

    public final int switchingField;
    public final NudgeRepository repository;
    public final String key;

    public QuerySupplier(NudgeRepository repository, String key, int switchingField) {
        this.switchingField = switchingField;
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final Object get() {
        int i = this.switchingField;
        String key = this.key;
        NudgeRepository repository = this.repository;
        switch (i) {
            case 0:
                return NudgeRepository.fetchForKey(repository, key);
            case 1:
                return NudgeRepository.loadForKey(repository, key);
            case 2:
                return NudgeRepository.readForKey(repository, key);
            case 3:
                return NudgeRepository.selectForKey(repository, key);
            default:
                return NudgeRepository.resolveForKey(repository, key);
        }
    }
}
