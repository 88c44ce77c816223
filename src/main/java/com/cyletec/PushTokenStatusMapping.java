/*
 * Builds a table from each PushTokenSyncResult ordinal to a case number from 1 to 6 for use in
 * switch statements; for example the ordinal of ErrorSync maps to 5.
 */
package com.cyletec;

public abstract class PushTokenStatusMapping
{
  public static final int[] $SwitchMap$com$cyletec$PushTokenSyncResult;

  static
  {
    int[] mapping = new int[PushTokenSyncResult.values().length];
    // Each entry is guarded separately, so a constant missing at run time leaves its slot at 0 and
    // class initialisation still completes.
    try {
      mapping[PushTokenSyncResult.Successful.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[PushTokenSyncResult.ErrorLoadingPushToken.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[PushTokenSyncResult.ErrorRegisterPushToken.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[PushTokenSyncResult.ErrorUpdatePushToken.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[PushTokenSyncResult.ErrorSync.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[PushTokenSyncResult.ErrorLoadingConnectionForTrip.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$PushTokenSyncResult = mapping;
  }
}
