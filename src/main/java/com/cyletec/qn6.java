/*
 * Observable whose every subscription obtains a fresh value from observableSupplier, maps it to a
 * PlaceSubscribable and subscribes through an OnceActionObserver that carries the downstream
 * observer, the value, disposer and the eager flag. Supplier and mapper failures end the
 * subscriber with an error instead of subscribing.
 */
package com.cyletec;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Supplier;

public final class qn6 extends Observable {
 public final Supplier observableSupplier;
 public final ValueTransform mapper;
 public final ci1 disposer;
 public final boolean eager;

 public qn6(Supplier observableSupplier, ValueTransform mapper, ci1 disposer, boolean eager) {
  this.observableSupplier = observableSupplier;
  this.mapper = mapper;
  this.disposer = disposer;
  this.eager = eager;
 }

 // Obtains a resource, maps it to a source and disposes the resource again if that mapping fails.
 @Override
 public final void subscribeActual(Observer observer) {
  ci1 disposer = this.disposer;
  Object value;
  try {
   value = this.observableSupplier.get();
  } catch (Throwable e) {
   // cpf.d is called on each caught throwable before it is reported downstream.
   cpf.d(e);
   // A supplier failure needs no disposal because no value was obtained.
   yq2.error(e, observer);
   return;
  }
  PlaceSubscribable source;
  try {
   Object next = this.mapper.apply(value);
   // A null mapped source becomes a NullPointerException here, so it takes the same
   // dispose-then-error path as a throwing mapper.
   Objects.requireNonNull(next, "The sourceSupplier returned a null ObservableSource");
   source = (PlaceSubscribable) next;
  } catch (Throwable ex) {
   cpf.d(ex);
   try {
    disposer.accept(value);
   } catch (Throwable inner) {
    cpf.d(inner);
    // When disposal also fails, both throwables go downstream together in j81, the mapper's first.
    yq2.error(new j81(ex, inner), observer);
    return;
   }
   yq2.error(ex, observer);
   return;
  }
  // The value and disposer are handed on to this observer, so the source is subscribed only after
  // both earlier steps succeeded.
  OnceActionObserver output = new OnceActionObserver(observer, value, disposer, this.eager);
  source.subscribe(output);
 }
}
