/*
 * A message with two int fields, kind_ and value_, built on ProtoMessageBase2. A single default
 * instance is created and registered when the class loads, and parseFrom and newBuilder both start
 * from it. invokeMethod returns a value chosen by the ordinal of the given MessageMethod2.
 */
package com.cyletec;

public final class ValueMessage extends ProtoMessageBase2 {
   private static final ValueMessage DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private int kind_;
   private int value_;

   static {
      ValueMessage defaultInstance = new ValueMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessageBase2.registerDefaultInstance(ValueMessage.class, defaultInstance);
   }

   public static ValueMessage parseFrom(ByteSequence data, LazySingleton extensionRegistry) {
      return (ValueMessage)ProtoMessageBase2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ValueMessageBuilder newBuilder() {
      return (ValueMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public final int getValue() {
      return this.value_;
   }

   public final void setKind(int kind) {
      this.kind_ = kind;
   }

   public final int getKind() {
      return this.kind_;
   }

   @Override
   public final Object invokeMethod(MessageMethod2 method, ProtoMessageBase2 argument) {
      // Ordinal 0 yields byte 1, 2 a RawMessageInfo over the default instance, 3 a new message, 4
      // a builder, 5 the shared default and 6 the parser. Any other ordinal, including 1, ends in
      // throw null.
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", ""};
         ValueMessage defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new ValueMessage();
      case 4:
         return new ValueMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // PARSER is volatile and is read again inside the lock, so threads racing here create
         // only one CoreDelegate and every reader sees it fully built.
         MessageParser parser = PARSER;
         if (parser == null) {
            // Lazily create the parser once, guarded by the class lock.
            synchronized(ValueMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new CoreDelegate(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }
}
