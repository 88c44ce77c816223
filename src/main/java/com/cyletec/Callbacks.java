package com.cyletec;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Written from its callers (CheckInManager2, RxBridgeHandler): the shared no-op callbacks of the
 * rx subscriptions, RxJava's own Functions constants (an empty consumer, an empty action and a
 * predicate that always passes).
 */
public final class Callbacks {
    public static final Consumer<Object> EMPTY_CONSUMER = Functions.emptyConsumer();
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
    public static final Predicate<Object> ALWAYS_TRUE = Functions.alwaysTrue();

    private Callbacks() {
    }
}
