/*
 * Defines a lite protobuf-style message with a details sub-message, a count and a presence bit
 * field. The static block registers the shared default instance with the base class. parseFrom,
 * newBuilder and parser all work through that instance, while handleMethod answers the base
 * class's requests by method ordinal.
 */
package com.cyletec;

public final class ProtoMessage2 extends ProtoMessageBase2 {
   private static volatile MarkerInterface11 PARSER;
   private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
   // Field names are resolved reflectively through the message schema.
   private int zza;
   private int zzb;
   /**
    * Null until set; getDetails then returns DetailsMessage's default instance, so callers never
    * see null.
    */
   private DetailsMessage zzc;

   static {
      ProtoMessageBase2.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
   }

   public static ProtoMessage2 parseFrom(ByteSequence data, LazySingleton extensionRegistry) {
      return (ProtoMessage2) ProtoMessageBase2.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static PagedTaskHolder newBuilder() {
      return (PagedTaskHolder) DEFAULT_INSTANCE.createBuilder();
   }

   public static MarkerInterface11 parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public final DetailsMessage getDetails() {
      DetailsMessage details = this.zzc;
      return details == null ? DetailsMessage.getDefaultInstance() : details;
   }

   public final void setDetails(DetailsMessage details) {
      this.zzc = details;
      // Bit 1 of zza records that details were set, even when the value is null.
      this.zza |= 1;
   }

   @Override
   public final Object handleMethod(MessageMethod2 method, ProtoMessageBase2 other) {
      switch (method.ordinal()) {
      case 0:
         return (byte) 1;
      case 2: {
         Object[] objects = {"", "", ""};
         ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
         return new MessageSchemaInfo(defaultInstance, "", objects);
      }
      case 3:
         return new ProtoMessage2();
      case 4:
         return new PagedTaskHolder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         // Double-checked locking: the volatile field is read once without a lock, then rechecked
         // under the class lock, so only one parser is created and it is safely published.
         MarkerInterface11 parser = PARSER;
         if (parser == null) {
            MarkerInterface11 created;
            synchronized (ProtoMessage2.class) {
               created = PARSER;
               if (created == null) {
                  created = new DefaultMessageParser(DEFAULT_INSTANCE);
                  PARSER = created;
               }
            }
            return created;
         }
         return parser;
      }
      default:
         throw null;
      }
   }

   public final int getCount() {
      return this.zzb;
   }
}
