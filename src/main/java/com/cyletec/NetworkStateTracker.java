/*
 * Follows the current network's capabilities and blocked state as a ConnectivityManager callback
 * and turns them into a status for each registered listener. All state is static and guarded by
 * lock. The callbacks update that state, and dispatchUpdates builds a list of listener and status
 * pairs under the lock, then invokes the listeners after releasing it. A listener gets
 * DefaultValueHolder.INSTANCE when its request can be satisfied and the network is not blocked,
 * and a CodedValueHolder otherwise. dispatchUpdates sends nothing until both capabilities and the
 * blocked flag have been reported.
 */
package com.cyletec;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class NetworkStateTracker extends ConnectivityManager.NetworkCallback {
   public static final NetworkStateTracker instance = new NetworkStateTracker();
   public static final Object lock = new Object();
   /**
    * Maps each NetworkStatusListener to the NetworkRequest it is checked against, and is iterated
    * in insertion order while holding lock.
    */
   public static final LinkedHashMap callbacks = new LinkedHashMap();
   public static boolean capabilitiesKnown = false;
   public static NetworkCapabilities capabilities;
   /**
    * Stays null until onBlockedStatusChanged first reports, and dispatchUpdates sends nothing
    * while it is null.
    */
   public static Boolean blocked;

   public static boolean isSatisfiable(NetworkRequest request, NetworkCapabilities networkCapabilities) {
      Boolean blockedCopy  = blocked;
      // getClass throws NullPointerException if blocked is unset, and dispatchUpdates checks for
      // that before calling here under the same lock.
      blockedCopy.getClass();
      return !blockedCopy && request.canBeSatisfiedBy(networkCapabilities);
   }

   public static void dispatchUpdates() {
      ArrayList updates = new ArrayList();
      synchronized(lock) {
         if (capabilitiesKnown) {
            Boolean currentBlocked = blocked;
            if (currentBlocked != null) {
               for(Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
                  NetworkStatusListener listener = (NetworkStatusListener)entry.getKey();
                  NetworkRequest request = (NetworkRequest)entry.getValue();
                  NetworkStateTracker tracker = instance;
                  NetworkCapabilities currentCapabilities = capabilities;
                  tracker.getClass();
                  updates.add(new Pair(listener, (ValueHolder9)(isSatisfiable(request, currentCapabilities) ? DefaultValueHolder.INSTANCE : new CodedValueHolder(7))));
               }
            } else {
               WorkLogger logger = WorkLogger.get();
               int tag = NetworkTrackerTag.defaultValue;
               logger.getClass();
            }
         } else {
            WorkLogger logger = WorkLogger.get();
            int tag = NetworkTrackerTag.defaultValue;
            logger.getClass();
         }
      }

      // Listeners run after the lock is released, so a listener that calls back into this class
      // does not wait on it.
      Iterator iterator = updates.iterator();

      while(iterator.hasNext()) {
         Pair update = (Pair)iterator.next();
         ((NetworkStatusListener)update.getFirst()).invoke((ValueHolder9)update.getSecond());
      }

   }

   @Override
   public final void onBlockedStatusChanged(Network network, boolean isBlocked) {
      network.getClass();
      WorkLogger logger = WorkLogger.get();
      int tag = NetworkTrackerTag.defaultValue;
      logger.getClass();
      synchronized(lock) {
         // A repeated report of the same value returns early without dispatching, while the first
         // report always differs from the initial null.
         if (Intrinsics.areEqual(blocked, isBlocked)) {
            return;
         }

         blocked = isBlocked;
      }

      dispatchUpdates();
   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
      network.getClass();
      networkCapabilities.getClass();
      WorkLogger logger = WorkLogger.get();
      int tag = NetworkTrackerTag.defaultValue;
      logger.getClass();
      synchronized(lock) {
         capabilities = networkCapabilities;
         capabilitiesKnown = true;
      }

      dispatchUpdates();
   }

   @Override
   public final void onLost(Network network) {
      network.getClass();
      WorkLogger logger = WorkLogger.get();
      int tag = NetworkTrackerTag.defaultValue;
      logger.getClass();
      synchronized(lock) {
         capabilities = null;

         // These listeners are called while lock is held, and each gets the unsatisfied status
         // whatever its request.
         for(NetworkStatusListener listener : (Set<NetworkStatusListener>) callbacks.keySet()) {
            listener.invoke(new CodedValueHolder(7));
         }
      }

   }
}
