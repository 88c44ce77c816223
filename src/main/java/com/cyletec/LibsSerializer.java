/*
 * Serializes and deserializes Libs as a structure of two elements, libraries at index 0 and
 * licenses at index 1. The static block builds one shared instance and the element descriptor. The
 * order of the addElement calls fixes those indices, which serialize, deserialize and
 * childSerializers all hard-code. The element serializers come lazily from Libs.childSerializers.
 */
package com.cyletec;

import java.util.List;
import java.util.Set;

public final class LibsSerializer implements KSerializer {
  public static final LibsSerializer INSTANCE;
  private static final TypeDescriptor3 descriptor;

  @Override
  public final TypeDescriptor3 getDescriptor() {
    return descriptor;
  }

  static {
    LibsSerializer libsSerializer = new LibsSerializer();
    INSTANCE = libsSerializer;
    StateOwner2 states2 = new StateOwner2("com.mikepenz.aboutlibraries.Libs", libsSerializer, 2);
    states2.addElement("libraries", false);
    states2.addElement("licenses", false);
    descriptor = states2;
  }

  @Override
  public final void serialize(AnimationRunner animationRunner, Object value) {
    Libs libs = (Libs) value;
    TypeDescriptor3 descriptor = LibsSerializer.descriptor;
    AnimationRunner structure = animationRunner.beginStructure(descriptor);
    LazyValue[] childSerializers = Libs.childSerializers;
    // Elements are written in index order, so libraries come before licenses in the output.
    structure.encodeSerializableElement(descriptor, 0, (StateHolder2) childSerializers[0].getValue(), libs.libraries);
    structure.encodeSerializableElement(descriptor, 1, (StateHolder2) childSerializers[1].getValue(), libs.licenses);
    structure.endStructure(descriptor);
  }

  @Override
  public final Object deserialize(RequestConfig requestConfig) {
    TypeDescriptor3 descriptor = LibsSerializer.descriptor;
    RequestConfig structure = requestConfig.beginStructure(descriptor);
    LazyValue[] childSerializers = Libs.childSerializers;
    List libraries = null;
    boolean reading = true;
    int seenElements = 0;
    Set licenses = null;
    // Elements may arrive in any order. decodeElementIndex returns -1 once the structure is
    // exhausted, and an index other than 0 or 1 throws UnknownFieldException.
    while (reading) {
      int index = structure.decodeElementIndex(descriptor);
      if (index == -1) {
        reading = false;
      } else if (index == 0) {
        // The earlier value is passed back in, so a repeated element is decoded with the previous
        // result available.
        libraries = (List) structure.decodeSerializableElement(
            descriptor, 0, (StateHolder2) childSerializers[0].getValue(), libraries);
        seenElements |= 1;
      } else if (index == 1) {
        licenses = (Set) structure.decodeSerializableElement(
            descriptor, 1, (StateHolder2) childSerializers[1].getValue(), licenses);
        seenElements |= 2;
      } else {
        throw new UnknownFieldException(index);
      }
    }
    structure.endStructure(descriptor);
    // seenElements marks which elements were read: bit 1 for libraries and bit 2 for licenses.
    // Input with only licenses gives 2 and a null libraries list; input with both gives 3.
    return new Libs(seenElements, libraries, licenses);
  }

  @Override
  public final StateHolder2[] childSerializers() {
    LazyValue[] r0 = Libs.childSerializers;
    return new StateHolder2[]{(StateHolder2) r0[0].getValue(), (StateHolder2) r0[1].getValue()};
  }
}
