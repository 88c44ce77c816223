/*
 * Maps each of seven MethodToInvoke constants, by ordinal, to a case number from 1 to 7. A switch
 * can then branch on fixed numbers whatever order the enum declares its constants in.
 */
package com.cyletec;

public abstract class MethodSwitchMap {
   public static final int[] $SwitchMap$com$cyletec$MethodToInvoke = new int[MethodToInvoke.values().length];

   static {
      // Each entry sits in its own try, so a NoSuchFieldError for one constant skips only that
      // slot. The skipped slot keeps the default 0 and matches no case.
      try {
         $SwitchMap$com$cyletec$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$cyletec$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$cyletec$MethodToInvoke[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$cyletec$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$cyletec$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$cyletec$MethodToInvoke[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$cyletec$MethodToInvoke[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
