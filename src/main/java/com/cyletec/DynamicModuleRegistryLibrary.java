package com.cyletec;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * DynamicModuleRegistry.loadModuleInstance of another version, moved out as it stands (here
 * a static helper over the registry): nothing in the build or the whole set calls
 * it, and its ModuleInstanceLoader and dispatcher reference stand nowhere. This file stays out of the
 * build.
 */
final class DynamicModuleRegistryLibrary {

	static Object loadModuleInstance(DynamicModuleRegistry registry, Context context, long firstValue, long secondValue, Continuation continuation) {
		CoroutineDispatcherRef dispatcher = DispatcherProvider.dispatcher;
		// Runs the loader on the background context. The result is COROUTINE_SUSPENDED while
		// suspended, otherwise Unit, and the loader's own result is discarded.
		Object withCoroutineContext = BuildersKt.withContext(Dispatchers.getIO(), new ModuleInstanceLoader(registry, firstValue, context, secondValue, null), continuation);
		return withCoroutineContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withCoroutineContext : Unit.INSTANCE;
	}
}
