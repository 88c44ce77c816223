/*
 * A generated-style message with three int fields whose presence is tracked in bitField.
 * dynamicMethod answers framework requests by ordinal: a new instance, a builder, message info,
 * the default instance, a lazily created parser, or the byte 1. The static block registers
 * DEFAULT_INSTANCE with the base class, and newBuilder builds from that instance.
 */
package com.cyletec;

/** A protocol message holding three optional integer values. */
public final class RequestSettings extends ProtoMessageBase2 {

  public static final int MODE_ONE = 1;
  public static final int MODE_TWO = 2;
  public static final int MODE_THREE = 3;

  /**
   * Presence bits: 0x1 first, 0x2 second, 0x4 third. For example, setting the first and third
   * values gives 0x5. No method in this class clears a bit.
   */
  private int bitField;
  private int firstValue;

  private int secondValue;

  private int thirdValue;

  public final void setFirstValue(int value) {
    // The bit is set before the value is stored, and it stays set even when the value is 0.
    bitField |= 0x1;
    firstValue = value;
  }

  public final void setSecondValue(int value) {
    bitField |= 0x2;
    secondValue = value;
  }

  public final void setThirdValue(int value) {
    bitField |= 0x4;
    thirdValue = value;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      ProtoMessageBase2 extra) {
    switch (method.ordinal()) {
      case 3: {
        return new RequestSettings();
      }
      case 4: {
        return new RequestSettingsBuilder(DEFAULT_INSTANCE);
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
          };
          String info =
              "";
          return new RawMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked creation: the volatile PARSER is read without the lock, then read again
        // under the class lock so only one parser is ever stored.
        MarkerInterface11 parser = PARSER;
        if (parser == null) {
          synchronized (RequestSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new CoreDelegate(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: {
        // Returned as a boxed byte; no other checks are made.
        return (byte) 1;
      }
    }
    throw null;
  }

  /**
   * Declared before the static block, so it already exists when registration runs.
   */
  private static final RequestSettings DEFAULT_INSTANCE = new RequestSettings();

  private static volatile MarkerInterface11 PARSER;

  static {
    ProtoMessageBase2.registerDefaultInstance(
        RequestSettings.class,
        DEFAULT_INSTANCE);
  }

  public static RequestSettingsBuilder newBuilder() {
    return (RequestSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

}
