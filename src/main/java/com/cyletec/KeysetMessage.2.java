/*
 * Protobuf-lite style message holding a version, a key value and optional params. Parsing,
 * building and default lookups all go through one DEFAULT_INSTANCE, which is created and
 * registered in the static block. dynamicMethod answers the runtime's requests for fresh
 * instances, builders, field info, the default instance and a lazily created parser. getParams
 * never returns null, because it falls back to the params default.
 */
package com.cyletec;

public final class KeysetMessage extends LiteProtoMessage {
  /**
   * Bit 1 records that params was set. setParams raises it, while setKeyValue touches no bit.
   */
  private int bitField0_;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private ByteSequence keyValue_ = ByteSequence.EMPTY;
  public static final int PARAMS_FIELD_NUMBER = 3;
  private KeysetParams params_;
  private static final KeysetMessage DEFAULT_INSTANCE;
  static {
    KeysetMessage w = new KeysetMessage();
    DEFAULT_INSTANCE = w;
    LiteProtoMessage.registerDefault(KeysetMessage.class, w);
  }

  public static KeysetMessage parseFrom(ByteSequence data, ExtensionLookup extensionRegistry) throws MessageParseException {
    return (KeysetMessage) LiteProtoMessage.parseFromFull(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public final KeysetParams getParams() {
    return params_ == null ? KeysetParams.getDefaultInstance() : params_;
  }

  public static KeysetMessageBuilder newBuilder() {
    return (KeysetMessageBuilder) DEFAULT_INSTANCE.toBuilder();
  }

  public final int getVersion() {
    return version_;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MessageMethod method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeysetMessage();
      }
      case NEW_BUILDER: {
        return new KeysetMessageBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are given in declaration order to describe the message layout.
          Object[] objects = new Object[] {
            "bitField0_",
            "version_",
            "keyValue_",
            "params_",
          };
        String info = "";
        return new RawMessageInfoLite(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser only once, even when
        // several threads ask for it together.
        ProtoParserInterface parser = PARSER;
        if (parser == null) {
          synchronized (KeysetMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  PARSER =
                      new ProtoParserLite();
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Returns 1, which marks every instance as already initialized.
        return (byte) 1;
      }
      default: {
        // Any method kind not listed throws NullPointerException.
        throw new NullPointerException();
      }
    }
  }

  public static ProtoParserInterface parser() {
    return DEFAULT_INSTANCE.createParser();
  }

  private static volatile ProtoParserInterface PARSER;
  public static void setKeyValue(
      KeysetMessage w,
      ByteStringValue value) {
    // getClass throws NullPointerException for a null message, while value is stored without a
    // check.
    w.getClass();
    w.keyValue_ = value;
  }

  public final ByteSequence getKeyValue() {
    return keyValue_;
  }

  public static void setParams(KeysetMessage w, KeysetParams value) {
    w.getClass();
    w.params_ = value;
    w.bitField0_ |= 1;
  }
}
