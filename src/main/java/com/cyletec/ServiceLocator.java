package com.cyletec;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Its instance role (a Function0 over a FlagResetTaskOwner, built by no file) stands in
 * ServiceLocatorLibrary.
 */
public final class ServiceLocator {
    /**
     * Written from its one caller: clearUserData (AccessibilityUtils) resets it to null when the
     * user's data is cleared; nothing else in the tree sets or reads it.
     */
    public static Object serviceLocator;
}
