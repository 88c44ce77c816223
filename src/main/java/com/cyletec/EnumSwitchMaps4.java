/*
 * Builds four int arrays when the class is initialised, each indexed by an enum's ordinal. Every
 * listed constant gets a small positive label, and every unlisted ordinal keeps Java's default of
 * 0. A caller reads a label as array[constant.ordinal()], for example
 * CheckOutReason.JOURNEY_EXPIRED gives 2.
 */
package com.cyletec;

/**
 * Lookup tables that map enum constants to the case labels used by switch statements.
 */
public abstract class EnumSwitchMaps4 {
  public static final int[] $SwitchMap$com$cyletec$CheckInState;
  public static final int[] $SwitchMap$com$cyletec$CheckOutReason;
  public static final int[] $SwitchMap$com$cyletec$BeOutConfidence;
  public static final int[] $SwitchMap$com$cyletec$ServiceState;

  static {
    // The array length comes from values(), so every ordinal of the loaded enum is in range. If a
    // named constant is missing at runtime, the access throws NoSuchFieldError, the empty catch
    // swallows it, and that slot stays 0.
    int[] checkInStates = new int[CheckState.values().length];
    try {
      checkInStates[CheckState.PROCESSING_CHECK_OUT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      checkInStates[CheckState.UNKNOWN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      checkInStates[CheckState.DISABLED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      checkInStates[CheckState.PREPARING_CHECK_IN.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      checkInStates[CheckState.CHECKED_OUT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      checkInStates[CheckState.PROCESSING_CHECK_IN.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      checkInStates[CheckState.CHECKED_IN.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$CheckInState = checkInStates;
    int[] checkOutReasons = new int[CheckOutReason.values().length];
    try {
      checkOutReasons[CheckOutReason.CHECKED_IN_ON_ANOTHER_DEVICE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      checkOutReasons[CheckOutReason.JOURNEY_EXPIRED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      checkOutReasons[CheckOutReason.SERVER_CHECK_OUT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$CheckOutReason = checkOutReasons;
    int[] beOutConfidences = new int[BeOutConfidence.values().length];
    try {
      beOutConfidences[BeOutConfidence.UNKNOWN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      beOutConfidences[BeOutConfidence.BE_OUT_LIKELY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$BeOutConfidence = beOutConfidences;
    // Only READY is mapped, so every other ServiceState reads 0.
    int[] serviceStates = new int[ServiceState.values().length];
    try {
      serviceStates[ServiceState.READY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$cyletec$ServiceState = serviceStates;
  }
}
