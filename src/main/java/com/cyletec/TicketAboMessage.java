/*
 * A message type with a bit field, a name string and a repeated item list. It is built through a
 * builder taken from a shared default instance, which is registered when the class loads.
 * dynamicMethod answers requests by the method's ordinal, returning an initialized flag, field
 * info, a new instance, a builder, the default instance, or a parser created lazily.
 */
package com.cyletec;

public final class TicketAboMessage extends ProtoMessageBase2 {
   private static final TicketAboMessage defaultInstance = new TicketAboMessage();
   private int bitField;
   private String name = "";
   private RepeatedItems items = RepeatedItemsImpl.EMPTY;
   private static volatile MarkerInterface11 parser;

   public final void setVersion(int version) {
      this.bitField = version;
   }

   @Override
   public final Object dynamicMethod(MessageMethod2 method, ProtoMessageBase2 arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new MessageFieldInfo(defaultInstance, "", objects);
      case 3:
         return new TicketAboMessage();
      case 4:
         return new TicketAboMessageBuilder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // Double-checked locking on the class, with a volatile field, creates the parser at most
         // once even when several threads call this first at the same time.
         MarkerInterface11 p = parser;
         if (p == null) {
            synchronized(TicketAboMessage.class) {
               p = parser;
               if (p == null) {
                  p = new CoreDelegate(defaultInstance);
                  parser = p;
               }
            }
         }

         return p;
      default:
         // Ordinals not handled here, including 1, end in a NullPointerException.
         throw null;
      }
   }

   static {
      ProtoMessageBase2.registerDefaultInstance(TicketAboMessage.class, defaultInstance);
   }

   public static TicketAboMessageBuilder newBuilder() {
      return (TicketAboMessageBuilder)defaultInstance.createBuilder();
   }
}
