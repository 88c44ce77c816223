/*
 * A provider that builds a new component on every get. The kind selects which of four components
 * to build and how the results of the five stored providers are cast and passed in. The first two
 * constructors fix the kind at 0 and 1, and the third takes it as a parameter. Field names do not
 * say what each field supplies for every kind; for kind 1, for example, executorProvider yields
 * the Context.
 */
package com.cyletec;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ServiceFactory4 implements Provider2 {
	public final DelegateProvider contextProvider;
	public final DelegateProvider configProvider;
	public final ProviderRef executorProvider;
	public final DelegateProvider dataProvider;
	public final ProviderRef sourceProvider;
	public final int kind;

	/**
	 * Kind 0. Each argument fills the field of the same name.
	 */
	public ServiceFactory4(DelegateProvider contextProvider, DelegateProvider configProvider, DelegateProvider executorProvider, DelegateProvider dataProvider, DelegateProvider sourceProvider) {
		this.kind = 0;
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
		this.executorProvider = executorProvider;
		this.dataProvider = dataProvider;
		this.sourceProvider = sourceProvider;
	}

	/**
	 * Kind 1. The two SourceRef arguments fill executorProvider and sourceProvider, and get reads
	 * their results as the Context and a Settings2.
	 */
	public ServiceFactory4(SourceRef executorProvider, DelegateProvider contextProvider, DelegateProvider configProvider, SourceRef sourceProvider, DelegateProvider dataProvider) {
		this.kind = 1;
		this.executorProvider = executorProvider;
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
		this.dataProvider = dataProvider;
		this.sourceProvider = sourceProvider;
	}

	/**
	 * Takes any kind. The two Object arguments must be ProviderRef instances, or the casts throw a
	 * ClassCastException.
	 */
	public ServiceFactory4(DelegateProvider contextProvider, DelegateProvider configProvider, DelegateProvider dataProvider, Object executorProvider, Object sourceProvider, int i) {
		this.kind = i;
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
		this.dataProvider = dataProvider;
		this.executorProvider = (ProviderRef) executorProvider;
		this.sourceProvider = (ProviderRef) sourceProvider;
	}

	@Override
	public final Object get() {
		ProviderRef sourceProvider;
		ProviderRef executorProvider;
		DelegateProvider dataProvider;
		DelegateProvider configProvider;
		DelegateProvider contextProvider;
		int kind = this.kind;
		sourceProvider = this.sourceProvider;
		executorProvider = this.executorProvider;
		dataProvider = this.dataProvider;
		configProvider = this.configProvider;
		contextProvider = this.contextProvider;
		// Every needed provider is asked again on each call. Whether the built components share
		// dependencies therefore depends on those providers.
		switch (kind) {
			case 0:
				// The casts are checked only at run time. A provider that returns the wrong type
				// fails with a ClassCastException.
				DispatchSource dispatchSource = (DispatchSource) contextProvider.get();
				DispatchSettings dispatchSettings = (DispatchSettings) configProvider.get();
				Executor executor = (Executor) executorProvider.get();
				DispatchStore dispatchStore = (DispatchStore) dataProvider.get();
				DispatchOptions dispatchOptions = (DispatchOptions) sourceProvider.get();
				return new DispatchComponent(dispatchSource, dispatchSettings, executor, dispatchStore, dispatchOptions);

			case 1:
				Context context = (Context) executorProvider.get();
				ContextSource contextSource = (ContextSource) contextProvider.get();
				ContextSettings contextSettings = (ContextSettings) configProvider.get();
				ContextStore contextStore = (ContextStore) dataProvider.get();
				Settings2 settings = (Settings2) sourceProvider.get();
				// Settings2 is turned into options with toOptions before being passed on.
				return new ContextComponent(context, contextSource, contextSettings, contextStore, settings.toOptions());

			case 2:
				ContextComponent contextComponent = (ContextComponent) contextProvider.get();
				ServiceSource serviceSource = (ServiceSource) configProvider.get();
				ServiceSettings serviceSettings = (ServiceSettings) dataProvider.get();
				Store store = (Store) executorProvider.get();
				ExecutorService executorService = (ExecutorService) sourceProvider.get();
				return new ServiceComponent(contextComponent, serviceSource, serviceSettings, store, executorService);

			// Covers kind 3 and every other unlisted value. The data provider is not called here
			// but wrapped with DelegateProvider.lazy, and each call creates a new ActionConsumer.
			default:
				FileStore2 fileStore =
						(FileStore2) contextProvider.get();
				FileStore2 otherFileStore =
						(FileStore2) configProvider.get();
				LazyProvider lazy = DelegateProvider.lazy(dataProvider);
				ActionConsumer actionConsumer = new ActionConsumer(26);
				ExecutorService fileExecutor =
						(ExecutorService) executorProvider.get();
				Store store2 = (Store) sourceProvider.get();
				return new FileComponent(fileStore, otherFileStore,
						lazy, actionConsumer, fileExecutor, store2);
		}
	}
}
