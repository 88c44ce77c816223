/*
 * Publishes the device's locale list as one shared Flowable: a first value from a deferred Single,
 * then further values from a create-based source. registerLocaleListener backs that second source
 * by registering a LocaleReceiver for LOCALE_CHANGED broadcasts. The receiver fetches a fresh list
 * through getLocaleObservable and pushes it into the emitter. The receiver's lifetime is tied to
 * the emitter, and unregistering disposes every lookup still running. observeState always reports
 * NONE.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.flowables.ConnectableFlowable;

public class LocaleProvider implements StateSource2<List<Locale>> {

   private static final String NAME = "rd";
   private final Flowable<List<Locale>> localeStream;

   @Override
   public String getName() {
      return NAME;
   }

   @Override
   public Flowable<List<Locale>> observeValue() {
      return this.localeStream;
   }

   @Override
   public Flowable<ScanState> observeState() {
      return Flowable.just(ScanState.NONE);
   }

   public LocaleProvider(final ContextProvider contextProvider) {
      // LATEST keeps only the newest undelivered list when a subscriber falls behind, so
      // intermediate locale changes are dropped rather than buffered.
      Flowable localesUpdatedStream = Flowable.create(new LocaleOnSubscribe(0, this, contextProvider), BackpressureStrategy.LATEST);
      // concat subscribes to the broadcast source only after the initial Single has emitted, so
      // subscribers get one value first and updates after it.
      Flowable<List<Locale>> localeStream = Flowable.concat(
              Single.defer(new SwitchSupplier(this, 20)).toFlowable(),
              localesUpdatedStream
      );
      // replay(1) caches the latest list for late subscribers. refCount connects on the first
      // subscriber and disconnects when the last one cancels, which also cancels the broadcast
      // source's emitter.
      localeStream = localeStream.replay(1);
      this.localeStream = ((ConnectableFlowable<List<Locale>>) localeStream).refCount();
   }

   public static StreamSource fromSource(IndexedCollection collection) {
      return createRange(collection);
   }

   public static Single createLocaleObservable(final LocaleProvider localeProvider) {
      return localeProvider.buildLocaleObservable();
   }

   public static void unregister(final CompositeDisposable compositeDisposable, final ContextProvider contextProvider, final BroadcastReceiver localeReceiver) {
      unregisterReceiver2(compositeDisposable, contextProvider, localeReceiver);
   }

   public static Single getLocaleObservable(final LocaleProvider localeProvider) {
      return localeProvider.buildLocaleObservable();
   }

   private static StreamSource createRange(IndexedCollection collection) {
      // IntStream.range covers indices 0 to size minus 1; for an empty collection the stream has
      // no elements.
      Stream stream = IntStream.range(0, collection.size())
              .mapToObj(new com.cyletec.IndexMapper(collection, 2)).filter(new com.cyletec.IntentPredicate(10));
      int i = Flowable.bufferSize();
      Objects.requireNonNull(stream, "stream is null");
      return new SubscribeDispatcher(stream, 8);
   }

   private static void unregisterReceiver2(CompositeDisposable disposable, ContextProvider contextProvider, BroadcastReceiver localeReceiver) {
      // The composite is disposed before unregistering so no in-flight lookup emits afterwards.
      // Android's unregisterReceiver throws IllegalArgumentException if the receiver is no longer
      // registered, so this must run once per registration.
      disposable.dispose();
      contextProvider.getApplicationContext().unregisterReceiver(localeReceiver);
   }

   public static void subscribeLocales(final LocaleProvider localeProvider, final ContextProvider contextProvider, final FlowableEmitter emitter) {
      localeProvider.registerLocaleListener(contextProvider, emitter);
   }

   private void registerLocaleListener(ContextProvider contextProvider, Emitter emitter) {
      CompositeDisposable compositeDisposable = new CompositeDisposable();
      IntentFilter localeChangedIntentFilter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
      LocaleReceiver localeReceiver = new LocaleReceiver(this, compositeDisposable, emitter);
      contextProvider.getApplicationContext().registerReceiver(localeReceiver, localeChangedIntentFilter);
      // The task is built from the same composite, context provider and receiver that
      // unregisterReceiver2 takes. Setting its wrapper as the emitter's disposable ties it to the
      // end of the subscription.
      ReceiverUnregisterTask runnable = new ReceiverUnregisterTask(compositeDisposable, contextProvider, localeReceiver, 2);
      DisposableAction disposable = new DisposableAction(runnable, 0);
      ((FlowableEmitter) emitter).setDisposable(disposable);
   }

   /**
    * A new Single is built on every call, and fromCallable defers the work until subscription, so
    * each broadcast triggers its own lookup.
    */
   private Single<List<Locale>> buildLocaleObservable() {
      Single deferred = Single.fromCallable(new DeferredSupplier(27));
      ValueMapper locales = new ValueMapper(18);
      ZipOperation all = new ZipOperation(6, deferred, locales);
      return new SingleWrapper(all);
   }
}
