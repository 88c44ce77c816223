/*
 * Protobuf-lite style message holding a flag, a bytes value, a string key and a repeated qualifier
 * list. The base class asks dispatch for each runtime need by passing a method enum, and the
 * answer depends on its ordinal.
 */
package com.cyletec;

public final class ConfigMessage2 extends ProtoMessageBase2 {
  private static volatile MarkerInterface11 PARSER;
  private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
  private int bitField_;
  private boolean flag_;
  private ByteStringData value_ = ByteStringData.EMPTY;
  private String key_ = "";
  private MessageList qualifier_ = ArrayMessageList.EMPTY;

  static {
    // Registers the class and its default instance with the base class when the class loads.
    ProtoMessageBase2.registerDefault(ConfigMessage2.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dispatch(MessageMethod2 method, ProtoMessageBase2 arg1) {
    // Ordinal 0 yields byte 1, 2 yields schema info, 3 a new empty message, 4 a builder over the
    // default instance, 5 the default instance and 6 the parser. Ordinal 1 and anything above 6
    // reach throw null, which throws NullPointerException.
    int ordinal = method.ordinal();
    if (ordinal != 0) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          if (ordinal != 4) {
            if (ordinal != 5) {
              if (ordinal != 6) {
                throw null;
              }
              // Parser is created lazily and shared.
              MarkerInterface11 parser = PARSER;
              if (parser == null) {
                MarkerInterface11 created;
                // Rechecking under the class lock stops two threads from each creating a parser.
                // The volatile field makes the one that is published visible to every thread.
                synchronized (ConfigMessage2.class) {
                  created = PARSER;
                  if (created == null) {
                    created = new CoreDelegate(DEFAULT_INSTANCE);
                    PARSER = created;
                  }
                }
                return created;
              }
              return parser;
            }
            return DEFAULT_INSTANCE;
          }
          return new Builder(DEFAULT_INSTANCE);
        }
        return new ConfigMessage2();
      }
      Object[] objects = {"", "", "", "", ""};
      ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;
      return new SchemaInfo(defaultInstance,
          "",
          objects);
    }
    return (byte) 1;
  }
}
