/*
 * Maps DeclarationScope ordinals to small case numbers, so a switch over the enum can index an int
 * array instead of matching the constants.
 */
package com.cyletec;

public abstract class DeclarationScopeSwitchMap {
   /**
    * Holds 1 for CLASS, 2 for PACKAGE and 3 for LOCAL; any other ordinal reads 0.
    */
   public static final int[] $SwitchMap$com$cyletec$DeclarationScope;

   static {
      int[] ordinals = new int[DeclarationScope.values().length];
      // Constants missing at runtime are left unmapped.
      try {
         ordinals[DeclarationScope.CLASS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[DeclarationScope.PACKAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[DeclarationScope.LOCAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$cyletec$DeclarationScope = ordinals;
   }
}
