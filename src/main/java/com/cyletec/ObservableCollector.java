/*
 * Single that collects every item of an Observable into one result. In mode 0 it uses a
 * java.util.stream Collector with its supplier, accumulator and finisher. In any other mode it
 * fills a Collection taken from a Supplier, and the capacity constructor selects that mode with an
 * ArrayListSupplier2. toFlowable returns the matching operator over the same source.
 */
package com.cyletec;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collector;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;

public final class ObservableCollector extends Single implements Operator {
  public final int mode;
  public final Observable source;
  public final Object collectorOrSupplier;

  public ObservableCollector(Observable observable, Object obj, int mode) {
    this.mode = mode;
    this.source = observable;
    this.collectorOrSupplier = obj;
  }

  public ObservableCollector(Observable observable, int capacity) {
    this.mode = 1;
    this.source = observable;
    this.collectorOrSupplier = new ArrayListSupplier2(capacity);
  }

  @Override
  public final Observable toFlowable() {
    switch (this.mode) {
      case 0:
        return new ObservableDispatchLibrary(3, this.source, (Collector) this.collectorOrSupplier);
      default:
        return new ObservableWithSupplier(this.source, (Supplier) this.collectorOrSupplier, 5);
    }
  }

  @Override
  public final void subscribeActual(SingleResultObserver singleResultObserver) {
    Collection collection;
    switch (this.mode) {
      case 0:
        Collector collector = (Collector) this.collectorOrSupplier;
        Object obj;
        BiConsumer accumulator;
        Function finisher;
        // The collector's parts are fetched before subscribing. If any of them throws, the
        // observer gets the error and the source is never subscribed.
        try {
          obj = collector.supplier().get();
          accumulator = collector.accumulator();
          finisher = collector.finisher();
        } catch (Throwable th) {
          // Fatal errors are rethrown; any other error reaches the observer as an immediate error.
          RxJavaPlugins.throwIfFatal(th);
          EmptyDisposable.error(th, singleResultObserver);
          return;
        }
        source.subscribe(new CollectorObserver(singleResultObserver, obj, accumulator, finisher));
        return;
      default:
        try {
          Object obj2 = ((Supplier) this.collectorOrSupplier).get();
          // A null collection is turned into a NullPointerException and delivered as an error,
          // because RxJava does not allow null values.
          if (obj2 != null) {
            ExceptionMarker marker = Exceptions.MARKER;
            collection = (Collection) obj2;
          } else {
            throw Exceptions.createNullPointerException("The collectionSupplier returned a null Collection.");
          }
        } catch (Throwable th2) {
          RxJavaPlugins.throwIfFatal(th2);
          EmptyDisposable.error(th2, singleResultObserver);
          return;
        }
        source.subscribe(new CollectingObserver(4, singleResultObserver, collection));
        return;
    }
  }
}
