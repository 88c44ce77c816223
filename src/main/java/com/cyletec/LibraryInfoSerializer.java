/*
 * Reads and writes a LibraryInfo as an eleven-element structure whose element names and order come
 * from the descriptor built once in the static block. deserialize loops over the element indices
 * the decoder reports until -1, filling locals and a bit mask of present elements that it hands to
 * the LibraryInfo constructor. serialize writes the elements in index order and skips the three
 * optional ones when they hold their defaults, unless the encoder asks for defaults.
 * childSerializers gives one serializer per index, so all three methods must stay aligned with the
 * descriptor.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class LibraryInfoSerializer implements StructSerializer {
    public static final LibraryInfoSerializer INSTANCE = new LibraryInfoSerializer();
    /**
     * Shared by all three methods; every element index used below is a position in this
     * descriptor.
     */
    private static final TypeDescriptor descriptor;

    static {
        // Eleven is the element count and must match the addElement calls below and the array size
        // in childSerializers.
        GeneratedClassDescriptor builder = new GeneratedClassDescriptor("com.mikepenz.aboutlibraries.entity.Library", INSTANCE, 11);
        builder.addElement("uniqueId", false);
        builder.addElement("artifactVersion", false);
        builder.addElement("name", false);
        builder.addElement("description", false);
        builder.addElement("website", false);
        builder.addElement("developers", false);
        builder.addElement("organization", false);
        builder.addElement("scm", false);
        // The three elements added with true are exactly the ones serialize may leave out when
        // they equal their defaults.
        builder.addElement("licenses", true);
        builder.addElement("funding", true);
        builder.addElement("tag", true);
        descriptor = builder;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final Object deserialize(RequestConfig decoder) {
      TypeDescriptor descriptor = LibraryInfoSerializer.descriptor;
      RequestConfig structure = decoder.beginStructure(descriptor);
      // Lazily resolved serializers indexed by element; only indices 5, 8 and 9 are read here.
      Lazy[] serializers = LibraryInfo.CHILD_SERIALIZERS;
      Set licenses = null;
      Set funding = null;
      String tag = null;
      String uniqueId = null;
      String artifactVersion = null;
      String name = null;
      String description = null;
      String website = null;
      List developers = null;
      Organization organization = null;
      ScmInfo scm = null;
      // One bit per element that was read.
      int bitField = 0;
      boolean reading = true;
      while(reading) {
        // The decoder decides the order, so elements may arrive in any sequence or not at all,
        // leaving their locals null.
        int index = structure.decodeElementIndex(descriptor);
        switch(index){
          // -1 signals that no elements are left.
          case -1:
          reading = false;
          break;
          case 0:
          // uniqueId and name use plain string decoding, while the other elements pass their
          // current local as the previous value; a repeated element overwrites its local and
          // leaves its bit set.
          uniqueId = structure.decodeStringElement(descriptor, 0);
          bitField |= 1;
          break;
          case 1:
          artifactVersion = (String)structure.decodeNullableSerializableElement(descriptor, 1, StringValueSerializer.INSTANCE, artifactVersion);
          bitField |= 2;
          break;
          case 2:
          name = structure.decodeStringElement(descriptor, 2);
          bitField |= 4;
          break;
          case 3:
          description = (String)structure.decodeNullableSerializableElement(descriptor, 3, StringValueSerializer.INSTANCE, description);
          bitField |= 8;
          break;
          case 4:
          website = (String)structure.decodeNullableSerializableElement(descriptor, 4, StringValueSerializer.INSTANCE, website);
          bitField |= 16;
          break;
          case 5:
          // developers, licenses and funding use the lazily resolved serializers at their own
          // index.
          developers = (List)structure.decodeSerializableElement(descriptor, 5, (ValueSerializer)serializers[5].getValue(), developers);
          bitField |= 32;
          break;
          case 6:
          organization = (Organization)structure.decodeNullableSerializableElement(descriptor, 6, OrganizationSerializer.INSTANCE, organization);
          bitField |= 64;
          break;
          case 7:
          scm = (ScmInfo)structure.decodeNullableSerializableElement(descriptor, 7, ScmSerializer.INSTANCE, scm);
          bitField |= 128;
          break;
          case 8:
          licenses = (Set)structure.decodeSerializableElement(descriptor, 8, (ValueSerializer)serializers[8].getValue(), licenses);
          bitField |= 256;
          break;
          case 9:
          funding = (Set)structure.decodeSerializableElement(descriptor, 9, (ValueSerializer)serializers[9].getValue(), funding);
          bitField |= 512;
          break;
          case 10:
          tag = (String)structure.decodeNullableSerializableElement(descriptor, 10, StringValueSerializer.INSTANCE, tag);
          bitField |= 1024;
          break;
          default:
          // An index outside 0 to 10 does not fit this descriptor, so decoding stops with an
          // exception.
          throw new UnknownIndexException(index);
        }
      }

      // Closes the structure opened above; it is reached only after the decoder has reported -1.
      structure.endStructure(descriptor);
      // bitField tells the constructor which elements were present: uniqueId, name and licenses
      // give 1 + 4 + 256 = 261.
      return new LibraryInfo(bitField, uniqueId, artifactVersion, name, description, website, developers, organization, scm, licenses, funding, tag);
    }

    @Override
    public final void serialize(AnimationRunner encoder, Object value) {
      LibraryInfo library = (LibraryInfo)value;
      TypeDescriptor descriptor = LibraryInfoSerializer.descriptor;
      // All writes go through this structure encoder, which endStructure closes at the end.
      AnimationRunner structure = encoder.beginStructure(descriptor);
      Lazy[] serializers = LibraryInfo.CHILD_SERIALIZERS;
      String uniqueId = library.uniqueId;
      String tag = library.tag;
      Set funding = library.funding;
      Set licenses = library.licenses;
      // Elements 0 to 7 are written on every call, the nullable ones even when their value is
      // null.
      structure.encodeStringElement(descriptor, 0, uniqueId);
      StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
      structure.encodeNullableSerializableElement(descriptor, 1, stringSerializer, library.artifactVersion);
      structure.encodeStringElement(descriptor, 2, library.name);
      structure.encodeNullableSerializableElement(descriptor, 3, stringSerializer, library.description);
      structure.encodeNullableSerializableElement(descriptor, 4, stringSerializer, library.website);
      structure.encodeSerializableElement(descriptor, 5, (ValueSerializer)serializers[5].getValue(), library.developers);
      structure.encodeNullableSerializableElement(descriptor, 6, OrganizationSerializer.INSTANCE, library.organization);
      structure.encodeNullableSerializableElement(descriptor, 7, ScmSerializer.INSTANCE, library.scm);
      // Optional elements are written only when they differ from their defaults.
      boolean encodeDefaults = structure.shouldEncodeElementDefault(descriptor);
      EmptySet empty = EmptySet.INSTANCE;
      // licenses is left out only when it equals the empty set and the encoder does not ask for
      // defaults; a non-empty set is always written.
      if(encodeDefaults||!Intrinsics.areEqual(licenses, empty)) {
         structure.encodeSerializableElement(descriptor, 8, (ValueSerializer)serializers[8].getValue(), licenses);
      }

      if(structure.shouldEncodeElementDefault(descriptor)||!Intrinsics.areEqual(funding, empty)) {
         structure.encodeSerializableElement(descriptor, 9, (ValueSerializer)serializers[9].getValue(), funding);
      }

      // The default for tag is null, so any non-null tag is written.
      if(structure.shouldEncodeElementDefault(descriptor)||tag!=null) {
         structure.encodeNullableSerializableElement(descriptor, 10, stringSerializer, tag);
      }

      structure.endStructure(descriptor);
    }

    /**
     * Indices 1, 3, 4, 6, 7 and 10 are wrapped by ViewStateUtils.ensureLoaded, exactly the
     * elements handled as nullable in deserialize and serialize; the other serializers are used as
     * they are.
     */
    @Override
    public final ValueSerializer[] childSerializers() {
      Lazy[] serializers = LibraryInfo.CHILD_SERIALIZERS;
      ValueSerializer[] result = new ValueSerializer[11];
      StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
      result[0] = stringSerializer;
      result[1] = ViewStateUtils.ensureLoaded(stringSerializer);
      result[2] = stringSerializer;
      result[3] = ViewStateUtils.ensureLoaded(stringSerializer);
      result[4] = ViewStateUtils.ensureLoaded(stringSerializer);
      result[5] = (ValueSerializer)serializers[5].getValue();
      result[6] = ViewStateUtils.ensureLoaded(OrganizationSerializer.INSTANCE);
      result[7] = ViewStateUtils.ensureLoaded(ScmSerializer.INSTANCE);
      result[8] = (ValueSerializer)serializers[8].getValue();
      result[9] = (ValueSerializer)serializers[9].getValue();
      result[10] = ViewStateUtils.ensureLoaded(stringSerializer);
      return result;
   }
}
