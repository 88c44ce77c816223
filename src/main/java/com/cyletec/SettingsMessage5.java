/*
 * Protobuf-lite style message holding one SettingsPayload. newBuilder starts from the registered
 * default instance. setSettings stores the payload and marks it present in bitField0_.
 * dynamicMethod serves the runtime by ordinal and builds one shared parser lazily.
 */
package com.cyletec;

public final class SettingsMessage5 extends LiteMessage {
  private static final SettingsMessage5 DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER = null;
  private int bitField0_;
  private SettingsPayload settings;

  static {
    DEFAULT_INSTANCE = new SettingsMessage5();
    LiteMessage.registerDefaultInstance(SettingsMessage5.class, DEFAULT_INSTANCE);
  }

  public static SettingsMessage5Builder newBuilder() {
    // The cast relies on createBuilder yielding the SettingsMessage5Builder that dynamicMethod
    // ordinal 4 constructs.
    return (SettingsMessage5Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public final void setSettings(SettingsPayload settings) {
    this.settings = settings;
    // Presence bit 0x1 is set on every call, including one with a null payload.
    this.bitField0_ |= 1;
  }

  @Override
  public final Object dynamicMethod(MessageMethod method, LiteMessage argument) {
    switch(method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        return new RawMessageSchema(SettingsMessage5.DEFAULT_INSTANCE, "", new Object[]{"", ""});
      }
      case 3: {
        return new SettingsMessage5();
      }
      case 4: {
        return new SettingsMessage5Builder(SettingsMessage5.DEFAULT_INSTANCE);
      }
      case 5: {
        return SettingsMessage5.DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking on the volatile PARSER ensures concurrent first calls share a
        // single DefaultInstanceParser.
        MessageParser parser = SettingsMessage5.PARSER;
        if(parser == null) {
          synchronized(SettingsMessage5.class) {
            parser = SettingsMessage5.PARSER;
            if(parser == null) {
              parser = new DefaultInstanceParser(SettingsMessage5.DEFAULT_INSTANCE);
              SettingsMessage5.PARSER = parser;
            }
          }
        }

        return parser;
      }
      // Ordinal 1 and any unlisted ordinal throw NullPointerException.
      default: {
        throw null;
      }
    }
  }
}
