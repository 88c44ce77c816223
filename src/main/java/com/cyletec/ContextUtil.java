package com.cyletec;

import kotlin.coroutines.CoroutineContext;

/**
 * Written from its callers (ContextElement, ScopedJobLauncher, CryptoThreadLocal,
 * DeferredReflectionCall): the default members of a coroutine context element and the context
 * sum, as the Kotlin standard library's CoroutineContext default implementations give them.
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return CoroutineContext.DefaultImpls.plus(context, other);
    }
}
