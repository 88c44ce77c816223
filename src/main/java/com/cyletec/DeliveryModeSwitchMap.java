/*
 * Builds a table from DeliveryMode ordinals to case numbers 1 to 3, so code can switch on the enum
 * by index. A constant absent at run time leaves its slot at 0.
 */
package com.cyletec;

public abstract class DeliveryModeSwitchMap {
   public static final int[] $SwitchMap$com$cyletec$DeliveryMode;

   static {
      int[] mapping = new int[DeliveryMode.values().length];
      try {
         mapping[DeliveryMode.DEFERRED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[DeliveryMode.IMMEDIATE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[DeliveryMode.EXCLUSIVE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$cyletec$DeliveryMode = mapping;
   }
}
