/*
 * Provider whose get builds one of several objects from two injected sources, a
 * DoubleCheckProvider and a ValueSupplier6, with the fixed index choosing which object. The casts
 * assume the sources hold the types that index expects, otherwise a ClassCastException is thrown.
 * Every case except the default constructs a new object from whatever the sources return at that
 * call.
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory2 implements Provider2 {
  public final int index;
  public final DoubleCheckProvider provider;
  public final ValueSupplier6 supplier;

  public ServiceFactory2(ValueSupplier6 supplier, DoubleCheckProvider provider, int index) {
    this.index = index;
    this.supplier = supplier;
    this.provider = provider;
  }

  /**
   * Same as the other constructor with the first two arguments swapped; either order gives an
   * identical factory.
   */
  public ServiceFactory2(DoubleCheckProvider provider, ValueSupplier6 supplier, int index) {
    this.index = index;
    this.provider = provider;
    this.supplier = supplier;
  }

  /**
   * Puts the provider's value in the primary slot and the supplier's value in the secondary slot;
   * index 12 uses this.
   */
  public ComponentPair buildPair() {
    return new ComponentPair((PrimaryComponent) this.provider.get(), (SecondaryComponent) this.supplier.get());
  }

  @Override
  public final Object get() {
    int index = this.index;
    DoubleCheckProvider provider = this.provider;
    ValueSupplier6 supplier = this.supplier;
    switch (index) {
      case 0: {
        // Index 0 reads the context through ContextSupplier.getContext, unlike index 2, which
        // casts the supplier's get result to Context.
        Context context = ((ContextSupplier) supplier).getContext();
        ContextServiceDeps deps = (ContextServiceDeps) provider.get();
        return new ContextService(context, deps);
      }
      case 1: {
        ServiceSource source = (ServiceSource) supplier.get();
        ServiceDeps deps = (ServiceDeps) provider.get();
        return new SourcedService(source, deps);
      }
      case 2: {
        Context context = (Context) supplier.get();
        WorkerDeps deps = (WorkerDeps) provider.get();
        return new ContextWorker(context, deps);
      }
      // Indexes 3 through 10 all build the same ExecutorTask. Here the source comes from the
      // provider and the executor from the supplier.
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10: {
        TaskSource source = (TaskSource) provider.get();
        Executor executor = (Executor) supplier.get();
        return new ExecutorTask(source, executor);
      }
      case 11: {
        PrimaryDeps primary = (PrimaryDeps) provider.get();
        SecondaryDeps secondary = (SecondaryDeps) supplier.get();
        return new CombinedService(primary, secondary);
      }
      case 12:
        return buildPair();
      case 13: {
        ScheduleSource source = (ScheduleSource) provider.get();
        // Index 13 always uses the default policy, fails with NullPointerException if it is null,
        // and passes 0 as the last argument.
        SchedulePolicy policy = SchedulePolicies.DEFAULT;
        Objects.requireNonNull(policy);
        ScheduledExecutorService service = (ScheduledExecutorService) supplier.get();
        return new ScheduledService(source, policy, service, 0);
      }
      // Any index not listed, for example 14 or a negative one, goes to ServiceFactories.create,
      // and a null result is rejected with NullPointerException.
      default: {
        ConfiguredService service =
                ServiceFactories.create((Context) supplier.get(), (ServiceOptions) provider.get());
        Objects.requireNonNull(service);
        return service;
      }
    }
  }
}
