/*
 * Serializes objects into the protobuf wire format on an output stream. Each field's number comes
 * from the FieldMessage entry in its FieldName properties, and writes dispatch on the value's
 * runtime type to varint, zigzag, fixed-width or length-delimited encodings. Nested messages, map
 * entries and unmatched types are written through FieldSetter encoders that call back into this
 * writer, so the out field is swapped and restored while a message's length is measured.
 * Registered single-value encoders all share one ValueContext.
 */
package com.cyletec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufWriter2 implements FieldWriter {
  /**
   * Carry field numbers 1 and 2 with the DEFAULT integer encoding; both are built in the static
   * initializer.
   */
  public static final FieldName keyField;
  public static final FieldName valueField;

  public static final Charset UTF8 = Charset.forName("UTF-8");
  public static final MapEntryWriter defaultOrder;

  /**
   * Keyed by value class; a hit means the value is written as a length-delimited nested message.
   * Lookup uses the exact runtime class, so subclasses of a registered type do not match.
   */
  public final HashMap encoders;
  /**
   * Also keyed by exact class; these encoders write a single value into the shared fieldWriter
   * context rather than a nested message.
   */
  public final HashMap valueEncoders;
  public final FieldSetter fallbackEncoder;
  /**
   * One context reused for every custom value encode; writeObject resets its encoded, field and
   * skipDefault before each call.
   */
  public final ValueContext fieldWriter = new ValueContext(this, 1);
  /**
   * Not final because writeNested points it at a counting stream while measuring a nested message,
   * then restores it.
   */
  public OutputStream out;

  public ProtobufWriter2(
      ByteArrayOutputStream byteArrayOutputStream,
      HashMap encoders,
      HashMap valueEncoders,
      FieldSetter fallbackEncoder) {
    this.out = byteArrayOutputStream;
    this.encoders = encoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Returns the protobuf field number; the tag written before a value is this number shifted left
   * by 3 with the wire type in the low bits, e.g. field 3 as a string gives 3 << 3 | 2 = 26.
   */
  public static int tagOf(FieldName field) {
    FieldMessage field2 = (FieldMessage) field.properties.get(FieldMessage.class);
    if (field2 != null) {
      return field2.level();
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  @Override
  public final FieldWriter writeDouble(FieldName name, double value) throws IOException {
    writeDoubleField(name, value, true);
    return this;
  }

  @Override
  public final FieldWriter writeLong(FieldName name, long value) throws IOException {
    writeLongField(name, value, true);
    return this;
  }

  @Override
  public final FieldWriter writeInt(FieldName name, int value) throws IOException {
    writeIntField(name, value, true);
    return this;
  }

  @Override
  public final FieldWriter writeBoolean(FieldName name, boolean value) throws IOException {
    writeIntField(name, value ? 1 : 0, true);
    return this;
  }

  @Override
  public final FieldWriter writeObject(FieldName name, Object value) throws IOException {
    writeObject(name, value, true);
    return this;
  }

  public final void writeDoubleField(FieldName name, double val, boolean skipDefault) throws IOException {
    // Wire type 1 is fixed 64-bit. Java treats -0.0 == 0.0 as true, so negative zero is skipped
    // too, while NaN is written.
    if (!skipDefault || val != 0.0) {
      writeVarint32(tagOf(name) << 3 | 1);
      out.write((ByteBuffer.allocate(8)
              .order(ByteOrder.LITTLE_ENDIAN)
              .putDouble(val))
          .array());
    }
  }

  /**
   * Branch order matters: Double and Float are tested before the general Number case, which would
   * otherwise truncate them through longValue. A null value writes nothing.
   */
  public final void writeObject(FieldName name, Object value, boolean skipDefault) throws IOException {
    if (value != null) {
      if (value instanceof CharSequence) {
        CharSequence charSequence = (CharSequence) value;
        if (skipDefault && charSequence.length() == 0) {
          return;
        }
        int attrId = tagOf(name);
        writeVarint32(attrId << 3 | 2);
        // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes, so it is
        // written as tag, 2, then the two bytes.
        byte[] bytes = charSequence.toString().getBytes(UTF8);
        writeVarint32(bytes.length);
        out.write(bytes);
        return;
      } else if (value instanceof Collection) {
        // Each element repeats the field tag, and skipDefault is false so empty or zero elements
        // are still emitted and list positions are kept.
        for (Object obj : (Collection) value) {
          writeObject(name, obj, false);
        }
        return;
      } else if (value instanceof Map) {
        Iterator it = ((Map) value).entrySet().iterator();
        while (it.hasNext()) {
          // Every entry becomes its own length-delimited message under the same field number,
          // written by defaultOrder.
          writeNested(defaultOrder, name, (Map.Entry) it.next(), false);
        }
        return;
      } else if (value instanceof Double) {
        writeDoubleField(name, ((Double) value), skipDefault);
        return;
      } else if (value instanceof Float) {
        float floatVal = (Float) value;
        if (skipDefault && floatVal == 0.0f) {
          return;
        }
        // Wire type 5 is fixed 32-bit, little-endian as the format requires.
        writeVarint32(tagOf(name) << 3 | 5);
        out.write((ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putFloat(floatVal))
            .array());
        return;
      } else if (value instanceof Number) {
        writeLongField(name, ((Number) value).longValue(), skipDefault);
        return;
      } else if (value instanceof Boolean) {
        writeIntField(name, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
        return;
      } else if (value instanceof byte[]) {
        byte[] bArr = (byte[]) value;
        if (skipDefault && bArr.length == 0) {
          return;
        }
        int attrId2 = tagOf(name);
        writeVarint32(attrId2 << 3 | 2);
        writeVarint32(bArr.length);
        out.write(bArr);
        return;
      } else {
        // Custom encoders are tried before the enum checks, so a registered encoder overrides the
        // number or ordinal handling for its class.
        FieldSetter mapEncoder = (FieldSetter) encoders.get(value.getClass());
        if (mapEncoder != null) {
          writeNested(mapEncoder, name, value, skipDefault);
          return;
        }
        Encoder customValueEncoder = (RegisteredEncoder) valueEncoders.get(value.getClass());
        if (customValueEncoder != null) {
          ValueContext fieldContext = fieldWriter;
          ValueContext fieldWriter2 = fieldContext;
          // Reset the shared context before handing it over, since a previous encode left its own
          // field and flag in it.
          fieldWriter2.encoded = false;
          fieldWriter2.field = name;
          fieldWriter2.skipDefault = skipDefault;
          customValueEncoder.encode(value, fieldWriter2);
          return;
        } else if (value instanceof NumberedEnum) {
          // Enums skip a zero number whatever skipDefault the caller passed.
          writeIntField(name, ((NumberedEnum) value).number(), true);
          return;
        } else if (value instanceof Enum) {
          writeIntField(name, ((Enum<?>) value).ordinal(), true);
          return;
        } else {
          // Anything unmatched is treated as a message and encoded by the fallback FieldSetter.
          writeNested(fallbackEncoder, name, value, skipDefault);
          return;
        }
      }
    }
  }

  public final void writeIntField(FieldName name, int value, boolean skipDefault) throws IOException {
    // The zero check runs before the config lookup, so a skipped zero never throws even on a field
    // lacking FieldMessage config.
    if (skipDefault && value == 0) {
      return;
    }
    FieldMessage field = (FieldMessage) name.properties.get(FieldMessage.class);
    if (field != null) {
      // Policy ordinal 0 is a plain varint, 1 zigzag, 2 fixed 32-bit; any other ordinal writes
      // nothing.
      switch (field.policy().ordinal()) {
        case 0:
          writeVarint32(field.level() << 3);
          // A negative value takes five bytes here, since writeVarint32 shifts unsigned over 32
          // bits.
          writeVarint32(value);
          return;
        case 1:
          writeVarint32(field.level() << 3);
          // Zigzag maps small magnitudes to small codes: -1 gives (-2) ^ (-1) = 1, 1 gives 2 ^ 0 =
          // 2, -2 gives 3.
          writeVarint32((value + value) ^ (value >> 31));
          return;
        case 2:
          writeVarint32(field.level() << 3 | 5);
          out.write((ByteBuffer.allocate(4)
                  .order(ByteOrder.LITTLE_ENDIAN)
                  .putInt(value))
              .array());
          return;
        default:
          return;
      }
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  public final void writeLongField(FieldName name, long value, boolean skipDefault) throws IOException {
    if (skipDefault && value == 0) {
      return;
    }
    FieldMessage field = (FieldMessage) name.properties.get(FieldMessage.class);
    if (field != null) {
      switch (field.policy().ordinal()) {
        case 0:
          writeVarint32(field.level() << 3);
          writeVarint64(value);
          return;
        case 1:
          writeVarint32(field.level() << 3);
          // 64-bit zigzag: value >> 63 is all ones for negatives, so -2 gives (-1) ^ (-4) = 3.
          writeVarint64((value >> 63) ^ (value + value));
          return;
        case 2:
          // Wire type 1 for fixed 64-bit, eight little-endian bytes.
          writeVarint32(field.level() << 3 | 1);
          out.write((ByteBuffer.allocate(8)
                  .order(ByteOrder.LITTLE_ENDIAN)
                  .putLong(value))
              .array());
          return;
        default:
          return;
      }
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  // Encodes once into a counting stream to learn the length prefix, then encodes for real.
  public final void writeNested(FieldSetter mapEncoder, FieldName name, Object value, boolean skipDefault) throws IOException {
    long bytesWritten;
    // The encoder must write the same bytes on both passes, or the length prefix will not match
    // the body that follows.
    try (CountingStream stream = new CountingStream(1)) {
      stream.count = 0L;
      OutputStream bytesOut = this.out;
      // Writes the encoder makes go through this.out, so they land in the counting stream; a
      // nested writeNested swaps again and restores to this stream.
      this.out = stream;
      try {
        mapEncoder.encode(value, this);
      } finally {
        this.out = bytesOut;
      }
      bytesWritten = stream.count;
    }
    // An empty message is dropped only when skipDefault is set; map entries and list elements pass
    // false and keep their empty messages.
    if (skipDefault && bytesWritten == 0L) {
      return;
    }
    // The tag lookup happens after counting, so a missing config throws only after the first
    // encode pass.
    writeVarint32(tagOf(name) << 3 | 2);
    writeVarint64(bytesWritten);
    mapEncoder.encode(value, this);
  }

  public final void writeVarint32(int i) throws IOException {
    // -128 masks every bit above the low seven. Each byte carries seven bits, low group first,
    // with the high bit marking that more follow: 300 becomes 0xAC then 0x02.
    while ((i & -128) != 0) {
      this.out.write((i & 127) | 128);
      // The unsigned shift lets negative numbers reach zero, capping the output at five bytes.
      i >>>= 7;
    }
    this.out.write(i & 127);
  }

  public final void writeVarint64(long j) throws IOException {
    // Same scheme over 64 bits, at most ten bytes.
    while ((-128 & j) != 0) {
      this.out.write((((int) j) & 127) | 128);
      j >>>= 7;
    }
    this.out.write(((int) j) & 127);
  }

  static {
    // Both fields share the DEFAULT encoding and unmodifiable property maps holding only their
    // FieldMessage config.
    IntegerEncoding encoding = IntegerEncoding.DEFAULT;
    FieldMessageValue keyConfig = new FieldMessageValue(1, encoding);
    HashMap hashMap0 = new HashMap<>();
    hashMap0.put(FieldMessage.class, keyConfig);
    keyField = new FieldName("key", StringUtils.unmodifiable(hashMap0));
    FieldMessageValue valueConfig = new FieldMessageValue(2, encoding);
    HashMap hashMap1 = new HashMap<>();
    hashMap1.put(FieldMessage.class, valueConfig);
    valueField = new FieldName("value", StringUtils.unmodifiable(hashMap1));
    defaultOrder = MapEntryWriter.INSTANCE;
  }
}
