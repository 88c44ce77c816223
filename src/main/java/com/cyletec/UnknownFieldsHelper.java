/*
 * Reads one unknown protobuf field from a CodedInputStreamReader into an UnknownFieldSetLite, and
 * gives messages a writable unknown-field set. parseUnknownField splits the tag into a field
 * number and a wire type and reads the payload for that type. It stores the payload under the
 * rebuilt tag and returns false only on an end-group tag inside a group.
 */
package com.cyletec;

public final class UnknownFieldsHelper {
   /**
    * Replaces the shared DEFAULT_INSTANCE with a new set stored on the message, so later writes
    * never reach the shared default.
    */
   public static UnknownFieldSetLite getMutableUnknownFields(Object message) {
      GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;
      UnknownFieldSetLite unknownFields = generatedMessage.unknownFields;
      if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
         unknownFields = UnknownFieldSetLite.newInstance();
         generatedMessage.unknownFields = unknownFields;
      }

      return unknownFields;
   }

   public static boolean parseUnknownField(int depth, CodedInputStreamReader reader, Object unknownFields) {
      try {
         CodedInputStream input = (CodedInputStream) reader.input;
         int tag = reader.tag;
         // For example, tag 42 gives field 5 and wire type 2, a length-delimited field read as
         // bytes.
         int fieldNumber = tag >>> 3;
         int wireType = tag & 7;
         if (wireType != 0) {
            if (wireType != 1) {
               if (wireType != 2) {
                  if (wireType != 3) {
                     if (wireType != 4) {
                        if (wireType != 5) {
                           throw InvalidProtocolException.invalidWireType();
                        }
                        reader.requireWireType(5);
                        int fixed32 = input.readFixed32();
                        ((UnknownFieldSetLite) unknownFields).storeField(5 | fieldNumber << 3, fixed32);
                        return true;
                     }
                     // At depth 0 no group is open, so an end-group tag is an error. Deeper down,
                     // false tells the caller's loop that the group has closed.
                     if (depth == 0) {
                        throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
                     }
                     return false;
                  }
                  UnknownFieldSetLite group = UnknownFieldSetLite.newInstance();
                  // For field 5, startTag is 40, the matching end-group tag is 44, and the group
                  // is stored under 43.
                  int startTag = fieldNumber << 3;
                  int endGroupTag = startTag | 4;
                  int nextDepth = depth + 1;
                  // The depth check makes deeply nested groups throw instead of overflowing the
                  // stack; the deepest group read is at depth 99.
                  if (nextDepth >= 100) {
                     throw new InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                  }
                  // Read the group's fields until its end-group tag or the end of input.
                  while (reader.getFieldNumber() != Integer.MAX_VALUE && parseUnknownField(nextDepth, reader, group)) {
                  }

                  if (endGroupTag != reader.tag) {
                     throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
                  }
                  // The finished group is marked not mutable before it is stored in the outer set.
                  if (group.isMutable) {
                     group.isMutable = false;
                  }
                  ((UnknownFieldSetLite) unknownFields).storeField(startTag | 3, group);
                  return true;
               }
               ByteString bytes = reader.readBytes();
               ((UnknownFieldSetLite) unknownFields).storeField(fieldNumber << 3 | 2, bytes);
               return true;
            }
            reader.requireWireType(1);
            long fixed64 = input.readFixed64();
            ((UnknownFieldSetLite) unknownFields).storeField(fieldNumber << 3 | 1, fixed64);
            return true;
         }
         reader.requireWireType(0);
         long varint = input.readInt64();
         ((UnknownFieldSetLite) unknownFields).storeField(fieldNumber << 3, varint);
         return true;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Throws the given Throwable as it is: the unchecked cast to T lets checked exceptions pass
    * without a throws clause, and the return type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
