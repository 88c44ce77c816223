package com.cyletec

import java.io.IOException

/**
 * The protobuf-lite half of SingletonHolder (the message schema's mutable unknown-field store and
 * its one-field parser), moved out of it as it stands; nothing in the app calls these members
 * (UnknownFieldsHelper holds the same code under protobuf's names), so this file stays out of the
 * build.
 */
object SingletonHolderProto {
            @JvmStatic
            fun getUnknownFields(message: Any): UnknownFieldStore {
                val accessor = message as ProtoMessage
                var fields = accessor.unknownFields
                // The shared EMPTY store is replaced by a new one here, so writes into the
                // returned store never reach EMPTY.
                if (fields == UnknownFieldStore.EMPTY) {
                    fields = UnknownFieldStore.newInstance()
                    accessor.unknownFields = fields
                }
                return fields
            }

            // Returns true when a field was stored and parsing should go on, and false when the
            // enclosing group ended or an error was raised.
            @Throws(IOException::class)
            @JvmStatic
            fun parseUnknownField(
                depth: Int,
                reader: ProtoFieldReader,
                unknownFields:
                Any
            ): Boolean {
                val input = reader.input as ProtoInput
                val tag = reader.tag
                val fieldNumber = tag ushr 3
                // Protobuf wire format puts the wire type in the low three bits of the tag and the
                // field number above them, so tag 26 is field 3 with type 2 (length-delimited).
                return when (tag and 7) {
                    0 -> {
                        reader.requireWireType(0)
                        val value = input.readVarint64()
                        (unknownFields as UnknownFieldStore).storeField(
                            fieldNumber shl 3,
                            value
                        )
                        true
                    }

                    1 -> {
                        reader.requireWireType(1)
                        val value = input.readFixed64()
                        (unknownFields as UnknownFieldStore).storeField(
                            fieldNumber shl 3 or 1,
                            value
                        )
                        true
                    }

                    2 -> {
                        val value = reader.readBytes()
                        (unknownFields as UnknownFieldStore).storeField(fieldNumber shl 3 or 2, value)
                        true
                    }

                    // A start-group reads nested fields into their own store until its end-group
                    // tag. Nesting of 100 levels or more is rejected.
                    3 -> {
                        val subFields = UnknownFieldStore.newInstance()
                        val startTag = fieldNumber shl 3
                        val nextDepth = depth + 1
                        if (nextDepth >= 100) {
                            ProtoErrors.raise("Protocol message had too many levels of nesting.  " +
                                    "May be malicious.  Use setRecursionLimit() to " +
                                    "increase the recursion depth limit.")
                            return false
                        }
                        // The loop stops when nextFieldNumber reports Int.MAX_VALUE or a nested
                        // call returns false, which is what an end-group tag inside the group
                        // does.
                        while (reader.nextFieldNumber() != Int.MAX_VALUE &&
                            parseUnknownField(nextDepth, reader, subFields)
                        ) {
                            // Continue parsing subfields
                        }
                        // The closing tag must carry the same field number with wire type 4, so
                        // field 3 must close with tag 28.
                        if ((startTag or 4) != reader.tag) {
                            ProtoErrors.raise("Protocol message end-group tag did not match expected tag.")
                            return false
                        }
                        // The finished group store is made immutable before it is stored under its
                        // parent.
                        if (subFields.isMutable) {
                            subFields.isMutable = false
                        }
                        (unknownFields as UnknownFieldStore).storeField(startTag or 3, subFields)
                        true
                    }

                    // Inside a group this tag only returns false to end the caller's loop; at
                    // depth 0 no group is open, so it is an error.
                    4 -> {
                        if (depth != 0) {
                            false
                        } else {
                            ProtoErrors.raise("Protocol message end-group tag did not match expected tag.")
                            false
                        }
                    }

                    5 -> {
                        reader.requireWireType(5)
                        val value = input.readFixed32()
                        (unknownFields as UnknownFieldStore).storeField(
                            fieldNumber shl 3 or 5,
                            value
                        )
                        true
                    }

                    else -> {
                        ProtoErrors.raiseInvalidWireType()
                        false
                    }
                }
            }
}
