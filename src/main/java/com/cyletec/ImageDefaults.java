/*
 * An immutable value bundle of default settings for image requests. It covers storage, the
 * coroutine contexts for the interceptor, fetcher and decoder stages, three cache policies, three
 * drawable factories, a size resolver, scale, precision and extras. The static block builds the
 * shared DEFAULTS instance once at class load. equals compares all fourteen fields, so two
 * instances are interchangeable when every field matches.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ImageDefaults {
    /**
     * Shared baseline from the static block; every field is final, so it cannot change after class
     * initialisation.
     */
    public static final ImageDefaults DEFAULTS;
    public final FileStorage fileSystem;
    /**
     * The interceptor context defaults to EmptyCoroutineContext, which adds nothing to any context
     * it is combined with. Fetch and decode default to the IO dispatcher.
     */
    public final CoroutineContext interceptorCoroutineContext;
    public final CoroutineContext fetcherCoroutineContext;
    public final CoroutineContext decoderCoroutineContext;
    /**
     * equals compares these policies by identity (!=), not by equals().
     */
    public final AccessMode2 memoryCachePolicy;
    public final AccessMode2 diskCachePolicy;
    public final AccessMode2 networkCachePolicy;
    /**
     * By default placeholder, error and fallback all use the same TypeCheckPredicate.DEFAULT
     * object.
     */
    public final Function1 placeholderFactory;
    public final Function1 errorFactory;
    public final Function1 fallbackFactory;
    public final SuspendProvider sizeResolver;
    public final FillMode scale;
    public final PrecisionMode precision;
    public final RequestExtras extras;

    static {
        TypeCheckPredicate cast = TypeCheckPredicate.DEFAULT;
        FileStorage system = FileStorage.SYSTEM;
        CoroutineDispatcher config = Dispatchers.getIO();
        // Fetcher and decoder share this single IO dispatcher reference.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        AccessMode2 enabled = AccessMode2.ENABLED;
        RealSizeResolver sizeResolver = SuspendProvider.defaultInstance;
        FillMode fit = FillMode.FIT;
        PrecisionMode exact = PrecisionMode.EXACT;
        RequestExtras extras = RequestExtras.EMPTY;
        // Argument order must follow the constructor: the three AccessMode2 slots are memory, disk
        // and network, then placeholder, error and fallback.
        DEFAULTS = new ImageDefaults(system, EmptyCoroutineContext.INSTANCE, dispatcher, dispatcher, enabled, enabled, enabled, cast, cast, cast, sizeResolver, fit, exact, extras);
    }

    /**
     * Stores each argument as given, with no null checks. hashCode calls hashCode on every field,
     * so it needs all of them non-null.
     */
    public ImageDefaults(FileStorage fileSystem, CoroutineContext interceptorCoroutineContext, CoroutineContext fetcherCoroutineContext, CoroutineContext decoderCoroutineContext, AccessMode2 memoryCachePolicy, AccessMode2 diskCachePolicy, AccessMode2 networkCachePolicy, Function1 placeholderFactory, Function1 errorFactory, Function1 fallbackFactory, SuspendProvider sizeResolver, FillMode scale, PrecisionMode precision, RequestExtras extras) {
        this.fileSystem = fileSystem;
        this.interceptorCoroutineContext = interceptorCoroutineContext;
        this.fetcherCoroutineContext = fetcherCoroutineContext;
        this.decoderCoroutineContext = decoderCoroutineContext;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }

    /**
     * Checks identity first, then type, then each field in declaration order, returning false at
     * the first mismatch. Intrinsics.areEqual treats two nulls as equal; enums and the enum-like
     * policies are compared by identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageDefaults)) {
            return false;
        }
        ImageDefaults that = (ImageDefaults) other;
        if (!Intrinsics.areEqual(fileSystem, that.fileSystem)) {
            return false;
        }
        if (!Intrinsics.areEqual(interceptorCoroutineContext, that.interceptorCoroutineContext)) {
            return false;
        }
        if (!Intrinsics.areEqual(fetcherCoroutineContext, that.fetcherCoroutineContext)) {
            return false;
        }
        if (!Intrinsics.areEqual(decoderCoroutineContext, that.decoderCoroutineContext)) {
            return false;
        }
        if (memoryCachePolicy != that.memoryCachePolicy) {
            return false;
        }
        if (diskCachePolicy != that.diskCachePolicy) {
            return false;
        }
        if (networkCachePolicy != that.networkCachePolicy) {
            return false;
        }
        if (!Intrinsics.areEqual(placeholderFactory, that.placeholderFactory)) {
            return false;
        }
        if (!Intrinsics.areEqual(errorFactory, that.errorFactory)) {
            return false;
        }
        if (!Intrinsics.areEqual(fallbackFactory, that.fallbackFactory)) {
            return false;
        }
        if (!Intrinsics.areEqual(sizeResolver, that.sizeResolver)) {
            return false;
        }
        if (scale != that.scale) {
            return false;
        }
        if (precision != that.precision) {
            return false;
        }
        if (!Intrinsics.areEqual(extras, that.extras)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h = (field.hashCode() + h) * 31, starting from
     * fileSystem.hashCode() * 31. For example h1 = interceptor * 31 + fileSystem * 961. Overflow
     * wraps silently in int arithmetic.
     */
    @Override
    public final int hashCode() {
        int h0 = fileSystem.hashCode() * 31;
        int h1 = (interceptorCoroutineContext.hashCode() + h0) * 31;
        int h2 = (fetcherCoroutineContext.hashCode() + h1) * 31;
        int h3 = (decoderCoroutineContext.hashCode() + h2) * 31;
        int h4 = (memoryCachePolicy.hashCode() + h3) * 31;
        int h5 = (diskCachePolicy.hashCode() + h4) * 31;
        int h6 = (networkCachePolicy.hashCode() + h5) * 31;
        int h7 = (placeholderFactory.hashCode() + h6) * 31;
        int h8 = (this.errorFactory.hashCode() + h7) * 31;
        int h9 = (fallbackFactory.hashCode() + h8) * 31;
        int h10 = (sizeResolver.hashCode() + h9) * 31;
        int h11 = (scale.hashCode() + h10) * 31;
        int h12 = (precision.hashCode() + h11) * 31;
        // Extras contribute through the hash of their data field, and this last term is added
        // without a final multiply by 31.
        return extras.data.hashCode() + h12;
    }

    @Override
    public final String toString() {
        // The label reads Defaults(...) and lists every field by name in declaration order.
        return "Defaults(fileSystem=" + fileSystem + ", interceptorCoroutineContext=" + interceptorCoroutineContext + ", fetcherCoroutineContext=" + fetcherCoroutineContext + ", decoderCoroutineContext=" + decoderCoroutineContext + ", memoryCachePolicy=" + memoryCachePolicy + ", diskCachePolicy=" + diskCachePolicy + ", networkCachePolicy=" + networkCachePolicy + ", placeholderFactory=" + placeholderFactory + ", errorFactory=" + errorFactory + ", fallbackFactory=" + fallbackFactory + ", sizeResolver=" + sizeResolver + ", scale=" + scale + ", precision=" + precision + ", extras=" + extras + ")";
    }
}
