/*
 * Immutable value holder for image request defaults: three coroutine contexts, three factory
 * functions, a size resolver, a scale and a precision. Equality and hashing cover every stored
 * field, so instances built from equal arguments act as equal map keys. Any field may be null, and
 * both methods handle that. toString prints the name Defined and fixed null entries for a file
 * system and three cache policies that this class does not store.
 */
package com.cyletec;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderOptions {
    public final CoroutineContext interceptorContext;

    public final CoroutineContext fetcherContext;
    public final CoroutineContext decoderContext;
    public final Function1 placeholderFactory;
    public final Function1 errorFactory;
    public final Function1 fallbackFactory;
    public final uz8 sizeResolver;
    public final pk8 scale;
    public final gd7 precision;

    /**
     * Stores each argument as given, with no null checks and no copying.
     */
    public ImageLoaderOptions(CoroutineContext interceptorCoroutineContext, CoroutineContext fetcherCoroutineContext, CoroutineContext decoderCoroutineContext, Function1 placeholderFactory, Function1 errorFactory, Function1 fallbackFactory, uz8 sizeResolver, pk8 scale, gd7 precision) {
        this.interceptorContext = interceptorCoroutineContext;

        this.fetcherContext = fetcherCoroutineContext;
        this.decoderContext = decoderCoroutineContext;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;

    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the fields are compared in declaration order
        // and the first mismatch returns false.
        if (this != other) {
            if (other instanceof ImageLoaderOptions == false) {
                return false;
            } else {
                ImageLoaderOptions options = (ImageLoaderOptions) other;
                // Intrinsics.areEqual is null-aware, so two null fields count as equal.
                if (!Intrinsics.areEqual(this.interceptorContext, options.interceptorContext)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fetcherContext, options.fetcherContext)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.decoderContext, options.decoderContext)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.placeholderFactory, options.placeholderFactory)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.errorFactory, options.errorFactory)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fallbackFactory, options.fallbackFactory)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sizeResolver, options.sizeResolver)) {
                    return false;
                } else if (this.scale != options.scale) {
                    return false;
                } else {
                    return this.precision == options.precision;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        CoroutineContext context = this.interceptorContext;
        // Each step multiplies the running total by 31 and adds the next field's hash, with 0 for
        // null. With every field null the result is 0. With only precision set, the result is
        // precision's own hash. With only the interceptor context set, with hash h, the result is
        // h times 31^11, wrapped to int.
        int result = (context == null ? 0 : context.hashCode()) * 31;
        context = this.fetcherContext;
        result = (result + (context == null ? 0 : context.hashCode())) * 31;
        context = this.decoderContext;
        int sum = result + (context == null ? 0 : context.hashCode());

        // 923521 = 31^4: the cache policies are always null and add nothing
        result = sum * 923521;
        Function1 factory = this.placeholderFactory;
        sum = result + (factory == null ? 0 : factory.hashCode());

        result = sum * 31;
        factory = this.errorFactory;
        sum = result + (factory == null ? 0 : factory.hashCode());

        result = sum * 31;
        factory = this.fallbackFactory;
        sum = result + (factory == null ? 0 : factory.hashCode());

        result = sum * 31;
        uz8 resolver = this.sizeResolver;
        sum = result + (resolver == null ? 0 : resolver.hashCode());

        result = sum * 31;
        pk8 fillScale = this.scale;
        sum = result + (fillScale == null ? 0 : fillScale.hashCode());

        result = sum * 31;
        gd7 precisionValue = this.precision;
        return result + (precisionValue == null ? 0 : precisionValue.hashCode());
    }

    @Override
    public final String toString() {
        // The name Defined and the four null entries are fixed text and do not follow the fields,
        // so they must be edited by hand if fields change.
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + this.interceptorContext + ", fetcherCoroutineContext=" + this.fetcherContext + ", decoderCoroutineContext=" + this.decoderContext + ", memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null, placeholderFactory=" + this.placeholderFactory + ", errorFactory=" + this.errorFactory + ", fallbackFactory=" + this.fallbackFactory + ", sizeResolver=" + this.sizeResolver + ", scale=" + this.scale + ", precision=" + this.precision + ')';
    }
}
