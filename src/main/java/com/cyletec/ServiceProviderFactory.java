/*
 * A provider whose get() builds a new signal source on every call, choosing the type and arguments
 * by kind. Kinds 0 and 2 make a ContextSignalSource, kinds 1 and 3 a VersionSignalSource, and kind
 * 4 or any other kind a SettingsSignalSource. Each source gets a context from contextProvider and
 * the value held by dataProvider, cast to the type that kind expects. The third input comes from
 * executorProvider: most kinds call get() for an executor, while kinds 1 and 3 read version info
 * from it instead.
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

public final class ServiceProviderFactory implements Provider2 {
      public final SourceRef dataProvider;
      public final ValueSupplier6 executorProvider;
      public final DoubleCheckProvider contextProvider;
      public final int kind;

      /**
       * The two constructors differ only in parameter order and store the same three providers, so
       * either one can be used with any kind.
       */
      public ServiceProviderFactory(DoubleCheckProvider contextProvider, ValueSupplier6 executorProvider, SourceRef dataProvider, int i) {
            this.kind = i;
            this.contextProvider = contextProvider;
            this.executorProvider = executorProvider;
            this.dataProvider = dataProvider;
      }

      public ServiceProviderFactory(DoubleCheckProvider contextProvider, SourceRef dataProvider, ValueSupplier6 executorProvider, int i) {
            this.kind = i;
            this.contextProvider = contextProvider;
            this.dataProvider = dataProvider;
            this.executorProvider = executorProvider;
      }

      @Override
      public final Object get() {
            int kind = this.kind;
            SourceRef dataProvider = this.dataProvider;
            ValueSupplier6 executorProvider = this.executorProvider;
            DoubleCheckProvider contextProvider = this.contextProvider;
            switch (kind) {
                  case 0:
                  // The trailing 1 or 2 passed to ContextSignalSource is the only difference
                  // between kinds 0 and 2, apart from the cast applied to the data value.
                  return new ContextSignalSource((Context) contextProvider.get(), (EnvironmentInfo) dataProvider.value, (Executor) executorProvider.get(), 1);
                  case 1:
                  Context context = (Context) contextProvider.get();
                  // For kinds 1 and 3, executorProvider must be a VersionInfoProvider or the cast
                  // throws. Its get() is not called, and kind 1 uses SharedExecutors.BACKGROUND as
                  // its executor.
                  VersionInfoParcel versionInfo = ((VersionInfoProvider) executorProvider).getVersionInfo();
                  ServiceDetails serviceDetails = (ServiceDetails) dataProvider.value;
                  BackgroundExecutorService executorService = SharedExecutors.BACKGROUND;
                  // A null shared executor fails here with NullPointerException, before the source
                  // is built.
                  Objects.requireNonNull(executorService);
                  return new VersionSignalSource(context, versionInfo, serviceDetails, executorService);
                  case 2:
                  return new ContextSignalSource((Context) contextProvider.get(), (RequestInfo) dataProvider.value, (Executor) executorProvider.get(), 2);
                  case 3:
                  // Kind 3 passes no executor at all, only the context, request data and version
                  // info.
                  return new VersionSignalSource((Context) contextProvider.get(), (RequestInfo) dataProvider.value, ((VersionInfoProvider) executorProvider).getVersionInfo());
                  case 4:
                  // Kind 4 and the default branch differ only in the final argument, 0 versus 1.
                  return new SettingsSignalSource((Context) contextProvider.get(), (Executor) executorProvider.get(), (SettingsInfo) dataProvider.value, 0);
                  default:
                  return new SettingsSignalSource((Context) contextProvider.get(), (Executor) executorProvider.get(), (SettingsInfo) dataProvider.value, 1);
            }
      }
}
