/*
 * Writes values in the protobuf wire format to outputStream. Each field's number comes from the
 * ProtoTag annotation in its FieldName, and every field starts with a varint key of number << 3
 * combined with the wire type. The public write methods pass skipDefault true, so zero, empty and
 * false values are omitted. encodeObject picks the encoding from the value's runtime type, then
 * tries registered encoders, Numbered, enum ordinals and finally the fallback encoder; nested
 * messages are encoded twice, first into a byte counter to learn their length.
 */
package com.cyletec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes objects to protobuf format.
 */
public final class ProtobufWriter implements FieldWriter {

  public static final Charset UTF8 = Charset.forName("UTF-8");
  /**
   * keyDescriptor and valueDescriptor carry field numbers 1 and 2 under the names key and value.
   */
  public static final FieldName keyDescriptor;
  public static final FieldName valueDescriptor;
  public static final EncoderConfig nullEncoder;
  public final HashMap objectEncoders;

  public final HashMap valueEncoders;

  public final DataSourceProvider fallbackEncoder;
  /**
   * One context shared by every value-encoder call; encodeObject resets its written flag,
   * descriptor and skipDefault before each use.
   */
  public final FieldValueContext fieldContext = new FieldValueContext(this, 0);

  static {
      AlertBuilder builder0 = AlertBuilder.create();
      builder0.tag = 1;
      HashMap map0 = StringUtils.mapOf(ProtoTag.class, builder0.build());
      keyDescriptor = new FieldName("key", StringUtils.unmodifiable(map0));
      AlertBuilder builder1 = AlertBuilder.create();
      builder1.tag = 2;
      HashMap map1 = StringUtils.mapOf(ProtoTag.class, builder1.build());
      valueDescriptor = new FieldName("value", StringUtils.unmodifiable(map1));
      nullEncoder = new EncoderConfig(1);
  }

  /**
   * Not final because encodeNested swaps in a byte counter during its measuring pass.
   */
  public OutputStream outputStream;

  public ProtobufWriter(
    ByteArrayOutputStream out,
    HashMap objectEncoders,
    HashMap valueEncoders,
    DataSourceProvider fallbackEncoder) {
    this.outputStream = out;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  public static int getTag(FieldName descriptor) {
    Annotation protobuf = descriptor.properties.get(ProtoTag.class);
    if (protobuf == null) {
      // A descriptor without a ProtoTag has no field number, so encoding fails here with an
      // exception.
      throw new xr2("Field has no @Protobuf config");
    }

    return ((ProtoTag) protobuf).tag();
  }

  @Override public final FieldWriter writeDouble(final FieldName name, final double value)
    throws IOException {
    encodeDouble(name, value, true);
    return this;
  }

  @Override public final FieldWriter writeLong(final FieldName name, final long value)
    throws IOException {
    encodeLong(name, value, true);
    return this;
  }

  @Override public final FieldWriter writeInt(final FieldName name, final int value)
    throws IOException {
    encodeInt(name, value, true);
    return this;
  }

  @Override public final FieldWriter writeBoolean(final FieldName name, final boolean value)
    throws IOException {
    encodeInt(name, value ? 1 : 0, true);
    return this;
  }

  public final void encodeDouble(
    final FieldName descriptor, final double value, final boolean skipDefault) throws IOException {
    // -0.0 compares equal to 0 and is skipped like 0.0, while NaN is written; tag 3 gives the key
    // (3 << 3) | 1 = 25, followed by 8 little-endian bytes.
    if (!skipDefault || value != 0) {
      writeVarInt((getTag(descriptor) << 3) | 1);
      outputStream.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
        .putDouble(value)
        .array());
    }
  }

