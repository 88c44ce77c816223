/*
 * Message holding an int key size as field 1 and a nested ha parameters value as field 2, built
 * and parsed through the iv3 message base. The static block registers a shared default instance,
 * which newBuilder and parseFrom start from. j answers the base class's requests for new
 * instances, builders, schema info, the default instance and the parser.
 */
package com.cyletec;

public final class KeySizeParams extends iv3 {
  public KeySizeParams() {}
  private int bitField0_;
  public static final int KEY_SIZE_FIELD_NUMBER = 1;
  private int keySize_;
  public static final int PARAMS_FIELD_NUMBER = 2;
  private ha params_;

  public static void setParams(KeySizeParams message, ha params) {
    message.params_ = params;
    // Sets presence bit 1 so params counts as set; keySize has no presence bit.
    message.bitField0_ |= 1;
  }

  public static z9 newBuilder() {
    return (z9) DEFAULT_INSTANCE.i();
  }

  public static KeySizeParams parseFrom(ek0 bytes, e33 extensionRegistry) throws vh4 {
    return (KeySizeParams) iv3.t(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  public static void setKeySize(KeySizeParams message, int keySize) {
    message.keySize_ = keySize;
  }

  public final int getKeySize() {
    return this.keySize_;
  }

  public final ha getParams() {
    ha params = this.params_;
    // An unset params field reads as ha's default instance, never as null.
    return params == null ? ha.A() : params;
  }

  @Override
  public final Object j(gv3 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeySizeParams();
      }
      case NEW_BUILDER: {
        return new z9(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
        // These names must match the private field names exactly, since the schema finds the
        // fields by them.
        Object[] objects = {"bitField0_", "keySize_", "params_"};
        return new ew7(DEFAULT_INSTANCE, "", objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation: PARSER is volatile, so a parser published under the lock
        // is seen by other threads without locking.
        z17 parser = KeySizeParams.PARSER;
        if (parser == null) {
          synchronized (KeySizeParams.class) {
            parser = KeySizeParams.PARSER;
            if (parser == null) {
              parser = new av3();
              KeySizeParams.PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      default: {
        // Any other request throws a NullPointerException.
        throw null;
      }
    }
  }
  private static volatile z17 PARSER;
  private static final KeySizeParams DEFAULT_INSTANCE =
        new KeySizeParams();

  static {
    // Registers DEFAULT_INSTANCE with iv3 for this class when the class loads.
    iv3.w(KeySizeParams.class, DEFAULT_INSTANCE);
  }
}
