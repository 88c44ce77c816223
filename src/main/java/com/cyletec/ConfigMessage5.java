/*
 * Defines a protobuf-style message with an integer code and an optional payload. The static block
 * registers a shared default instance, and parsing, builders and dynamicMethod all work through
 * it. dynamicMethod answers by the ordinal of the requested operation with an initialised marker,
 * message info, a new instance, a builder, the default instance or the parser.
 */
package com.cyletec;

public final class ConfigMessage5 extends ProtoMessageBase {
   /**
    * Created lazily with double-checked locking; volatile makes the published parser visible to
    * all threads.
    */
   private static volatile MessageParser PARSER;
   private static final ConfigMessage5 DEFAULT_INSTANCE = new ConfigMessage5();
   private int bitField;
   private int code_;
   private ConfigPayload payload_;

   static {
      ProtoMessageBase.registerDefaultInstance(ConfigMessage5.class, DEFAULT_INSTANCE);
   }

   public static ConfigMessage5 parseFrom(ByteStringData data, LazySingleton registry) {
      return (ConfigMessage5) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, data, registry);
   }

   public static ConfigMessageBuilder newBuilder() {
      return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public final int getCode() {
      return this.code_;
   }

   public final ConfigPayload getPayload() {
      ConfigPayload payload = this.payload_;
      // An unset payload reads as the default payload instead of null.
      return payload == null ? ConfigPayload.getDefaultInstance() : payload;
   }

   public final void setCode(int code) {
      this.code_ = code;
   }

   public final void setPayload(ConfigPayload payload) {
      this.payload_ = payload;
      // Bit 0 records that a payload was set; setCode leaves bitField unchanged.
      bitField |= 1;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, ProtoMessageBase other) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = {"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ConfigMessage5();
         case 4:
            return new ConfigMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (ConfigMessage5.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new CoreDelegate(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
      }
   }
}
