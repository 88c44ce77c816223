/*
 * Holds a page configuration, a typed client wrapper, request parameters and an optional page
 * size, and returns the size and configuration through the PlaceListUtils overrides.
 */
package com.cyletec;

public final class ResponseWrapper extends PlaceListUtils {
    public final TypedWrapper clientFactory;
    public final RequestParams requestParams;
    public final Integer pageSize;

    public final PageConfig pageConfig;

    public ResponseWrapper(PageConfig pageConfig, TypedWrapper typedWrapper, RequestParams requestParams, Integer pageSize) {
        this.pageConfig = pageConfig;
        this.clientFactory = typedWrapper;
        this.requestParams = requestParams;
        this.pageSize = pageSize;
    }

    @Override
    public final Integer getPageSize() {
        // May be null, since the boxed value is returned as it was given.
        return this.pageSize;
    }

    @Override
    public final PageParameters getPageConfig() {
        return this.pageConfig;
    }
}