  public final void encodeInt(
    final FieldName descriptor, final int value, final boolean skipDefault)
    throws IOException {
    if (!skipDefault || value != 0) {
      Annotation protobuf = descriptor.properties.get(ProtoTag.class);
      if (protobuf == null) {
        throw new xr2("Field has no @Protobuf config");
      }
      // DEFAULT writes a plain varint; SIGNED zigzag-maps the value so small negatives stay short
      // (-1 becomes 1, 1 becomes 2, -2 becomes 3); FIXED writes 4 little-endian bytes under wire
      // type 5.
      switch (((ProtoTag) protobuf).intEncoding()) {
        case DEFAULT:
          writeVarInt(((ProtoTag) protobuf).tag() << 3);
          writeVarInt(value);
          break;
        case SIGNED:
          writeVarInt(((ProtoTag) protobuf).tag() << 3);
          writeVarInt((value << 1) ^ (value >> 31));
          break;
        case FIXED:
          writeVarInt((((ProtoTag) protobuf).tag() << 3) | 5);
          outputStream.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(value)
            .array());
          break;
      }
    }
  }

  @Override public final FieldWriter writeObject(final FieldName name,
    final Object value) throws IOException {
    encodeObject(name, value, true);
    return this;
  }

  public final void encodeLong(
    final FieldName descriptor, final long value, final boolean skipDefault) throws IOException {
    if (!skipDefault || value != 0L) {
      Annotation protobuf = descriptor.properties.get(ProtoTag.class);
      if (protobuf == null) {
        throw new xr2("Field has no @Protobuf config");
      }
      // Same three encodings as encodeInt, but with a 63-bit shift for zigzag and 8 fixed bytes
      // under wire type 1.
      switch (((ProtoTag) protobuf).intEncoding()) {
        case DEFAULT:
          writeVarInt(((ProtoTag) protobuf).tag() << 3);
          writeVarLong(value);
          break;
        case SIGNED:
          writeVarInt(((ProtoTag) protobuf).tag() << 3);
          writeVarLong((value << 1) ^ (value >> 63));
          break;
        case FIXED:
          writeVarInt((((ProtoTag) protobuf).tag() << 3) | 1);
          outputStream.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(value)
            .array());
          break;
      }
    }
  }

  public final void encodeObject(
    final FieldName descriptor, final Object obj, final boolean skipDefault) throws IOException {
    if (obj == null) {
      return;
    }

    if (obj instanceof CharSequence) {
      CharSequence charSeq = (CharSequence) obj;
      if (skipDefault && charSeq.length() == 0) {
        return;
      }
      // Wire type 2: the key, then the length in UTF-8 bytes rather than characters, then the
      // bytes; for tag 1 the key byte is 0x0A.
      writeVarInt((getTag(descriptor) << 3) | 2);
      byte[] bytes = charSeq.toString().getBytes(UTF8);
      writeVarInt(bytes.length);
      outputStream.write(bytes);
    } else if (obj instanceof Collection) {
      Collection<?> collection = (Collection<?>) obj;

      // Each element is written under the same tag with skipDefault false, so zero or empty
      // elements are kept and only null elements are dropped.
      for (Object value : collection) {
        encodeObject(descriptor, value, false);
      }
    } else if (obj instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) obj;
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        // Every entry becomes its own nested message through nullEncoder, with skipDefault false
        // so empty entries are still written.
        encodeNested(nullEncoder, descriptor, entry, false);
      }
    } else if (obj instanceof Double) {
      double value = (Double) obj;
      encodeDouble(descriptor, value, skipDefault);
    } else if (obj instanceof Float) {
      float value = (Float) obj;
      if (!skipDefault || value != 0) {
        writeVarInt((getTag(descriptor) << 3) | 5);
        outputStream.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
          .putFloat(value)
          .array());
      }
    } else if (obj instanceof Number) {
      // Integer, Long, Short and other Number types reach encodeLong, so they follow the
      // annotation's int encoding at 64-bit width.
      long value = ((Number) obj).longValue();
      encodeLong(descriptor, value, skipDefault);
    } else if (obj instanceof Boolean) {
      boolean value = (Boolean) obj;
      encodeInt(descriptor, value ? 1 : 0, skipDefault);
    } else if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (!skipDefault || bytes.length != 0) {
        writeVarInt((getTag(descriptor) << 3) | 2);
        writeVarInt(bytes.length);
        outputStream.write(bytes);
      }
    } else {
      // Lookup is by exact runtime class, so a subclass of a registered type misses this map and
      // falls through to the later checks.
      DataSourceProvider delegateEncoder = (DataSourceProvider) objectEncoders.get(obj.getClass());
      if (delegateEncoder != null) {
        encodeNested(delegateEncoder, descriptor, obj, skipDefault);
      } else {
        pr2 delegate = (ValueWriter) valueEncoders.get(obj.getClass());
        if (delegate != null) {
          FieldValueContext context = fieldContext;
          context.written = false;
          context.descriptor = descriptor;
          context.skipDefault = skipDefault;
          delegate.a(obj, context);
        } else if (obj instanceof Numbered) {
          // Numbered values and enums always skip 0, whatever skipDefault the caller passed.
          encodeInt(descriptor, ((Numbered) obj).getNumber(), true);
        } else if (obj instanceof Enum<?>) {
          encodeInt(descriptor, ((Enum<?>) obj).ordinal(), true);
        } else {
          encodeNested(fallbackEncoder, descriptor, obj, skipDefault);
        }
      }
    }
  }

  // Measures the nested message first, then writes its length prefix and content.
  public final void encodeNested(
    final DataSourceProvider objectEncoder,
    final FieldName descriptor,
    final Object obj,
    final boolean skipDefault) throws IOException {
    long size;
    try (ByteCountingStream counterStream = new ByteCountingStream(0)) {
      counterStream.count = 0L;
      OutputStream actual = outputStream;
      // The swap is undone in finally, so an exception from the encoder still leaves the real
      // stream in place; the encoder must write the same bytes on both passes for the length
      // prefix to match.
      outputStream = counterStream;
      try {
        objectEncoder.encode(obj, this);
      } finally {
        outputStream = actual;
      }
      size = counterStream.count;
    }

    // A nested message that writes nothing produces no field when skipDefault is set; with
    // skipDefault false it still gets a key and a zero length.
    if (skipDefault && size == 0) {
      return;
    }

    // For tag 2 and a 5-byte body this writes 0x12, then 0x05, then the body from the second
    // encoder run.
    writeVarInt((getTag(descriptor) << 3) | 2);
    writeVarLong(size);
    objectEncoder.encode(obj, this);
  }

  public final void writeVarInt(int value) throws IOException {
    while (true) {
      // Seven bits per byte, low group first, with the high bit set on all but the last byte, so
      // 300 becomes 0xAC 0x02; the unsigned shift also ends the loop for negatives, so -1 takes
      // five bytes, FF FF FF FF 0F.
      if ((value & ~0x7F) == 0) {
        outputStream.write(value & 0x7F);
        return;
      } else {
        outputStream.write((value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  public final void writeVarLong(long value) throws IOException {
    while (true) {
      // Same scheme on 64 bits, so every negative long takes ten bytes.
      if ((value & ~0x7FL) == 0) {
        outputStream.write((int) value & 0x7F);
        return;
      } else {
        outputStream.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }
}
