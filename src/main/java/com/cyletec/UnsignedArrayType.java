/*
 * Lists the four Kotlin unsigned array classes, each holding the ClassId parsed from its path. The
 * constructor derives typeName once from that ClassId's short class name, and getTypeName returns
 * the stored value.
 */
package com.cyletec;

public enum UnsignedArrayType {
    UBYTEARRAY(ClassId.fromString("kotlin/UByteArray", false)),
    USHORTARRAY(ClassId.fromString("kotlin/UShortArray", false)),
    UINTARRAY(ClassId.fromString("kotlin/UIntArray", false)),
    ULONGARRAY(ClassId.fromString("kotlin/ULongArray", false));

    private final ClassId classId;
    private final FqName typeName;

    UnsignedArrayType(ClassId classId) {
        this.classId = classId;
        FqName fqNameShortName = this.classId.getShortClassName();
        this.typeName = fqNameShortName;
    }

    public final FqName getTypeName() {
        return this.typeName;
    }
}
