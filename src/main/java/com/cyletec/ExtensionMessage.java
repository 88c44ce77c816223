/*
 * Parses and serialises a protocol-buffer-style message with optional int field 1 (version,
 * default 6), repeated message field 2 (items of dl7) and repeated int field 31 (ids), plus
 * extensions and unknown fields. The parsing constructor reads tags until a zero tag or an unknown
 * tag that n declines. It then freezes the lists and captures the buffered unknown bytes, on
 * success and on failure alike. c computes the encoded size and caches it, f calls c before
 * writing, and b caches whether all items and extensions are initialised.
 */
package com.cyletec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExtensionMessage extends dv3 {
   public static final ParserFactory PARSER = new ParserFactory(9);
   public static final ExtensionMessage DEFAULT_INSTANCE = new ExtensionMessage();
   public final fk0 unknownFields;
   public int bitField0;
   public int version;
   public List items;
   public List ids;
   /**
    * Tri-state cache: -1 not yet computed, 0 not initialised, 1 initialised.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Cached result of c; -1 means not computed yet.
    */
   public int memoizedSize = -1;

   public ExtensionMessage() {
      this.unknownFields = fk0.a;
   }

   public ExtensionMessage(pj7 builder) {
      super(builder);
      this.unknownFields = builder.a;
   }

   static {
      // The shared default carries version 6 and empty immutable lists, matching the starting
      // values the parsing constructor uses.
      DEFAULT_INSTANCE.version = 6;
      List emptyList = Collections.EMPTY_LIST;
      DEFAULT_INSTANCE.items = emptyList;
      DEFAULT_INSTANCE.ids = emptyList;
   }

   public ExtensionMessage(CodedInput input, f33 extensionRegistry) {
      try {
         this.version = 6;
         this.ids = this.items = Collections.EMPTY_LIST;
         boolean done = false;
         dk0 unknownFieldsOutput = new dk0(0);
         CodedWriter unknownFieldsWriter = CodedWriter.A(unknownFieldsOutput, 1);
         // Bit 2 marks that items, and bit 4 that ids, were replaced by a fresh ArrayList, so the
         // shared EMPTY_LIST is never mutated and only replaced lists are wrapped unmodifiable at
         // the end.
         int mutableBits = 0;
         while (!done) {
            try {
               try {
                  if (false) {
                     throw (wh4) null;
                  }
                  int tag = input.n();
                  if (tag != 0) {
                     // Tag 8 is field 1 with varint wire type (1 << 3 | 0); bit 1 of bitField0
                     // records that version was present.
                     if (tag == 8) {
                        this.bitField0 |= 1;
                        this.version = input.k();
                        continue;
                     }
                     // Tag 18 is field 2, length-delimited (2 << 3 | 2), one nested dl7 message
                     // per occurrence.
                     if (tag == 18) {
                        if ((mutableBits & 2) != 2) {
                           this.items = new ArrayList<>();
                           mutableBits |= 2;
                        }
                        this.items.add(input.g(dl7.m, extensionRegistry));
                        continue;
                     }
                     // Tag 248 is field 31 as a single varint (31 << 3 | 0), the unpacked form.
                     if (tag == 248) {
                        if ((mutableBits & 4) != 4) {
                           this.ids = new ArrayList<>();
                           mutableBits |= 4;
                        }
                        this.ids.add(Integer.valueOf(input.k()));
                        continue;
                     }
                     // Packed encoding of the ids field.
                     if (tag == 250) {
                        // Reads the byte length, narrows the input to it and keeps the previous
                        // limit, which c restores after the loop so later fields are read
                        // normally.
                        int oldLimit = input.d(input.k());
                        // The list is only replaced when the packed run is non-empty, so a
                        // zero-length run leaves the shared empty list in place.
                        if ((mutableBits & 4) != 4 && input.b() > 0) {
                           this.ids = new ArrayList<>();
                           mutableBits |= 4;
                        }
                        while (input.b() > 0) {
                           this.ids.add(Integer.valueOf(input.k()));
                        }
                        input.c(oldLimit);
                        continue;
                     }
                     // Unrecognised tags go to n, which stores them through unknownFieldsWriter; a
                     // false result ends parsing like a zero tag.
                     if (n(input, unknownFieldsWriter, extensionRegistry, tag)) {
                        continue;
                     }
                  }
                  done = true;
               } catch (wh4 parseError) {
                  // The partly parsed message is attached to the parse error before it propagates.
                  parseError.a = this;
                  throw parseError;
               } catch (IOException e) {
                  wh4 parseError = new wh4(e.getMessage());
                  parseError.a = this;
                  throw parseError;
               }
            } catch (Throwable e) {
               if ((mutableBits & 2) == 2) {
                  this.items = Collections.unmodifiableList(this.items);
               }
               if ((mutableBits & 4) == 4) {
                  this.ids = Collections.unmodifiableList(this.ids);
               }
               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  unknownFieldsWriter.J();
               } catch (IOException flushError) {
               } finally {
                  this.unknownFields = unknownFieldsOutput.d();
               }
               m();
               throw e;
            }
         }
         if ((mutableBits & 2) == 2) {
            this.items = Collections.unmodifiableList(this.items);
         }
         if ((mutableBits & 4) == 4) {
            this.ids = Collections.unmodifiableList(this.ids);
         }
         try {
            if (false) {
               throw (IOException) null;
            }
            unknownFieldsWriter.J();
         } catch (IOException flushError) {
         } finally {
            this.unknownFields = unknownFieldsOutput.d();
         }
         m();
      } catch (Throwable thrown) {
         // sneakyThrow rethrows checked exceptions without declaring them on the constructor.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final f1 a() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final boolean b() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         // Each nested item must report initialised before extensions are checked through i(); the
         // first failure caches 0.
         for (int index = 0; index < this.items.size(); ++index) {
            if (!((dl7) this.items.get(index)).b()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if (!this.i()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }
   }

   @Override
   public final int c() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         int total;
         if ((this.bitField0 & 1) == 1) {
            // Field 1 counts only when bit 1 is set, the same condition f uses to write it.
            total = CodedWriter.k(1, this.version) + 0;
         } else {
            total = 0;
         }

         int index;
         for (index = 0; index < this.items.size(); ++index) {
            total += CodedWriter.m(2, (f1) this.items.get(index));
         }

         index = 0;

         int idsSize;
         for (idsSize = 0; index < this.ids.size(); ++index) {
            idsSize += CodedWriter.l(((Integer) this.ids.get(index)).intValue());
         }

         // Every id is written unpacked with tag 248, whose varint takes two bytes, so three ids
         // add 6 tag bytes on top of their value sizes; j() adds the extension size.
         size = total + idsSize + this.ids.size() * 2 + this.j() + this.unknownFields.size();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public final BaseMessage d() {
      return pj7.h();
   }

   @Override
   public final BaseMessage e() {
      pj7 builder = pj7.h();
      builder.i(this);
      return builder;
   }

   @Override
   public final void f(CodedWriter output) {
      // Calling c first fills the cached sizes that nested writes rely on.
      this.c();
      z9f extensionWriter = new z9f(this);
      if ((this.bitField0 & 1) == 1) {
         output.O(1, this.version);
      }

      int index;
      for (index = 0; index < this.items.size(); ++index) {
         output.Q(2, (f1) this.items.get(index));
      }

      for (index = 0; index < this.ids.size(); ++index) {
         // ids are always written unpacked under field 31, even though the parser also accepts the
         // packed form.
         output.O(31, ((Integer) this.ids.get(index)).intValue());
      }

      // Extensions are written after the regular fields and before unknown fields, keeping
      // field-number order.
      extensionWriter.v(19000, output);
      output.T(this.unknownFields);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
