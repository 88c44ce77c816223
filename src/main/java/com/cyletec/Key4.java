package com.cyletec;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: the coroutine context key under which ContextElement's kind 0 is stored.
 */
public final class Key4 implements CoroutineContext.Key<ContextElement> {
}
