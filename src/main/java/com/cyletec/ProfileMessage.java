/*
 * Protobuf-lite style message with one byte-string field. dynamicMethod answers the runtime by
 * ordinal: an initialized marker, the schema, a new instance, a builder, the shared default
 * instance, and a lazily built parser.
 */
package com.cyletec;

public final class ProfileMessage extends LiteMessage {
  private static final ProfileMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER = null;
  private int bitField0_;
  private ByteData profile = ByteData.EMPTY;

  static {
    DEFAULT_INSTANCE = new ProfileMessage();
    LiteMessage.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(MessageMethod method, LiteMessage argument) {
    switch(method.ordinal()) {
      case 0: {
        // Ordinal 0 returns 1 as a byte.
        return (byte) 1;
      }
      case 2: {
        return new RawMessageSchema(ProfileMessage.DEFAULT_INSTANCE, "", new Object[]{"", ""});
      }
      case 3: {
        return new ProfileMessage();
      }
      case 4: {
        return new ProfileMessageBuilder(ProfileMessage.DEFAULT_INSTANCE);
      }
      case 5: {
        return ProfileMessage.DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking reads the volatile PARSER without the lock and again inside it,
        // so concurrent first calls create only one parser.
        MessageParser parser = ProfileMessage.PARSER;
        if(parser == null) {
          synchronized(ProfileMessage.class) {
            parser = ProfileMessage.PARSER;
            if(parser == null) {
              parser = new DefaultInstanceParser(ProfileMessage.DEFAULT_INSTANCE);
              ProfileMessage.PARSER = parser;
            }
          }
        }

        return parser;
      }
      default: {
        // Ordinal 1 and any unlisted ordinal throw NullPointerException.
        throw null;
      }
    }
  }
}
