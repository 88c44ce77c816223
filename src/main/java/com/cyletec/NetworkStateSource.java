/*
 * Exposes connectivity as RxJava Flowables: network info from a default-network callback, airplane
 * mode from a broadcast receiver, and a ScanState stream. registerNetworkCallback and
 * registerAirplaneModeReceiver each attach a listener for one emitter. Each then sets on that
 * emitter a DisposableAction, so ending the subscription releases the listener and disposes its
 * CompositeDisposable. The info and airplane streams drop repeated values and are shared, so
 * concurrent subscribers use one registration. networkState takes the first ScanState, filters it,
 * and flat-maps a surviving state to network info. Without a ConnectivityManager, the info and
 * airplane streams are empty.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.MaybeSource;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import java.time.Instant;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.functions.Consumer;

public final class NetworkStateSource implements StateSource2<NetworkInfo> {
   private static final String NAME;
   private final ConnectivityManager connectivityManager;
   /**
    * Created with LATEST backpressure, so a slow subscriber sees only the most recent ScanState.
    */
   private final Flowable<ScanState> networkStatus;
   private final Flowable<NetworkInfo> networkInfo;
   private final Flowable<Boolean> airplaneMode;
   private final Clock clock;

   static {
      NAME = "qj";
   }

   @Override
   public Flowable<NetworkInfo> observeValue() {
      return this.networkInfo;
   }

   public NetworkStateSource(ContextProvider applicationInternalContextProvider, Clock clock) {
      // "connectivity" is Context.CONNECTIVITY_SERVICE. getSystemService can return null, and the
      // branch below covers that case.
      this.connectivityManager = (ConnectivityManager) applicationInternalContextProvider.getApplicationContext().getSystemService("connectivity");
      this.clock = clock;
      if (this.connectivityManager == null) {
         this.networkStatus = Flowable.create(new IndexedLambda(12), BackpressureStrategy.LATEST);
         this.networkInfo = Flowable.empty();
         this.airplaneMode = Flowable.empty();
      } else {
         this.networkStatus = Flowable.create(new IndexedLambda(13), BackpressureStrategy.LATEST);
         NetworkSourceLambda networkSubscriber = new NetworkSourceLambda(this);
         BackpressureStrategy buffer = BackpressureStrategy.BUFFER;
         Flowable networkEvents = Flowable.create(networkSubscriber, buffer);
         IndexedLambda networkObserver = new IndexedLambda(14);
         Consumer onError;
         io.reactivex.rxjava3.functions.Action onComplete;
         // BUFFER keeps every callback emission until it is consumed. distinctUntilChanged drops
         // an info equal to the previous one. share keeps one upstream subscription while any
         // subscriber remains and disposes it when the last one leaves.
         this.networkInfo = new DoOnEachFlowable(networkEvents, networkObserver, onError = Functions.ON_ERROR_MISSING, onComplete = Functions.EMPTY_ACTION).distinctUntilChanged().share();
         Flowable airplaneEvents = Flowable.create(new IndexedBiLambda(23, this, applicationInternalContextProvider), buffer);
         IndexedLambda airplaneObserver = new IndexedLambda(15);
         // The airplane stream reuses the same missing-error and empty-completion handlers, and
         // the same de-duplication and sharing.
         this.airplaneMode = new DoOnEachFlowable(airplaneEvents, airplaneObserver, onError, onComplete).distinctUntilChanged().share();
      }
   }

   private void registerNetworkCallback(Emitter emitter) {
      CompositeDisposable disposables = new CompositeDisposable();
      NetworkStateCallback callback = new NetworkStateCallback(this, disposables, emitter);
      // The callback follows only the system's default network. It owns a fresh
      // CompositeDisposable for its pending emits.
      this.connectivityManager.registerDefaultNetworkCallback(callback);
      IndexedTriLambda unregister = new IndexedTriLambda(this, callback, disposables, 10);
      // RxJava disposes the emitter's disposable when the subscription ends, which runs this
      // DisposableAction.
      DisposableAction action = new DisposableAction(unregister, 0);
      ((FlowableEmitter) emitter).setDisposable(action);
   }

   /**
    * Static forwarders to private members, for callers outside this class; NetworkStateCallback,
    * for example, calls buildNetworkInfo and notifyCapabilities.
    */
   public static void startNetworkUpdates(NetworkStateSource source, FlowableEmitter emitter) {
      source.registerNetworkCallback(emitter);
   }

   public static MaybeSource loadNetworkInfo(NetworkStateSource source, ScanState state) {
      return source.fetchNetworkInfo(state);
   }

   public static void startAirplaneModeUpdates(NetworkStateSource source, ContextProvider contextProvider, FlowableEmitter emitter) {
      source.registerAirplaneModeReceiver(contextProvider, emitter);
   }

   public static void publishNone(FlowableEmitter emitter) {
      emitNone(emitter);
   }

   public static void releaseNetworkCallback(NetworkStateSource source, ConnectivityManager.NetworkCallback callback, CompositeDisposable disposables) {
      source.unregisterNetworkCallback(callback, disposables);
   }

   public static void releaseAirplaneModeReceiver(CompositeDisposable disposables, ContextProvider contextProvider, BroadcastReceiver receiver) {
      unregisterAirplaneModeReceiver(contextProvider, receiver, disposables);
   }

   public static boolean isNoneState(ScanState state) {
      return isNone(state);
   }

   public static void notifyAirplaneMode(Boolean enabled) {
      onAirplaneModeEmitted(enabled);
   }

   public static void publishNotAvailable(FlowableEmitter emitter) {
      emitNotAvailable(emitter);
   }

   public static void notifyNetworkInfo(NetworkInfo info) {
      onNetworkInfoEmitted(info);
   }

   public static NetworkInfo buildNetworkInfo(NetworkStateSource source, Network network, NetworkCapabilities capabilities) {
      return source.createNetworkInfo(network, capabilities);
   }

   public static void notifyCapabilities(NetworkStateSource source, NetworkCapabilities capabilities) {
      source.describeCapabilities(capabilities);
   }

   private NetworkInfo createNetworkInfo(Network network, NetworkCapabilities capabilities) {
      ConnectionType type;
      if (network != null && capabilities != null) {
         // TRANSPORT_WIFI (1) is checked before TRANSPORT_CELLULAR (0), so a network with both
         // transports counts as WIFI. Any other transport is OTHER, and a missing network or
         // missing capabilities give NONE.
         if (capabilities.hasTransport(1)) {
            type = ConnectionType.WIFI;
         } else if (capabilities.hasTransport(0)) {
            type = ConnectionType.MOBILE_DATA;
         } else {
            type = ConnectionType.OTHER;
         }
      } else {
         type = ConnectionType.NONE;
      }

      // internet capability and validated
      boolean available = capabilities != null && capabilities.hasCapability(12) && capabilities.hasCapability(16);

      // Each info is stamped from the injected clock. Availability needs both capabilities, so a
      // connected network that is not yet validated has a type but reads as unavailable.
      Instant now = this.clock.now();
      return new NetworkInfo.Builder(type).setTimestamp(now).setAvailable(available).build();
   }

   private String describeCapabilities(NetworkCapabilities capabilities) {
      return "";
   }

   private void unregisterNetworkCallback(ConnectivityManager.NetworkCallback callback, CompositeDisposable disposables) {
      this.connectivityManager.unregisterNetworkCallback(callback);
      // The callback is unregistered first; then the pending emit Completables are disposed.
      disposables.dispose();
   }

   private static void emitNotAvailable(Emitter emitter) {
      emitter.onNext(ScanState.NOT_AVAILABLE);
   }

   private static void unregisterAirplaneModeReceiver(ContextProvider contextProvider, BroadcastReceiver receiver, CompositeDisposable disposables) {
      // Mirrors the network case: the receiver is unregistered from the application context before
      // its disposables are disposed.
      contextProvider.getApplicationContext().unregisterReceiver(receiver);
      disposables.dispose();
   }

   private void registerAirplaneModeReceiver(ContextProvider contextProvider, Emitter emitter) {
      CompositeDisposable disposables = new CompositeDisposable();
      AirplaneModeReceiver receiver = new AirplaneModeReceiver(this, disposables, emitter);
      IntentFilter filter = new IntentFilter("android.intent.action.AIRPLANE_MODE");
      contextProvider.getApplicationContext().registerReceiver(receiver, filter);
      // The current setting is emitted right after registering, so subscribers get a value before
      // any broadcast. A non-zero airplane_mode_on means on, and a missing setting counts as off.
      emitter.onNext(Settings.Global.getInt(contextProvider.getApplicationContext().getContentResolver(), "airplane_mode_on", 0) != 0);
      ReceiverUnregisterTask unregister = new ReceiverUnregisterTask(disposables, contextProvider, receiver);
      DisposableAction action = new DisposableAction(unregister, 0);
      ((FlowableEmitter) emitter).setDisposable(action);
   }

   private static void onNetworkInfoEmitted(NetworkInfo info) {
   }

   private static void onAirplaneModeEmitted(Boolean enabled) {
   }

   private static boolean isNone(ScanState state) {
      return ScanState.NONE == state;
   }

   private MaybeSource fetchNetworkInfo(ScanState state) {
      Flowable<NetworkInfo> info = this.networkInfo;
      // Builds a Maybe from the shared network info stream through FlowableSupplier;
      // Maybe.fromSupplier defers that until subscription.
      return Maybe.fromSupplier(new FlowableSupplier(info, 1));
   }

   private static void emitNone(Emitter emitter) {
      emitter.onNext(ScanState.NONE);
   }

   public Flowable<Boolean> getAirplaneMode() {
      return this.airplaneMode;
   }

   public Maybe<NetworkInfo> networkState() {
      Flowable<ScanState> states = observeState();
      FirstElementMaybe first = new FirstElementMaybe(states, 0);
      IndexedLambda noneFilter = new IndexedLambda(16);
      // Any error from the first-state or filter step is replaced by an IllegalStateException
      // saying the source is not available.
      Maybe filtered = new FilteredMaybe(first, noneFilter, 0).onErrorResumeWith(Maybe.error(new IllegalStateException("NetworkStateSource is not available")));
      NetworkSourceLambda fetch = new NetworkSourceLambda(this);
      // A state that passes the filter is flat-mapped through NetworkSourceLambda into the
      // resulting Maybe.
      return new FlatMappedMaybe(filtered, fetch, 0);
   }

   @Override
   public Flowable<ScanState> observeState() {
      return this.networkStatus;
   }

   @Override
   public String getName() {
      return NAME;
   }
}
