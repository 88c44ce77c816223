/*
 * Protobuf-lite style message with two int fields, status and level, whose single default instance
 * is registered when the class loads; builders, fresh instances, schema info and the parser are
 * all handed out through dynamicMethod by the ordinal of the requested operation.
 */
package com.cyletec;

public final class KeyStatusMessage extends ProtoMessageBase {

  private static final KeyStatusMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;

  static {
    DEFAULT_INSTANCE = new KeyStatusMessage();
    ProtoMessageBase.registerDefaultInstance(
        KeyStatusMessage.class, DEFAULT_INSTANCE);
  }

  public static KeyStatusMessageBuilder newBuilder() {
    return (KeyStatusMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
  }

  public static KeyStatusMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final int getLevel() {
    return level;
  }

  public final void setStatus(KeyStatus keyStatus) {
    this.status = keyStatus.getNumber();
  }

  public final void setLevel(int value) {

    level = value;
  }

  @Override
  public final Object dynamicMethod(
      MessageMethod2 method,
      ProtoMessageBase other) {
    // Ordinals 0, 2, 3, 4, 5 and 6 are answered; any other ends at throw null, which raises a
    // NullPointerException.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
              "",
              "",
          };
          String info =
              "";
          return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
        return new KeyStatusMessage();
      }
      case 4: {
        return new KeyStatusMessageBuilder(DEFAULT_INSTANCE);
      }
      case 6: {
        MessageParser p = PARSER;
        if (p == null) {
          // Double-checked locking on the volatile PARSER creates one shared parser even when
          // threads race on first use.
          synchronized (KeyStatusMessage.class) {
            p = PARSER;
            if (p == null) {
              p =
                  PARSER = new CoreDelegate(DEFAULT_INSTANCE);
            }
          }
        }
        return p;
      }
    }
    throw null;
  }
  private int status;
  private int level;

  public final KeyStatus getStatus() {
    KeyStatus internalValue = KeyStatus.forNumber(status);
    // Numbers stored in status that KeyStatus does not know map to UNRECOGNIZED instead of null.
    return internalValue == null ? KeyStatus.UNRECOGNIZED : internalValue;
  }
}
