/*
 * Supplies one shared FieldSetter whose set method never returns normally: it throws the error
 * that Utils.classCastError builds from the target object, and the second argument is not read.
 */
package com.cyletec;

/** {@link FieldSetter} that rejects every object it is given. */
public final class ThrowingSchema implements FieldSetter {
  public static final ThrowingSchema INSTANCE = new ThrowingSchema();

  static {
    final Class<FieldMessage> singletonEnumToFunctionMap = FieldMessage.class;
    final FieldPresence singletonBackendToLabelMap = FieldPresence.DEFAULT;
    // Runs once when the class is first loaded, for field number 1 with DEFAULT presence.
    Utils.unmodifiableCopy(Utils.singletonMap(singletonEnumToFunctionMap, new FieldInfo(1, singletonBackendToLabelMap)));
    final Class<FieldMessage> singletonEnumToFunctionMap2 = FieldMessage.class;
    final FieldPresence singletonBackendToLabelMap2 = FieldPresence.DEFAULT;
    Utils.unmodifiableCopy(Utils.singletonMap(singletonEnumToFunctionMap2, new FieldInfo(2, singletonBackendToLabelMap2)));
  }

  @Override
  public final void set(Object obj, Object obj1) {
    throw Utils.classCastError(obj);
  }
}
