/*
 * An Observable that subscribes to one of several source types, with kind choosing how the source
 * is read. The source types are Completable or CompletableSource, value and result sources through
 * ScalarObserver, an emitter source, an object array, a CompletionStage, an Iterable, a callback
 * source, a java.util.stream Stream, and a PlaceSubscribable that receives the observer directly.
 * The array and Iterable paths emit elements in order and stop at the first null, error or
 * disposal.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CompletionStage;
import java.util.stream.Stream;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class FlowableAdapter extends Observable {
  /**
   * Shared entry for Stream sources. An empty stream completes at once, and a failure while
   * getting the iterator or calling hasNext goes to onError. Both of these cases close the stream,
   * and a failure while closing goes to RxJavaPlugins.onError because the observer has already
   * ended. A non-empty stream goes to StreamDisposable, which the observer receives before drain
   * starts emitting.
   */
  public static void subscribeStream(Observer observer, Stream stream) {
    Iterator iterator;
    try {
      iterator = stream.iterator();
      if (!iterator.hasNext()) {
        EmptyDisposable.complete(observer);
        try {
          StreamCloser.close(stream);
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          RxJavaPlugins.onError(ex);
        }
        return;
      }
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      EmptyDisposable.error(e, observer);
      try {
        StreamCloser.close(stream);
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        RxJavaPlugins.onError(ex);
      }
      return;
    }

    StreamDisposable parent = new StreamDisposable(observer, iterator, stream);
    observer.onSubscribe(parent);
    parent.drain();
  }

  @Override
  public final void subscribeActual(Observer observer) {
    // Kinds 0 and 4 take the same path: both treat the source as a Completable and bridge it with
    // ObserverBridge kind 1.
    switch (kind) {
      case 0: {
        Completable source = (Completable) this.source;
        source.subscribe(new ObserverBridge(observer, 1));
        break;
      }
      case 1: {
        ValueSource source = (ValueSource) this.source;
        ScalarObserver obs = new ScalarObserver(observer, 0);
        ((ValueSourceBase) source).subscribe(obs);
        break;
      }
      case 2: {
        // The observer gets the disposable before the source is called, so an exception thrown by
        // subscribe reaches it through s.onError instead of escaping.
        EmitterDisposable s = new EmitterDisposable(observer);
        observer.onSubscribe(s);
        try {
          ((EmitterSource) this.source).subscribe(s);
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          s.onError(ex);
        }
        break;
      }
      case 3: {
        final Object[] array = (Object[]) source;

        ArrayFusionQueue parent = new ArrayFusionQueue(observer, array);

        observer.onSubscribe(parent);

        // When the downstream asked for fusion during onSubscribe, it polls the array itself, so
        // the push loop is skipped.
        if (parent.fused) {
          return;
        }

        for (int i = 0, len = array.length; i < len; i++) {
          if (parent.disposed) {
            return;
          }
          Object t = array[i];
          // A null element ends the stream with NullPointerException naming its index. For
          // example, {a, null, c} emits a, then fails at index 1, and c is never sent.
          if (t == null) {
            observer.onError(
                new NullPointerException(CommonHelpers.concatAround(i, "The element at index ", " is null")));
            return;
          }
          observer.onNext(t);
        }

        // Completion is skipped if the downstream disposed during the last onNext.
        if (!parent.disposed) {
          observer.onComplete();
        }
        break;
      }
      case 4: {
        CompletableSource source = (CompletableSource) this.source;
        ObserverBridge obs = new ObserverBridge(observer, 1);
        ((Completable) source).subscribe(obs);
        break;
      }
      case 5: {
        // The consumer is pointed at the CompletionObserver before whenComplete registers it, and
        // the observer gets its disposable first. A stage that is already complete then delivers
        // into a fully set-up observer.
        ReplaceableBiConsumer biConsumer = new ReplaceableBiConsumer();
        CompletionObserver cfs = new CompletionObserver(observer, biConsumer);
        biConsumer.lazySet(cfs);
        observer.onSubscribe(cfs);
        CompletionStage source = (CompletionStage) this.source;
        source.whenComplete(biConsumer);
        break;
      }
      case 6: {
        Iterator it;
        boolean b;
        try {
          // A failure in iterator() or hasNext before the observer has a disposable goes through
          // EmptyDisposable.error; an empty Iterable completes without emitting.
          it = ((Iterable) this.source).iterator();
          b = it.hasNext();
        } catch (Throwable e) {
          Exceptions.throwIfFatal(e);
          EmptyDisposable.error(e, observer);
          return;
        }

        if (!b) {
          EmptyDisposable.complete(observer);
          return;
        }

        IterableDisposable parent = new IterableDisposable(observer, it);

        observer.onSubscribe(parent);
        if (parent.fused) {
          return;
        }

        for (; ; ) {
          if (parent.disposed) {
            return;
          }

          Object next;

          try {
            // A null element makes requireNonNull throw NullPointerException, which is caught
            // below and sent to onError like any other iterator failure.
            next = it.next();

            Objects.requireNonNull(next, "The iterator returned a null value");
          } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            parent.downstream.onError(e);
            return;
          }

          parent.downstream.onNext(next);

          // Disposal is checked again after every onNext because the downstream may dispose from
          // inside it.
          if (parent.disposed) {
            return;
          }

          try {
            b = it.hasNext();
          } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            parent.downstream.onError(e);
            return;
          }

          if (!b) {
            if (!parent.disposed) {
              parent.downstream.onComplete();
            }
            break;
          }
        }
        break;
      }
      case 7: {
        CallbackSource source = (CallbackSource) this.source;
        source.subscribe(new ObserverWrapper(observer, 2));
        break;
      }
      case 8: {
        final Stream stream = (Stream) this.source;
        subscribeStream(observer, stream);
        break;
      }
      case 9: {
        PlaceSubscribable source = (PlaceSubscribable) this.source;
        source.subscribe(observer);
        break;
      }
      // Any kind not matched above, such as 10 or a negative value, treats the source as a
      // ResultSource.
      default: {
        ResultSource source = (ResultSource) this.source;
        ScalarObserver obs = new ScalarObserver(observer, 1);
        ((ResultSourceBase) source).subscribe(obs);
        break;
      }
    }
  }

  /**
   * Selects the subscription path in subscribeActual and fixes the cast applied to source.
   */
  public final int kind;
  public final Object source;

  public FlowableAdapter(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }
}
