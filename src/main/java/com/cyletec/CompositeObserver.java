/*
 * Static broadcast helpers that loop over ObserverRegistry.treesSnapshot. For each entry, the
 * method copies the arguments and calls itself again with that copy. broadcastNoArgs does the same
 * without arguments. With an empty snapshot, each method returns at once.
 */
package com.cyletec;

import java.util.Arrays;

/**
 * Observer wrapper for multiple components.
 */
public final class CompositeObserver {
   public static void broadcastAll(Object... args) {
      for (CompositeObserver observer : ObserverRegistry.treesSnapshot) {
         // Arrays.copyOf gives each call a new array of the same length instead of the caller's
         // array.
         Object[] copy = Arrays.copyOf(args, args.length);
         broadcastAll(copy);
      }
   }

   public static void broadcastNoArgs() {
      CompositeObserver[] observers = ObserverRegistry.treesSnapshot;

       for (CompositeObserver observer : observers) {
           broadcastNoArgs();
       }
   }

   public static void broadcastCopy(Object... args) {
      for (CompositeObserver observer : ObserverRegistry.treesSnapshot) {
         Object[] copy = Arrays.copyOf(args, args.length);
         broadcastCopy(copy);
      }
   }

   public static void broadcastCopies(Object... args) {
      for (CompositeObserver observer : ObserverRegistry.treesSnapshot) {
         Object[] copy = Arrays.copyOf(args, args.length);
         broadcastCopies(copy);
      }
   }
}
