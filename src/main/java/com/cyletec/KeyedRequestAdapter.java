/*
 * Pairs a VibeParameterRepository with a key so both RxJava-style callbacks forward to the
 * repository's static helpers. apply passes the key with an incoming Map to fetchParams, and
 * dispatch passes it with a SingleEmitter to parseParams.
 */
package com.cyletec;

import com.cyletec.internal.VibeParameterRepository;

import java.util.Map;
import io.reactivex.rxjava3.core.SingleEmitter;

public final class KeyedRequestAdapter implements ValueTransform, ResultCallback8 {

    public final VibeParameterRepository owner;
    public final String key;

    public KeyedRequestAdapter(VibeParameterRepository repository, String str) {
        this.owner = repository;
        this.key = str;
    }

    @Override
    public Object apply(Object obj) {
        String str = this.key;
        // A value that is not a Map makes the cast throw ClassCastException.
        return VibeParameterRepository.fetchParams(owner, str, (Map) obj);
    }

    @Override
    public void dispatch(SingleEmitter latestBinding) {
        VibeParameterRepository.parseParams(owner, this.key, latestBinding);
    }
}
