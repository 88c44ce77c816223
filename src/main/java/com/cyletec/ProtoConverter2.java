/*
 * Builds a KeysetInfoProto summary from a KeysetProto. It copies the primary key id and then, for
 * each key in order, its type URL, status, prefix type and key id into a KeyInfoProto that is
 * appended to the keyset info.
 */
package com.cyletec;

import java.nio.charset.Charset;
import java.util.List;

public abstract class ProtoConverter2 {
  public static final int DEFAULT_FLAG = 0;

  static {
    // Ensures the UTF-8 charset is available
    Charset.forName("UTF-8");
  }

  public static KeysetInfoProto toProto(KeysetProto keysetProto) {
    AbstractValueHolder keysetBuilder = KeysetInfoProto.newBuilder();

    // Each static setter writes straight into the builder's instance, so copyOnWrite is called
    // before every such write on both builders.
    keysetBuilder.copyOnWrite();
    KeysetInfoProto.setPrimaryKeyId((KeysetInfoProto) keysetBuilder.instance, keysetProto.getPrimaryKeyId());

    List<KeyEntry> entries = keysetProto.getKeys();
    for (KeyEntry entry : entries) {
      AbstractValueHolder keyEntryBuilder = KeyInfoProto.newBuilder();

      keyEntryBuilder.copyOnWrite();
      // Only the type URL of the key data is copied, not the key material itself.
      KeyInfoProto.setTypeUrl((KeyInfoProto) keyEntryBuilder.instance, entry.getKeyData().getTypeUrl());

      keyEntryBuilder.copyOnWrite();
      KeyInfoProto.setStatus((KeyInfoProto) keyEntryBuilder.instance, entry.getStatus());

      keyEntryBuilder.copyOnWrite();
      KeyInfoProto.setPrefixType((KeyInfoProto) keyEntryBuilder.instance, entry.getPrefixType());

      keyEntryBuilder.copyOnWrite();
      KeyInfoProto.setKeyId((KeyInfoProto) keyEntryBuilder.instance, entry.getKeyId());

      KeyInfoProto proto = (KeyInfoProto) keyEntryBuilder.build();

      keysetBuilder.copyOnWrite();
      KeysetInfoProto.addKey((KeysetInfoProto) keysetBuilder.instance, proto);
    }

    return (KeysetInfoProto) keysetBuilder.build();
  }
}
