/*
 * Protobuf-lite style message holding a version and a settings submessage, built around one static
 * DEFAULT_INSTANCE that is registered at class load. dispatchMethod maps each operation by its
 * ordinal to one answer: the initialized marker, message info, a new instance, a builder, the
 * default instance or a lazily created parser.
 */
package com.cyletec;

public final class VersionedSettings extends ProtoMessageBase {
  private int bitField0;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version;
  public static final int SETTINGS_FIELD_NUMBER = 2;
  private SettingsProto2 settings;
  private static volatile MessageParser PARSER;
  private static final VersionedSettings DEFAULT_INSTANCE;
  static {
    VersionedSettings w = new VersionedSettings();
    DEFAULT_INSTANCE = w;
    register(VersionedSettings.class, w);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dispatchMethod(
      MessageOperation method,
      ProtoMessageBase arg1) {
    // The branches depend on positions in MessageOperation, so reordering that enum changes which
    // branch runs, and ordinal 1 or any ordinal above 6 throws NullPointerException.
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            VersionEncoder.encode(),
            "",
          };
        String info = "";
        return new MessageInfoData(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new VersionedSettings();
      }
      case 4: {
        return new VersionedSettingsBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        MessageParser parser = PARSER;
        // Double-checked locking on the volatile PARSER creates the parser over DEFAULT_INSTANCE
        // only once across threads.
        if (parser == null) {
          synchronized (VersionedSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  PARSER =
                      new CoreDelegate(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default: {
        throw new NullPointerException();
      }
    }
  }
}
