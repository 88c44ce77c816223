/*
 * Binds a repository, a mapper and a stop id so that both the expiry-based fetch and the response
 * handling can be passed on as single callbacks. Each method forwards the stored values, with its
 * own argument, to a static PoiRepository helper. The stop id is kept in baseUrl.
 */
package com.cyletec;

import com.cyletec.internal.Expiry;
import com.cyletec.internal.PoiRepository;

import java.time.Duration;

import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;

public final class MappedRequest implements ValueTransform, Expiry.DurationAction {
    public final Credentials mapper;

    public MappedRequest(PoiRepository client, Credentials mapper, String stopId) {
        this.client = client;
        this.mapper = mapper;
        this.baseUrl = stopId;
    }

    @Override
    public Completable execute(Duration expiry) {
        return PoiRepository.fetchWithExpiry(this.client, this.baseUrl, this.mapper, expiry);
    }

    @Override
    public Object apply(Object response) {
        return PoiRepository.handleStopResponseFor(this.client, this.baseUrl, this.mapper, (Response) response);
    }

    public final PoiRepository client;
    public final String baseUrl;
}
