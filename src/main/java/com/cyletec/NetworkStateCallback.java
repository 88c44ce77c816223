/*
 * Default-network callback that turns ConnectivityManager events into NetworkInfo values on an
 * RxJava emitter. It remembers the network from onAvailable and emits capability changes only for
 * that same network. Loss or unavailability clears the network and emits an info built from a null
 * network and null capabilities. Each emit is wrapped in a Completable added to the
 * CompositeDisposable that NetworkStateSource disposes when it unregisters this callback. The
 * static publish methods expose the private emitters to callers outside the class.
 */
package com.cyletec;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   /**
    * Set by onAvailable and cleared by onLost and onUnavailable; it is non-null only between those
    * events.
    */
   Network network;
   final NetworkStateSource outer;
   final CompositeDisposable disposables;
   final Emitter emitter;

   public NetworkStateCallback(NetworkStateSource outer, CompositeDisposable disposables, Emitter emitter) {
      super();
      this.outer = outer;
      this.disposables = disposables;
      this.emitter = emitter;
   }

   public static void publishNetwork(NetworkStateCallback callback, Emitter emitter, Network network, NetworkCapabilities capabilities) {
      callback.emitNetwork(emitter, network, capabilities);
   }

   public static void publishClearedState(NetworkStateCallback callback, Emitter emitter) {
      callback.emitClearedState(emitter);
   }

   public static void publishEmptyState(NetworkStateCallback callback, Emitter emitter) {
      callback.emitEmptyState(emitter);
   }

   private void emitEmptyState(Emitter emitter) {
      // The empty and cleared states both pass null network and capabilities, which
      // createNetworkInfo reports as type NONE and unavailable.
      emitter.onNext(NetworkStateSource.buildNetworkInfo(this.outer, null, null));
   }

   private void emitNetwork(Emitter emitter, Network network, NetworkCapabilities capabilities) {
      emitter.onNext(NetworkStateSource.buildNetworkInfo(this.outer, network, capabilities));
   }

   private void emitClearedState(Emitter emitter) {
      emitter.onNext(NetworkStateSource.buildNetworkInfo(this.outer, null, null));
   }

   @Override
   public void onAvailable(Network network) {
      super.onAvailable(network);
      this.network = network;
   }

   @Override
   public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      super.onCapabilitiesChanged(network, capabilities);
      Network current = this.network;
      // Handles are compared rather than objects. A change for any other network, or one arriving
      // before onAvailable, only reaches notifyCapabilities and emits nothing.
      if (current != null && current.getNetworkHandle() == network.getNetworkHandle()) {
         NetworkStateSource.notifyCapabilities(this.outer, capabilities);
         CompositeDisposable disposables = this.disposables;
         Emitter emitter = this.emitter;
         Disposables.addTo(Completable.fromAction(new CapabilitiesEmitAction(this, emitter, network, capabilities, 0)), disposables);
         return;
      }
      NetworkStateSource.notifyCapabilities(this.outer, capabilities);
   }

   @Override
   public void onLost(Network network) {
      super.onLost(network);
      // The network is cleared before the emit, so later capability events for the lost network
      // fail the handle check.
      this.network = null;
      CompositeDisposable disposables = this.disposables;
      Emitter emitter = this.emitter;
      Disposables.addTo(Completable.fromAction(new NetworkLossAction(this, emitter, 0)), disposables);
   }

   @Override
   public void onUnavailable() {
      super.onUnavailable();
      this.network = null;
      CompositeDisposable disposables = this.disposables;
      Emitter emitter = this.emitter;
      Disposables.addTo(Completable.fromAction(new NetworkLossAction(this, emitter, 1)), disposables);
   }
}
