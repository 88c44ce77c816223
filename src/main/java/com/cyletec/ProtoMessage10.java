/*
 * Protocol-buffer style message with a title string and an items collection, both starting empty.
 * A single default instance is created and registered when the class loads, and dispatch answers
 * the message operations by ordinal: 0 gives the byte 1, 2 a zkf built from the default instance,
 * 3 a new empty message, 4 a ProtoFacade over the default, 5 the default itself and 6 the shared
 * parser.
 */
package com.cyletec;

public final class ProtoMessage10 extends ProtoMessageBase2 {
 private static final ProtoMessage10 defaultInstance;
 private static volatile MarkerInterface11 parser;

 static {
  // Registration with ProtoMessageBase2.t happens at class load, so the default instance exists
  // before any dispatch call.
  ProtoMessage10 message = new ProtoMessage10();
  defaultInstance = message;
  ProtoMessageBase2.t(ProtoMessage10.class, message);
 }


 private int bitField0;
 private String title;

 private zjf items;

 public ProtoMessage10() {
  title = "";
  items = vjf.e;
 }

 // Answers the generated-message operation selected by the ordinal.
 @Override
 public final Object dispatch(MessageMethod2 methodToInvoke, ProtoMessageBase2 arg) {
  int ordinal = methodToInvoke.ordinal();
  if (ordinal != 0) {
   if (ordinal != 2) {
    if (ordinal != 3) {
     if (ordinal != 4) {
      if (ordinal != 5) {
       if (ordinal != 6) {
        // Ordinal 1 and any ordinal above 6 end here with a NullPointerException.
        throw null;
       }
       // Double-checked locking on the volatile parser field creates at most one CoreDelegate and
       // publishes it to all threads.
       MarkerInterface11 currentParser = parser;
       if (currentParser == null) {
        synchronized (ProtoMessage10.class) {
         currentParser = parser;
         if (currentParser == null) {
          currentParser = new CoreDelegate(defaultInstance);
          parser = currentParser;
         }
        }
       }
       return currentParser;
      }
      return defaultInstance;
     }
     return new ProtoFacade(defaultInstance);
    }
    return new ProtoMessage10();
   }

   Object[] infoArray = {"", "", ""};
   return new zkf(defaultInstance, "", infoArray);
  }

  return Byte.valueOf((byte) 1);
 }
}
