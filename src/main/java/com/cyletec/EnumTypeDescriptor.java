/*
 * Resolves the type of a value that names one entry of an enum class. It looks up the class in the
 * given module and returns that class's default type. If the class is missing or is not an enum
 * class, it returns an error type naming both the class and the entry.
 */
package com.cyletec;

import kotlin.Pair;

public final class EnumTypeDescriptor extends DelegatingType {
    public final ClassLocator classId;
    public final EntryName name;

    public EnumTypeDescriptor(ClassLocator enumClassId, EntryName enumEntryName) {
        // The class and entry pair is handed to the superclass as the wrapped value.
        super(new Pair(enumClassId, enumEntryName));
        this.classId = enumClassId;
        this.name = enumEntryName;
    }

    @Override
    public final AbstractTypeSignature getType(ModuleScope module) {
        // Raises a NullPointerException for a null module before any lookup.
        module.getClass();
        Node2 classDescriptor = ClassLookup.find(module, this.classId);
        ConcreteTypeSignature defaultType = null;
        if (classDescriptor != null) {
            int i = DescriptorChecks.flags;
            // A class that is found but is not of enum kind is treated the same as a missing one,
            // so it also yields the error type.
            if (!DescriptorChecks.isKind(classDescriptor, DescriptorKind.ENUM_CLASS)) {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                defaultType = classDescriptor.defaultType();
            }
        }
        if (defaultType == null) {
            ErrorKind errorType = ErrorKind.ERROR_ENUM_TYPE;
            String classIdString = this.classId.toString();
            String enumEntryString = this.name.value;
            enumEntryString.getClass();
            return ErrorTypes.create(errorType, new String[]{classIdString, enumEntryString});
        }
        return defaultType;
    }

    @Override
    public final String toString() {
        // Joins the class's short name and the entry with a dot.
        return this.classId.getShortName() + "." + this.name;
    }
}
