/*
 * Builds a registry from a TicketRepository store named "DynamicModuleInstances" and a module list
 * that starts with PlaceCacheRepository.INSTANCE. DEFAULT_OPTIONS is a ServiceKey whose factory
 * creates a new registry from a Context.
 */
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

public final class DynamicModuleRegistry {
	public static final ServiceKey<DynamicModuleRegistry> DEFAULT_OPTIONS;
	public final TicketRepository store;
	public final ArrayList modules;

	static {
		// The factory casts its argument, so anything other than a Context fails with
		// ClassCastException.
		Function1 factory = (Function1) context -> new DynamicModuleRegistry((Context) context);
		ServiceKey options = new ServiceKey();
		options.factory = factory;
		DEFAULT_OPTIONS = options;
	}

	public DynamicModuleRegistry(Context context) {
		// A null context throws NullPointerException before the store is created.
		this.store = new TicketRepository(Objects.requireNonNull(context), "DynamicModuleInstances");
		ArrayList arrayList = new ArrayList();
		this.modules = arrayList;
		arrayList.add(PlaceCacheRepository.INSTANCE);
	}
}
