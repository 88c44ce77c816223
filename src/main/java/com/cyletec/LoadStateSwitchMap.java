/*
 * Tables that map each constant of CacheWriteMode, DecodeStage and RunCause to a fixed case number
 * by ordinal, so code can branch on that number instead of on the ordinal's position. Each array
 * is sized to its enum's current constant count and filled once when the class is initialised;
 * unlisted slots stay 0.
 */
package com.cyletec;

public abstract class LoadStateSwitchMap {
   public static final int[] $SwitchMap$com$cyletec$CacheWriteMode = new int[CacheWriteMode.values().length];
   public static final int[] $SwitchMap$com$cyletec$DecodeStage;
   public static final int[] $SwitchMap$com$cyletec$RunCause;

   static {
      // Each entry is set in its own try block, so a constant missing at run time, which raises
      // NoSuchFieldError, leaves only its own slot at 0 while the other slots still fill.
      try {
         $SwitchMap$com$cyletec$CacheWriteMode[CacheWriteMode.SOURCE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$cyletec$CacheWriteMode[CacheWriteMode.TRANSFORMED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      // DecodeStage numbers follow the listed order rather than ordinal order, so INITIALIZE gets
      // 5.
      $SwitchMap$com$cyletec$DecodeStage = new int[DecodeStage.values().length];
      try {
         $SwitchMap$com$cyletec$DecodeStage[DecodeStage.RESOURCE_CACHE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$cyletec$DecodeStage[DecodeStage.DATA_CACHE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$cyletec$DecodeStage[DecodeStage.SOURCE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$cyletec$DecodeStage[DecodeStage.FINISHED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$cyletec$DecodeStage[DecodeStage.INITIALIZE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      // Any RunCause constant that is not listed keeps case number 0.
      $SwitchMap$com$cyletec$RunCause = new int[RunCause.values().length];
      try {
         $SwitchMap$com$cyletec$RunCause[RunCause.INITIALIZE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$cyletec$RunCause[RunCause.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$cyletec$RunCause[RunCause.DECODE_DATA.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
